/*
 * An action that stores a URI in the fragment's view-model state and points the WebView's context
 * at the fragment's activity, or at the application.
 */
package webviewer

import android.net.Uri

internal class UriSetupAction(
    private val fragment: FileViewerFragment,
    private val uri: Uri,
) : () -> Unit {
    override fun invoke() {
        val viewModel: FileViewerViewModel = fragment.viewModel
        viewModel.state.url = uri
        viewModel.state.contextWrapper.setBaseContext(fragment.activity ?: viewModel.application)
    }
}
