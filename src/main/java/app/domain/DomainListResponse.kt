package app.domain

/**
 * The server's reply that lists domains; [domains] is null when the reply holds none.
 */
class DomainListResponse(val domains: List<Any>?)
