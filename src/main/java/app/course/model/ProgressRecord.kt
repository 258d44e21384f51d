package app.course.model

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the CourseProgressDb table: the user's course counts (UserProfileDb's
 * courseProgress link).
 */
open class ProgressRecord : RealmObject() {

    open var completedCount: Int? = null

    open var totalCount: Int? = null

    open var startedCount: Int? = null

    open var remainingCount: Int? = null

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
