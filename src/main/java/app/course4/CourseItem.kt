/*
 * Read-only view of one course entity, where id is the only non-null property. children, limits,
 * status and result hold the lessons, time window, state and assessment tied to it. Extension
 * properties in ItemRules derive completion percent, lock and expiry from these.
 */
package app.course4

import app.lms.model.Assessment
import app.lms.model.Lesson

/**
 * Сущность внутри курса
 */
interface CourseItem {
    val attemptCount: Int?
    val points: Int?
    val optional: Boolean?
    val duration: Int?
    val title: String?
    val slug: String?
    val thumbnailUrl: String?
    val order: Int?
    val kind: String?
    val parentId: Int?
    val depth: Int?
    val position: Int?
    val hidden: Boolean?
    val weight: Int?
    val status: ItemStatus?
    val limits: AttemptLimits?
    val sortOrder: Int?
    val type: String?
    val code: String?
    val icon: String?
    val description: String?
    val id: Int
    val name: String?
    val maxPoints: Int?
    val retries: Int?
    val footer: String?
    val children: List<Lesson>?
    val required: Boolean?
    val summary: String?
    val note: String?
    val color: String?
    val result: Assessment?
    val link: String?
    val author: String?
    val category: String?
    val progress: Float?
    val enabled: Boolean?

    companion object {
        const val begin = 0
    }
}
