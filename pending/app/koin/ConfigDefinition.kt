package app.koin

import app.nullability.jsr305.contextOf
import app.ui.common.ErrorMessageMapper
import org.koin.core.scope.Scope

object ConfigDefinition : Function2<Scope, ur.a_2, ErrorMessageMapper> {
  /**
   * ErrorMessageMapper is built around the context supplied by contextOf.
   */
  override fun invoke(scope: Scope, params: ur.a_2): ErrorMessageMapper = ErrorMessageMapper(
      context = scope.contextOf()
  )
}
