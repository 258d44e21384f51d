package com.ixnolor.android.core.platform.data.entities.generated.unit

import app.activity.Titled
import app.lms.model.AnswerType
import app.lms.model.Field2
import com.ixnolor.android.core.platform.data.entities.generated.attachment.AttachmentJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The learner's reply to an assignment: its type, the text (base64) of a text reply, and the file of
 * a file reply, opened by its address (key).
 */
@JsonClass(generateAdapter = true)
class AssignmentReplyJson : Field2 {

    @field:Json(name = "type")
    override var type: AnswerType? = null

    @field:Json(name = "text")
    override var label: String? = null

    @field:Json(name = "file")
    var _file: AttachmentJson? = null

    override val settings: Titled?
        get() = _file?.let { file ->
            object : Titled {
                override val id: Int? = file.id
                override val title: String? = file.title
                override val key: String? = file.key
            }
        }
}
