/*
 * Builds a QuestionHtmlProvider from the Android context, three scope-resolved arguments and
 * AppHolder's userPreferences in fourth position; all are passed positionally, so the order must
 * match the constructor.
 */
package app.koin

import app.html.QuestionHtmlProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyncPublisherDefinition :
  Function2<Scope, ParametersHolder, QuestionHtmlProvider> {
  override fun invoke(scope: Scope, params: ParametersHolder): QuestionHtmlProvider {
    val cacheStore = AppHolder.modelMapper.userPreferences
    return QuestionHtmlProvider(
        scope.androidContext(),
        scope.get(),
        scope.get(),
        cacheStore,
        scope.get()
    )
  }
}
