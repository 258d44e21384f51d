package app.pdf

import android.view.View
import com.ixnolor.android.application.R
import n1.RenderCallback

/**
 * Told when the PDF is laid out and drawn: rendering is over, so the spinner goes.
 */
class OnRender(val fragment: PdfFragment) : RenderCallback {
    override fun onRendered(pageCount: Int) {
        fragment.unitState.state.isRendering = false
        fragment.view?.findViewById<View>(R.id.progress_spinner)?.visibility = View.GONE
    }
}
