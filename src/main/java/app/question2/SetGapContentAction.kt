/*
 * Calls the page's setGapContent to fill one gap box. The text is JSON-quoted, so quotes and
 * backslashes still form a valid string literal, and any error is swallowed.
 */
package app.question2

import org.json.JSONObject

internal class SetGapContentAction(
    private val presenter: FillTheGapsQuestionFragment,
    private val gapIndex: Int,
    private val content: String
) : Function0<Unit> {

    override fun invoke() {
        try {
            presenter.expandableTextBinding.htmlView.webView?.evaluateJavascript(
                "setGapContent(${gapIndex},${JSONObject.quote(content)})",
                { }
            )
        } catch (ignored: Throwable) { }
    }
}
