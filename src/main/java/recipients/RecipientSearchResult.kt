package recipients

/**
 * The reply of a recipient search; an empty query gives an empty result without a request.
 */
interface RecipientSearchResult
