package com.ixnolor.android.core.application.util.view.morphable

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import io.reactivex.rxjava3.core.Observable

/**
 * Button that changes between states (for example its label, or a loading state) with a short
 * fade. A state given as text becomes the label; any other state is only recorded in [state], for
 * the screen that styles the button from it.
 */
open class MorphableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    /** The state the button was last morphed to. */
    var state: Any? = null
        private set

    /** Completes the running animated morph if another morph cancels it. */
    private var pendingMorphEnd: (() -> Unit)? = null

    /**
     * Morphs to [state], fading out and in when [animate] is set. [block] runs once the new state
     * is applied and [onMorphEnd] once the button shows it fully.
     */
    fun morph(
        state: Any?,
        animate: Boolean = true,
        block: (() -> Unit)? = null,
        onMorphEnd: (() -> Unit)? = null
    ) {
        animate().cancel()
        pendingMorphEnd?.let { pendingMorphEnd = null; it() }
        if (!animate || !isAttachedToWindow) {
            apply(state)
            block?.invoke()
            alpha = 1f
            onMorphEnd?.invoke()
            return
        }
        pendingMorphEnd = { block?.invoke(); onMorphEnd?.invoke() }
        animate().alpha(0f).setDuration(FADE_DURATION).withEndAction {
            pendingMorphEnd = null
            apply(state)
            block?.invoke()
            pendingMorphEnd = { onMorphEnd?.invoke() }
            animate().alpha(1f).setDuration(FADE_DURATION).withEndAction {
                pendingMorphEnd = null
                onMorphEnd?.invoke()
            }
        }
    }

    /** As [morph]; the returned Observable emits once the button shows the new state, then completes. */
    fun morphTo(state: Any?, animate: Boolean = true, runnable: (() -> Unit)? = null): Observable<Unit> =
        Observable.create<Unit> { emitter ->
            morph(state, animate, onMorphEnd = {
                runnable?.invoke()
                emitter.onNext(Unit)
                emitter.onComplete()
            })
        }.cache().also { it.subscribe() }

    private fun apply(state: Any?) {
        this.state = state
        if (state is CharSequence) text = state
    }

    companion object {
        private const val FADE_DURATION = 150L

        /** [morph] for Java callers: bit 1 of [mask] leaves [animate] at its default. */
        @JvmStatic
        fun morph(button: MorphableButton, state: Any?, animate: Boolean, block: (() -> Unit)?, mask: Int) =
            button.morph(state, if (mask and 2 != 0) true else animate, block)
    }
}
