package app.koin

import app.html.HtmlRenderer
import app.nullability.jsr305.contextOf
import org.koin.core.scope.Scope

object EventPublisherDefinition :
  Function2<Scope, ur.a_2, HtmlRenderer> {
  /**
   * HtmlRenderer gets its context from contextOf rather than a typed get().
   */
  override fun invoke(
    scope: Scope,
    params: ur.a_2
  ): HtmlRenderer = HtmlRenderer(scope.contextOf())
}
