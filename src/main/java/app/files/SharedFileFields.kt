package app.files

import app.course4.CourseEntry
import com.ixnolor.android.core.platform.data.entities.generated.course.SharedFileJson

/*
 * The shared-file fields that SharedFileItem reads off a CourseEntry. A shared file as the server
 * sends it (SharedFileJson) has its url, size and type (the type stands as its path); an entry that
 * is no shared file, and every field the server does not send, gives null.
 */
internal val CourseEntry.size: Long? get() = (this as? SharedFileJson)?.size
internal val CourseEntry.path: String? get() = (this as? SharedFileJson)?.type
internal val CourseEntry.url: String? get() = (this as? SharedFileJson)?.url
internal val CourseEntry.courseId: Int? get() = null
internal val CourseEntry.originalCourseId: Int? get() = null
internal val CourseEntry.uploadedOn: Int? get() = null
internal val CourseEntry.status: String? get() = null
