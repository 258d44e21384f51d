package app.ui.common

/** What a configured WebView reports about loading its main page. */
sealed class WebViewEvent {

    object Started : WebViewEvent()

    object Completed : WebViewEvent()

    /** The main page failed to load. */
    sealed class Failure : WebViewEvent()

    /** No connection, host lookup or timeout. */
    object NetworkError : Failure()

    object GenericError : Failure()

    /** The server answered the main page with an HTTP error status. */
    data class HttpError(val statusCode: Int) : Failure()
}
