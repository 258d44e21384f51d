package com.ixnolor.android.core.domain.entities.user

/**
 * The permission flags of a user's profile; each may be absent.
 */
interface UserProfilePermissions {
    var firstPermission: Boolean?
    var secondPermission: Boolean?
    var thirdPermission: Boolean?
    var fourthPermission: Boolean?
    var fifthPermission: Boolean?
    var sixthPermission: Boolean?
    var seventhPermission: Boolean?
    var eighthPermission: Boolean?
    var ninthPermission: Boolean?
    var tenthPermission: Boolean?
    var eleventhPermission: Boolean?
    var twelfthPermission: Boolean?
    var thirteenthPermission: Boolean?
}
