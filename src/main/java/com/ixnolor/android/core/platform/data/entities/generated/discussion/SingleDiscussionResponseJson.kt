package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reply of createDiscussion. Java callers read success and discussion as fields.
 */
@JsonClass(generateAdapter = true)
class SingleDiscussionResponseJson {

    @JvmField
    var success: Boolean = false

    @JvmField
    var discussion: DiscussionJson? = null

    @Json(name = "topic_id")
    var topicId: Int = 0
}
