package app.koin

import app.passwordreset.PasswordResetViewModel
import org.koin.core.scope.Scope

object ForumViewModelDefinition : Function2<Scope, ur.a_2, PasswordResetViewModel> {
  override fun invoke(scope: Scope, params: ur.a_2): PasswordResetViewModel {
    // repository is AppHolder's cacheStore; only config is resolved from the scope.
    val repository = AppHolder.modelMapper.cacheStore
    return PasswordResetViewModel(
        config = scope.get(),
        repository = repository
    )
  }
}
