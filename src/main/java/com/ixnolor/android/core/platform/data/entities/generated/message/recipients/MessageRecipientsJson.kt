/*
 * Holds recipient ids by kind, each a list of strings under an array_of_*_ids key: users, courses,
 * groups, classrooms, systems and programs. The Raw properties beside them are @Transient, so
 * Moshi neither reads nor writes them.
 */
package com.ixnolor.android.core.platform.data.entities.generated.message.recipients

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageRecipientsJson {

    @Json(name = "array_of_user_ids")
    var arrayOfUserIds: MutableList<String>? = null

    @Json(name = "array_of_course_ids")
    var arrayOfCourseIds: MutableList<String>? = null

    @Json(name = "array_of_group_ids")
    var arrayOfGroupIds: MutableList<String>? = null

    @Json(name = "array_of_classroom_ids")
    var arrayOfClassroomIds: MutableList<String>? = null

    @Json(name = "array_of_system_ids")
    var arrayOfSystemIds: MutableList<String>? = null

    @Json(name = "array_of_program_ids")
    var arrayOfProgramIds: MutableList<String>? = null

    @Transient
    var arrayOfUserIdsRaw: Any? = null

    @Transient
    var arrayOfCourseIdsRaw: Any? = null

    @Transient
    var arrayOfGroupIdsRaw: Any? = null

    @Transient
    var arrayOfClassroomIdsRaw: Any? = null

    @Transient
    var arrayOfSystemIdsRaw: Any? = null

    @Transient
    var arrayOfProgramIdsRaw: Any? = null
}
