package app.recipients.query

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.ScreenCommand
import app.screens.DomainUserScreenFactory
import app.screens.Screen
import app.user.DomainUser
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentDomainUsersBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import infinite.InfiniteAdapter
import infinite.InfiniteScroller
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.bindings.BaseFragment

/**
 * The domain's users, for administrators (the admin view's users button), a page at a time as the
 * list's end shows. The search field's text goes as the query; a new term, or pulling down, loads
 * the first page again.
 */
class DomainUsersFragment : BaseFragment(R.layout.fragment_domain_users) {

    val viewModel: DomainUsersViewModel by viewModel()

    val binding: FragmentDomainUsersBinding by viewBinding(FragmentDomainUsersBinding::bind)

    /** Whether users can be picked from the list (the screen's "selectable" argument; BooleanFlagHandler). */
    var selectable = false

    /** A tap on a user is a change of that user (UpdateCommandHandler), reported to [itemChanges]. */
    private val adapter = DomainUsersAdapter { user ->
        UpdateCommandHandler(this)(InfiniteAdapter.UpdateCommand.Change(listOf(user)))
    }

    /** The user whose id is reported opens in that user's profile. */
    val itemChanges = Observer<Int> { id ->
        adapter.items.firstOrNull { it.id == id }?.let { user ->
            viewModel.router.navigate(ScreenCommand(Screen.DOMAIN_USER, DomainUserScreenFactory(user)))
        }
    }

    private val pageRequests = PublishSubject.create<Unit>()

    private val refreshes = PublishSubject.create<Unit>()

    /** Asks for the next page when the list's end shows. */
    val infiniteScroller = InfiniteScroller(adapter) { pageRequests.onNext(Unit) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BooleanFlagHandler(this)(arguments?.getBoolean("selectable") == true)
        applyPadding(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(infiniteScroller)
        binding.swipeRefreshLayout.setOnRefreshListener { RefreshHandler(this)(Unit) }
        // Subscribed before the reloads below, the page loads have a new term when its reload asks for page 1.
        val searchTerms = binding.searchBar.refreshTrigger.asObservable().publish()
        disposables.add(
            pageRequests.withLatestFrom(searchTerms, SearchTermPassThrough::invoke)
                .switchMap { term ->
                    binding.swipeRefreshLayout.isRefreshing = adapter.page == 1
                    viewModel.profileUseCase.getUserInfo(term, adapter.page, PAGE_SIZE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError {
                            binding.swipeRefreshLayout.isRefreshing = false
                            adapter.setLoading(false)
                        }
                        .onErrorComplete()
                }
                .subscribe { response -> addPage(response.users.orEmpty()) }
        )
        disposables.add(
            Observable.merge(searchTerms, refreshes.withLatestFrom(searchTerms, SearchTermSelector::invoke))
                .map(SearchTermToOptions::invoke)
                .subscribe { reload() }
        )
        disposables.add(searchTerms.connect())
    }

    /** A pull: the list starts again at page 1, with the search field's term. */
    fun refresh() {
        refreshes.onNext(Unit)
    }

    /** Starts the list again at page 1 (ResetScrollerHandler) and asks for that page. */
    private fun reload() {
        ResetScrollerHandler(this)(InfiniteAdapter.UpdateCommand.Reload(emptyList()))
        infiniteScroller.onScrolled(binding.recyclerView, 0, 0)
    }

    /** Adds a loaded page; a short page is the last, after which the scroller asks for no more. */
    private fun addPage(users: List<DomainUser>) {
        binding.swipeRefreshLayout.isRefreshing = false
        adapter.items.addAll(users)
        adapter.page++
        adapter.notifyDataSetChanged()
        if (users.size < PAGE_SIZE) infiniteScroller.previousItemCount = adapter.itemCount
        adapter.setLoading(false)
    }

    /** One row per user, showing the user's name; a tap on a row goes to [onUserClick]. */
    private class DomainUsersAdapter(private val onUserClick: (DomainUser) -> Unit) : InfiniteAdapter<DomainUser>() {

        class UserViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            UserViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
            )

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as UserViewHolder).nameView.text = items[position].displayName.orEmpty()
            holder.nameView.setOnClickListener { onUserClick(items[holder.bindingAdapterPosition]) }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        /** The users a page asks for; a page with fewer is the last. */
        const val PAGE_SIZE = 20
    }
}
