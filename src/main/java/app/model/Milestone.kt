package app.model

import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the PrerequisiteDb table; its proxy is io.realm.h3_2.
 */
open class Milestone : RealmObject() {

    @RealmField("course_id")
    open var courseId: Int? = null

    @RealmField("course_name")
    open var courseName: String? = null

    @RealmField("rule_set")
    open var ruleSet: Int? = null


    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
