/*
 * On an accepted editor action, calls the fragment's hideKeyboard, then requests focus for the
 * root view of its binding.
 */
package unifiedsearch

import com.jakewharton.rxbinding4.widget.TextViewEditorActionEvent

class FocusSearchBarAction(private val fragment: UnifiedSearchFragment) : (TextViewEditorActionEvent) -> Unit {
    override fun invoke(it: TextViewEditorActionEvent) {
        fragment.hideKeyboard()
        fragment.binding.root.requestFocus()
    }
}
