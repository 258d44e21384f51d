/*
 * Stores a message's recipients as six Realm lists of strings, one per kind: users, courses,
 * course instructors, groups, branches and custom reports, each mapped to its own column name.
 * Beside the overridden properties there is one getter and one setter per list. The getters hand
 * back the list itself. The setters turn null into a fresh empty list, so the non-null properties
 * always hold a list.
 */
package model

import app.content.MessageRecipients
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the MessageRecipientsDb table; its proxy is io.realm.t1_2.
 */
open class MessageRecipientsDb : RealmObject(), MessageRecipients {

    @RealmField("_users")
    override var users: RealmList<String> = RealmList()

    @RealmField("_courses")
    override var courses: RealmList<String> = RealmList()

    @RealmField("courses_instructors")
    override var coursesInstructors: RealmList<String> = RealmList()

    @RealmField("_groups")
    override var groups: RealmList<String> = RealmList()

    @RealmField("_branches")
    override var branches: RealmList<String> = RealmList()

    @RealmField("custom_reports")
    override var customReports: RealmList<String> = RealmList()

    /**
     * Declared nullable, yet it never returns null, since the property's type rules null out.
     */
    open fun la(): RealmList<String>? {
        return users
    }

    open fun w0(): RealmList<String>? {
        return courses
    }

    open fun S4(): RealmList<String>? {
        return coursesInstructors
    }

    open fun j1(): RealmList<String>? {
        return groups
    }

    open fun E2(): RealmList<String>? {
        return branches
    }

    open fun L7(): RealmList<String>? {
        return customReports
    }

    /**
     * Given null, users gets a new empty RealmList instead: Ya(null) leaves the user list empty,
     * not null. The five setters below follow the same rule for their lists.
     */
    open fun Ya(value: RealmList<String>?) {
        users = value ?: RealmList()
    }

    open fun Ua(value: RealmList<String>?) {
        courses = value ?: RealmList()
    }

    open fun Va(value: RealmList<String>?) {
        coursesInstructors = value ?: RealmList()
    }

    open fun Xa(value: RealmList<String>?) {
        groups = value ?: RealmList()
    }

    open fun Ta(value: RealmList<String>?) {
        branches = value ?: RealmList()
    }

    open fun Wa(value: RealmList<String>?) {
        customReports = value ?: RealmList()
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
