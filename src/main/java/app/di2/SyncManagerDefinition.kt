/*
 * Builds a CourseUnitRepository for Koin from six scope dependencies: LogSink, SchedulerProvider,
 * ApiService, DbCourses, AnalyticsTracker and StringMapper.
 */
package app.di2

import text.StringMapper
import app.course.units.CourseUnitRepository
import app.db.DbCourses
import app.network.ApiService
import app.rx.schedulers.SchedulerProvider
import app.analytics.AnalyticsTracker
import app.util2.LogSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [CourseUnitRepository].
 */
object SyncManagerDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Arguments are positional and each get names its type, so reordering them only compiles if
     * the swapped parameter types still match.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        CourseUnitRepository(
            scope.get<LogSink>(),
            scope.get<SchedulerProvider>(),
            scope.get<ApiService>(),
            scope.get<DbCourses>(),
            scope.get<AnalyticsTracker>(),
            scope.get<StringMapper>()
        )
}
