/*
 * Builds a PreviewResolver whose webServer and config both resolve from the scope by their
 * parameter types; params is unused.
 */
package app.koin

import app.preview.PreviewResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PresenterDefinition : Function2<Scope, ParametersHolder, PreviewResolver> {
  override fun invoke(scope: Scope, params: ParametersHolder): PreviewResolver = PreviewResolver(
      webServer = scope.get(),
      config = scope.get()
  )
}
