/*
 * Holds a topic's title, description, visibility, audience options and attachment string, all
 * nullable; audienceSelection is @Transient and is never read or written as JSON.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiscussionTopicToPostJson {

    var title: String? = null

    var description: String? = null

    var visibility: String? = null

    @Json(name = "audience_options")
    var audienceOptions: DiscussionTopicAudienceOptionsJson? = null

    var attachment: String? = null

    @Transient
    var audienceSelection: Any? = null
}
