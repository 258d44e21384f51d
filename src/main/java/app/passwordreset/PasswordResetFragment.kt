/*
 * Runs the password-reset screen. Text typed into the email field is saved in the view model, and
 * each send click checks the latest address through the auth service. A success navigates and
 * shows a confirmation dialog; a failure shows an inline error. The view model's counter subject
 * drives a loading overlay. All subscriptions go into disposables, while the address stays in the
 * view model and is written back when the view is rebuilt.
 */
package app.passwordreset

import android.os.Bundle
import android.view.View
import app.auth.Outcome
import app.ui.common.Dismissible
import app.ui.common.ErrorMessageMapper
import app.ui.common.FeatureFlags
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentPasswordResetBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import app.dependency.observeTextInput
import extensions.setTextIfChanged
import app.util3.applyOptionalAction
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import streams.toSharedObservable
import streams.toSharedWithDefault
import ui.bindings.BaseFragment
import viewevents.clicks as doOnClick

class PasswordResetFragment : BaseFragment(R.layout.fragment_password_reset) {
    private val sessionManager: Lazy<FeatureFlags> = inject()
    private val errorViewModel: Lazy<ErrorMessageMapper> = inject()
    private val resetViewModel: Lazy<Dismissible.DialogBuilder> = inject()

    private val presenterViewModel: Lazy<PasswordResetViewModel> = viewModel()

    private val binding by FragmentViewBindingDelegate(this, FragmentPasswordResetBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyOrientation(!sessionManager.value.isEnabled())
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume; setOnClickListener replaces the earlier listener instead of
        // adding a second one.
        binding.buttonBack.setOnClickListener { handleBackPress() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any edit hides an error that is showing, so a failure message stays only until the user
        // types again.
        val email = binding.editEmail
            .observeTextInput()
            .doOnNext { binding.textError.setVisibility(8) }
        val init = ObservableJust(Unit)
            .toSharedObservable()
        val shared = email.toSharedObservable()
        val clicks = binding.buttonSend.doOnClick()
        val viewModel =
            presenterViewModel.value
        // Each click sends the most recently entered address
        val onNext = clicks.withLatestFrom(
            shared.doOnNext { viewModel.email = it }
        ) { _, text -> text }
        // Each click starts its own account check. The counter subject that feeds the loading
        // overlay below is passed to applyOptionalAction, and FAILURE is given as the default for
        // the shared result.
        val onNext3 = onNext.flatMap {
            viewModel.useCase.checkAccount(it)
                .applyOptionalAction(viewModel.subscriptions)
                .toSharedWithDefault(Outcome.FAILURE)
        }
        val onNext4 =
            onNext3.doOnNext { it ->
                if (it == Outcome.SUCCESS) {
                    // Navigation runs here, before onNext shows the success dialog for the same
                    // outcome.
                    viewModel.router.go()
                }
            }
        val s = viewModel.subscriptions
            .toSharedWithDefault(false)

        // The single Unit from init copies the saved address back into a recreated field.
        val dispose = init.map { viewModel.email }.subscribeNext { text ->
            binding.editEmail.setTextIfChanged(text, false)
        }
        disposables.add(dispose)

        val subscribe = s.subscribeNext {
            // 0 and 8 are View.VISIBLE and View.GONE. The overlay shows while the counter reports
            // true.
            binding.viewLoading.setVisibility(if (it) 0 else 8)
        }
        disposables.add(subscribe)

        val dispose2 = onNext4.subscribeNext { onNext(it) }
        disposables.add(dispose2)
    }

    /**
     * Unlisted Outcome values change nothing on screen.
     */
    private fun onNext(status: Outcome) {
        when (status) {
            Outcome.SUCCESS -> {
                binding.textError.setVisibility(8)
                resetViewModel.value.create(
                    text = getString(R.string.reset_instructions_sent),
                    iconRes = R.drawable.ic_check_green_bg,
                    cancelable = true
                )
            }
            Outcome.FAILURE -> {
                binding.textError
                    .setVisibility(0)
                binding.textError
                    .text = errorViewModel.value.generalError().message
            }
            else -> Unit
        }
    }
}

/** Each element of this source with the latest element of [other] (none until [other] has one). */
private fun <A : Any, B : Any, R : Any> hi.SharedSource<app.migration.MigrationEngine, A>.withLatestFrom(
    other: hi.SharedSource<app.migration.MigrationEngine, B>,
    combiner: (A, B) -> R,
): hi.SharedSource<app.migration.MigrationEngine, R> =
    asObservable().withLatestFrom(other.asObservable()) { a, b -> combiner(a, b) }.toSharedObservable()
