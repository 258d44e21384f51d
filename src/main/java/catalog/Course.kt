package catalog

import app.course4.CourseItem
import app.course4.ItemStatus
import app.lms.model.Assessment
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseJson

/**
 * A course as the catalog, the course list and the course details screen show it. Java callers
 * read the fields directly; initialLoad is set by the course-unit view model on its first load.
 */
class Course(
    @JvmField val id: Int,
    @JvmField val name: String = "",
    @JvmField val sortName: String = name,
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
    @JvmField val imageUrl: String? = null,
    @JvmField val videoUrl: String? = null,
    @JvmField val status: ItemStatus? = null,
    @JvmField val categoryId: Int? = null,
    @JvmField val category: String? = null,
    @JvmField val number: Int = 0,
    @JvmField val isNew: Boolean = false,
    @JvmField val isStarted: Boolean = false,
    @JvmField val completionEnabled: Boolean = false,
    @JvmField val currentUnitId: Int? = null,
    @JvmField val startUnitId: Int? = null,
    @JvmField var initialLoad: Boolean = false,
    /** The course's completion rules and prerequisites. */
    @JvmField val assessment: Assessment? = null,
    /** When true the rules show the score section whatever its scope. */
    @JvmField val forceTests: Boolean? = null,
    /** The share of the course done, 0 to 100. */
    @JvmField val progress: Float? = null,
    /** True when the course is switched off and cannot be opened. */
    @JvmField val isUnavailable: Boolean = false,
    /** When the user last opened a unit of the course (seconds), for the sort by last accessed. */
    @JvmField val lastAccessed: Long? = null,
) {
    /** Builds the course from its course item (and the server's course fields); the fields the item does not carry keep their defaults. */
    constructor(item: CourseItem, initialLoad: Boolean) : this(
        id = item.id,
        number = item.id,
        name = item.name ?: "",
        title = item.title ?: item.name,
        description = item.description,
        imageUrl = item.thumbnailUrl,
        status = item.status,
        category = item.category,
        categoryId = (item as? CourseJson)?.categoryId,
        currentUnitId = (item as? CourseJson)?.currentUnitId,
        startUnitId = (item as? CourseJson)?.startUnitId,
        lastAccessed = (item as? CourseJson)?.lastAccessed,
        initialLoad = initialLoad,
        assessment = item.result,
        progress = item.progress,
        // New: the user has opened none of its units yet; started: some progress made, or a unit opened.
        isNew = (item as? CourseJson)?.lastAccessed == null,
        isStarted = (item.status ?: ItemStatus.not_attempted) != ItemStatus.not_attempted || (item as? CourseJson)?.lastAccessed != null,
        isUnavailable = item.enabled == false,
    )
}
