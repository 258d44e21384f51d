/*
 * Shows a screen saying the app is too old to keep working. The message names the app when the
 * package manager can read its label, and falls back to a generic text otherwise. The update
 * button opens the app's store listing through the fragment extension at the end of the file.
 */
package app.ui.clienttoold

import android.os.Bundle
import android.view.View
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentClientTooOldBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import ui.bindings.BaseFragment

class ClientTooOldFragment : BaseFragment(R.layout.fragment_client_too_old) {
    private val binding by viewBinding(ClientTooOldBindingFactory)

    override fun handleBackPress(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val packageName = activity?.packageName
        val packageManager = if (packageName != null) activity?.packageManager else null
        // Lookup failures, such as a missing package, become null through runCatching. A label
        // that is a CharSequence but not a String also becomes null through `as? String`, so
        // either case picks the unknown-name text.
        val applicationName = if (packageName != null && packageManager != null) {
            runCatching {
                packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)) as? String
            }.getOrNull()
        } else {
            null
        }

        binding.textMessage.text = if (applicationName != null) {
            // The label fills the format placeholder in the known-name string.
            String.format(getString(R.string.client_too_old_known_appname), applicationName)
        } else {
            getString(R.string.client_too_old_unknown_appname)
        }

        binding.buttonUpdate.setOnClickListener {
            openMarketForApp()
        }
    }

    /**
     * This factory is passed to viewBinding, which binds the fragment's inflated view to the
     * generated binding.
     */
    private object ClientTooOldBindingFactory : (View) -> FragmentClientTooOldBinding {
        override fun invoke(view: View): FragmentClientTooOldBinding =
            FragmentClientTooOldBinding.bind(view)
    }
}

/** Opens this app's page in the store app, or in the browser when no store app is installed. */
private fun androidx.fragment.app.Fragment.openMarketForApp() {
    val id = requireContext().packageName
    val market = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=$id"))
    runCatching { startActivity(market) }.onFailure {
        // This fallback call has no runCatching, so a failure here reaches the click handler.
        startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=$id")))
    }
}
