/*
 * Opens the presenter's sheet with the session's status and instructor, but only when both the
 * instructor name and avatar URL are present.
 */
package app.ilt

class JoinEventHandler(private val presenter: IltUnitFragment):
        (SessionItemModel) -> Unit {

    override fun invoke(p1: SessionItemModel) {
        val sessionStatus = p1.status
        val instructor = p1.instructorName
        val avatarUrl = p1.instructorAvatar
        if (instructor != null && avatarUrl != null) {
            presenter.showSheet(sessionStatus, instructor, avatarUrl, null)
        }
    }
}
