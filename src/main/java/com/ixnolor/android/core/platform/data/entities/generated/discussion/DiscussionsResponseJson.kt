package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.JsonClass

/**
 * Java callers read discussions as a field.
 */
@JsonClass(generateAdapter = true)
class DiscussionsResponseJson {

    @JvmField
    var discussions: List<DiscussionJson>? = null
}
