/*
 * Builds a LoginPopupViewModel from four scope-resolved dependencies; each get() takes its type
 * from the named constructor parameter, so retyping one changes the binding looked up.
 */
package app.koin

import app.login.popup.LoginPopupViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginViewModelDefinition : Function2<Scope, ParametersHolder, LoginPopupViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): LoginPopupViewModel {
        return LoginPopupViewModel(
            crashLog = scope.get(),
            deepLinker = scope.get(),
            eventBus = scope.get(),
            router = scope.get()
        )
  }
}
