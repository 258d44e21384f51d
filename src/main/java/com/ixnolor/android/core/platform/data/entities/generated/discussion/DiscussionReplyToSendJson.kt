/*
 * Holds four nullable values, text, parent_id, attachment and attachment_name, read and written by
 * DiscussionReplyToSendJsonJsonAdapter; each starts null.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiscussionReplyToSendJson {

    var text: String? = null

    @Json(name = "parent_id")
    var parentId: Int? = null

    var attachment: String? = null

    @Json(name = "attachment_name")
    var attachmentName: String? = null
}
