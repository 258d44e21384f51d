/*
 * Shows a message dialog built from the state held in its nested DialogViewModel. onViewCreated
 * reads that state once to set the title, message, icons, progress bar, checkbox and a row of
 * inflated buttons. Checkbox changes and button clicks write back into the view model, and a click
 * also calls the button's action and the model's onButtonSelected before dismissing. setProgress
 * is the only path that changes the view after it is built.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.course.AppHelper
import app.ui.common.DialogFactory
import app.ui.common.DialogFactory.DialogBuilder.DialogButton
import app.ui.common.HtmlTextRenderer
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.DialogMessageDefaultBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import org.koin.android.ext.android.inject

class MessageDialog : BaseDialogFragment(R.layout.dialog_message_default), DialogFactory.DialogBuilder {
    /**
     * Scoped to this fragment by viewModels(), so the state outlives configuration changes; the
     * layout is built only from what it holds when onViewCreated runs.
     */
    private val viewModel: DialogViewModel by viewModels()

    private val binding: DialogMessageDefaultBinding by FragmentViewBindingDelegate(this, DialogMessageDefaultBinding::bind)

    private val presenter: HtmlTextRenderer by inject()

    override val isCheckBoxChecked: Boolean
        get() = viewModel.checked

    /**
     * The dialog refuses to be dismissed while loading is true.
     */
    override val shouldDismiss: Boolean
        get() = !viewModel.loading

    override fun shouldDismiss() = shouldDismiss

    override fun getController(): DialogViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            when {
                // A tap outside the buttons closes the dialog only with at most one button and no
                // loading; with two buttons the user must pick one.
                viewModel.buttons.size > 1 || viewModel.loading ->
                    root.setOnClickListener(null)
                else ->
                    root.setOnClickListener { dismiss() }
            }

            // The title is hidden when null, and both title and message are rendered as plain text
            // because presentAsHtml is false.
            titleTextView.isVisible = viewModel.title != null
            viewModel.title?.let {
                presenter.renderHtml(
                    it.toString(),
                    presentAsHtml = false,
                    into = titleTextView,
                    rendererOptions = lifecycleScope
                )
            }

            presenter.renderHtml(
                viewModel.message.toString(),
                presentAsHtml = false,
                into = messageTextView,
                rendererOptions = lifecycleScope
            )

            val imageViewVisible = viewModel.iconRes != null
            val avatarVisible = viewModel.iconSmallRes != null
            // The spacer gets spacing_xxlarge height only when the large icon is shown, and
            // collapses to 0 otherwise.
            spacer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = if (imageViewVisible) {
                    dialogFrame.context.resources.getDimension(R.dimen.spacing_xxlarge).toInt()
                } else {
                    0
                }
            }

            imageView.isVisible = imageViewVisible
            viewModel.iconRes?.let { imageView.setImageResource(it) }

            imageViewSmall.isVisible = avatarVisible
            viewModel.iconSmallRes?.let { imageViewSmall.setImageResource(it) }

            progressBar.isVisible = viewModel.loading

            dialogCheckBox.isVisible = viewModel.checkBoxText != null
            // orEmpty gives the hidden checkbox empty text when checkBoxText is null.
            dialogCheckBox.text = viewModel.checkBoxText.orEmpty()
            dialogCheckBox.isChecked = viewModel.checked
            // Writing back keeps isCheckBoxChecked in step with what the user sees.
            dialogCheckBox.setOnCheckedChangeListener { _, checked ->
                viewModel.checked = checked
            }

            // Each button has weight 1, so a sum equal to the button count shares the width
            // equally. coerceAtLeast(1) keeps the sum at 1 when loading leaves no buttons.
            buttonContainer.weightSum = viewModel.buttons.size.coerceAtLeast(1).toFloat()

            // A message without buttons or progress gets one that only closes it.
            viewModel.buttons.ifEmpty { if (viewModel.loading) listOf() else listOf(DialogButton(getString(R.string.button_ok))) }.forEachIndexed { index, button ->
                val context = context ?: return

                // Inflated with no parent, so the layout params set below decide its size.
                val buttonView = layoutInflater.inflate(R.layout.dialog_message_button_default, null, false)
                // The lookup throws a NullPointerException naming the missing id if the button
                // layout has no text_title.
                val textTitle = ViewBindings.findChildViewById<AppCompatTextView>(buttonView, R.id.text_title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(buttonView.resources.getResourceName(R.id.text_title))
                    )
                // The layout's root is taken to be a FrameLayout; any other root throws
                // ClassCastException.
                val buttonRoot = buttonView as FrameLayout

                textTitle.apply {
                    if (button.bold) {
                        typeface = ResourcesCompat.getFont(
                            this.context,
                            R.font.arimo_bold
                        )
                    }

                    text = button.text
                }

                // The click first marks the dialog selected, then runs the button's action, then
                // notifies the model, and only then dismisses.
                buttonRoot.setOnClickListener {
                    viewModel.selected = true
                    button.action?.invoke()
                    viewModel.model?.onButtonSelected(this@MessageDialog, button)
                    dismiss()
                }

                // Every button but the first gets a divider before it, so three buttons get two
                // dividers. Dividers carry no weight, so they need no share of weightSum.
                if (index > 0) {
                    val dividerView = View(ContextThemeWrapper(context, R.style.IxnoLorTheme2_Divider))
                    dividerView.background = ColorDrawable(
                        ResourcesCompat.getColor(context.resources, R.color.dashboard_divider_color, null)
                    )

                    buttonContainer.addView(
                        dividerView,
                        LinearLayout.LayoutParams(
                            context.resources?.getDimensionPixelSize(R.dimen.shadow_alternative_height) ?: 0,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }

                buttonContainer.addView(
                    buttonRoot,
                    LinearLayout.LayoutParams(
                        0,
                        context.resources?.getDimensionPixelSize(R.dimen.dialog_button_height)
                            ?: LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                )
            }
        }
    }

    /**
     * Progress is posted to the main thread. Any throwable from posting or from touching the
     * binding is ignored, so a call after the view is gone has no effect.
     */
    override fun setProgress(value: Int) {
        // Makes sure the view model exists before the progress is posted.
        getController()
        try {
            AppHelper.runOnMainThread {
                try {
                    binding.progressBar.progress = value
                } catch (e: Throwable) {
                }
            }
        } catch (e: Throwable) {
        }
    }

    companion object

    /**
     * An empty buttons list gives one OK button, or none while loading. id defaults to an empty
     * string.
     */
    class DialogViewModel : ViewModel(), DialogController {
        override var item: DialogFactory? = null
        override var selected = false
        override var isPendingDismiss = false
        var title: CharSequence? = null
        var message: CharSequence = ""
        var loading = false
        var iconRes: Int? = null
        var iconSmallRes: Int? = null
        var checkBoxText: String? = null
        var checked = false
        override var id = ""
        var buttons: List<DialogButton> = listOf()
    }
}
