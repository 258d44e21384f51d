package com.ixnolor.android.core.platform.data.entities.generated.user

import com.squareup.moshi.JsonClass

import com.ixnolor.android.core.domain.entities.user.UserProfilePermissions

@JsonClass(generateAdapter = true)
class UserProfilePermissionsJson : UserProfilePermissions {

    override var firstPermission: Boolean? = null
    override var secondPermission: Boolean? = null
    override var thirdPermission: Boolean? = null
    override var fourthPermission: Boolean? = null
    override var fifthPermission: Boolean? = null
    override var sixthPermission: Boolean? = null
    override var seventhPermission: Boolean? = null
    override var eighthPermission: Boolean? = null
    override var ninthPermission: Boolean? = null
    override var tenthPermission: Boolean? = null
    override var eleventhPermission: Boolean? = null
    override var twelfthPermission: Boolean? = null
    override var thirteenthPermission: Boolean? = null
}
