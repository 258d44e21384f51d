/*
 * A spinner with a rotating caption, driven by a once-per-second counter held in a shared
 * TickingPresenter. setVisibility(VISIBLE) starts the tick coroutine. onAttachedToWindow
 * subscribes to the counter stream to pick the caption, fade it at message boundaries and swap the
 * progress tint. onDetachedFromWindow disposes that subscription and cancels the tint animation.
 * The message list follows messagesType, and each assignment to it recomputes the tick offsets
 * where each message starts.
 */
package com.ixnolor.android.core.application.util.view

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TypeEvaluator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Property
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.util.toColorStateList
import com.ixnolor.android.application.R
import app.config.AppConfig
import com.ixnolor.android.application.databinding.LayoutSpinnerWithMessageBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.mapping.ModelMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.recorder.TickingPresenter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SpinnerWithMessage(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), KoinComponent {

    companion object {
        /**
         * Serves both as the insert position and as the inserted value, so the first message
         * starts at tick 0.
         */
        const val DEFAULT_INDEX = 0
    }

    var withOverlay: Boolean = true
        set(value) {
            field = value
            updateOverlay()
        }

    enum class MessagesType {
        SlowConnection, SendingMessage, SendingReply, PostingTopic, PostingComment
    }

    var messagesType: MessagesType = MessagesType.SlowConnection
        set(value) {
            field = value
            updateMessages()
        }

    /**
     * Non-positive values are ignored, which keeps the divisor in getColorForIndex above zero.
     */
    var colorChangeFrequencyInSeconds: Int = 3
        set(value) {
            if (value > 0) {
                field = value
            }
        }

    data class MessageAndDuration(val message: String, var duration: Int) {
        init {
            // A duration of zero, below zero or Int.MAX_VALUE becomes 4 ticks.
            duration = if (duration == Int.MAX_VALUE || duration <= 0) 4 else duration
        }
    }

    /**
     * Resolved lazily and null when the context's activity is not a ViewModelStoreOwner, in which
     * case every presenter call below is skipped.
     */
    private val viewModel: TickingPresenter? by lazy {
        (ModelMapper.findActivity(context) as? ViewModelStoreOwner)?.let {
            it.getViewModel(null, TickingPresenter::class, null)
        }
    }

    val binding = LayoutSpinnerWithMessageBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }

    private val appConfig: AppConfig by inject()

    private var messages = emptyList<MessageAndDuration>()
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                // Start offsets are prefix sums shifted right by one: durations [4,7,7,4] give
                // [4,11,18,22], then inserting 0 and dropping the last gives [0,4,11,18]. An empty
                // list leaves the previous offsets in place.
                offsets = value.map { it.duration }.runningReduce { sum, element -> sum + element }.toMutableList().apply {
                    add(DEFAULT_INDEX, DEFAULT_INDEX)
                    removeLast()
                }
                // The tick just before each start, [-1,3,10,17] in the example, on which the
                // caption fades out.
                offsetEnds = offsets.map { it - 1 }
            }
        }

    private var offsets = mutableListOf<Int>()
    private var offsetEnds = emptyList<Int>()

    private var colorAnimator: ObjectAnimator? = null

    private var disposables = CompositeDisposable()

    init {

        context.theme.obtainStyledAttributes(attrs, R.styleable.SpinnerWithMessage, 0, 0).apply {
            try {
                withOverlay = getBoolean(R.styleable.SpinnerWithMessage_withOverlay, true)

                val messagesTypeIndex = getInt(R.styleable.SpinnerWithMessage_messagesType, 0)

                // An index outside the enum keeps the default SlowConnection.
                if (messagesTypeIndex >= 0 && messagesTypeIndex < MessagesType.values().size) {
                    messagesType = MessagesType.values()[messagesTypeIndex]
                }

            } finally {
                // Styled attributes must be recycled even if reading them throws.
                recycle()
            }
        }
    }

    fun getColorForIndex(counter: Int): Int {
        // With the default frequency of 3, counters 0 to 2 give accent, 3 to 5 give blue_electric,
        // then it alternates.
        val i = (counter / colorChangeFrequencyInSeconds) % 2

        return ContextCompat.getColor(
            context,
            when (i) {
                0 -> R.color.accent
                else -> R.color.blue_electric
            }
        )
    }

    val argbEvaluator = ArgbEvaluator()

    /**
     * Only each list's default color is interpolated, so every frame yields a single-color state
     * list.
     */
    private val tintEvaluator = TypeEvaluator<ColorStateList> { fraction, startValue, endValue ->
        (argbEvaluator.evaluate(fraction, startValue.defaultColor, endValue.defaultColor) as Int).toColorStateList()
    }

    fun updateMessages() {
        // Assigning here runs the messages setter, which rebuilds offsets and offsetEnds.
        messages = when (messagesType) {
            MessagesType.SlowConnection -> listOf(
                MessageAndDuration("", 4),
                MessageAndDuration(resources.getString(R.string.slow_connection_1), 7),
                MessageAndDuration(resources.getString(R.string.slow_connection_2), 7),
                MessageAndDuration(resources.getString(R.string.slow_connection_3), 4),
            )
            MessagesType.SendingMessage -> listOf(
                MessageAndDuration(resources.getString(R.string.messages_sending_message), 4)
            )
            MessagesType.SendingReply -> listOf(
                MessageAndDuration(resources.getString(R.string.messages_sending_reply), 4)
            )
            MessagesType.PostingTopic -> listOf(
                MessageAndDuration(resources.getString(R.string.discussion_posting_topic), 4)
            )
            MessagesType.PostingComment -> listOf(
                MessageAndDuration(resources.getString(R.string.discussion_posting_comment), 4)
            )
        }
    }

    fun pauseCycling() {
        // Sets the presenter's running flag, which resumeCycling checks and clears.
        viewModel?.running = true
    }

    fun resumeCycling() {
        viewModel?.run {
            if (running) {
                running = false
                tickState.run {
                    // Only while the tick job is active is the counter zeroed and 0 pushed, so the
                    // caption restarts from the first message.
                    if (tickJob?.isActive == true) {
                        counter = 0
                        ticker.onNext(0)
                    }
                }
            }
        }
    }

    fun updateOverlay() {
        binding.overlay.visibility = if (withOverlay) VISIBLE else INVISIBLE
        binding.textSpinner.setTextColor(
            ContextCompat.getColor(
                context,
                if (withOverlay) R.color.white else R.color.disabled
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        updateOverlay()

        updateMessages()

        viewModel?.counterStream?.let { counterStream ->
            disposables.add(counterStream.merge(
                { counterValue ->
                    binding.textSpinner.apply {
                        // In the example, tick 3 fades out and tick 4 fades back in showing the
                        // second message.
                        if (offsetEnds.contains(counterValue)) {
                            animate().alpha(0f)
                        } else {
                            animate().alpha(1f)
                        }

                        text =
                            offsets.indices.firstOrNull { i ->
                                val offsetStart = offsets[i]
                                // The last message's window is open-ended, so from tick 18 on the
                                // caption stays on it.
                                val offsetEnd = offsets.getOrNull(i + 1) ?: Int.MAX_VALUE
                                offsetStart <= counterValue && counterValue < offsetEnd
                            }?.let { messages.getOrNull(it) }?.message ?: ""
                    }

                    // The tint only cycles when the app has neither custom colors nor a custom
                    // theme.
                    if (!appConfig.hasCustomColors() && !appConfig.hasCustomTheme()) {
                        val startingColor = getColorForIndex(counterValue)
                        val endingColor = getColorForIndex(counterValue + 1)
                        if (startingColor == endingColor) {
                            return@merge
                        }

                        // A new animation starts only when none is running, so ticks arriving
                        // mid-animation don't restart it.
                        if (colorAnimator == null || colorAnimator?.isRunning == false) {

                            colorAnimator = ObjectAnimator.ofPropertyValuesHolder(
                                binding.spinnerGeneral, PropertyValuesHolder.ofObject(
                                    IndeterminateTintProperty(),
                                    tintEvaluator,
                                    startingColor.toColorStateList(), endingColor.toColorStateList()
                                )
                            )
                            colorAnimator?.start()
                        }
                    }
                }
            ))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        disposables.dispose()
        // A disposed CompositeDisposable disposes anything added later, so a fresh one is needed
        // for the next attach.
        disposables = CompositeDisposable()

        colorAnimator?.cancel()
    }

    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE) {
            viewModel?.tickState?.run {
                // The first value emitted is 1, one second after launch.
                if (tickJob == null || tickJob?.isActive != true) {
                    reset()
                    counter = 0
                    // counts up once per second
                    tickJob = tickScope.launch {
                        while (true) {
                            delay(1000)
                            ticker.onNext(++counter)
                        }
                    }
                }
            }
        } else {
            // Any visibility other than VISIBLE resets the shared tick state.
            viewModel?.tickState?.reset()
        }
        super.setVisibility(visibility)
    }

    /**
     * Adapts ProgressBar's indeterminate tint list to an animatable Property for ObjectAnimator.
     */
    class IndeterminateTintProperty :
        Property<ProgressBar, ColorStateList>(ColorStateList::class.java, "indeterminateTint") {

        override fun get(view: ProgressBar): ColorStateList {
            // A bar with no tint list reports a state list of color 0.
            return view.getIndeterminateTintList() ?: 0.toColorStateList()
        }

        override fun set(view: ProgressBar, value: ColorStateList) {
            view.setIndeterminateTintList(value)
        }
    }

}
