/*
 * Three strictness levels, each carrying the lowercase text used in Jsr305Settings.description.
 */
package app.nullability.jsr305

enum class ReportLevel(
    val description: String
) {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    val isWarn: Boolean
        get() = this == WARN

    companion object
}
