/*
 * Inbox view model: passes its router, schedulers and use case straight to MessageListPresenter
 * without adding behaviour.
 */
package app.message.folder

import app.auth.GradeRepository
import app.rx.schedulers.SchedulerProvider
import app.router.Router

class InboxPresenter(
  router: Router,
  schedulers: SchedulerProvider,
  useCase: GradeRepository
) : MessageListPresenter(
  router,
  schedulers,
  useCase
)
