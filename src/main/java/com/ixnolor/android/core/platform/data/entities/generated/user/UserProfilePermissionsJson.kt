/*
 * JSON model of a user's thirteen yes/no permissions. Each property is nullable, so a missing or
 * null key leaves it null. The ordinal property names required by UserProfilePermissions are bound
 * to the server's keys with @field:Json.
 */
package com.ixnolor.android.core.platform.data.entities.generated.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.ixnolor.android.core.domain.entities.user.UserProfilePermissions

/** The columns in the order of the stored permissions (UserProfilePermissionsDb). */
@JsonClass(generateAdapter = true)
class UserProfilePermissionsJson : UserProfilePermissions {

    /**
     * The field-targeted annotation ties the property to its JSON key, so renaming the property
     * leaves the key unchanged; here firstPermission maps to message_view.
     */
    @field:Json(name = "message_view")
    override var firstPermission: Boolean? = null
    @field:Json(name = "message_send_admin")
    override var secondPermission: Boolean? = null
    @field:Json(name = "message_send_instructors")
    override var thirdPermission: Boolean? = null
    @field:Json(name = "message_send_cgb")
    override var fourthPermission: Boolean? = null
    @field:Json(name = "message_send_all")
    override var fifthPermission: Boolean? = null
    @field:Json(name = "discussion_view")
    override var sixthPermission: Boolean? = null
    @field:Json(name = "discussion_create")
    override var seventhPermission: Boolean? = null
    @field:Json(name = "discussion_comment")
    override var eighthPermission: Boolean? = null
    @field:Json(name = "course_complete")
    override var ninthPermission: Boolean? = null
    @field:Json(name = "domain_user_view")
    override var tenthPermission: Boolean? = null
    @field:Json(name = "domain_users_view")
    override var eleventhPermission: Boolean? = null
    @field:Json(name = "domain_statistics_view")
    override var twelfthPermission: Boolean? = null
    /**
     * This is the last of the thirteen keys; adding a permission needs both a new property here
     * and its matching key.
     */
    @field:Json(name = "user_events_view")
    override var thirteenthPermission: Boolean? = null
}
