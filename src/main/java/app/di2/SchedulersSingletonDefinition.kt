/*
 * Builds a FileRepository for Koin, giving it only the SchedulerProvider from the scope.
 */
package app.di2

import app.course.FileRepository
import app.rx.schedulers.SchedulerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [FileRepository].
 */
object SchedulersSingletonDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Throws if no SchedulerProvider is defined in Koin.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        FileRepository(scope.get<SchedulerProvider>())
}
