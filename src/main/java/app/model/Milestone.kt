package app.model

import app.lms.model.PrerequisiteRule
import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the PrerequisiteDb table; its proxy is io.realm.h3_2.
 */
open class Milestone : RealmObject(), PrerequisiteRule {

    @RealmField("course_id")
    override var courseId: Int? = null

    @RealmField("course_name")
    override var courseName: String? = null

    @RealmField("rule_set")
    open var ruleSet: Int? = null

    /** The rule set this prerequisite belongs to. */
    override val position: Int? get() = ruleSet


    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
