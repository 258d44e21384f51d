/*
 * Pairs one CourseItem with nullable descriptive fields and a non-null position.
 */
package app.course4

interface CourseEntry {
    val item: CourseItem
    val code: String?
    val label: String?
    val index: Int?
    val kind: String?
    val order: Int?
    val depth: Int?
    val timestamp: Long?
    val name: String?
    val position: Int
}
