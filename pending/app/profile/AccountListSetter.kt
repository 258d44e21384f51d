package app.profile

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as Account2

/**
 * Puts the emitted list into the fragment's adapter and refreshes it.
 */
internal class AccountListSetter(private val fragment: ProfileFragment) :
    (List<Account2>) -> Unit {
    override fun invoke(accounts: List<Account2>) {
        val adapter = fragment.adapter
        adapter.items = accounts
        // The whole list is replaced, so every row is rebound without item animations.
        adapter.notifyDataSetChanged()
    }
}
