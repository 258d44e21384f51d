/*
 * Builds a DiscussionStore for Koin from the LogSink and SchedulerProvider resolved in the scope.
 */
package app.di2

import app.course.DiscussionStore
import app.rx.schedulers.SchedulerProvider
import app.util2.LogSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [DiscussionStore].
 */
object SchedulerPairDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Argument order must match DiscussionStore's constructor; both come from the same scope.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        DiscussionStore(
            scope.get<LogSink>(),
            scope.get<SchedulerProvider>()
        )
}
