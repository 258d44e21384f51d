package app.profile

import badges.UserAccountAdapter

/**
 * Builds the adapter of the switch-account sheet over a copy of its accounts; a tapped row goes to
 * onAccountSelected. The sheet's isCurrentAccount and isSingleAccount flags become the adapter's
 * activeOnly and lightTheme.
 */
internal class AccountsAdapterFactory(private val sheet: SwitchAccountSheet) : () -> UserAccountAdapter {
    override fun invoke(): UserAccountAdapter = UserAccountAdapter(
        sheet.userAccounts.toMutableList(),
        sheet.onAccountSelected,
        sheet.isCurrentAccount,
        sheet.isSingleAccount
    )
}
