/*
 * Combines a text field and a toggle button into a password input whose characters can be shown or
 * masked. The layout is bound by hand when the view is created, and the click handler is attached
 * when the view joins a window. Whether the password is visible is read from and written to the
 * field's transformation method only, so isPasswordVisible and setPasswordVisible always agree
 * with the field. Enabled state and IME options are passed on to the inner views.
 */
package com.ixnolor.android.core.application.util.view

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.viewbinding.ViewBindings
import app.util3.MiscUtils
import com.ixnolor.android.application.R
import ui.binding.SearchFieldBinding2 as SearchFieldBinding

class PasswordEditText(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, DEFAULT_STYLE_RES) {

    private val binding: SearchFieldBinding

    var text: String
        get() = binding.searchInput.text.toString()
        set(value) = binding.searchInput.setText(MiscUtils.toEditable(value))

    /**
     * The layout is inflated without attaching and then added as this FrameLayout's only child.
     * Each required child is looked up in turn, and missingId holds the ID being searched, so the
     * exception names the first one not found.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_edit_text_password, this, false)
        addView(view)
        binding = run {
            var missingId = R.id.button_password_show
            val passwordShowButton = ViewBindings.findChildViewById<ImageButton>(view, missingId)
            if (passwordShowButton != null) {
                missingId = R.id.edit_text_password
                val passwordInput = ViewBindings.findChildViewById<EditText>(view, missingId)
                if (passwordInput != null) {
                    return@run SearchFieldBinding(view as FrameLayout, passwordShowButton, passwordInput)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    // Starts with the options of the inflated field; only later changes are applied to it
    var imeOptions: Int = binding.searchInput.imeOptions
        set(value) {
            field = value
            binding.searchInput.imeOptions = value
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setOnClickListener replaces any earlier listener, so attaching again does not stack
        // handlers.
        binding.closeButton.setOnClickListener {
            // Visibility flips first so the icon reads the new state: visible shows the hide icon.
            setPasswordVisible(!isPasswordVisible())
            binding.closeButton.setImageResource(if (isPasswordVisible()) R.drawable.ic_hide_password else R.drawable.ic_show_password)
        }
    }

    /**
     * ViewGroup.setEnabled does not reach its children, so both inner views are updated here.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.closeButton.isEnabled = enabled
        binding.searchInput.isEnabled = enabled
    }

    fun isPasswordVisible(): Boolean {
        // Any non-null transformation method counts as hidden.
        return binding.searchInput.transformationMethod == null
    }

    fun setPasswordVisible(visible: Boolean) {
        // Swapping the transformation method can move the cursor, so the selection is saved first
        // and put back afterwards.
        val selStart = binding.searchInput.selectionStart
        val selEnd = binding.searchInput.selectionEnd
        if (visible) {
            binding.searchInput.transformationMethod = null
        } else {
            binding.searchInput.transformationMethod = PasswordTransformationMethod()
        }
        // selectionStart and selectionEnd are -1 when the field has no selection. That, or an end
        // past the text length, falls back to a cursor at the end: with 6 characters the cursor
        // goes to 6.
        if (selStart in 0..binding.searchInput.text.length && selEnd in 0..binding.searchInput.text.length) {
            binding.searchInput.setSelection(selStart, selEnd)
        } else {
            binding.searchInput.setSelection(binding.searchInput.text.length)
        }
    }

    companion object {
        /**
         * Passed as the defStyleAttr constructor argument; 0 means no default style attribute is
         * looked up.
         */
        private const val DEFAULT_STYLE_RES = 0
    }
}
