/*
 * Shows an optional image, label and button, and hides each part whose value is null. Setting
 * imageResId, labelText or buttonTitle runs the matching refresh method, which fills the child
 * view and sets the show flag whose setter changes that child's visibility. The constructors
 * inflate the layout, bind its three children and throw if any of them is missing. The companion
 * invoke builds a view, fills it, applies a style and adds it to a container at full size, and the
 * other create and show methods route their own argument names into invoke.
 */
package app.recorder

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import app.style.EmptyOrErrorStyle
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.EmptyOrErrorViewBinding as EmptyOrErrorBinding

/**
 * @see R.layout.empty_or_error_view
 */
public class EmptyOrErrorView : ConstraintLayout {
    /**
     * Sets visibility directly; the refresh methods drive this flag from the matching value, so
     * setting it by hand can show an empty child.
     */
    public var showImage: Boolean = true
        set(value) {
            field = value

            imageView.visibility = if (value) View.VISIBLE else View.GONE
        }

    public var showText: Boolean = true
        set(value) {
            field = value

            textView.visibility = if (value) View.VISIBLE else View.GONE
        }

    public var showButton: Boolean = false
        set(value) {
            field = value

            retryButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Null hides the image; each assignment reloads it through refreshImage.
     */
    @DrawableRes
    public var imageResId: Int? = null
            set(value) {
                field = value

                refreshImage()
            }

    /**
     * The initial value is stored in the backing field without running the setter, so the setter
     * never touches binding before the constructor has assigned it.
     */
    public var labelText: String? = ""
            set(value) {
                field = value

                refreshLabel()
            }

    /**
     * Reads through binding on every access, so it must not be used before the constructor body
     * has set binding.
     */
    private val imageView: ImageView
        get() = binding.image

    private val retryButton: Button
        get() = binding.buttonRetry

    private val textView: TextView
        get() = binding.errorTitle

    public var buttonTitle: String? = null
        set(value) {
            field = value

            refreshButton()
        }

    /**
     * Read when the retry button is clicked; null makes a click do nothing.
     */
    public var buttonAction: (() -> Unit)? = null

    /**
     * Assigned once in the constructor, after all three children have been found.
     */
    private val binding: EmptyOrErrorBinding

    public constructor(
        context: Context,
    ) : this(context = context, attrs = null)

    public constructor (
        context: Context,
        attrs: AttributeSet?,
    ) : this(context = context, attrs = attrs, defStyleAttr = 0)

    public constructor (
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : this(context = context, attrs = attrs, defStyleAttr = defStyleAttr, defStyleRes = 0)

    public constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Inflated with this as root only for its layout params and left unattached; addView below
        // attaches it.
        val emptyOrErrorView = LayoutInflater.from(context).inflate(
                /* resource = */ R.layout.empty_or_error_view,
                /* root = */ this,
                /* attachToRoot = */ false
        )

        addView(
                /* child = */ emptyOrErrorView
        )

        // Each view is looked up only if the previous one was found
        val buttonRetry = ViewBindings.findChildViewById<Button>(emptyOrErrorView, R.id.button_retry)
            ?: throw NullPointerException("Missing required view with ID: " +
                    emptyOrErrorView.resources.getResourceName(R.id.button_retry))
        val errorTitle = ViewBindings.findChildViewById<TextView>(emptyOrErrorView, R.id.error_title)
            ?: throw NullPointerException("Missing required view with ID: " +
                    emptyOrErrorView.resources.getResourceName(R.id.error_title))
        val image = ViewBindings.findChildViewById<ImageView>(emptyOrErrorView, R.id.image)
            ?: throw NullPointerException("Missing required view with ID: " +
                    emptyOrErrorView.resources.getResourceName(R.id.image))

        // The cast throws if the layout's root view is not a ConstraintLayout.
        binding = EmptyOrErrorBinding(emptyOrErrorView as ConstraintLayout, buttonRetry, errorTitle, image)

        // imageResId is still null here, so refreshImage clears the image and hides it; after the
        // next two assignments the image ends hidden.
        refreshImage()
        showImage = true
        showImage = false
        // labelText starts as an empty string, not null, so the label is shown with no text;
        // buttonTitle starts null, so the button is hidden.
        refreshLabel()
        refreshButton()

        // buttonAction is looked up at click time, so an action assigned after construction still
        // runs.
        retryButton.setOnClickListener {
            buttonAction?.invoke()
        }
    }

    /**
     * Null clears the drawable and hides the image; any other id shows the image and loads that
     * resource.
     */
    public fun refreshImage() {
        imageResId.also { imageResId ->
            if (imageResId == null) {
                with(receiver = imageView) {
                    setImageDrawable(null)

                    showImage = false
                }
            } else {
                showImage = true
                imageView.setImageResource(/* resId = */ imageResId)
            }
        }
    }

    public fun refreshLabel() {
        labelText.also { labelText ->
            if (labelText == null) {
                showText = false
                // Clears the old text as well as hiding it.
                textView.text = ""
            } else {
                showText = true
                textView.text = labelText
            }
        }
    }

    public fun refreshButton() {
        buttonTitle.also { buttonTitle ->
            if (buttonTitle == null) {
                showButton = false
                // Clears the old title as well as hiding the button.
                retryButton.text = ""
            } else {
                showButton = true
                retryButton.text = buttonTitle
            }
        }
    }

    /**
     * Builds the view inside a container, under the argument names the list screens use (the
     * container as root or container, the image as resId, iconId or emptyResIcon, the label as
     * title, messageStr or infoText).
     */
    public object FACTORY {
        /** A view with [resId] as its image and [message] as its label. */
        public fun create(root: ViewGroup, @DrawableRes resId: Int, message: String?): EmptyOrErrorView = create(root = root, resId = resId, messageStr = message)

        /**
         * In each group of arguments the first non-null one wins: title "A" with messageStr "B"
         * gives the label "A". If root and container are both null, the !! throws.
         */
        public fun create(
            root: ViewGroup? = null,
            container: ViewGroup? = null,
            @DrawableRes resId: Int? = null,
            @DrawableRes iconId: Int? = null,
            @DrawableRes emptyResIcon: Int? = null,
            title: String? = null,
            messageStr: String? = null,
            infoText: String? = null,
        ): EmptyOrErrorView = invoke(
            container = (root ?: container)!!,
            imageResId = resId ?: iconId ?: emptyResIcon,
            labelText = title ?: messageStr ?: infoText,
        )
    }

    public companion object {
        /** As [invoke], under the argument names of the terms screen: [label] titles the button. */
        public fun create(container: ViewGroup, @DrawableRes icon: Int?, title: String?, label: String?): EmptyOrErrorView = invoke(container, icon, labelText = title, buttonTitle = label)

        /** As [invoke], under the argument names of the SSO screen. */
        public fun show(container: ViewGroup, @DrawableRes iconResId: Int?, descriptionOverride: String?, actionTextOverride: String?, onActionClicked: (() -> Unit)?): EmptyOrErrorView = invoke(container, iconResId, labelText = descriptionOverride, buttonTitle = actionTextOverride, buttonAction = onActionClicked)

        /**
         * Returns the view already added to container; with the default ERROR style the layout's
         * own look is kept.
         */
        public operator fun invoke(
            container: ViewGroup,
            @DrawableRes imageResId: Int? = null,
            animation: Animation? = null,
            labelText: String? = null,
            buttonTitle: String? = null,
            buttonAction: (() -> Unit)? = null,
            style: EmptyOrErrorStyle = EmptyOrErrorStyle.ERROR,
        ): EmptyOrErrorView {
            val emptyOrErrorView = EmptyOrErrorView(
                context = container.context
            )

            emptyOrErrorView.apply {
                // Each assignment runs its refresh method at once, so every part's visibility
                // follows from these values.
                this.imageResId = imageResId

                this.labelText = labelText

                this.buttonTitle = buttonTitle

                this.buttonAction = buttonAction

                // The view is added fully transparent, and nothing in this method raises alpha
                // again.
                alpha = 0F

                // setAnimation only attaches the animation; it is not started here.
                this.animation = animation

                when (style) {
                    EmptyOrErrorStyle.STYLE_DARK -> {
                        binding.errorTitle.apply {
                            typeface = ResourcesCompat.getFont(context, R.font.arimo_regular)

                            setTextColor(ContextCompat.getColor(context, R.color.text_color_dark))
                        }
                    }
                    EmptyOrErrorStyle.STYLE_LIGHT -> {
                        binding.errorTitle.apply {
                            // The pixel size from getDimensionPixelSize is already converted, so
                            // it is applied as raw pixels; a scaled unit would scale it twice.
                            setTextSize(
                                /* unit = */ TypedValue.COMPLEX_UNIT_PX,
                                /* size = */ resources.getDimensionPixelSize(R.dimen.font_size_large).toFloat()
                            )

                            setTextColor(ContextCompat.getColor(context, R.color.text_color_dark))
                        }

                        binding.buttonRetry.apply {
                            setTextSize(
                                /* unit = */ TypedValue.COMPLEX_UNIT_PX,
                                /* size = */ resources.getDimensionPixelSize(R.dimen.font_size_large).toFloat()
                            )

                            val horizontalPadding: Int = resources.getDimension(R.dimen.horizontal_padding).toInt()

                            // Only the left and right padding change; the button keeps its current
                            // top and bottom padding.
                            setPadding(
                                /* left = */ horizontalPadding,
                                /* top = */ paddingTop,
                                /* right = */ horizontalPadding,
                                /* bottom = */ paddingBottom
                            )
                        }
                    }
                    EmptyOrErrorStyle.STYLE_EMPTY_RESULTS -> {
                        // Colors the root background, the title text and the button's tint states.
                        binding.run {
                            root.setBackgroundColor(ContextCompat.getColor(emptyOrErrorView.context,
                                    R.color.light_ui_elements_bg))

                            errorTitle.setTextColor(ContextCompat.getColor(emptyOrErrorView.context,
                                    R.color.empty_or_error_text_title_light))

                            buttonRetry.backgroundTintList =
                                    ContextCompat.getColorStateList(emptyOrErrorView.context,
                                            R.color.login_button_states)
                        }
                    }
                    else -> Unit
                }
            }

            // Added as the container's last child and sized to fill it.
            container.addView(emptyOrErrorView,
            ViewGroup.LayoutParams(
	            /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
	            /* height = */ ViewGroup.LayoutParams.MATCH_PARENT
            ))

            return emptyOrErrorView
        }
    }
}
