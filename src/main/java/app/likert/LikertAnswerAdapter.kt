/*
 * Lists the answers of one Likert question as a row of tappable choices, drawing each answer with
 * the horizontal or the vertical layout chosen by layoutType. Binding works out whether an answer
 * is first, middle or last, so the connector lines around its circle appear only between answers.
 * It also checks the position against selectedIndex to pick the checked or the empty circle icon.
 * Answer text comes from the translations map when that map has the value, and otherwise from the
 * value itself. Taps go to AnswerClickListener with the adapter and the position, and selections
 * are offered to observers through selectionEvents.
 */
package app.likert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.lms.model.KeyValue
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.ItemQuestionLikertAnswerHorizontalBinding as LikertHorizontalAnswerBinding
import com.ixnolor.android.application.databinding.ItemQuestionLikertAnswerVerticalBinding as LikertVerticalAnswerBinding
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

/**
 * layoutType 0 picks the horizontal layout and any other value picks the vertical one. maxWidth
 * applies only to horizontal rows and only when it is above zero. selectedIndex can be changed,
 * but rows show the new choice only after they are rebound.
 */
class LikertAnswerAdapter(
    private val items: List<KeyValue>,
    var selectedIndex: Int,
    private val layoutType :Int,
    private val maxWidth: Int,
    private val translations: Map<String, String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The subject is public, so code outside the adapter can push values into it; hide() wraps it
     * so that subscribers of selectionEvents cannot emit.
     */
    val selectionSubject: PublishSubject<Int> = PublishSubject.create()
    val selectionEvents: Observable<Int> = selectionSubject.hide()

    init {
        // Scroll-state restoration waits until the list has items.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as AnswerViewHolder) {
            items.getOrNull(position)?.let { item ->
                val itemPosition = if(position==0) {
                    AnswerPosition.FIRST
                } else if(position==itemCount-1) {
                    AnswerPosition.LAST
                } else {
                    AnswerPosition.MIDDLE
                }
                bind(item, position, itemPosition)
            }
        }
    }

    /**
     * viewType is ignored, and only layoutType chooses the layout. Both branches look up the same
     * four child IDs, throw a NullPointerException naming any missing one, and require a
     * ConstraintLayout root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if(layoutType == 0) {
        val v1 = LayoutInflater.from(parent.context).inflate(R.layout.item_question_likert_answer_horizontal, parent, false)

        val layout1 = v1 as ConstraintLayout
        val view1 = ViewBindings.findChildViewById<View>(v1, R.id.end_line) ?: throw NullPointerException("Missing required view with ID: " + v1.resources.getResourceName(R.id.end_line))
        val view2 = ViewBindings.findChildViewById<ImageView>(v1, R.id.image_answer) ?: throw NullPointerException("Missing required view with ID: " + v1.resources.getResourceName(R.id.image_answer))
        val view3 = ViewBindings.findChildViewById<View>(v1, R.id.start_line) ?: throw NullPointerException("Missing required view with ID: " + v1.resources.getResourceName(R.id.start_line))
        val view4 = ViewBindings.findChildViewById<TextView>(v1, R.id.text_answer) ?: throw NullPointerException("Missing required view with ID: " + v1.resources.getResourceName(R.id.text_answer))

        // The root is passed twice, filling two of the binding constructor's slots.
        val itemQuestionLikertAnswerHorizontal = LikertHorizontalAnswerBinding(layout1, layout1, view1, view2, view3, view4)
        HorizontalAnswerViewHolder(itemQuestionLikertAnswerHorizontal)
    } else {
        val v1 = LayoutInflater.from(parent.context).inflate(R.layout.item_question_likert_answer_vertical, parent, false)

        val layout1 = v1 as ConstraintLayout
        val view1 = ViewBindings.findChildViewById<View>(v1, R.id.end_line) ?: throw NullPointerException("Missing required view with ID: " + v1.resources.getResourceName(R.id.end_line))
        val view2 = ViewBindings.findChildViewById<ImageView>(v1, R.id.image_answer) ?: throw NullPointerException("Missing required view with ID: " + v1.resources.getResourceName(R.id.image_answer))
        val view3 = ViewBindings.findChildViewById<View>(v1, R.id.start_line) ?: throw NullPointerException("Missing required view with ID: " + v1.resources.getResourceName(R.id.start_line))
        val view4 = ViewBindings.findChildViewById<TextView>(v1, R.id.text_answer) ?: throw NullPointerException("Missing required view with ID: " + v1.resources.getResourceName(R.id.text_answer))
        val itemQuestionLikertAnswerVertical = LikertVerticalAnswerBinding(layout1, layout1, view1, view2, view3, view4)
        VerticalAnswerViewHolder(itemQuestionLikertAnswerVertical)
    }

    /**
     * binding is open so that each subclass returns its own typed binding. The base bind only
     * installs the click listener, and the subclasses call it before they fill the views.
     */
    open inner class AnswerViewHolder(private val layout_type: ViewBinding) : RecyclerView.ViewHolder(layout_type.root) {
        open val binding: ViewBinding
            get() = layout_type
        open fun bind(answer: KeyValue, position: Int, answerPosition:AnswerPosition) {
            with(binding.root) {
                // position is captured when the row is bound, so the listener reports the position
                // from the row's latest bind.
                setOnClickListener(AnswerClickListener(this@LikertAnswerAdapter, position))
            }
        }

        fun bindCommon(answer: KeyValue, position: Int, answerPosition:AnswerPosition, textAnswer: TextView, imageAnswer: ImageView, startline: View, endline: View) {
            // Falls back to the raw value when there is no translations map or the map has no
            // entry for this value.
            val text = translations?.get(answer.value) ?: answer.value
            textAnswer.text = text
            imageAnswer.setImageResource(
                if (selectedIndex == position)
                    R.drawable.ic_question_circle_checked
                else
                    R.drawable.ic_question_circle_default
            )
            // If answer is first we hide left line, if answer is last we hide right line and if it is middle we show both lines
            startline.visibility = if (answerPosition == AnswerPosition.MIDDLE || answerPosition == AnswerPosition.LAST) View.VISIBLE else View.GONE
            endline.visibility = if (answerPosition == AnswerPosition.MIDDLE || answerPosition == AnswerPosition.FIRST) View.VISIBLE else View.GONE
        }
    }

    inner class VerticalAnswerViewHolder(private val verticalBinding: LikertVerticalAnswerBinding) : AnswerViewHolder(verticalBinding) {
        override val binding: ViewBinding
            get() = verticalBinding
        override fun bind(answer: KeyValue, position: Int, answerPosition:AnswerPosition ) {
            super.bind(answer, position, answerPosition)
            with(verticalBinding) {
                bindCommon(answer, position, answerPosition, textAnswer, imageAnswer, startLine, endLine)
            }
        }
    }

    inner class HorizontalAnswerViewHolder(private val horizontalBinding: LikertHorizontalAnswerBinding) : AnswerViewHolder(horizontalBinding) {
        override val binding: ViewBinding
            get() = horizontalBinding
        override fun bind(answer: KeyValue, position: Int, answerPosition:AnswerPosition) {
            super.bind(answer, position, answerPosition)
            with(horizontalBinding) {
                bindCommon(answer, position, answerPosition, textAnswer, imageAnswer, startLine, endLine)
                // The width is reset on every bind: a positive maxWidth fixes it, and otherwise it
                // goes back to WRAP_CONTENT, so a recycled row never keeps an earlier width.
                root.updateLayoutParams {
                    this.width = if(maxWidth > 0 ) maxWidth else ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * Where an answer sits in the list; only FIRST and LAST hide a connector line.
     */
    enum class AnswerPosition {
        FIRST,
        MIDDLE,
        LAST
    }
}
