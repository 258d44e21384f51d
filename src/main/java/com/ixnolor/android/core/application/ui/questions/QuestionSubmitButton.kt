/*
 * Shows a frame holding one inflated morphable button whose label and tint follow a five-value
 * state. Each assignment to state records the old value if it was not an error state, then
 * relabels the button. Entering WRONG_ANSWER or EMPTY_ANSWER also schedules a two-second reset
 * back to the recorded state. A token written for each scheduled reset means only the latest
 * pending reset takes effect. The button is added to the frame on attach, and click listeners go
 * to that inner button.
 */
package com.ixnolor.android.core.application.ui.questions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.util.view.morphable.MorphableButton
import ui.binding.MorphableButtonPairBinding
import app.util.toColorStateList
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.properties.Delegates

class QuestionSubmitButton(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    enum class State {
        SUBMIT_ANSWER,
        SUBMIT_TEST,
        SUBMIT_SURVEY,
        WRONG_ANSWER,
        EMPTY_ANSWER,
    }

    companion object {
        /**
         * Equals the ordinal of SUBMIT_ANSWER, which is also the state's initial value.
         */
        const val DEFAULT_STATE_INDEX = 0
    }

    /**
     * The layout is inflated on first use without attaching it to this frame. The single
     * MorphableButton fills both sides of the pair binding, so leftButton and rightButton are the
     * same view.
     */
    private val binding by lazy {
        LayoutInflater.from(context).run {
            val view = inflate(R.layout.reusable_question_submit_button, this@QuestionSubmitButton, false)
            (view as MorphableButton).run {
                MorphableButtonPairBinding(this, this)
            }
        }
    }

    /**
     * Holds the last non-error state, taken from the old value of each state change that leaves
     * it.
     */
    private var previousState: State? = null

    /**
     * Identifies the most recently scheduled reset; earlier posted resets compare against it and
     * do nothing.
     */
    private var resetToken: UUID? = null

    /**
     * onChange runs on every assignment, even of the same value. Example: moving from SUBMIT_TEST
     * to WRONG_ANSWER stores SUBMIT_TEST, and the reset leaving WRONG_ANSWER keeps it.
     */
    var state: State by Delegates.observable(
            initialValue = State.SUBMIT_ANSWER,
            onChange = { _, oldValue, _ ->
                if (oldValue != State.WRONG_ANSWER && oldValue != State.EMPTY_ANSWER) {
                    previousState = oldValue
                }

                refreshLabel()
            }
    )

    /**
     * Returns null instead of throwing if inflating or casting the layout fails.
     */
    fun getMorphableButton(): MorphableButton? =
            runCatching {
                binding.rightButton
            }.getOrNull()

    // Restores the previous state after a delay, unless a newer reset has been scheduled meanwhile.
    private fun scheduleReset() {
        val destination = WeakReference(this)
        val token = UUID.randomUUID()

        // WRONG_ANSWER followed by EMPTY_ANSWER within two seconds resets only two seconds after
        // the second change.
        resetToken = token

        Handler(Looper.getMainLooper())
                .postDelayed({
                    destination.get()?.also { origin ->
                        if (origin.resetToken == token) {
                            // Falls back to SUBMIT_ANSWER if no non-error state was recorded; this
                            // assignment runs onChange again.
                            origin.state = previousState ?: State.SUBMIT_ANSWER
                        }
                    }
                }, 2_000L)
    }

    private fun refreshLabel() {
        val resourceId =
                when (state) {
                    State.SUBMIT_ANSWER ->
                        R.string.unit_question_submit_answer

                    State.SUBMIT_TEST ->
                        R.string.test_submit

                    State.SUBMIT_SURVEY ->
                        R.string.survey_submit

                    // Each refresh in an error state, including the one from onAttachedToWindow,
                    // restarts the reset delay.
                    State.WRONG_ANSWER -> {
                        scheduleReset()

                        R.string.unit_question_wrong_answer
                    }

                    State.EMPTY_ANSWER -> {
                        scheduleReset()

                        R.string.unit_question_empty_answer
                    }
                }

        binding.rightButton.text = context.getString(resourceId)

        val colorId =
                when (state) {
                    // EMPTY_ANSWER keeps the default tint; only WRONG_ANSWER changes the color.
                    State.SUBMIT_ANSWER,
                    State.SUBMIT_TEST,
                    State.SUBMIT_SURVEY,
                    State.EMPTY_ANSWER ->
                        R.color.button_background_default

                    State.WRONG_ANSWER ->
                        R.color.question_wrong_button_background
                }

        val color = ResourcesCompat.getColor(binding.rightButton.resources, colorId, null)

        binding.rightButton.backgroundTintList = color.toColorStateList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // addView throws if the button already has a parent, as on a second attach; runCatching
        // swallows that and any inflation failure.
        runCatching {
            addView(binding.leftButton)
        }

        refreshLabel()
    }

    /**
     * Takes a Kotlin lambda and hands it to the inner button, not to this frame.
     */
    fun setOnClickListener(lambda: ((View) -> Unit)?) =
            with(binding) {
                rightButton.setOnClickListener(lambda)
            }
}
