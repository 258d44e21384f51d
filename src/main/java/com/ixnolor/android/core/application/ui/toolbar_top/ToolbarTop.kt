/*
 * Custom toolbar view that inflates a layout with a title, a subtitle and two optional image
 * buttons, and keeps those child views in step with its properties. Each property setter writes
 * its value into the bound child view and then reruns the layout helper that depends on it. Button
 * drawables drive button visibility and text padding, while title and subtitle drive the title's
 * line limit and bottom margin. The constructor reads the dimensions those helpers need first,
 * then applies the XML attributes through the same setters, so initial values and later changes
 * follow one path.
 */
package com.ixnolor.android.core.application.ui.toolbar_top

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.ToolbarTopBinding
import androidx.core.widget.ImageViewCompat as ImageTintUtil

/**
 * Passes 0 as the default style attribute, so styled values come only from the XML attributes and
 * the theme.
 */
internal class ToolbarTop(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Built by hand in init from views found by ID; every setter reads through it, so it must be
     * assigned before any setter runs.
     */
    private val binding: ToolbarTopBinding

    /**
     * Exposed so callers can attach listeners, while visibility stays controlled by
     * leftButtonDrawable and rightButtonDrawable.
     */
    val leftButton: ImageButton
    val rightButton: ImageButton

    /**
     * A null drawable hides the button with GONE so it takes no space, and the text padding is
     * recomputed because it depends on whether any button is shown.
     */
    var leftButtonDrawable: Drawable? = null
        set(value) {
            field = value
            binding.buttonLeft.setImageDrawable(value)
            binding.buttonLeft.visibility = if (value == null) {
                GONE
            } else {
                VISIBLE
            }
            updateTextPadding()
        }

    var rightButtonDrawable: Drawable? = null
        set(value) {
            field = value
            binding.buttonRight.setImageDrawable(value)
            binding.buttonRight.visibility = if (value == null) {
                GONE
            } else {
                VISIBLE
            }
            updateTextPadding()
        }

    var title: String? = null
        set(value) {
            field = value
            binding.textTitle.text = value
            updateMaxLines()
            updateSubtitleMargin()
        }

    /**
     * Subtitle decides the title's line limit and bottom margin; only null counts as no subtitle,
     * so an empty string still gets the subtitle layout.
     */
    var subtitle: String? = null
        set(value) {
            field = value
            binding.textSubtitle.text = value
            updateMaxLines()
            updateSubtitleMargin()
        }

    /**
     * Null and Color.TRANSPARENT both leave the view's current color untouched while the value is
     * still stored, which is how the TRANSPARENT default read from XML means no override; the
     * other color and tint properties follow the same rule.
     */
    var titleColor: Int? = null
        set(value) {
            field = value
            if (value != null && value != Color.TRANSPARENT) {
                binding.textTitle.setTextColor(value)
            }
        }

    var subtitleColor: Int? = null
        set(value) {
            field = value
            if (value != null && value != Color.TRANSPARENT) {
                binding.textSubtitle.setTextColor(value)
            }
        }

    /**
     * ImageViewCompat applies the tint list so the call also works on older API levels.
     */
    var leftButtonTint: Int? = null
        set(value) {
            field = value
            if (value != null && value != Color.TRANSPARENT) {
                ImageTintUtil.setImageTintList(binding.buttonLeft, ColorStateList.valueOf(value))
            }
        }

    var rightButtonTint: Int? = null
        set(value) {
            field = value
            if (value != null && value != Color.TRANSPARENT) {
                ImageTintUtil.setImageTintList(binding.buttonRight, ColorStateList.valueOf(value))
            }
        }

    /**
     * Applied to the inflated root view, not to this outer FrameLayout.
     */
    var backgroundColor: Int? = null
        set(value) {
            field = value
            if (value != null && value != Color.TRANSPARENT) {
                binding.root.setBackgroundColor(value)
            }
        }

    /**
     * Horizontal text padding used while at least one button is visible, read from the button
     * width dimension.
     */
    private var titleHorizontalMargin: Int
    /**
     * Horizontal text padding used when both buttons are hidden.
     */
    private var titleHorizontalMarginPadding: Int

    /**
     * Bottom margin given to the title while a subtitle is present.
     */
    private var subtitleBottomMargin: Int

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false and the view is added explicitly, so the layout's own root becomes
        // the single child of this view.
        val view = inflater.inflate(R.layout.toolbar_top, this, false)
        addView(view)

        // Look up the required child views; a missing one is reported by its resource name
        val buttonLeft = view.findViewById<ImageButton>(R.id.button_left)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button_left)
            )
        val buttonRight = view.findViewById<ImageButton>(R.id.button_right)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button_right)
            )
        val textSubtitle = view.findViewById<TextView>(R.id.text_subtitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_subtitle)
            )
        val textTitle = view.findViewById<TextView>(R.id.text_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_title)
            )

        // The cast assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException here.
        binding = ToolbarTopBinding(view as FrameLayout, buttonLeft, buttonRight, textSubtitle, textTitle)

        // These dimensions must be read before the attribute block below, because the drawable,
        // title and subtitle setters call helpers that use them.
        titleHorizontalMargin = resources.getDimension(R.dimen.button_top_toolbar_width).toInt()
        titleHorizontalMarginPadding =
            resources.getDimension(R.dimen.button_top_toolbar_title_horizontal_margin).toInt()
        subtitleBottomMargin =
            resources.getDimension(R.dimen.button_top_toolbar_title_with_subtitle_margin_bottom).toInt()

        leftButton = binding.buttonLeft
        rightButton = binding.buttonRight

        // With no XML attributes, getDrawable and getString return null and the colors fall back
        // to TRANSPARENT, so both buttons start hidden and no color is overridden.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ToolbarTop,
            0, 0
        ).run {
            try {
                leftButtonDrawable = getDrawable(R.styleable.ToolbarTop_button_left_drawable)
                rightButtonDrawable = getDrawable(R.styleable.ToolbarTop_button_right_drawable)

                // Title is set before subtitle, so the subtitle setter recomputes the line limit
                // and margin with both values known.
                title = getString(R.styleable.ToolbarTop_title)
                subtitle = getString(R.styleable.ToolbarTop_subtitle)

                backgroundColor =
                    getColor(R.styleable.ToolbarTop_toolbar_background_color, Color.TRANSPARENT)

                titleColor = getColor(R.styleable.ToolbarTop_title_color, Color.TRANSPARENT)
                subtitleColor = getColor(R.styleable.ToolbarTop_subtitle_color, Color.TRANSPARENT)

                leftButtonTint =
                    getColor(R.styleable.ToolbarTop_left_button_tint, Color.TRANSPARENT)
                rightButtonTint =
                    getColor(R.styleable.ToolbarTop_right_button_tint, Color.TRANSPARENT)
            } finally {
                // recycle in finally returns the TypedArray even if a setter throws.
                recycle()
            }
        }
    }

    /**
     * Left and right padding are always equal, so with only one button visible the text is still
     * inset on both sides by the button width.
     */
    private fun updateTextPadding() {
        if (binding.buttonLeft.visibility == GONE && binding.buttonRight.visibility == GONE) {
            binding.textTitle.setPadding(
                titleHorizontalMarginPadding,
                0,
                titleHorizontalMarginPadding,
                0
            )
            binding.textSubtitle.setPadding(
                titleHorizontalMarginPadding,
                0,
                titleHorizontalMarginPadding,
                0
            )
        } else {
            binding.textTitle.setPadding(titleHorizontalMargin, 0, titleHorizontalMargin, 0)
            binding.textSubtitle.setPadding(titleHorizontalMargin, 0, titleHorizontalMargin, 0)
        }
    }

    private fun updateSubtitleMargin() {
        // If the title's layout params are not margin params, the margin is left as it is.
        val lp = binding.textTitle.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (subtitle == null) {
            lp.bottomMargin = 0
        } else {
            lp.bottomMargin = subtitleBottomMargin
        }
    }

    private fun updateMaxLines() {
        // Example: with a subtitle set, the title is limited to 1 line; without one, the limit
        // comes from the toolbar_top_max_lines_title_only integer resource.
        binding.textTitle.maxLines =
            if (subtitle == null) {
                context.resources.getInteger(R.integer.toolbar_top_max_lines_title_only)
            } else {
                1
            }
    }

}
