/*
 * Holds the display fields of a shared file, built directly or from a CourseEntry, and formats its
 * byte size on first request, caching that text for later calls.
 */
package app.files

import android.content.Context
import android.text.format.Formatter
import app.course4.CourseEntry

/**
 * The displayed data of a shared [CourseEntry] file.
 */
data class SharedFileItem(
    var fileId: Int,
    var name: String?,
    var size: Long?,
    var displayedType: String?,
    var courseId: Int?,
    var originalCourseId: Int?,
    var uploadedOn: Int?,
    var status: String?,
    var url: String?,
    var courseName: String?
) {

    /**
     * The file id comes from position. displayedType is the part of path after the first '/' (for
     * "docs/a/b.pdf" it gives "a/b.pdf"), the whole path when it has no '/', and "..." when path
     * is null.
     */
    constructor(file: CourseEntry) : this(
        file.position,
        file.name,
        file.size,
        file.path?.split('/', ignoreCase = true, limit = 2)?.lastOrNull() ?: "...",
        file.courseId,
        file.originalCourseId,
        file.uploadedOn,
        file.status,
        file.url,
        file.item?.name
    )

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; it takes size's value
     * once, at construction.
     */
    var sizeBytes = size
    var formattedSize = ""

    /**
     * Formats the raw byte size of the file into a human-readable string.
     */
    fun formatSize(context: Context): String {
        // An empty string means not yet formatted, so later calls return the cached text even if
        // sizeBytes changes; a null size is formatted as zero bytes.
        if (formattedSize.isEmpty()) {
            formattedSize = Formatter.formatShortFileSize(context, sizeBytes ?: 0L)
        }
        return formattedSize
    }

    override fun toString(): String =
        "SharedFileViewModel(file_id=$fileId, name=$name, _size=$size, displayedType=$displayedType, " +
            "course_id=$courseId, original_course_id=$originalCourseId, uploaded_on=$uploadedOn, " +
            "status=$status, url=$url, courseName=$courseName)"
}
