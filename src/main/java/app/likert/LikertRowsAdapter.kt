/*
 * Shows one row per question, with the decoded question text above a nested list of its answers.
 * The fragment fills questions, orientation, itemWidth and selectedAnswers and then notifies. Each
 * bind builds a fresh LikertAnswerAdapter for that row and forwards its selections, together with
 * the row position, to SelectionConsumer.
 */
package app.likert

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.BaseAdapter
import app.lms.model.Item
import app.tabs.SelectionConsumer
import app.likert.LikertScales as AppHelper
import app.util2.TextUtils2
import com.ixnolor.android.application.R
import ui.binding.LinearRecyclerBinding
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.core.Observable

class LikertRowsAdapter(fragment: Fragment) :

    BaseAdapter(fragment) {

    override fun getItemCount(): Int = questions.size

    override fun getItemId(position: Int): Long {
        // Stable ids come from the question id. The result is -1 when the position has no question
        // or the question has no id.
        return questions.getOrNull(position)?.id?.toLong() ?: -1L
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder2 = holder as RowViewHolder

        questions.getOrNull(position)?.let { question ->

            with(holder2.binding) {

                // label2 is stored base64-encoded. A missing label shows as empty text.
                this.text.text = question.label2?.let { TextUtils2.base64Decode(it) } ?: ""

                // -1 means no answer is selected in this row. That is also the value when
                // selectedAnswers is null or shorter than the list.
                val selectedAnswer = selectedAnswers?.getOrNull(position) ?: -1

                val recyclerAnswers = recyclerView
                // The layout manager is rebuilt on every bind, so a changed orientation applies to
                // rows as they are rebound.
                recyclerAnswers.layoutManager = LinearLayoutManager(recyclerAnswers.context, orientation, false)

                question.content?.answers?.let { answers ->

                    val adapter = LikertAnswerAdapter(
                        answers,
                        selectedAnswer,
                        orientation,
                        itemWidth,
                        // Known scale whose labels match the answers one by one, if any
                        AppHelper.LIKERT_SCALES.asSequence()
                            .map(StringResourceTranslator(recyclerView.context))
                            .firstOrNull {

                                // The size check comes first, so keys.toList()[index] stays in
                                // range. A 4-answer question never matches a 5-entry scale. With 4
                                // entries, each answer value must equal the key at the same
                                // position.
                                answers.size == it.size &&
                                        answers.withIndex().all { (index, answer) ->
                                            answer.value == it.keys.toList()[index]
                                        }
                            }
                    )

                    // Each bind subscribes to a new nested adapter, tagging its selections with
                    // this row's position.
                    adapter.selectionEvents.subscribe(SelectionConsumer(this@LikertRowsAdapter, position), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

                    recyclerAnswers.adapter = adapter
                }

            }
        }
    }

    /**
     * Inflates a row and looks up both required child views. A missing view throws, and the
     * message names the id that failed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_question_likert_question, parent, false)
        // viewId is updated before each lookup so the exception names the view that was not found.
        var viewId = R.id.recycler_view_answers
        val recyclerAnswers = ViewBindings.findChildViewById<RecyclerView>(view, viewId)
        if (recyclerAnswers != null) {
            viewId = R.id.text_view_question
            val textQuestion = ViewBindings.findChildViewById<TextView>(view, viewId)
            if (textQuestion != null) {
                return RowViewHolder(LinearRecyclerBinding(view as LinearLayout, recyclerAnswers, textQuestion))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    /**
     * Holds RecyclerView.HORIZONTAL or VERTICAL and is applied to every row's answer list.
     */
    var orientation: Int = 0

    /**
     * Width in pixels passed to each answer adapter, taken from the widest measured label.
     */
    var itemWidth: Int = 0

    /**
     * Selected answer index per row, with -1 for none. It stays null until the fragment creates
     * it.
     */
    var selectedAnswers: Array<Int>? = null

    /**
     * The fragment mutates this list in place, so it must notify the adapter afterwards.
     */
    val questions = mutableListOf<Item>()

    val selectionSubject = PublishSubject.create<Pair<Int, Int>>()

    /**
     * hide() exposes only the Observable side, so subscribers cannot push events into the subject.
     */
    val selectionEvents: Observable<Pair<Int, Int>> = selectionSubject.hide()

    inner class RowViewHolder(

        val binding: LinearRecyclerBinding
    ) : RecyclerView.ViewHolder(binding.root)

    init {
        // State restoration, such as scroll position, waits until the adapter has items.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        setHasStableIds(true)
    }
}
