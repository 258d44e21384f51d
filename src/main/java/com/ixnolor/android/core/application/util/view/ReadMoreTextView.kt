/*
 * Shows a block of text clipped to a line limit, next to a separate read-more label. The
 * initializer binds the two text views and applies text size, colours, texts and the line limit
 * from XML attributes. Later text changes go through setContent, which sets up ReadMoreRefreshTask
 * to run once before the next draw. The companion helpers set up show and measure tasks the same
 * way, and adjustReadMorePadding moves the label down by the height of the unused lines.
 */
package com.ixnolor.android.core.application.util.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBindings
import app.recorder.ReadMoreMeasureTask
import app.recorder.ReadMoreRefreshTask
import app.recorder.ReadMoreShowTask
import com.ixnolor.android.application.R
import ui.binding.AppTextBinding

class ReadMoreTextView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    private val binding: AppTextBinding

    var isExpanded: Boolean = false

    var maxLines: Int = 4
        /**
         * The setter copies the value into the content view. Because it is private, only the
         * initializer sets it, from the maxLines attribute with a default of 4.
         */
        private set(value) {
            field = value
            textViewContent.maxLines = value
        }

    private var text: CharSequence
        get() = textViewContent.text
        set(value) {
            // The refresh task runs once before the next draw, when the new text has been laid out.
            textViewContent.text = value
            val contentView = textViewContent
            OneShotPreDrawListener.add(contentView, ReadMoreRefreshTask(contentView, this, value))
        }

    private val textViewContent: AppCompatTextView
        get() = binding.primaryText

    private val textViewReadMore: TextView
        get() = binding.secondaryText

    init {
        val container = LayoutInflater.from(context).inflate(R.layout.layout_read_more_text_view, this, false)
        addView(container)
        // Both children must be present. missingId names the first one not found in the exception.
        binding = run {
            var missingId = R.id.text_content
            val textContent = ViewBindings.findChildViewById<AppCompatTextView>(container, missingId)
            if (textContent != null) {
                missingId = R.id.text_read_more
                val textReadMore = ViewBindings.findChildViewById<TextView>(container, missingId)
                if (textReadMore != null) {
                    return@run AppTextBinding(container as ConstraintLayout, textContent, textReadMore)
                }
            }
            val resourceName = container.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // The finally block recycles the TypedArray even if reading an attribute throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView, 0, 0)
        try {
            // The text size is read in pixels, falling back to R.dimen.text_small. It is applied
            // to both views with COMPLEX_UNIT_PX, so it is not scaled a second time.
            val defaultTextSize = typedArray.resources.getDimensionPixelSize(R.dimen.text_small)
            with(typedArray) {
                val textSize = getDimensionPixelSize(R.styleable.ReadMoreTextView_textSize, defaultTextSize)
                textViewContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                textViewReadMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                // A colour changes only when its attribute is present; otherwise the layout's own
                // colour stays.
                getColorStateList(R.styleable.ReadMoreTextView_textColor)?.also {
                    textViewContent.setTextColor(it)
                }
                getColorStateList(R.styleable.ReadMoreTextView_readMoreColor)?.also {
                    textViewReadMore.setTextColor(it)
                }
                // Written to the view directly instead of through the text property, so text from
                // XML does not set up the refresh task.
                textViewContent.text = getString(R.styleable.ReadMoreTextView_text)
                textViewReadMore.text = getString(R.styleable.ReadMoreTextView_readMoreText)
                maxLines = getInteger(R.styleable.ReadMoreTextView_maxLines, 4)
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun setContent(text: String, isExpanded: Boolean) {
        // nothing to do when both the text and the expanded state are unchanged
        if (this.text == text && this.isExpanded == isExpanded) {
            return
        }
        this.isExpanded = isExpanded
        this.text = text
    }

    fun adjustReadMorePadding() {
        // Example: with maxLines 4, two laid-out lines and a lineHeight of 40 px, the label gets 2
        // × 40 = 80 px of top padding. When the text fills or goes past the limit, the padding is
        // left as it was.
        if (textViewContent.maxLines > textViewContent.lineCount) {
            val lines = textViewContent.maxLines - textViewContent.lineCount
            val offset = lines * textViewContent.lineHeight
            with(textViewReadMore) {
                updatePadding(top = offset)
            }
        }
    }

    fun contentViewOf(): AppCompatTextView = textViewContent

    fun readMoreViewOf(): TextView = textViewReadMore

    fun waitForLayout() = Companion.waitForLayout(this)

    fun waitForReadMoreLayout() = Companion.waitForReadMoreLayout(this)

    companion object {
        fun waitForReadMoreLayout(view: ReadMoreTextView) {
            val readMoreView = view.textViewReadMore
            // The measure task runs once, before the read-more label next draws.
            OneShotPreDrawListener.add(readMoreView, ReadMoreMeasureTask(readMoreView, view))
        }

        fun waitForLayout(view: ReadMoreTextView) {
            // ReadMoreShowTask is set up only when the view is not VISIBLE; a visible view gets
            // nothing.
            if (view.visibility != View.VISIBLE) {
                OneShotPreDrawListener.add(view, ReadMoreShowTask(view, view))
            }
        }
    }
}
