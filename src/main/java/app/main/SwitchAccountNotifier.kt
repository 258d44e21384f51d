/*
 * Chooses the snackbar text by whether the tracker service reports a single domain. It shows
 * either the username alone, or the domain together with the username.
 */
package app.main

import android.text.TextUtils
import app.screens.SessionViewModel
import com.ixnolor.android.application.R

/**
 *  Triggers the snackbar to appear when switching accounts.
 */
class SwitchAccountNotifier(private val fragment: MainTabsFragment) : (SessionViewModel.DomainAndUsername) -> Unit {
    override fun invoke(switchUserDetails: SessionViewModel.DomainAndUsername) {
        // Nothing is shown for a null or blank username, in either mode.
        if (switchUserDetails.username.isNullOrBlank()) {
            return
        }

        if (fragment.trackerService.isSingleDomain()) {
            // Values are HTML-escaped before going into a message shown as HTML.
            fragment.showHtmlSnackbar(
                message = fragment.getString(
                    R.string.switch_account_successfully_switched_to_user_message,
                    TextUtils.htmlEncode(switchUserDetails.username),
                )
            )
        } else {
            // In multi-domain mode, a blank domain suppresses the snackbar entirely instead of
            // falling back to the username-only message.
            if (switchUserDetails.domain.isNullOrBlank()) {
                return
            }

            fragment.showHtmlSnackbar(
                message = fragment.getString(
                    R.string.switch_account_successfully_switched_to_domain_as_user_message,
                    TextUtils.htmlEncode(switchUserDetails.domain),
                    TextUtils.htmlEncode(switchUserDetails.username),
                )
            )
        }
    }
}
