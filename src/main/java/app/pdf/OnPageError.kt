package app.pdf

import n1.PageErrorCallback

/**
 * Told when one page cannot be drawn (the other pages still show): the error is kept in the
 * view-model state.
 */
class OnPageError(val fragment: PdfFragment) : PageErrorCallback {
    override fun onPageError(page: Int, error: Throwable) {
        fragment.unitState.state.error = error
    }
}
