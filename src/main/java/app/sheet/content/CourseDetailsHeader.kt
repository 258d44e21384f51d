/*
 * Builds a bottom-sheet header that shows a title, an image and optionally a video, and reports
 * that it cannot be dismissed. The constructor inflates the layout, binds its views into a
 * FlowShapeBinding, picks which image view to use and starts the loading indicator's animation.
 * The image and the video are loaded only later, in onDetach, through the injected ImageLoader.
 * onDismiss pauses the shared video player, but only when this header was given a video.
 */
package app.sheet.content

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.common.BottomSheet
import app.ui.common.ImageLoader
import com.google.android.material.imageview.ShapeableImageView
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.UniversalVideoPlayerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.binding.FlowShapeBinding

/**
 * text fills the title view, image is the source handed to ImageLoader.loadInto, and video decides
 * both whether a player is attached and which image view is used.
 */
class CourseDetailsHeader(
    text: String,
    image: String,
    video: UniversalVideoPlayerView?,
    context: Context
) : BottomSheet.SheetOwner, KoinComponent {

    /**
     * Kept so the layout listener and onDetach can reach views such as the video frame after init.
     */
    private val binding: FlowShapeBinding

    private val root: ConstraintLayout

    /**
     * Chosen once in init and used for both the layout listener and the later image load.
     */
    private val imageView: AppCompatImageView

    private val imageUrl: String

    private val video: UniversalVideoPlayerView?

    private val viewModel: Lazy<ImageLoader> = inject()

    /**
     * Tells the BottomSheet that this header does not allow dismissal.
     */
    override fun canDismiss(): Boolean =
        false

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.sheet_header_course_details, null, false)
            .run {
                // Bind all views
                val frame = findViewById<FrameLayout>(R.id.container_video)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(resources.getResourceName(R.id.container_video))
                    )
                // Each lookup throws with the resource name of the missing ID, so a layout that
                // lacks a view fails at construction instead of later.
                val titleFlow = findViewById<Flow>(R.id.flow_title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(resources.getResourceName(R.id.flow_title))
                    )
                val imageLarge = findViewById<AppCompatImageView>(R.id.image_view_large)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(resources.getResourceName(R.id.image_view_large))
                    )
                val imageShape = findViewById<ShapeableImageView>(R.id.image_view_small)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(resources.getResourceName(R.id.image_view_small))
                    )
                val loadingIndicatorView = findViewById<AppCompatImageView>(R.id.loading_indicator_view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(resources.getResourceName(R.id.loading_indicator_view))
                    )
                val spaceTitle = findViewById<View>(R.id.space_title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(resources.getResourceName(R.id.space_title))
                    )
                val textView = findViewById<AppCompatTextView>(R.id.text_view_title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(resources.getResourceName(R.id.text_view_title))
                    )

                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                root = this as ConstraintLayout
                binding = FlowShapeBinding(
                    root,
                    frame,
                    titleFlow,
                    imageLarge,
                    imageShape,
                    loadingIndicatorView,
                    spaceTitle,
                    textView,
                )

                // Example: with video == null the large image view is used; with any video the
                // small shaped one is used.
                imageView = if (video != null) imageShape else imageLarge
                this@CourseDetailsHeader.imageUrl = image
                // Qualified with the class label because the constructor parameter video shadows
                // the property inside this block.
                this@CourseDetailsHeader.video = video

                // Setup the loader
                textView.text = text
                // The indicator animates only if its drawable implements Animatable; any other
                // drawable is simply shown without animation.
                loadingIndicatorView.drawable.run {
                    if (this is Animatable) {
                        start()
                    }
                }

                // One-shot listener that removes itself on the first layout change of the chosen
                // image view, so its body runs once.
                imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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

                        // The image has been set for the first time
                        //
                        // > Stop the animation and hide the loading indicator

                        binding
                            .image
                            .drawable
                            .run {
                                if (this is Animatable) {
                                    stop()
                                }
                            }

                        binding
                            .image
                            .visibility = View.GONE
                    }
                })
            }
    }

    override fun onAttach(sheet: BottomSheet) {
        // no-op
    }

    /**
     * Returns the same inflated root on every access.
     */
    override val view: View get() {
        return root
    }

    /**
     * Nothing is loaded until this callback runs. The loader's callback shows the image view only
     * when loading succeeded and hides it otherwise.
     */
    override fun onDetach(sheet: BottomSheet) {
        // Load the image
        viewModel.value.loadInto(imageUrl, imageView) { loaded ->
            imageView.visibility = if (loaded) View.VISIBLE else View.GONE
            // Requested so the header is measured again after the image view switches between
            // VISIBLE and GONE.
            root.requestLayout()
        }

        // Load the video, if exists
        video?.attachToParent(binding.frame)
    }

    /**
     * Pauses the shared static player rather than an instance owned by this header, and only when
     * a video was passed in. If videoPlayer is null, nothing happens.
     */
    override fun onDismiss() {
        video?.let {
            UniversalVideoPlayerView.videoPlayer?.setPaused(true)
        }
    }
}
