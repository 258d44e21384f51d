/*
 * Builds a DomainUsersViewModel from one scope-resolved dependency and AppHolder's cacheFactory,
 * passed positionally; the first argument's type is inferred from the constructor.
 */
package app.koin

import app.recipients.query.DomainUsersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseListViewModelDefinition : Function2<Scope, ParametersHolder, DomainUsersViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): DomainUsersViewModel {
    val cacheFactory = AppHolder.modelMapper.cacheFactory
    return DomainUsersViewModel(scope.get(), cacheFactory)
  }
}
