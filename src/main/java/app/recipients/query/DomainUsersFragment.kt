package app.recipients.query

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.ScreenCommand
import app.screens.DomainUserScreenFactory
import app.screens.Screen
import app.user.DomainUser
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentDomainUsersBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.bindings.BaseFragment

/**
 * The domain's users, for administrators (the admin view's users button). Pulling down loads the
 * first page again.
 */
class DomainUsersFragment : BaseFragment(R.layout.fragment_domain_users) {

    val viewModel: DomainUsersViewModel by viewModel()

    val binding: FragmentDomainUsersBinding by viewBinding(FragmentDomainUsersBinding::bind)

    /** Whether users can be picked from the list (the screen's "selectable" argument; BooleanFlagHandler). */
    var selectable = false

    /** A tap on a user opens that user's profile. */
    private val adapter = DomainUsersAdapter { user ->
        viewModel.router.navigate(ScreenCommand(Screen.DOMAIN_USER, DomainUserScreenFactory(user)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BooleanFlagHandler(this)(arguments?.getBoolean("selectable") == true)
        applyPadding(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { RefreshHandler(this)(Unit) }
        refresh()
    }

    /** Loads the first page of the domain's users; a failed load leaves the list as it was. */
    fun refresh() {
        binding.swipeRefreshLayout.isRefreshing = true
        disposables.add(
            viewModel.profileUseCase.getUserInfo("", 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        binding.swipeRefreshLayout.isRefreshing = false
                        adapter.users = response.users.orEmpty()
                    },
                    { binding.swipeRefreshLayout.isRefreshing = false }
                )
        )
    }

    /** One row per user, showing the user's name; a tap on a row goes to [onUserClick]. */
    private class DomainUsersAdapter(private val onUserClick: (DomainUser) -> Unit) : RecyclerView.Adapter<DomainUsersAdapter.UserViewHolder>() {

        var users: List<DomainUser> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class UserViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
            UserViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
            )

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            holder.nameView.text = users[position].displayName.orEmpty()
            holder.nameView.setOnClickListener { onUserClick(users[holder.bindingAdapterPosition]) }
        }

        override fun getItemCount(): Int = users.size
    }
}
