/*
 * Shows course completion rules in a swipe-refreshable list inside a CourseDetailsFragment. When
 * that parent is present, onViewCreated takes the parent's view model and builds two streams. One
 * calls viewModel.getRules(apiService) each time refreshSignal emits. The other comes from
 * swipe-to-refresh gestures mapped through RefreshMapper. Both are merged into RulesResultConsumer
 * for the parent, and the subscription is held in disposables. The fragment then registers with
 * the parent under the "RULES" key, and one first signal starts the initial load.
 */
package app.course.rules

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coursedetails.CourseDetailsFragment
import app.courseunit.AssignmentViewModel
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import hi.SharedSource
import hi.SharedStreamFactory
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.subjects.PublishSubject
import app.util2.LogSink
import com.ixnolor.android.application.R
import ui.binding.RecyclerRefreshBinding as FragmentCourseCompletionRulesBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import coursedetails.AbstractCourseFragment
import app.course.rules.ResetStateFunction as RefreshMapper
import app.course.rules.ResultConsumer as RulesResultConsumer

class CourseCompletionRulesFragment : AbstractCourseFragment(R.layout.fragment_course_completion_rules) {

    val binding by FragmentViewBindingDelegate(this, FragmentCourseCompletionRulesBinding::bind)

    val apiService by inject<LogSink>()

    val adapter by lazy {
        CourseRulesAdapter(this)
    }

    val refreshSignal = PublishSubject.create<Unit>()

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    /**
     * Assigned only when the parent is a CourseDetailsFragment; reading it in any other case
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AssignmentViewModel

    override fun onPostViewCreated(view: View, rootView: View?) {

    }

    override fun handleBackPressed(): Boolean {
        // Lets the parent screen handle back presses first; without that parent, the base class
        // behaviour applies.
        return (parentFragment as? CourseDetailsFragment)?.handleBackPress() ?: super.handleBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (parentFragment as? CourseDetailsFragment)?.deferUntilBound("RULES") {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.adapter = adapter

        val parent = parentFragment as? CourseDetailsFragment
        if (parent != null) {

            viewModel = parent.getViewModel()

            val rules = SharedStreamFactory.from(ObservableMap(refreshSignal) { viewModel.getRules(apiService) })
            val refreshes = SharedStreamFactory.from(binding.swipeRefreshLayout.refreshes())
                .map(RefreshMapper(this))

            disposables.add(
                SharedSource.merge(rules, refreshes, null, null)
                    .subscribeNext(RulesResultConsumer(parent)),
            )

            parent.deferUntilBound("RULES", OutputSubscriber(this))

            // Sent after the chain is built because a PublishSubject passes values only to the
            // subscribers it has at that moment.
            refreshSignal.onNext(Unit)
        }

        // Runs whether or not the fragment is hosted by the course details screen
        onViewCreatedListener?.invoke(this)
    }

}
