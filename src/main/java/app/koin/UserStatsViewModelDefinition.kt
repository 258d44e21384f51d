/*
 * Returns a new CourseDetailsViewModel built with no arguments, so it draws no dependencies from
 * the Koin scope.
 */
package app.koin

import app.coursedetails.CourseDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserStatsViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return CourseDetailsViewModel()
    }
}
