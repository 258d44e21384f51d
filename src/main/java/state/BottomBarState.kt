package state

/** Whether the unit list's bottom bar (the resume button) is shown and in place. */
class BottomBarState {
    var isEnabled: Boolean = false
}
