/*
 * Prepares the fragment's HTML view. It registers the view model as the JavaScript object
 * "Android", loads the page, turns off the horizontal scroll bar, and attaches the page-visible
 * and render-finished listeners.
 */
package app.question2

import java.lang.ref.WeakReference

internal class SetupWebViewAction(
    private val presenter: FillTheGapsQuestionFragment,
    private val html: String
) : Function0<Unit> {

    override fun invoke() {
        // Exposes the view model to the page's JavaScript as "Android".
        presenter.expandableTextBinding.htmlView.javascriptInterfaces[presenter.viewModel] = "Android"

        presenter.expandableTextBinding.htmlView.html = html

        presenter.expandableTextBinding.htmlView.webView?.isHorizontalScrollBarEnabled = false

        // Holding the fragment weakly lets the listeners run without keeping the fragment alive.
        val presenterRef = WeakReference(presenter)

        presenter.fillTheGapsBinding.htmlView.onPageCommitVisible = PageCommitVisibleListener(presenterRef)
        presenter.fillTheGapsBinding.htmlView.onHtmlFinishedRendering = HtmlRenderedListener(presenterRef)
    }
}
