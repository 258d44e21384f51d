/*
 * Builds and drives the bottom action bar of a unit screen. The constructor inflates the bar's own
 * layout and attaches it to the bottom container of the fragment binding it is given. After that,
 * the show, hide and style methods change the action button and parts of the fragment's layout. A
 * click on the action button goes through the listener set in setActionListener, then to
 * dispatchEvent, then to the onAction callback. The fragment and its binding are held only through
 * weak references, so steps that need them are skipped once they are gone, while the inflated bar
 * binding is held strongly.
 */
package app.course3

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitBinding
import com.ixnolor.android.application.databinding.ToolbarContentUnitBottomBinding
import com.ixnolor.android.core.application.util.view.morphable.MorphableButton
import app.lms.model.ContentType
import app.lms.model.Lesson
import app.util.removeFromParent
import java.lang.ref.WeakReference

class UnitBottomBar(
    fragment: UnitFragment,
    binding: FragmentUnitBinding,
    val onAction: ((UnitFragment.Event) -> Unit)
) {

    /**
     * The click listener reaches this method through a weak reference to this bar, so the callback
     * only fires while the bar is still reachable.
     */
    fun dispatchEvent(event: UnitFragment.Event) {
        onAction(event)
    }

    companion object {
        /**
         * scorm appears in this list and in CONTENT_TYPES.
         */
        val ASSESSMENT_TYPES = listOf<ContentType>(
            ContentType.test,
            ContentType.survey,
            ContentType.scorm,
            ContentType.assignment,
            ContentType.instructor
        )
        val CONTENT_TYPES = listOf<ContentType>(
            ContentType.scorm,
            ContentType.webpage,
            ContentType.iframe,
            ContentType.video,
            ContentType.document,
            ContentType.unit,
            ContentType.youtube,
            ContentType.vimeo,
            ContentType.wistia,
            ContentType.tincan,
            ContentType.slideshare,
            ContentType.prezi,
            ContentType.google_doc,
            ContentType.image,
            ContentType.h5p,
        )
    }

    /**
     * Always the same button, from the bar inflated in init, so it stays usable after the fragment
     * or its binding has been collected.
     */
    val actionButton: MorphableButton
        get() {
            return bottomBinding.buttonUnitAction
        }

    /**
     * Clears every view that showAlternativeToolbar added, not just the latest one; nothing
     * happens once the fragment binding is gone.
     */
    fun hideAlternativeToolbar() {
        bindingHolder.get()?.let { binding ->
            binding.containerAlternativeBottomToolbar.run {
                visibility = View.GONE
                removeAllViews()
            }
        }
    }

    /**
     * When true, showButton keeps the action button hidden whatever text it is given.
     */
    var isLastUnit: Boolean = false
    var currentUnit: Lesson? = null

    /**
     * Assigned once in init, which runs after fragmentRef and bindingHolder are set because Kotlin
     * initialises in declaration order.
     */
    val bottomBinding: ToolbarContentUnitBottomBinding
    val fragmentRef = WeakReference<UnitFragment>(fragment)
    val bindingHolder = WeakReference<FragmentUnitBinding>(binding)

    init {
        // Inflated with no parent, then added to the bottom container so it fills it in both
        // directions; the bar is part of the fragment layout from construction on.
        bottomBinding = LayoutInflater.from(fragment.context).inflate(R.layout.toolbar_content_unit_bottom, null, false).run {
            ToolbarContentUnitBottomBinding.bind(this)
        }.also {
            binding.containerBottom.run {
                addView(it.root, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                ))
            }
        }
    }

    /**
     * Also hides the right button of the top toolbar, which sits outside this bar.
     */
    fun hideBottomBar() {
        hideAlternativeToolbar()
        actionButton.run {
            visibility = View.GONE
        }
        setRightButtonVisible(false)
    }

    /**
     * Replaces any earlier click listener, and every click sends the same event. The listener
     * holds the bar only weakly, so a click after the bar is collected does nothing.
     */
    fun setActionListener(listener: UnitFragment.Event) {
        val ref = WeakReference<UnitBottomBar>(this)
        actionButton.setOnClickListener {
            ref.get()?.dispatchEvent(listener)
        }
    }

    // 1: default button colours, 2: wrong-answer background
    fun applyButtonStyle(style: Int) {
        // With no context the style is skipped; any style other than 1 or 2 throws
        // NoWhenBranchMatchedException.
        val context = fragmentRef.get()?.context ?: return
        val color =
            when (style) {
                1 -> ContextCompat.getColorStateList(context, R.color.custom_button_states)
                2 -> ColorStateList.valueOf(ContextCompat.getColor(context, R.color.question_wrong_button_background))
                else -> throw NoWhenBranchMatchedException()
            }
        actionButton.backgroundTintList =  color
    }

    /**
     * Resets the colours to style 1 and enables the button. It becomes visible only when both
     * animated and isLastUnit are false; animated false with isLastUnit true still gives GONE.
     */
    fun showButton(text: String, animated: Boolean) {
        applyButtonStyle(1)

        actionButton.run {
            setVisibility(
                if (!animated && !isLastUnit) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
            setEnabled(true)
            // -2 is LayoutParams.WRAP_CONTENT, so the button's width follows its text.
            this.layoutParams = layoutParams.apply {
                width = -2
            }

            setText(text)
        }
    }

    fun showButtonRes(res: Int, isLast: Boolean) {
        // The second argument is passed as showButton's animated flag, so true hides the button;
        // with no context the call is skipped.
        val text = fragmentRef.get()?.context?.getString(res) ?: return
        showButton(text, isLast)
    }

    /**
     * New views stack on top of any already in the container until hideAlternativeToolbar clears
     * them; does nothing once the binding is gone.
     */
    fun showAlternativeToolbar(view: View) {
        val binding = bindingHolder.get() ?: return
        // An Android view can have only one parent, so it is detached before being added here.
        view.removeFromParent()
        binding.containerAlternativeBottomToolbar.addView(
            view,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        binding.containerAlternativeBottomToolbar.visibility = View.VISIBLE
    }

    /** Shows or hides the count-down bar at the top (a timed unit's); the toolbar with the title stays. */
    fun setTopBarVisible(visible: Boolean) {
        bindingHolder.get()?.progressCountDown?.run {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setRightButtonVisible(visible: Boolean) {
        bindingHolder.get()?.toolbarTop?.rightButton?.run {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Passes animated false, so the button is visible unless isLastUnit is set, and a click sends
     * Ready.
     */
    fun showContinueButton() {
        showButtonRes(R.string.unit_continue, false)
        setActionListener(UnitFragment.Event.Ready)
    }

    /**
     * true makes the action button and both top toolbar buttons unclickable, and false makes them
     * clickable again; the toolbar buttons are skipped once the binding is gone.
     */
    fun setButtonClickable(disabled: Boolean) {
        actionButton.isClickable = !disabled

        bindingHolder.get()?.apply {
            toolbarTop.leftButton.isClickable = !disabled
            toolbarTop.rightButton.isClickable = !disabled
        }
    }
}
