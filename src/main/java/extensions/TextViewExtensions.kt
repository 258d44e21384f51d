package extensions

import android.widget.EditText
import android.widget.TextView

/**
 * Sets [text] only when it differs from what the view shows, so typing, the cursor and the
 * keyboard are left alone otherwise; [moveCursorToEnd] then puts the cursor after the new text.
 */
fun TextView.setTextIfChanged(text: String?, moveCursorToEnd: Boolean) {
    val value = text.orEmpty()
    if (this.text.toString() == value) return
    setText(value)
    if (moveCursorToEnd && this is EditText) setSelection(value.length)
}
