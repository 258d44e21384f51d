/*
 * Holds thirteen permission flags of a profile and repeats each under a zero-based index name, so
 * permissionN always reads the flag in position N+1 of the list above it.
 */
package com.ixnolor.android.core.domain.entities.user

/**
 * The permission flags of a user's profile; each may be absent.
 */
interface UserProfilePermissions {
    /**
     * Each flag is a nullable Boolean, so callers must treat null as a third case apart from true
     * and false; the index getters pass a null on unchanged.
     */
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

    /** The flags by index, first = 0, under the names the mappers read. */
    val permission0: Boolean? get() = firstPermission
    /**
     * For example, permission1 reads secondPermission and permission12 reads thirteenthPermission.
     */
    val permission1: Boolean? get() = secondPermission
    val permission2: Boolean? get() = thirdPermission
    val permission3: Boolean? get() = fourthPermission
    val permission4: Boolean? get() = fifthPermission
    val permission5: Boolean? get() = sixthPermission
    val permission6: Boolean? get() = seventhPermission
    val permission7: Boolean? get() = eighthPermission
    val permission8: Boolean? get() = ninthPermission
    val permission9: Boolean? get() = tenthPermission
    val permission10: Boolean? get() = eleventhPermission
    val permission11: Boolean? get() = twelfthPermission
    val permission12: Boolean? get() = thirteenthPermission
}
