package com.ixnolor.android.core.domain.entities.user

import app.course4.Scorable
import app.gamification.domain.Gamification

/**
 * The signed-in user's profile as the server sends it. Every field but the id may be absent.
 */
interface UserProfile {
    var id: Int
    var name: String?
    var surname: String?
    var name_formatted: String?
    var email: String?
    var description: String?
    var avatar: String?
    var certifications_count: Int?
    var date_format: String?
    var login_key: String?
    var system_time: Int?
    var terms: Boolean?
    var terms_accepted: Boolean?

    fun getGamification(): Gamification?

    fun getCourseProgress(): Scorable?

    fun getPermissions(): UserProfilePermissions?

    /** The same fields under the names the mappers read. */
    val nameFormatted: String? get() = name_formatted
    val certificationsCount: Int? get() = certifications_count
    val dateFormat: String? get() = date_format
    val loginKey: String? get() = login_key
    val systemTime: Int? get() = system_time
    val termsAccepted: Boolean? get() = terms_accepted
}
