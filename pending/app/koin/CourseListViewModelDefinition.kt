package app.koin

import app.recipients.query.DomainUsersViewModel
import org.koin.core.scope.Scope

object CourseListViewModelDefinition : Function2<Scope, ur.a_2, DomainUsersViewModel> {
  override fun invoke(scope: Scope, params: ur.a_2): DomainUsersViewModel {
    // cacheFactory is read from the global AppHolder; the other argument resolves by constructor
    // type.
    val cacheFactory = AppHolder.modelMapper.cacheFactory
    return DomainUsersViewModel(scope.get(), cacheFactory)
  }
}
