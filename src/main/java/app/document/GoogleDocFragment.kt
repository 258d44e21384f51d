/*
 * Shows a document unit in a WebView that the view model holds. The first view builds, configures
 * and loads it; later views reattach that same WebView, and onDestroyView detaches it before the
 * view goes.
 */
package app.document

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.ui.common.ApiClient
import app.ui.common.WebViewOptions
import app.unit2.UnitFragment
import app.webview.WebViewModelImpl
import com.ixnolor.android.application.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A document unit that is not a PDF: the document viewer page for its address in a WebView. */
class GoogleDocFragment : UnitFragment(R.layout.fragment_unit_empty) {

    private val viewModel: WebViewModelImpl by viewModel()
    override val unitState: WebViewModelImpl get() = viewModel
    private val webViewUtil: ApiClient by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The application context is used, not the activity, because the view model keeps this
        // WebView after the fragment's view is gone.
        val webView = viewModel.webView ?: WebView(requireContext().applicationContext).also { created ->
            viewModel.webView = created
            webViewUtil.configure(created, WebViewOptions(supportZoom = true, addToViewport = true), { startUnit() })
            viewModel.url?.let { created.loadUrl(it.toString()) }
        }
        webViewUtil.attach(webView, view as ViewGroup)
    }

    override fun onDestroyView() {
        // Detaching here lets the next onViewCreated attach the same WebView to the new view.
        viewModel.webView?.let { webViewUtil.detach(it) }
        super.onDestroyView()
    }

    override fun reset() = Unit
}
