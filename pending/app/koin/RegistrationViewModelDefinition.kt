package app.koin

import org.koin.core.scope.Scope
import sso.SsoIntegrationViewModel

object RegistrationViewModelDefinition : Function2<Scope, ur.a_2, SsoIntegrationViewModel> {
  /**
   * site, config, errorMessageMapper and schedulers all resolve from scope by parameter type.
   */
  override fun invoke(scope: Scope, params: ur.a_2): SsoIntegrationViewModel = SsoIntegrationViewModel(
      site = scope.get(),
      config = scope.get(),
      errorMessageMapper = scope.get(),
      schedulers = scope.get()
  )
}
