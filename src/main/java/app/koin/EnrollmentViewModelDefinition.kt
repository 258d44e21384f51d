/*
 * Creates an AssignmentViewModel. Each of its four scope lookups takes its type from the matching
 * constructor parameter, and only the fourth argument, the session store, comes from the AppHolder
 * mapper.
 */
package app.koin

import app.courseunit.AssignmentViewModel
import app.mapping.ModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnrollmentViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val mapper = AppHolder.mapper as ModelMapper
        return AssignmentViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            mapper.getSessionStore(),
            scope.get(),
        )
    }
}
