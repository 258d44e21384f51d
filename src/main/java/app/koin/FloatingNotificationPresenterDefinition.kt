/*
 * Creates a DefaultFloatingNotificationPresenter with no arguments; each invocation makes a new
 * instance, and both the scope and params are left unused.
 */
package app.koin

import com.ixnolor.android.core.application.util.impl.floating_notification.DefaultFloatingNotificationPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FloatingNotificationPresenterDefinition : Function2<Scope, ParametersHolder, DefaultFloatingNotificationPresenter> {
  override fun invoke(scope: Scope, params: ParametersHolder): DefaultFloatingNotificationPresenter = DefaultFloatingNotificationPresenter()
}
