package com.ixnolor.android.core.platform.data.entities.generated.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.course4.AttemptLimits
import app.course4.CourseItem
import app.course4.ItemStatus
import app.lms.model.Lesson
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson

@JsonClass(generateAdapter = true)
class CourseJson : CourseItem {

    override var id: Int = 0

    /**
     * --- CourseItem ---
     * The course's fields as the server names them; the units are its children.
     */
    override var name: String? = null
    override var code: String? = null
    override var category: String? = null
    @field:Json(name = "category_id")
    var categoryId: Int? = null
    /** The unit the user opened last, and the one a course not yet opened starts with. */
    @field:Json(name = "current_unit_id")
    var currentUnitId: Int? = null
    @field:Json(name = "start_unit_id")
    var startUnitId: Int? = null
    /** When the user last opened a unit of the course (seconds), for the sort by last accessed. */
    @field:Json(name = "last_accessed_timestamp")
    var lastAccessed: Long? = null
    override var description: String? = null
    override var progress: Float? = null
    /** The server's status name; in_progress is an ItemStatus only as incomplete. */
    @field:Json(name = "status")
    var statusName: String? = null
    @Transient
    override var status: ItemStatus? = null
        get() = field ?: statusName?.let { name -> if (name == "in_progress") ItemStatus.incomplete else ItemStatus.values().firstOrNull { it.name == name } ?: ItemStatus.unknown }
    var units: List<CourseUnitJson>? = null
    override val children: List<Lesson>? get() = units
    override var attemptCount: Int? = null
    override var points: Int? = null
    override var optional: Boolean? = null
    override var duration: Int? = null
    override var title: String? = null
    override var slug: String? = null
    override var thumbnailUrl: String? = null
    override var order: Int? = null
    override var kind: String? = null
    override var parentId: Int? = null
    override var depth: Int? = null
    override var position: Int? = null
    override var hidden: Boolean? = null
    override var weight: Int? = null
    override var limits: AttemptLimits? = null
    override var sortOrder: Int? = null
    override var type: String? = null
    override var icon: String? = null
    override var maxPoints: Int? = null
    override var retries: Int? = null
    override var footer: String? = null
    override var required: Boolean? = null
    override var summary: String? = null
    override var note: String? = null
    override var color: String? = null
    /** The course's completion rules. */
    @field:Json(name = "rules")
    override var result: CourseRulesJson? = null
    override var link: String? = null
    override var author: String? = null
    override var enabled: Boolean? = null
}
