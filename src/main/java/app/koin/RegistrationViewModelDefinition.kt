/*
 * Builds an SsoIntegrationViewModel from site, config, error message mapper and schedulers, all
 * resolved from the scope; a missing binding for any of them makes creation fail.
 */
package app.koin

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.SsoIntegrationViewModel

object RegistrationViewModelDefinition : Function2<Scope, ParametersHolder, SsoIntegrationViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): SsoIntegrationViewModel = SsoIntegrationViewModel(
      site = scope.get(),
      config = scope.get(),
      errorMessageMapper = scope.get(),
      schedulers = scope.get()
  )
}
