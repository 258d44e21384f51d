/*
 * Builds CourseDetailViewModelImpl with its repository, error message mapper and config all
 * resolved from the scope; each get() infers its type from the constructor parameter.
 */
package app.koin

import app.course.detail.CourseDetailViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseDetailViewModelDefinition : Function2<Scope, ParametersHolder, CourseDetailViewModelImpl> {
  override fun invoke(scope: Scope, params: ParametersHolder): CourseDetailViewModelImpl = CourseDetailViewModelImpl(
      courseDetailRepository = scope.get(),
      errorMessageMapper = scope.get(),
      config = scope.get()
  )
}
