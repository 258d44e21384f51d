/*
 * Loads each HTML string through SetupWebViewAction, run on the main thread.
 */
package app.question2

import app.course.AppHelper

class SubmitTextAction(private val fragment: FillTheGapsQuestionFragment) : (String) -> Unit {
    override fun invoke(html: String) {
        AppHelper.runOnMainThread(SetupWebViewAction(fragment, html))
    }
}
