/*
 * JSON model of a user profile implementing UserProfile. Scalar fields are decoded directly. Three
 * nested objects are stored as their concrete JSON classes in underscored properties, and the
 * interface getters cast them to domain types.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.ixnolor.android.core.platform.data.entities.generated.course.CourseProgressJson
import com.ixnolor.android.core.platform.data.entities.generated.course.gamification.GamificationJson

import app.course4.Scorable

import app.gamification.domain.Gamification

import com.ixnolor.android.core.domain.entities.user.UserProfile
import com.ixnolor.android.core.domain.entities.user.UserProfilePermissions

@JsonClass(generateAdapter = true)
class UserProfileJson : UserProfile {

    override var id: Int = 0
    override var name: String? = null
    override var surname: String? = null
    override var name_formatted: String? = null
    override var email: String? = null
    override var description: String? = null
    /**
     * Filled from the JSON key gamification; the adapter writes to this underscored property, not
     * to the getter.
     */
    @Json(name = "gamification")
    var _gamification: GamificationJson? = null
    override var avatar: String? = null
    @Json(name = "courseProgress")
    var _courseProgress: CourseProgressJson? = null
    override var certifications_count: Int? = null
    override var date_format: String? = null
    override var login_key: String? = null
    override var system_time: Int? = null
    /**
     * Holds the parsed permissions object; getPermissions exposes it through the domain interface.
     */
    @Json(name = "permissions")
    var _permissions: UserProfilePermissionsJson? = null
    override var terms: Boolean? = null
    override var terms_accepted: Boolean? = null

    /**
     * as? yields null both when the field is unset and when the stored object does not implement
     * Gamification, so callers cannot tell these two cases apart.
     */
    override fun getGamification() = _gamification as? Gamification?

    override fun getCourseProgress() = _courseProgress as? Scorable?

    override fun getPermissions() = _permissions as? UserProfilePermissions?
}
