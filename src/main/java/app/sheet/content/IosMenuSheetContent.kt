/*
 * Builds an iOS-style action menu for a bottom sheet from a list of menu items. In the
 * constructor, each item becomes either a single styled button or a vertical group of buttons
 * separated by dividers. All of them are added to the content container with a shared width and
 * centred horizontally. The view is fully built at construction, and attach and detach do nothing.
 * Taps are forwarded to each MenuButton's onClick.
 */
package app.sheet.content

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.common.BottomSheet
import app.util.toColorStateList
import com.ixnolor.android.application.R
import ui.binding.LinearFrameBinding

class IosMenuSheetContent(
    context: Context,
    val items: List<MenuItem>
) : BottomSheet.SheetContent {

    private val binding: LinearFrameBinding

    /**
     * The value is read as an integer from a dimen resource ID, hence the lint suppression. If the
     * lookup throws, the width falls back to WRAP_CONTENT.
     */
    @SuppressLint("ResourceType")
    private val menuWidth = runCatching {
        context.resources.getInteger(R.dimen.ios_menu_width)
    }.getOrDefault(ViewGroup.LayoutParams.WRAP_CONTENT)

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.layout_ios_menu_sheet, null, false)
        val contentContainer = view.findViewById<LinearLayout>(R.id.content_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.content_container))
            )
        // The inflated root must be a FrameLayout, or this cast throws.
        binding = LinearFrameBinding(view as FrameLayout, contentContainer)

        // Every item after the first gets a spacing_small top margin. For example, three items get
        // the margins 0, spacing_small and spacing_small.
        items.forEachIndexed { index, item ->
            val topMargin = if (index > 0) {
                context.resources.getDimension(R.dimen.spacing_small).toInt()
            } else {
                0
            }

            // Because MenuItem is sealed and has two subclasses, these two branches cover every
            // item.
            when (item) {
                is MenuButton -> {
                    binding.content.addButton(item, topMargin = topMargin)

                }
                is MenuButtonGroup -> {
                    binding.content.apply {
                        addLinearLayout(
                            group = item,
                            topMargin = topMargin
                        )
                    }

                }
            }
        }

        with(context.resources) {
            // spacing_small pads the start, top and end, while the bottom uses spacing_xsmall.
            val horizontalPadding = getDimension(R.dimen.spacing_small).toInt()
            val bottomPadding = getDimension(R.dimen.spacing_xsmall).toInt()

            binding.root
                .setPaddingRelative(
                    horizontalPadding,
                    horizontalPadding,
                    horizontalPadding,
                    bottomPadding
                )
        }
    }

    override fun onAttach(sheet: BottomSheet) {
        // no-op
    }

    override val view: View get() {
        return binding.root
    }

    override fun onDetach(sheet: BottomSheet) {
        // no-op
    }

    /**
     * Adds one themed text button to this ViewGroup. The layoutParams cast requires the receiver
     * to be a LinearLayout, which holds for both callers: the content container and a group's
     * layout. The button gets menuWidth as its width and is centred horizontally.
     */
    private fun ViewGroup.addButton(
        button: MenuButton,
        @StyleRes style: Int = R.style.IxnoLorTheme2_IosMenuSingleButton,
        topMargin: Int = 0
    ) {
        val element = AppCompatTextView(
            ContextThemeWrapper(context, style)
        ).apply {
            text = button.title

            if (button.isRed) {
                setTextColor(ContextCompat.getColor(context, R.color.red).toColorStateList())
            }

            if (button.isBold) {
                typeface = ResourcesCompat.getFont(context, R.font.arimo_bold)
            }

            // A tap only invokes the item's own callback; the sheet is not dismissed here.
            setOnClickListener {
                button.onClick()
            }
        }

        // Added without explicit params so the parent generates its default LayoutParams. Those
        // are then adjusted and reassigned so the new values take effect.
        addView(element)

        (element.layoutParams as LinearLayout.LayoutParams).apply {
            this.topMargin = topMargin
            width = menuWidth
            gravity = Gravity.CENTER_HORIZONTAL
        }.also {
            element.layoutParams = it
        }
    }

    /**
     * Builds a vertical LinearLayout for a group, placing a divider before every button except the
     * first. For example, three buttons give button, divider, button, divider, button.
     */
    private fun ViewGroup.addLinearLayout(
        group: MenuButtonGroup,
        topMargin: Int
    ) {
        // Copies the vararg array into a list. An empty group adds nothing at all, not even its
        // top margin.
        val buttons = group.buttons.toMutableList()

        // Nothing to show for an empty group
        if (buttons.isEmpty()) {
            return
        }

        LinearLayout(
            ContextThemeWrapper(context, R.style.IxnoLorTheme2_IosMenuCompoundButtonLayout)
        ).apply {
            orientation = LinearLayout.VERTICAL

            // Insert views
            buttons.forEachIndexed { index, button ->
                if (index > 0) {
                    View(ContextThemeWrapper(context, R.style.IxnoLorTheme2_Divider)).apply {
                        background = ColorDrawable(
                            ResourcesCompat.getColor(context.resources, R.color.dashboard_divider_color, null)
                        )
                    }.also {
                        // Each divider spans the full width and takes its height from
                        // shadow_alternative_height.
                        addView(
                            it,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                context.resources?.getDimensionPixelSize(R.dimen.shadow_alternative_height) ?: 0
                            )
                        )
                    }
                }

                // Buttons inside a group use the compound style and a zero top margin, since the
                // dividers separate them.
                addButton(
                    button,
                    style = R.style.IxnoLorTheme2_IosMenuCompoundButton
                )
            }
        }.also {
            addView(it)

            (it.layoutParams as LinearLayout.LayoutParams).apply {
                this.topMargin = topMargin
                width = menuWidth
                gravity = Gravity.CENTER_HORIZONTAL
            }.also { params ->
                it.layoutParams = params
            }
        }
    }

    sealed class MenuItem

    /**
     * vararg lets a group be written inline, for example MenuButtonGroup(first, second).
     */
    class MenuButtonGroup(vararg val buttons: MenuButton) : MenuItem()

    /**
     * isRed switches the text colour to R.color.red and isBold switches to the bold font. Both
     * default to false.
     */
    class MenuButton(
        val title: String,
        val isRed: Boolean = false,
        val isBold: Boolean = false,
        val onClick: () -> Unit
    ) : MenuItem()
}
