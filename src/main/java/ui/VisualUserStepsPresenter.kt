/*
 * Pairs a lazily created shared presenter with a companion of view, animation, preference and
 * formatting helpers. The class answers several interfaces with fixed results: type-mapping
 * lookups return null or throw, create() builds a new CreatedModel, and the disk callback only
 * logs. Preference helpers go through PrefsHolder.getInstance() and either do nothing or report
 * the default when it returns null. throwIllegalArgument turns a numeric kind into a formatted
 * not-null error message. The suppressed visibility checks let the file compile against the
 * internal library types it imports, such as the coroutines Symbol used for the completion
 * constants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package ui

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.recorder.AnimationRunnable
import androidx.core.graphics.ColorUtils
import com.google.android.material.behavior.SwipeDismissBehavior
import com.instabug.library.internal.storage.operation.DiskOperationCallback
import com.instabug.library.util.InstabugSDKLogger
import com.ixnolor.android.application.R
import factory.ObjectFactory
import java.io.IOException
import java.util.Locale
import jobs.EmptyState
import jobs.ProviderHolder
import layout.SizeSpec
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as Descriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration as TypeMapper
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeInfo
import kotlinx.coroutines.internal.Symbol as CompletionState
import markers.RemovedMarker
import model.CreatedModel
import presenter.StepsPresenter
import settings.FeatureFlags
import settings.PrefsHolder

/**
 * Open, with an empty primary constructor; getInstance keeps one shared instance, while ROOT and
 * each secondary constructor create separate ones.
 */
open class VisualUserStepsPresenter() :
    StepsPresenter,
    DiskOperationCallback<Any?>,
    ObjectFactory,
    TypeMapper<Any?> {
    /**
     * Reads the current FeatureFlags value on every access; nothing is cached.
     */
    val isInstabugEnabled: Boolean
        get() = FeatureFlags.getInstance().enabled
    
    /**
     * Always throws, so any caller reaching this fails with an AssertionError whose message lists
     * the given types joined by commas.
     */
    override fun commonSupertype(c: Collection<TypeInfo>): TypeInfo {
        throw AssertionError("There should be no intersection type in existing descriptors, but found: " + c.joinToString())
    }
    
    override fun processErrorType(annotations: TypeInfo, typeArguments: Descriptor) = Unit
    
    /**
     * This lookup, the full-name lookup, the predefined-type lookup and preprocessType all return
     * null for every input, and processErrorType ignores its arguments.
     */
    override fun getPredefinedInternalNameForClass(type: Descriptor): String? {
        return null
    }
    
    override fun getPredefinedFullInternalNameForClass(type: Descriptor): String? {
        return null
    }
    
    fun isEnabled(): Boolean = true
    
    override fun getPredefinedTypeForClass(type: Descriptor): Any? {
        return null
    }
    
    override fun preprocessType(type: TypeInfo): TypeInfo? {
        return null
    }

    /**
     * Builds a new DefaultBuiltIns on every call instead of reusing one.
     */
    override fun getBuiltIns(): KotlinBuiltIns = DefaultBuiltIns()
    
    /**
     * Returns a fresh CreatedModel per call.
     */
    override fun create(): Any = CreatedModel()
    
    /**
     * Stores the value under last_activity and silently returns when there is no PrefsHolder.
     * Because apply() writes asynchronously, the value may not be on disk yet when this returns.
     */
    fun saveLastActivity(action: Long) {
        val holder = PrefsHolder.getInstance() ?: return
        holder.editor.putLong("last_activity", action).apply()
    }
    
    fun setTransform(
        size: SizeSpec,
        value: Float,
        param: Float,
        sizeChangeCoefficient: Float
    ) {
        throw NullPointerException()
    }
    
    /**
     * Logs at error level, using the exception's simple class name as the message and attaching
     * the throwable itself.
     */
    override fun onFailure(throwable: Throwable) {
        InstabugSDKLogger.e(TAG, throwable.javaClass.simpleName, throwable)
    }
    
    /**
     * The result is cast to Boolean?, so null logs "result: null" and any non-Boolean result
     * throws ClassCastException.
     */
    override fun onSuccess(result: Any?) {
        InstabugSDKLogger.d(TAG, "result: ${result as Boolean?}")
    }
    
    companion object {
        private const val TAG = "VisualUserStepsListPresenter"
        /**
         * Public mutable field behind getInstance; callers can read, replace or null it directly,
         * and getInstance recreates it after it is set to null.
         */
        @JvmField
        var instance: VisualUserStepsPresenter? = null
    
        /**
         * Returns the unwrapped value behind a wrapper object, or else returns the input itself.
         */
        fun unwrap(x: Any?): Any? = (x as? ProviderHolder)?.value ?: x
    
        /**
         * The blend fraction is progress / 100. Progress 25 lands a quarter of the way from
         * startColor to endColor; 0 gives startColor and 100 gives endColor.
         */
        fun setProgressColor(progressBar: ProgressBar, startColor: Int, endColor: Int) {
            val progressColor = ColorUtils.blendARGB(startColor, endColor, progressBar.progress / 100f)
            progressBar.progressTintList = ColorStateList.valueOf(progressColor)
        }
    
        /**
         * A non-null transform always wins. Otherwise null and any CharSequence go through
         * append(CharSequence), which per Appendable writes "null" for null. A Char uses the char
         * overload, and anything else is appended as its toString().
         */
        @Throws(IOException::class)
        fun Appendable.appendValue(value: Any?, transform: ((Any?) -> CharSequence)?) {
            when {
                transform != null -> append(transform(value))
                value == null || value is CharSequence -> append(value as CharSequence?)
                value is Char -> append(value)
                else -> append(value.toString())
            }
        }
    
        /**
         * Creates the shared instance on the first call and returns that same one until instance
         * is reassigned.
         */
        fun getInstance(): VisualUserStepsPresenter? {
            if (instance == null)
                instance = VisualUserStepsPresenter()
            return instance
        }
    
        /**
         * Renders the view at its current size into an ARGB_8888 bitmap. Bitmap.createBitmap
         * throws IllegalArgumentException when width or height is 0, so call this only after
         * layout.
         */
        fun captureView(view: View): Bitmap {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }
    
        /**
         * Height minus top and bottom padding, as a Float: a 200-high view with 16 top and 8
         * bottom padding gives 176f. getInnerWidth does the same with start and end padding.
         */
        fun getInnerHeight(v: View) = (v.height - v.paddingTop).toFloat() - v.paddingBottom
    
        fun getInnerWidth(v: View) = (v.width - v.paddingStart).toFloat() - v.paddingEnd
    
        /**
         * Vertical padding plus top and bottom margins, where margins count as 0 unless
         * layoutParams are MarginLayoutParams. Padding 4+4 with margins 8+12 gives 28.
         */
        fun getTotalVerticalSpace(view: View): Int {
            return view.paddingTop + view.paddingBottom +
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        }
    
        /**
         * The view becomes VISIBLE only when the animation starts and then grows to full scale, so
         * it should begin smaller, for example via setScale.
         */
        fun animateScaleIn(viewIntro: View, duration: Long) {
            viewIntro.animate()
                .setDuration(duration)
                .withStartAction { viewIntro.visibility = View.VISIBLE }
                .scaleX(1f)
                .scaleY(1f)
                .start()
        }
    
        /**
         * Shrinks the view to 15% and sets GONE only in the end action, so the view keeps its
         * place in layout while it shrinks.
         */
        fun animateScaleOut(viewIntro: View, duration: Long) {
            viewIntro.animate()
                .setDuration(duration)
                .withStartAction(AnimationRunnable(viewIntro, 0))
                .withEndAction { viewIntro.visibility = View.GONE }
                .scaleX(0.15f)
                .scaleY(0.15f)
        }
    
        val isRtl: Boolean
            @JvmName("isRtlValue") get() = isRtl()

        fun isRtl() =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    
        /**
         * True when PrefsHolder is unavailable or no sort action is stored, because getInt falls
         * back to 0; a stored 0 also reads as unset.
         */
        fun isSortActionUnset(): Boolean {
            val holder = PrefsHolder.getInstance() ?: return true
            return holder.preferences.getInt("last_sort_by_action", 0) == 0
        }
    
        /**
         * Does nothing when the view has no parent or its parent is not a ViewGroup.
         */
        fun removeFromParent(view: View) {
            val parent = view.parent as? ViewGroup
            parent?.removeView(view)
        }
    
        /**
         * Saved with apply(), so an immediate isSortActionUnset already sees the new in-memory
         * value; with no PrefsHolder nothing is stored.
         */
        fun saveSortAction(action: Int) {
            val holder = PrefsHolder.getInstance() ?: return
            holder.editor.putInt("last_sort_by_action", action).apply()
        }
    
        fun setScale(v: View, scale: Float) {
            v.scaleX = scale
            v.scaleY = scale
        }
    
        /**
         * Showing resets alpha to 0 before setting VISIBLE, so the fade always starts from
         * transparent; with animated false the duration is 0 and the view appears at once. Hiding
         * sets GONE immediately, without a fade.
         */
        fun setVisibleAnimated(
            view: View,
            visible: Boolean,
            animated: Boolean
        ) {
            val animationLength =
                if (animated) view.resources.getInteger(R.integer.default_animation_duration) else 0
            if (visible) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
    
                view.animate().alpha(1f).setDuration(animationLength.toLong())
            } else
                view.visibility = View.GONE
        }
    
        // Starts or stops a loader drawable; one that is not Animatable is left as it is.
        fun startLoader(drawable: android.graphics.drawable.Drawable?) {
            (drawable as? android.graphics.drawable.Animatable)?.start()
        }

        fun stopLoader(drawable: android.graphics.drawable.Drawable?) {
            (drawable as? android.graphics.drawable.Animatable)?.stop()
        }

        // FragmentStateAdapter adds each page's fragment to the fragment manager under the tag
        // "f" + its item id; null while that page has not been created.
        fun findPageFragment(
            viewPager: androidx.viewpager2.widget.ViewPager2,
            position: Int,
            fragmentManager: androidx.fragment.app.FragmentManager
        ): androidx.fragment.app.Fragment? =
            fragmentManager.findFragmentByTag("f" + (viewPager.adapter?.getItemId(position) ?: position.toLong()))

        /**
         * Looks up the fragment of the page shown now, which is null until that page's fragment
         * has been created.
         */
        fun findCurrentPageFragment(
            viewPager: androidx.viewpager2.widget.ViewPager2,
            fragmentManager: androidx.fragment.app.FragmentManager
        ): androidx.fragment.app.Fragment? = findPageFragment(viewPager, viewPager.currentItem, fragmentManager)

        /**
         * Loads the string as text/html in UTF-8, with no base URL and no history URL.
         */
        fun loadHtml(webView: android.webkit.WebView, html: String) {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    
        /**
         * Always throws. Kinds 7 and 10 use the two-slot return message and an
         * IllegalStateException; every other kind uses the three-slot parameter message and an
         * IllegalArgumentException.
         */
        fun throwIllegalArgument(kind: Int): Nothing {
            val message = if (kind != 7 && kind != 10)
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else
                "@NotNull method %s.%s must not return null"
    
            val array = arrayOfNulls<String>(if (kind != 7 && kind != 10) 3 else 2)
    
            // The first slot holds the parameter name, or the class path for 7 and 10. For
            // example, kind 11 fills "type1", then the class path, then "equalTypes".
            when (kind) {
                1, 3, 16, 18    -> array[0] = "supertype"
                4               -> array[0] = "typeCheckingProcedureCallbacks"
                5, 8, 21        -> array[0] = "parameter"
                6, 9            -> array[0] = "argument"
                7, 10           -> array[0] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
                11              -> array[0] = "type1"
                12              -> array[0] = "type2"
                13              -> array[0] = "typeParameter"
                14              -> array[0] = "typeArgument"
                19              -> array[0] = "subtypeArgumentProjection"
                20              -> array[0] = "supertypeArgumentProjection"
                else            -> array[0] = "subtype"
            }
    
            // The second slot holds the class path for parameter errors, or the method name for
            // return errors: getOutType for 7 and getInType for 10.
            if (kind != 7) {
                if (kind != 10) {
                    array[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
                } else {
                    array[1] = "getInType"
                }
            } else {
                array[1] = "getOutType"
            }
    
            // The third slot holds the method name. Kinds 7 and 10 must skip it, because their
            // array has only two slots and writing array[2] would throw
            // ArrayIndexOutOfBoundsException.
            when (kind) {
                5, 6      -> array[2] = "getOutType"
                7, 10     -> Unit
                8, 9      -> array[2] = "getInType"
                11, 12    -> array[2] = "equalTypes"
                13, 14    -> array[2] = "getEffectiveProjectionKind"
                15, 16    -> array[2] = "isSubtypeOf"
                17, 18    -> array[2] = "checkSubtypeForTheSameConstructor"
                19, 20, 21 -> array[2] = "capture"
                else      -> array[2] = "findCorrespondingSupertype"
            }
    
            // Fills the %s markers in slot order. Kind 7 gives "@NotNull method
            // kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure.getOutType must
            // not return null".
            val exceptionMessage = message.format(*array)
    
            throw if (kind != 7 && kind != 10)
                IllegalArgumentException(exceptionMessage) else
                IllegalStateException(exceptionMessage)
        }
    
        /**
         * Each of the five states is a symbol that carries its own name.
         */
        val COMPLETING_ALREADY = CompletionState("COMPLETING_ALREADY")
        val COMPLETING_WAITING_CHILDREN = CompletionState("COMPLETING_WAITING_CHILDREN")
        val COMPLETING_RETRY = CompletionState("COMPLETING_RETRY")
        val TOO_LATE_TO_CANCEL = CompletionState("TOO_LATE_TO_CANCEL")
        val SEALED = CompletionState("SEALED")
        val FALSE = EmptyState(false)
        val TRUE = EmptyState(true)
        val REMOVED = RemovedMarker()
        /**
         * An instance separate from the one getInstance creates and stores.
         */
        val ROOT = VisualUserStepsPresenter()
    }
    
    constructor(with: Boolean) : this()
    
    /**
     * Sets up the swipe behavior so alpha starts fading once the swipe passes 10% of the view's
     * width and reaches its end value at 60%; it then sets swipe direction 0.
     */
    constructor(view: SwipeDismissBehavior<*>) : this() {
        view.setStartAlphaSwipeDistance(0.1f)
        view.setEndAlphaSwipeDistance(0.6f)
        view.setSwipeDirection(0)
    }
}
