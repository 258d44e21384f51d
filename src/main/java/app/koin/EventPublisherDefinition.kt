package app.koin

import app.html.HtmlRenderer
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventPublisherDefinition :
  Function2<Scope, ParametersHolder, HtmlRenderer> {
  /**
   * HtmlRenderer gets its context from androidContext rather than a typed get().
   */
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): HtmlRenderer = HtmlRenderer(scope.androidContext())
}
