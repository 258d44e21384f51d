package app.koin

import app.webview.WebViewModelImpl
import org.koin.core.scope.Scope

object WebViewModelDefinition : Function2<Scope, ur.a_2, WebViewModelImpl> {
  /**
   * WebViewModelImpl has no dependencies; scope and params are unused.
   */
  override fun invoke(scope: Scope, params: ur.a_2): WebViewModelImpl = WebViewModelImpl()
}
