/*
 * Maps each login result to a shared stream of results while animating the login button. A Cleared
 * result hides the forgot-password button, morphs the login button into the success state and
 * emits the morph's mapped output, with the result itself as the default. Any other result morphs
 * the button back to its label and is re-emitted at once.
 */
package app.login

import android.view.View
import app.migration.MigrationEngine
import app.auth.DomainLoginResult
import hi.SharedSource
import hi.SharedStreamFactory
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

class LoginResultHandler2(private val fragment: LoginFragment): Function1<DomainLoginResult, SharedSource<MigrationEngine, DomainLoginResult>> {
  override fun invoke(res: DomainLoginResult): SharedSource<MigrationEngine, DomainLoginResult> {
    if(res == DomainLoginResult.Cleared) {
      fragment.binding.buttonLogin.icon = null
      fragment.binding.buttonForgotPassword.visibility = View.INVISIBLE
      // Raised so the morphing button draws above its sibling views.
      fragment.binding.buttonLogin.bringToFront()
      val observable = fragment.binding.buttonLogin.morphTo(fragment.successButtonState)
        .map(MorphButtonT(fragment, res))

      return SharedStreamFactory.fromObservableWithDefault(observable, res)
    }
    fragment.binding.buttonLogin.morph(
      fragment.loginButtonLabel,
      onMorphEnd = LoginResetAction(fragment, res))

    // The fragment applies a non-Cleared result only when the morph back to the label ends,
    // through LoginResetAction.
    return SharedSource(ObservableJust(res), MigrationEngine.defaultHelper)
  }
}
