/*
 * Holds two nullable string lists, groups and branches, under JSON keys of the same names.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiscussionTopicAudienceOptionsJson {

    var groups: List<String>? = null

    var branches: List<String>? = null
}
