package ui.scorm

import android.webkit.ValueCallback

/**
 * Receives the result of the content's commit script. A non-empty result is the committed data,
 * which [presenter] records like a commit from the content; [then] runs afterwards.
 */
class CommitCallback(
    private val presenter: ScormWebPresenter,
    private val then: (() -> Unit)?
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        val message = value?.takeUnless { it.isEmpty() || it == "null" }?.let { ScormWebPresenter.unquote(it) }
        if (message != null) presenter.onCommit(message)
        then?.invoke()
    }
}
