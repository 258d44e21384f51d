/*
 * Hosts the login screen as a popup. It gets its view model and a MessageListener lazily through
 * Koin. When the view is created, it embeds a LoginFragment chosen from the view model's
 * state.loginType. The exit button and back presses both go through handleBackPress, which raises
 * the listener's flag for every login type except Company and then defers to the base class.
 */
package app.login.popup

import android.content.ComponentCallbacks
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import app.login.LoginFragment
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentLoginPopupBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import listeners.MessageListener
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ui.bindings.BaseFragment

class LoginPopupFragment : BaseFragment(R.layout.fragment_login_popup) {
    /**
     * Public so the action classes can write to its state. It is resolved through Koin on first
     * access.
     */
    val viewModel: LoginPopupViewModel by lazy(LoginViewModelProvider(this))
    private val deepLinker: MessageListener by lazy(DeepLinkerProvider(this))
    private val binding by FragmentViewBindingDelegate(this, LoginPopupBindingFactory)

    companion object {}

    override fun handleBackPress(): Boolean {
        if (viewModel.state.loginType != LoginType.Company) {
            deepLinker.setFlag()
        }

        super.handleBackPress()
        // Reports the back press as handled whatever the base class did with it.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonExit.setOnClickListener { handleBackPress() }
        binding.loginContainer.visibility = View.VISIBLE

        // The tag check keeps a child restored after recreation, instead of stacking a second
        // LoginFragment over it.
        if (childFragmentManager.findFragmentByTag("LoginFragment") == null) {
            val fragment = when (viewModel.state.loginType) {
                // Both merchant flows open the domain form and carry state.domain. The when has no
                // else branch, so a new LoginType needs a branch here.
                LoginType.MerchantSplitFlow, LoginType.MerchantBackupFlow, LoginType.Domain -> {
                    LoginFragment.newInstance(LoginType.Domain, viewModel.state.domain)
                }
                LoginType.Company -> {
                    LoginFragment.newInstance(LoginType.Company)
                }
            }

            childFragmentManager.commit {
                replace(R.id.login_container, fragment, "LoginFragment")
                setReorderingAllowed(true)
            }
        }
    }

    private object LoginPopupBindingFactory : (View) -> FragmentLoginPopupBinding {
        override fun invoke(view: View): FragmentLoginPopupBinding = FragmentLoginPopupBinding.bind(view)
    }

    private class LoginViewModelProvider(
        private val arg: LoginPopupFragment
    ) : Function0<LoginPopupViewModel> {
        override fun invoke(): LoginPopupViewModel {
            return arg.getViewModel(null, LoginPopupViewModel::class, null)
        }
    }

    private class DeepLinkerProvider(
        private val arg: ComponentCallbacks
    ) : Function0<MessageListener> {
        override fun invoke(): MessageListener {
            return arg.get<MessageListener>()
        }
    }
}
