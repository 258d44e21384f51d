package com.ixnolor.android.core.platform.data.entities.generated.course

import com.squareup.moshi.JsonClass
import app.course4.CourseEntry
import app.course4.CourseItem

/**
 * A file shared in a course, as the server sends it (id, name, url, size, type).
 */
@JsonClass(generateAdapter = true)
class SharedFileJson : CourseEntry {

    var id: Int = 0
    override var name: String? = null
    var url: String? = null
    var size: Long? = null
    var type: String? = null

    /**
     * --- CourseEntry ---
     * position is the file id and kind its type; item is the course the file is shared in.
     */
    @Transient
    override var item: CourseItem = CourseJson()
    override val position: Int get() = id
    override val kind: String? get() = type
    override var code: String? = null
    override var label: String? = null
    override var index: Int? = null
    override var order: Int? = null
    override var depth: Int? = null
    override var timestamp: Long? = null
}
