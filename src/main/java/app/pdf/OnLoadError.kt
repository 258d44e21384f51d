package app.pdf

import android.view.View
import com.ixnolor.android.application.R
import n1.LoadErrorCallback

/**
 * Told when the PDF cannot be opened: the error is kept in the view-model state, rendering is
 * over and the spinner goes.
 */
class OnLoadError(val fragment: PdfFragment) : LoadErrorCallback {
    override fun onLoadError(error: Throwable) {
        fragment.unitState.state.error = error
        fragment.unitState.state.isRendering = false
        fragment.view?.findViewById<View>(R.id.progress_spinner)?.visibility = View.GONE
    }
}
