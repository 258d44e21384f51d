/*
 * Shows HTML text in a bottom sheet, with an optional placeholder and a loading indicator. The
 * constructor inflates the layout and shows either the placeholder text or the animated loader. It
 * also registers a one-shot layout listener that stops and hides the loader. Rendering happens in
 * onDetach: with animate set, the injected HtmlTextRenderer renders the content in the view tree's
 * lifecycle scope; otherwise the raw content is set directly.
 */
package app.sheet.content

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.recorder.ClickableLinkMovement
import app.ui.common.BottomSheet
import app.ui.common.HtmlTextRenderer
import com.ixnolor.android.application.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.binding.IconTextFrameBinding

/**
 * showLoader is only passed through to the renderer. placeholder decides the initial state, and
 * animate decides whether the renderer is used at all.
 */
class HtmlSheetContent(
    private val content: CharSequence,
    context: Context,
    private val animate: Boolean = true,
    placeholder: CharSequence = "",
    private val showLoader: Boolean = true
) : BottomSheet.SheetContent, KoinComponent {

    private val root: FrameLayout

    private val binding: IconTextFrameBinding

    private val viewModel: Lazy<HtmlTextRenderer> = inject()

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.sheet_content_html, null, false)
            .run {
                val loadingIndicatorView = findViewById<AppCompatImageView>(R.id.loading_indicator_view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(resources.getResourceName(R.id.loading_indicator_view))
                    )
                val textView = findViewById<AppCompatTextView>(R.id.text_view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(resources.getResourceName(R.id.text_view))
                    )

                root = this as FrameLayout
                binding = IconTextFrameBinding(root, loadingIndicatorView, textView)

                // Without a placeholder, show the loader until the content is rendered
                val shouldLoad = placeholder.isBlank()

                textView.text = placeholder
                // The text and loader visibilities are always opposite. A whitespace-only
                // placeholder counts as blank under isBlank, so it shows the loader and hides the
                // text just like an empty one.
                textView.visibility = if (shouldLoad) View.GONE else View.VISIBLE
                textView.setMovementMethod(ClickableLinkMovement())

                loadingIndicatorView.visibility = if (shouldLoad) View.VISIBLE else View.GONE

                // The animation starts only when the loader is visible and its drawable is
                // Animatable.
                if (shouldLoad) {
                    loadingIndicatorView.drawable.run {
                        if (this is Animatable) {
                            start()
                        }
                    }
                }

                // One-shot listener that removes itself on the first layout change of the text
                // view. After that the icon's animation is stopped and the icon is hidden, whether
                // or not it was shown.
                textView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Remove itself
                        v.removeOnLayoutChangeListener(this)

                        // The text has been laid out for the first time
                        //
                        // > Stop the animation and hide the loading indicator

                        binding
                            .icon
                            .drawable
                            .run {
                                if (this is Animatable) {
                                    stop()
                                }
                            }

                        binding
                            .icon
                            .visibility = View.GONE
                    }
                })
            }
    }

    override fun onAttach(sheet: BottomSheet) {
        // no-op
    }

    override val view: View get() {
        return root
    }

    override fun onDetach(sheet: BottomSheet) {
        if (animate) {
            // If the root has no view tree lifecycle owner, the elvis return exits onDetach before
            // renderHtml is called, so no rendering happens. The content is passed as a String, so
            // any spans it carried are dropped on this path.
            viewModel.value.renderHtml(
                content.toString(),
                binding.text,
                showLoader,
                root.findViewTreeLifecycleOwner()?.lifecycleScope ?: return,
                onRendered = {
                    binding.text.visibility = View.VISIBLE
                }
            )

        } else {
            // Assigns the content as is, bypassing the renderer, so spans already present in the
            // CharSequence are kept.
            binding.text.text = content
        }
    }
}
