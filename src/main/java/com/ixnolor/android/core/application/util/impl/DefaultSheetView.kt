package com.ixnolor.android.core.application.util.impl

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.SheetLayoutDefaultBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.common.BottomSheet
import app.ui.common.SyncStateListener as MoodManager
import app.util.findActivity
import app.sheet.content.SimpleSheetHeader

/**
 * A ConstraintLayout that acts as the BottomSheet. The inflated layout is its only child, and
 * every container below belongs to that child.
 */
class DefaultSheetView
@JvmOverloads
constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BottomSheet, KoinComponent {

	private val moodManager: MoodManager by inject()

	/**
	 * Binding holder for all the references to the views this sheet has.
	 * It simplifies referencing the views, but also keeps all the view elements
	 * we need to directly control as a single reference.
	 */
	val binding: SheetLayoutDefaultBinding

	init {
		// Set the contents XML view
		val view = LayoutInflater.from(context).inflate(R.layout.sheet_layout_default, this, false)
			.also(::addView)
		binding = SheetLayoutDefaultBinding.bind(view)
	}

	// Placeholder content until the caller provides one
	override var content: BottomSheet.SheetContent = SimpleSheetHeader(View(context))
		set(value) {
			// The old view is removed first, so scrollContent holds one content view.
			binding.scrollContent.removeView(field.view)
			binding.scrollContent.addView(value.view)
			value.onDetach(this@DefaultSheetView)
			field = value
		}

	private var animator: BottomSheet.SheetTouchListener? = null

	var header: BottomSheet.SheetOwner? = null
		get
		set(value) {
			// The previous header can sit in either container depending on canDismiss, so it is
			// removed from both.
			field?.view?.let {
				binding.scrollContent.removeView(it)
				binding.scrollableSheetLayout.removeView(it)
			}

			// The same value is applied as both top and bottom padding.
			val paddingBottom = bottomPaddingOverride ?: binding.scrollContent.paddingBottom

			value?.view?.let { view ->
				if (value.canDismiss()) {
					// Once content scrolls away from the top, interception is disallowed. Back at
					// the top, the value set before the header was attached applies again.
					val baseDisallow = binding.scrollableSheetLayout.forceDisallowTouchEventsInterception
					binding.scrollViewSheet.setOnScrollChangeListener { _, _, y, _, _ ->
						setForceDisallowTouchEventsInterception(y > 0 || baseDisallow)
					}
					// The header is attached inside the scrollable layout, above the scroll view
					binding.scrollableSheetLayout.addView(view, 0)
				} else {
					// A non-dismissible header lives inside the scroll content and scrolls with
					// it.
					binding.scrollContent.addView(view, 0)
				}
				value.onDetach(this@DefaultSheetView)
			}

			// We do not add any padding when we force full height, if we do, we may "reveal" empty space on the bottom
			if (value == null || !forceFullHeight)
				binding.scrollContent.setPadding(binding.scrollContent.paddingLeft, paddingBottom, binding.scrollContent.paddingRight, paddingBottom)

			field = value
		}

	private var forceFullHeight = false
		set(value) {
			field = value
			binding.scrollableSheetLayout.forceFullHeight = value
		}

	private var bottomPaddingOverride: Int? = null

	// Only VISIBLE counts as showing. A sheet hidden as INVISIBLE reports false.
	override var isShowing
		get() = binding.root.visibility == View.VISIBLE
		set(value) {
			binding.root.visibility = if (value) View.VISIBLE else View.GONE
		}

	override var overlayOpacity: Float
		get() = binding.sheetBackgroundOverlay.alpha
		set(value) {
			binding.sheetBackgroundOverlay.alpha = value
		}

	@set:JvmName("onCloseButtonClickListener") var onCloseButtonClickListener: (() -> Unit)? = null

	override fun setOnCloseButtonClickListener(listener: (() -> Unit)?) { onCloseButtonClickListener = listener }

	@set:JvmName("onDismissListener") var onDismissListener: ((BottomSheet) -> Unit)? = null

	override fun setOnDismissListener(listener: ((BottomSheet) -> Unit)?) { onDismissListener = listener }

	var onShowListener: ((BottomSheet) -> Unit)? = null

	var closeButton: BottomSheet.ButtonIcon? = null
		set(value) {
			// A null button hides it and disables it in the layout. The icon changes only for a
			// non-null value.
			val isVisible = value != null
			binding.scrollableSheetLayout.closeButtonEnabled = isVisible
			binding.buttonCloseSheet.visibility = if (isVisible) View.VISIBLE else View.GONE

			value?.let {
				binding.buttonCloseSheet.setImageDrawable(ContextCompat.getDrawable(context, it.iconRes))
			}
			field = value
		}

	var margin: Float = 0f
		set(value) {
			binding.scrollableSheetLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
				marginStart = value.toInt()
				marginEnd = value.toInt()
			}
			field = value
		}

	var maxWidth: Float? = null
		set(value) {
			binding.scrollableSheetLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
				matchConstraintMaxWidth = when {
					// A null max width becomes the WRAP_CONTENT constant. Fullscreen passes 0f,
					// which becomes 0.
					value == null -> ViewGroup.LayoutParams.WRAP_CONTENT
					else -> value.toInt()
				}
			}

			field = value
		}

	var sheetBackground: Drawable? = null
		set(value) {
			binding.scrollableSheetLayout.background = value
			field = value
		}

	var sheetBackgroundTint: Int? = null
		set(value) {
			// A null tint leaves the current tint list unchanged.
			value?.let {
				binding.scrollableSheetLayout.backgroundTintList = ColorStateList.valueOf(value)
			}

			field = value
		}

	private fun setForceDisallowTouchEventsInterception(value: Boolean) {
		binding.scrollableSheetLayout.forceDisallowTouchEventsInterception = value
	}

	init {
		// Dismiss the sheet with the close button
		binding.buttonCloseSheet.setOnClickListener {
			// invoke() returns Unit, which is non-null, so the default dismissal runs only when no
			// listener is set.
			onCloseButtonClickListener?.invoke() ?: run {
				tryDismiss(true, null)
			}
		}

		binding.root.setOnClickListener {
			tryDismiss(true, null)
		}

		binding.scrollableSheetLayout.setOnSheetTouchListener { event ->
			// Releasing the drag gesture on the sheet dismisses it
			if (event.actionMasked == MotionEvent.ACTION_UP) tryDismiss(true, null)

			true
		}
	}

	override fun tryDismiss(animate: Boolean, animationTemplate: (() -> Unit)?) = hideSheet(animate, View.GONE, animationTemplate)

	// Returns false without calling animationTemplate when the sheet is not showing. The factory
	// relies on this to run its transition itself.
	fun hideSheet(animate: Boolean, visibility: Int, animationTemplate: (() -> Unit)?): Boolean {
		if (!isShowing)
			return false

		// This action will be performed when we gracefully hide the sheet
		val sheetHider = {
			resetOverlay()
			binding.root.visibility = visibility
			animationTemplate?.invoke()
			onDismissListener?.invoke(this@DefaultSheetView)
			header?.onDismiss()
			moodManager.setLoading(false)
		}

		// If we should hide the sheet with an animation
		when {
			// When animation is requested but no animator has been set yet, the sheet is hidden
			// immediately.
			animate && animator != null -> {
				animator?.onHideStart(this@DefaultSheetView, binding.buttonCloseSheet, binding.scrollableSheetLayout) { sheetHider() }
			}
			else -> sheetHider.invoke()
		}

		return true
	}

	fun resetOverlay() {
		overlayOpacity = 1f
		animator?.onAnimationEnd(this@DefaultSheetView, binding.buttonCloseSheet, binding.scrollableSheetLayout)
	}

	// A snapshot that can be passed back as startExitTransitionState to restore scroll position.
	override val currentState: BottomSheet.SheetState
		get() = BottomSheet.SheetState(
			visibility = isShowing,
			scrollY = binding.scrollViewSheet.scrollY
		)

	class Factory : BottomSheet.BottomSheetFactory, KoinComponent {

		private val moodManager: MoodManager by inject()

		override fun create(
			content: BottomSheet.SheetContent,
			header: BottomSheet.SheetOwner?,
			closeButton: BottomSheet.ButtonIcon?,
			sheetBackground: Drawable?,
			sheetBackgroundTint: Int?,
			sheetOverlayOpacity: Float,
			bottomPadding: Int?,
			margin: Float,
			maxWidth: Float?,
			initialSheet: BottomSheet?,
			startExitTransitionState: BottomSheet.SheetState?,
			fullscreen: Boolean,
			forceFullHeight: Boolean,
			animator: BottomSheet.SheetTouchListener,
			snapToLeft: Boolean,
			disallowTouchInterception: Boolean,
			darkTheme: Boolean,
			allowParallelShowing: Boolean
		): BottomSheet? {
			val context = content.view.context

			// A sheet that is already visible is hidden (with animation) before the new one is shown
			val needsHiding = startExitTransitionState?.visibility != true

			// Lookup order: the sheet passed in, then one already attached to the activity by id,
			// then a new one added to the activity content view. This returns null when no
			// activity is reachable.
			val sheet = initialSheet as? DefaultSheetView
				// Search for a cached copy of the bottom sheet stored in the hosting activity
				?: context.findActivity()?.findViewById<DefaultSheetView>(R.id.programmatically_generated_sheet)
				// If the view hierarchy does not contain the sheet, insert it programmatically
				?: context.findActivity()?.let { activity ->
					DefaultSheetView(activity).apply {
						// The id lets later create calls find and reuse this instance.
						id = R.id.programmatically_generated_sheet
						isShowing = false

						activity.findViewById<ViewGroup>(android.R.id.content).addView(
							this,
							ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
						)
					}
				}
				// The sheet can fail to initialize when we don't have access to an activity
				?: return null

			// This must be set before startTransition assigns the header, because the header
			// setter reads it for padding.
			sheet.bottomPaddingOverride = bottomPadding

			/* Set up force flags
			* If we want to show a view with full height, applying bottom padding on
			* it will likely reveal empty vertical space.
			* */
			sheet.forceFullHeight = forceFullHeight
			sheet.setForceDisallowTouchEventsInterception(disallowTouchInterception)

			/* Section for changing the sizes of the sheet when it has a fullscreen kind of height */
			if (forceFullHeight) {
				// Full height disables interception here regardless of disallowTouchInterception.
				sheet.binding.scrollViewSheet.apply {
					sheet.setForceDisallowTouchEventsInterception(true)
					isFillViewport = true
					layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
				}
				sheet.binding.scrollableSheetLayout.closeButtonMargin = 0f
				sheet.binding.scrollContent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
			}

			/* Section for changing the sizes of the sheet when it has a fullscreen kind of width */
			if (fullscreen) {
				sheet.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
				sheet.binding.scrollableSheetLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
				sheet.binding.scrollViewSheet.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
				sheet.binding.scrollContent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
				sheet.maxWidth = 0f
			} else {
				sheet.maxWidth = maxWidth
			}

			// Set the background of the close button
			if (darkTheme) sheet.binding.buttonCloseSheet.backgroundTintList = ContextCompat.getColorStateList(context, R.color.light_sheet_background_color)

			// The root is made INVISIBLE so the new content is measured without being seen before
			// the entrance animation.
			val startTransition: () -> Unit = {
				sheet.binding.root.visibility = View.INVISIBLE
				// Set up the animator for the entrance transition
				sheet.animator = animator
				sheet.overlayOpacity = sheetOverlayOpacity
				sheet.sheetBackground = when {
					// The dark theme overrides both the background given and the close icon.
					darkTheme -> ContextCompat.getDrawable(content.view.context, R.drawable.light_bg_sheet)
					else -> sheetBackground
				}
				sheet.sheetBackgroundTint = sheetBackgroundTint
				sheet.margin = margin
				sheet.content = content
				sheet.header = header
				sheet.closeButton = when {
					darkTheme -> BottomSheet.ButtonIcon(R.drawable.light_ic_clear)
					else -> closeButton
				}

				val visibilityHandler = SheetVisibilityHandler(sheet, snapToLeft)
				// Run the entrance transition once the new content has been laid out
				sheet.doOnPreDraw {
					startExitTransitionState?.let { sheet.binding.scrollViewSheet.scrollY = it.scrollY }
					// This is cleared again when the sheet is hidden.
					moodManager.setLoading(true)
					if (needsHiding) animator.onShowStart(sheet, sheet.binding.buttonCloseSheet, sheet.binding.scrollableSheetLayout) { visibilityHandler(true) }
					else visibilityHandler(true)
				}
			}

			// hideSheet returns false only when the sheet is not showing. In that case
			// startTransition is run directly after resetting the overlay. Otherwise it runs as
			// the animation template once the hide completes. The sheet is hidden with INVISIBLE
			// rather than GONE so it can be laid out again.
			if (sheet.hideSheet(needsHiding, View.INVISIBLE, startTransition).not()) {
				// Reset the sheet's parameters
				sheet.resetOverlay()

				// Run the start transition
				startTransition()
			}

			// Without this listener, tapping outside the sheet no longer dismisses it.
			if (allowParallelShowing.not())
				sheet.binding.root.setOnClickListener(null)
			else
				sheet.binding.root.setOnClickListener { sheet.tryDismiss(true, null) }

			return sheet
		}
	}
}
