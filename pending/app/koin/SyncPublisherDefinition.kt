package app.koin

import app.html.QuestionHtmlProvider
import app.nullability.jsr305.contextOf
import org.koin.core.scope.Scope

object SyncPublisherDefinition :
  Function2<Scope, ur.a_2, QuestionHtmlProvider> {
  override fun invoke(scope: Scope, params: ur.a_2): QuestionHtmlProvider {
    // Arguments are positional, so their order must match QuestionHtmlProvider's constructor; the
    // fourth is AppHolder's userPreferences.
    val cacheStore = AppHolder.modelMapper.userPreferences
    return QuestionHtmlProvider(
        scope.contextOf(),
        scope.get(),
        scope.get(),
        cacheStore,
        scope.get()
    )
  }
}
