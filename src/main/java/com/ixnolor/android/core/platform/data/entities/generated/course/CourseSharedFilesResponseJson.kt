/*
 * Files shared in a course, read from the key shared_files; null when absent.
 */
package com.ixnolor.android.core.platform.data.entities.generated.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CourseSharedFilesResponseJson {

    @Json(name = "shared_files")
    var sharedFiles: List<SharedFileJson>? = null
}
