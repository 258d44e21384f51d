/*
 * Shows a searchable list of candidate recipients and adds the one the user taps to the view
 * model's draft, then navigates back. Each search bar query starts a search in the view model's
 * repository, replacing any search still running, and the results replace the adapter's items.
 * Taps go from the adapter into selectionSubject, hide the keyboard, update the draft and emit on
 * refreshSubject. The subscriptions set up in onViewCreated are added to disposables.
 */
package app.recipients

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.errors.reportErrorsTo
import app.events.RecipientItemViewModel
import app.events.RecipientsAdapter
import app.progress.trackProgress
import app.streams.Streams
import app.dependency.AppUtils
import com.ixnolor.android.application.R
import ui.binding.ToolbarSearchBinding as FragmentSelectRecipientsBinding
import ui.binding.UsersSectionBinding
import com.ixnolor.android.core.application.util.view.SearchBar
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.bindings.BaseFragment
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.BackpressureStrategy

/**
 * The fragment where users pick the recipients of an [app.messages2.MessageDraft]
 * from a list of candidates found by a search.
 */
class SelectRecipientsFragment : BaseFragment(R.layout.fragment_select_recipients) {

    val viewModel: RecipientsViewModel by viewModel()
    val binding by FragmentViewBindingDelegate(this, FragmentSelectRecipientsBinding::bind)

    /**
     * Created lazily on first use in onViewCreated; each tapped item is pushed into
     * selectionSubject.
     */
    val recipientsAdapter by lazy {
        RecipientsAdapter {
            selectionSubject.onNext(it)
        }
    }

    val headerAdapter by lazy {
        HeaderAdapter(this, recipientsAdapter) {
            UsersSectionBinding.inflate(LayoutInflater.from(context), null, false)
        }
    }

    val selectionSubject = PublishSubject.create<RecipientItemViewModel>()

    val searchBar: SearchBar
        get() = binding.searchBar

    /**
     * Focuses the search bar and shows the keyboard.
     */
    override fun onResume() {
        super.onResume()
        // Focus is requested before the early returns, so it happens even when the keyboard cannot
        // be shown.
        searchBar.requestFocus()
        val context = context ?: return
        val view = view ?: return
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        inputMethodManager.toggleSoftInputFromWindow(view.windowToken, InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(
            AppUtils.viewEvents(binding.toolbar.leftButton)
                .subscribe { viewModel.router.back() },
        )

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = recipientsAdapter
            addItemDecoration(headerAdapter)
        }
        applyPadding(binding.containerContent, null)

        val stateRefreshes = ObservableJust(Unit).toFlowable(BackpressureStrategy.LATEST).replay(1).refCount()

        val userSelections = Streams.of(selectionSubject.hide())
            .doOnNext {
                hideKeyboard()
            }
            .filter { true }

        val refreshTrigger = searchBar.refreshTrigger

        stateRefreshes.map { viewModel.state }.replay(1).refCount()

        // switchMap drops the results of an earlier query once a new one arrives; each search has
        // an empty list as its default, reports progress to queryTrigger and sends its errors to
        // retryHandler.
        val candidates = refreshTrigger.switchMap { query ->
            Streams.withDefault(
                viewModel.useCase.search(query)
                    .observeOn(viewModel.schedulers.io())
                    .map { it }
                    .trackProgress(viewModel.queryTrigger)
                    .reportErrorsTo(viewModel.retryHandler),
                emptyList<RecipientItemViewModel>()
            )
        }

        // A recipient already in the draft is not added twice, but the refresh and the back
        // navigation still happen for it.
        val selectionsProcessed = userSelections.map { userSelection ->
            if (!viewModel.state.recipients.contains(userSelection)) {
                viewModel.state.recipients.add(userSelection)
            }
            viewModel.refreshSubject.onNext(Unit)
            viewModel.router.back()
        }

        Streams.of(viewModel.refreshSubject).map(DefaultStateFactory)
        val progress = Streams.of(viewModel.queryTrigger)

        disposables.add(
            candidates.subscribe { recipients ->
                recipientsAdapter.items = recipients
                // The whole list is redrawn because the new list replaces the old one without any
                // diffing.
                recipientsAdapter.notifyDataSetChanged()
            },
        )
        // Adding the selection handling to disposables gives it the same lifetime as the search
        // subscription.
        disposables.add(selectionsProcessed.start())
        // The search bar's loading state follows the progress that each search reports to
        // queryTrigger.
        searchBar.bindLoading(progress, disposables)
    }

    companion object

}
