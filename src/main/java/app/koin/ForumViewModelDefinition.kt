package app.koin

import app.passwordreset.PasswordResetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ForumViewModelDefinition : Function2<Scope, ParametersHolder, PasswordResetViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): PasswordResetViewModel {
    // repository is AppHolder's cacheStore; only router is resolved from the scope.
    val repository = AppHolder.modelMapper.cacheStore
    return PasswordResetViewModel(
        router = scope.get(),
        useCase = repository
    )
  }
}
