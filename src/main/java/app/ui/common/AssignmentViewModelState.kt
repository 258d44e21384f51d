package app.ui.common

/** Which content the assignment's bottom sheet shows. */
enum class AssignmentViewModelState {
    ASSIGNMENT_SHEET_CONTENT_ANSWER,
    ASSIGNMENT_SHEET_CONTENT_REPLY,
    ASSIGNMENT_SHEET_CONTENT_CAMERA_MENU,
    ASSIGNMENT_SHEET_CONTENT_NOTHING
}
