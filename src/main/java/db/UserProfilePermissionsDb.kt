/*
 * Stores a user's profile permissions as one Realm row of nullable flags, one per permission
 * column, each null until set. Every two-character accessor returns one field unchanged, so it is
 * a second name for the same value, null included. No code here writes or combines the flags. The
 * init block runs for every instance, but only a Realm-managed proxy gets bound.
 */
package db

import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the UserProfilePermissionsDb table; its proxy is io.realm.p4_2.
 */
open class UserProfilePermissionsDb : RealmObject() {

    /**
     * The RealmField string names the stored column, so the Kotlin property can be renamed freely,
     * while changing the string changes the column.
     */
    @RealmField("message_view")
    open var messageView: Boolean? = null

    @RealmField("message_send_admin")
    open var messageSendAdmin: Boolean? = null

    @RealmField("message_send_instructors")
    open var messageSendInstructors: Boolean? = null

    @RealmField("message_send_cgb")
    open var messageSendCgb: Boolean? = null

    @RealmField("message_send_all")
    open var messageSendAll: Boolean? = null

    @RealmField("discussion_view")
    open var discussionView: Boolean? = null

    @RealmField("discussion_create")
    open var discussionCreate: Boolean? = null

    @RealmField("discussion_comment")
    open var discussionComment: Boolean? = null

    @RealmField("course_complete")
    open var courseComplete: Boolean? = null

    @RealmField("domain_user_view")
    open var domainUserView: Boolean? = null

    @RealmField("domain_users_view")
    open var domainUsersView: Boolean? = null

    @RealmField("domain_statistics_view")
    open var domainStatisticsView: Boolean? = null

    @RealmField("user_events_view")
    open var userEventsView: Boolean? = null

    /**
     * Returns messageView as stored, with no default applied when it is null.
     */
    open fun V1(): Boolean? {
        return messageView
    }

    open fun M5(): Boolean? {
        return messageSendAdmin
    }

    open fun Y4(): Boolean? {
        return messageSendInstructors
    }

    open fun W3(): Boolean? {
        return messageSendCgb
    }

    open fun o9(): Boolean? {
        return messageSendAll
    }

    open fun Z8(): Boolean? {
        return discussionView
    }

    open fun Z9(): Boolean? {
        return discussionCreate
    }

    open fun n4(): Boolean? {
        return discussionComment
    }

    open fun h8(): Boolean? {
        return courseComplete
    }

    open fun G2(): Boolean? {
        return domainUserView
    }

    open fun n6(): Boolean? {
        return domainUsersView
    }

    open fun r7(): Boolean? {
        return domainStatisticsView
    }

    open fun v8(): Boolean? {
        return userEventsView
    }

    /**
     * A plain object made with the constructor is not a RealmObjectProxy and skips this step; only
     * Realm's managed subclasses pass the check.
     */
    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
