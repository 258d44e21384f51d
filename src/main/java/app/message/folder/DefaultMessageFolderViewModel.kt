/*
 * Concrete MessageListPresenter adding nothing; router, schedulers and the GradeRepository go
 * straight to the parent.
 */
package app.message.folder

import app.auth.GradeRepository
import app.router.Router
import app.rx.schedulers.SchedulerProvider

class DefaultMessageFolderViewModel(
    router: Router,
    schedulers: SchedulerProvider,
    useCase: GradeRepository
) : MessageListPresenter(router, schedulers, useCase) {
}
