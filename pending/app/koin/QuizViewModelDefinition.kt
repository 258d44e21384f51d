package app.koin

import app.nullability.jsr305.loggerOf
import app.question2.FillGapsPresenter
import org.koin.core.scope.Scope

object QuizViewModelDefinition : Function2<Scope, ur.a_2, FillGapsPresenter> {
  override fun invoke(scope: Scope, params: ur.a_2): FillGapsPresenter {
    // The logger comes from loggerOf; the five other arguments resolve from scope by their
    // parameter types.
    val logger = scope.loggerOf()
    return FillGapsPresenter(
        api = scope.get(),
        quizAttemptManager = scope.get(),
        prefs = scope.get(),
        schedulers = scope.get(),
        cacheClearer = scope.get(),
        logger = logger
    )
  }
}
