package app.koin

import app.recorder.RecorderViewModel
import org.koin.core.scope.Scope

object ProfileViewModelDefinition : Function2<Scope, ur.a_2, RecorderViewModel> {
  /**
   * All three arguments resolve from scope by their parameter types.
   */
  override fun invoke(scope: Scope, params: ur.a_2): RecorderViewModel = RecorderViewModel(
      profileRepository = scope.get(),
      userRepository = scope.get(),
      authManager = scope.get()
  )
}
