/*
 * Builds the account-switching sheet content from layout_switch_account: a vertical recycler of
 * accounts and a sign-out-of-all button. The adapter comes from AccountsAdapterFactory and is
 * created during init. The caller can pass back the recycler's scroll state from saveLayoutState
 * and an account to preselect. removeAccount and setSelectedAccount change the adapter's list and
 * selection afterwards.
 */
package app.profile

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.BottomSheet
import badges.UserAccountAdapter
import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2
import com.ixnolor.android.application.R
import ui.binding.ButtonRecyclerBinding

/**
 * Bottom sheet content that lists the user accounts
 */
internal class SwitchAccountSheet(
    private val context: Context,
    internal val userAccounts: List<Account2>,
    internal val onAccountSelected: (Account2) -> Unit,
    internal val onSignOutAll: (() -> Unit)? = null,
    internal val onAccountRemoved: (Account2) -> Unit,
    selectedAccount: Account2? = null,
    savedState: Parcelable? = null,
    internal val isCurrentAccount: Boolean = false,
    internal val isSingleAccount: Boolean = false
) : BottomSheet.SheetContent {
    /**
     * Created lazily, but init reads it when attaching the recycler, so it exists once
     * construction finishes.
     */
    private val adapter = lazy(AccountsAdapterFactory(this))
    private val binding: ButtonRecyclerBinding
    private val rootView: ConstraintLayout

    fun getAdapter(): UserAccountAdapter = adapter.value

    init {
        val inflater: LayoutInflater
        val root: View

        inflater = LayoutInflater.from(context)
        root = inflater.inflate(R.layout.layout_switch_account, null, false)
        // A missing view fails construction with a NullPointerException that names the resource
        // id.
        val buttonView = root.findViewById<Button>(R.id.sign_out_of_all_accounts_button)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.sign_out_of_all_accounts_button
                    )
                }"
            )

        val recyclerView = root.findViewById<RecyclerView>(R.id.user_accounts_recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.user_accounts_recycler_view
                    )
                }"
            )

        binding = ButtonRecyclerBinding(root as ConstraintLayout, buttonView, recyclerView)
        rootView = root as ConstraintLayout
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter.value

        val signOutAllButton = binding.button
        // The button is hidden when no sign-out-all callback is supplied, so the click lambda is
        // only reachable when the callback is non-null.
        signOutAllButton.visibility = if (onSignOutAll == null)
            View.GONE
        else
            View.VISIBLE

        signOutAllButton.setOnClickListener { onSignOutAll?.invoke() }

        val swipeCallback = UserAccountSwipeCallback(this, context, binding.recyclerView)

        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Runs after the adapter and layout manager are attached. LinearLayoutManager ignores
            // a null state, so a fresh sheet starts at the top.
            layoutManager.onRestoreInstanceState(savedState)
        }
        setSelectedAccount(selectedAccount)
    }

    /**
     * Returns null if the layout manager has been replaced by one that is not a
     * LinearLayoutManager.
     */
    fun saveLayoutState(): Parcelable? {
        return (binding.recyclerView.layoutManager as? LinearLayoutManager)?.onSaveInstanceState()
    }

    override fun onAttach(sheet: BottomSheet) {
    }

    override fun onDetach(sheet: BottomSheet) {
    }

    override val view: View get() {
        return rootView
    }

    fun removeAccount(userAccount: Account2) {
        // indexOf uses equality and finds only the first match. An absent account gives -1 and
        // leaves the list untouched; otherwise the removal and the notification use the same
        // index, so positions stay in sync.
        val index = getAdapter().accounts.indexOf(userAccount)
        if (index > -1) {
            getAdapter().accounts.removeAt(index)
            getAdapter().notifyItemRemoved(index)
        }
    }

    fun setSelectedAccount(userAccount: Account2?) {
        // Clears any existing selection before applying the new one. Passing null only clears it.
        if (getAdapter().selectedAccount != null) {
            getAdapter().setSelectedAccount(null)
        }

        getAdapter().setSelectedAccount(userAccount)
    }

}
