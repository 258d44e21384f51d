/*
 * Holds a user's profile as Realm stores it: an id that is the primary key, names, email,
 * description, avatar, format and session values, terms flags, and links to gamification, course
 * progress and permission objects. Several fields map to column names that differ from their
 * property names. Each realmGet$ method returns its property unchanged. realmSet$termsAccepted is
 * the only setter of that kind. The init block binds a managed proxy to its row.
 */
package profile

import app.course.model.ProgressRecord
import app.gamification.GamificationRealm
import db.UserProfilePermissionsDb
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the UserProfileDb table; its proxy is io.realm.n4_2.
 */
open class UserAccount : RealmObject() {

    /**
     * Primary key; an object built without setting it carries id 0.
     */
    @PrimaryKey
    open var id: Int = 0

    open var name: String? = null

    open var surname: String? = null

    @RealmField("name_formatted")
    open var nameFormatted: String? = null

    open var email: String? = null

    open var description: String? = null

    open var avatar: String? = null

    @RealmField("certifications_count")
    open var certificationsCount: Int? = null

    @RealmField("date_format")
    open var dateFormat: String? = null

    @RealmField("login_key")
    open var loginKey: String? = null

    @RealmField("system_time")
    open var systemTime: Int? = null

    open var terms: Boolean? = null

    @RealmField("terms_accepted")
    open var termsAccepted: Boolean? = null

    /**
     * This field and the next two link to other Realm objects rather than hold plain values; null
     * means there is no linked object.
     */
    @RealmField("_gamification")
    open var gamification: GamificationRealm? = null

    @RealmField("_courseProgress")
    open var courseProgress: ProgressRecord? = null

    @RealmField("_permissions")
    open var permissions: UserProfilePermissionsDb? = null

    open fun `realmGet$id`(): Int {
        return id
    }

    open fun `realmGet$name`(): String? {
        return name
    }

    open fun `realmGet$surname`(): String? {
        return surname
    }

    open fun `realmGet$nameFormatted`(): String? {
        return nameFormatted
    }

    open fun `realmGet$email`(): String? {
        return email
    }

    open fun `realmGet$description`(): String? {
        return description
    }

    open fun `realmGet$gamification`(): GamificationRealm? {
        return gamification
    }

    open fun `realmGet$avatar`(): String? {
        return avatar
    }

    open fun `realmGet$courseProgress`(): ProgressRecord? {
        return courseProgress
    }

    open fun `realmGet$certificationsCount`(): Int? {
        return certificationsCount
    }

    open fun `realmGet$dateFormat`(): String? {
        return dateFormat
    }

    open fun `realmGet$loginKey`(): String? {
        return loginKey
    }

    open fun `realmGet$systemTime`(): Int? {
        return systemTime
    }

    open fun `realmGet$permissions`(): UserProfilePermissionsDb? {
        return permissions
    }

    open fun `realmGet$terms`(): Boolean? {
        return terms
    }

    open fun `realmGet$termsAccepted`(): Boolean? {
        return termsAccepted
    }

    /**
     * The only realmSet$ method here; every other field changes only through its property.
     */
    open fun `realmSet$termsAccepted`(value: Boolean?) {
        termsAccepted = value
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
