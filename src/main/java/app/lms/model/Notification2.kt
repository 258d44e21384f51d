package app.lms.model

/**
 * isDismissible is the only non-null member; the other fields may be absent.
 */
interface Notification2 {
    val errorCode: Int?
    val isDismissible: Boolean
    val action: AttemptStatus?
    val title: String?
    val severity: Int?
    val message: String?
    val scale: Float?
    /** The key the reply came under in the server's map (the updated unit). */
    val key: String
}
