/*
 * When the page becomes visible, fills each gap box with the text of the choice that matches that
 * gap's answer. Each update is posted to the main thread. If the fragment has been collected,
 * nothing happens.
 */
package app.question2

import android.webkit.WebView
import app.util3.runOnMainThread
import java.lang.ref.WeakReference

internal class PageCommitVisibleListener(
    private val presenterRef: WeakReference<FillTheGapsQuestionFragment>
) : Function1<WebView, Unit> {

    override fun invoke(webView: WebView) = presenterRef.get()?.let { presenter ->
        presenter.viewModel.question.answers.forEachIndexed { index, answer ->
            val ptrTab = presenter.viewModel.tabRepository?.getTabs()?.getOrNull(index)
            val choice = ptrTab?.choices?.find {
                // Choice ids are numbers, so their integer form is compared with the answer value.
                answer.value == it.first.toInt().toString()
            }

            // When there is no matching gap or choice, the box is set to an empty string, which
            // clears it.
            val content = choice?.second ?: ""
            runOnMainThread(SetGapContentAction(presenter, index, content))
        }
    } ?: Unit
}
