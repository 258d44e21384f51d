/*
 * Builds a MediaCaptureController whose only dependency, an event bus, is resolved from the scope
 * by the parameter's type.
 */
package app.koin

import app.html.MediaCaptureController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventBusPublisherDefinition : Function2<Scope, ParametersHolder, MediaCaptureController> {
  override fun invoke(scope: Scope, params: ParametersHolder): MediaCaptureController = MediaCaptureController(
      eventBus = scope.get()
  )
}
