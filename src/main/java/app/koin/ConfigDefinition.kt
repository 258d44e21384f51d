/*
 * Builds an ErrorMessageMapper for Koin; params is ignored, and androidContext() throws if Koin
 * was started without an Android context registered.
 */
package app.koin

import app.ui.common.ErrorMessageMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigDefinition : Function2<Scope, ParametersHolder, ErrorMessageMapper> {
  /**
   * ErrorMessageMapper is built around the context supplied by androidContext.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ErrorMessageMapper = ErrorMessageMapper(
      context = scope.androidContext()
  )
}
