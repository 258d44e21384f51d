/*
 * Tells whether an editor action submits a search: true for IME_ACTION_SEARCH, or for a key event
 * of Enter or numpad Enter; a null key event fails both key checks.
 */
package unifiedsearch

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.jakewharton.rxbinding4.widget.TextViewEditorActionEvent

object ImeSearchKeyFilter : (TextViewEditorActionEvent) -> Boolean {
    override fun invoke(it: TextViewEditorActionEvent): Boolean = when {
        it.actionId == EditorInfo.IME_ACTION_SEARCH -> true
        it.keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER -> true
        it.keyEvent?.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER -> true
        else -> false
    }
}
