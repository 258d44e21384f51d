package app.content

/**
 * The recipients of a received message, as lists of ids per kind of audience.
 */
interface MessageRecipients {
    val users: List<String>
    val courses: List<String>
    val coursesInstructors: List<String>
    val groups: List<String>
    val branches: List<String>
    val customReports: List<String>
}
