package app.koin

import app.question2.FillGapsPresenter
import app.util2.LogSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object QuizViewModelDefinition : Function2<Scope, ParametersHolder, FillGapsPresenter> {
  override fun invoke(scope: Scope, params: ParametersHolder): FillGapsPresenter {
    // The log is the scope's LogSink; the five other arguments resolve from scope by their
    // parameter types.
    val logger: LogSink = scope.get()
    return FillGapsPresenter(
        log = logger,
        jsonSerialization = scope.get(),
        schedulers = scope.get(),
        fillGapsHelperFactory = scope.get(),
        htmlConstants = scope.get(),
        application = scope.get()
    )
  }
}
