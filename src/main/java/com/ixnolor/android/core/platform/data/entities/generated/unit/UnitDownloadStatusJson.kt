/*
 * A flat record of thirteen properties mapped to JSON keys. The four Int properties and isUpdate
 * are non-null, with defaults of 0 and false. The rest are nullable and default to null.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lms.model.DownloadStatus

/**
 * Java callers set url and isUpdate as fields.
 */
@JsonClass(generateAdapter = true)
class UnitDownloadStatusJson {

    @Json(name = "unit_id")
    var unitId: Int = 0

    @Json(name = "course_id")
    var courseId: Int = 0

    var title: String? = null

    @Json(name = "type_name")
    var typeName: String? = null

    /**
     * Unlike the other Int properties, version may be null.
     */
    var version: Int? = null

    var state: DownloadStatus? = null

    var position: Int = 0

    var sequence: Int = 0

    @Json(name = "details_id")
    var detailsId: String? = null

    @Json(name = "is_hidden")
    var isHidden: Boolean? = null

    @Json(name = "local_path")
    var localPath: String? = null

    @JvmField
    var url: String? = null

    @Json(name = "is_update")
    @JvmField
    var isUpdate: Boolean = false
}
