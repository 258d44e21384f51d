/*
 * Builds a RecorderViewModel from a recorder service, an amplitude extractor and schedulers, each
 * looked up in the scope by the constructor parameter's type.
 */
package app.koin

import app.recorder.RecorderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileViewModelDefinition : Function2<Scope, ParametersHolder, RecorderViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): RecorderViewModel = RecorderViewModel(
      recorderService = scope.get(),
      amplitudeExtractor = scope.get(),
      schedulers = scope.get()
  )
}
