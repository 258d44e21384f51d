/*
 * Course and group recipient lists read from array_data_courses_ids and array_data_groups_ids,
 * each null when absent.
 */
package com.ixnolor.android.core.platform.data.entities.generated.discussion

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageRecipientInfoJson

@JsonClass(generateAdapter = true)
class DiscussionAudienceOptionsJson {

    @Json(name = "array_data_courses_ids")
    var arrayDataCoursesIds: MutableList<MessageRecipientInfoJson>? = null

    @Json(name = "array_data_groups_ids")
    var arrayDataGroupsIds: MutableList<MessageRecipientInfoJson>? = null

    /**
     * Transient, so its JSON adapter neither reads nor writes this field or the one below.
     */
    @Transient
    var arrayDataCoursesIdsRaw: Any? = null

    @Transient
    var arrayDataGroupsIdsRaw: Any? = null
}
