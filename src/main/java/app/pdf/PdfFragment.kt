/*
 * Displays a unit's PDF from a local file, building the viewer on each resume and discarding it on
 * each pause. loadPdf gets the path from the view model state and resolves it through FileHelper,
 * and returns quietly when no file exists. It then adds a new viewer to the root layout, passes it
 * the state's page and handler objects built from this fragment, and restores the saved scroll
 * offset. Any failure while configuring is logged and leaves the fragment without a rendered PDF.
 */
package app.pdf

import android.os.Bundle
import android.view.View
import app.unit2.UnitFragment
import app.util2.FileHelper
import app.util2.LogSink
import app.util.removeFromParent
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitPdfBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import n1.e_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PdfFragment : UnitFragment(R.layout.fragment_unit_pdf) {

    // <editor-fold desc="View Bindings">
    private val binding: FragmentUnitPdfBinding by FragmentViewBindingDelegate(this, FragmentUnitPdfBinding::bind)
    // </editor-fold>

    // <editor-fold desc="View Model">
    private val viewModel: PdfViewModel by viewModel()
    override val unitState: PdfViewModel get() = viewModel
    // </editor-fold>

    private var pdfView : e_2? = null

    private val logger : LogSink by inject()

    private val fileManager : FileHelper by inject()

    /**
     * Set only after the viewer is configured without throwing. Cleared in onPause so each resume
     * renders again.
     */
    private var isRendered = false

    fun loadPdf() {
        if (isRendered) return

        val localItemPath = fileManager.getFile(unitState.state.unitInfo?.pdfPath ?: "")
        // Returning here leaves isRendered false, so the next onResume tries again once the file
        // exists.
        if (localItemPath == null || !localItemPath.exists()) return

        try {
            pdfView = e_2(context, null)
            binding.root.addView(pdfView)
            
            // The !! holds because pdfView was assigned just above and nothing in between clears
            // it.
            pdfView!!.b_2(t1.a_2(localItemPath), null).apply {
                 m = true
                b = true
                i = false
                k = true
                c = true
                j = true

                 h= unitState.state.page

                g = p1.a_2(pdfView!!)

                 d = OnPageError(this@PdfFragment)

                 e = OnLoadError(this@PdfFragment)
                 f = OnRender(this@PdfFragment)

                 l = u1.a_2.BOTH

                a()
            }

            isRendered = true
        }
        catch (ex: Throwable){
            logger.error(ex, "Error opening PDF.")
            return
        }

        try {
            // The Float offset is truncated, so a saved 120.7 is restored as 120.
            pdfView!!.scrollY = unitState.state.positionOffset.toInt()
        }
        catch (ex : Throwable){
            // Restoring the scroll position is best-effort.
        }
    }

    override fun reset() {

    }

    override fun onPause() {
        super.onPause()
        pdfView?.removeFromParent()
        pdfView = null
        isRendered = false
    }

    override fun onResume() {
        super.onResume()
        loadPdf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressSpinner.visibility = View.VISIBLE
        // onResume calls loadPdf right after this, and isRendered turns that second call into a
        // no-op when this one succeeded.
        loadPdf()
    }

    companion object {
    }

}
