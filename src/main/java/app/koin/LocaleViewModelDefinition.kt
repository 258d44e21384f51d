/*
 * Builds a TermsViewModel; webViewUtil and application resolve from the scope, while loginUseCase
 * is AppHolder's cacheStore, read directly rather than through Koin.
 */
package app.koin

import app.terms.TermsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocaleViewModelDefinition : Function2<Scope, ParametersHolder, TermsViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): TermsViewModel {
    val repository = AppHolder.modelMapper.cacheStore
    return TermsViewModel(
        webViewUtil = scope.get(),
        application = scope.get(),
        loginUseCase = repository,
    )
  }
}
