package app.model

import app.lms.model.Stats
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the instructor reply of an ILT unit (ILTDb's instructor_reply link), stored from
 * InstructorReplyJson; SessionList reads it back as Stats.
 */
open class QuizResult : RealmObject(), Stats {

    override var count: Int? = null

    override var code: String? = null

    override var rank: Int? = null

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
