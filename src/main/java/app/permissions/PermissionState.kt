package app.permissions

/** What the signed-in user may do on a screen. */
interface PermissionState {
    /** The user may create a new item (a discussion topic). */
    val canCreate: Boolean
}
