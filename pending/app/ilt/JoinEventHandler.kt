package app.ilt

class JoinEventHandler(private val presenter: IltUnitFragment):
        (SessionItemModel) -> Unit {

    override fun invoke(p1: SessionItemModel) {
        val sessionStatus = p1.status
        val instructor = p1.instructor
        val avatarUrl = p1.avatarUrl
        // The sheet opens only when both instructor and avatar URL are present; otherwise the
        // click does nothing.
        if (instructor != null && avatarUrl != null) {
            presenter.showSheet(sessionStatus, instructor, avatarUrl, null)
        }
    }
}
