package app.koin

import app.html.MediaCaptureController
import org.koin.core.scope.Scope

object EventBusPublisherDefinition : Function2<Scope, ur.a_2, MediaCaptureController> {
  /**
   * Builds MediaCaptureController with the event bus resolved from scope.
   */
  override fun invoke(scope: Scope, params: ur.a_2): MediaCaptureController = MediaCaptureController(
      eventBus = scope.get()
  )
}
