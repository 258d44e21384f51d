package app.activity

/**
 * The uploaded file an upload reply carries: its id ([getPriority]) and its name ([getText]).
 */
interface Payload {
    fun getPriority(): Int?
    fun getText(): String?
}
