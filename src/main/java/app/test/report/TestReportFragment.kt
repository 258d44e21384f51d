/*
 * Shows a submitted test's report. Once the view exists, it turns JavaScript off in the report
 * WebView and loads the HTML the view model holds, so setReportUnit must have run before this
 * point for the page to show the report.
 */
package app.test.report

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.ui.common.WebViewOptions
import com.ixnolor.android.application.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.bindings.BaseFragment

/**
 * Shows the report of a submitted test (Screen.TEST_REPORT).
 */
class TestReportFragment : BaseFragment(R.layout.fragment_test_report) {
    val viewModel: TestReportViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.test_report_webview)
        viewModel.apiClient.configure(webView, WebViewOptions(javaScriptEnabled = false))
        // The page is read once as an inline UTF-8 string. It is not fetched from a URL, so there
        // are no network callbacks to wait for.
        webView.loadDataWithBaseURL(null, viewModel.reportHtml, "text/html", "utf-8", null)
    }
}
