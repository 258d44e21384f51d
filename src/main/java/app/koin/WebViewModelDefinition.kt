/*
 * Supplies a new WebViewModelImpl with no constructor arguments; scope and params are not used.
 */
package app.koin

import app.webview.WebViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WebViewModelDefinition : Function2<Scope, ParametersHolder, WebViewModelImpl> {
  override fun invoke(scope: Scope, params: ParametersHolder): WebViewModelImpl = WebViewModelImpl()
}
