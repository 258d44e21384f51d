package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the QuestionUpdateDb table; its proxy is io.realm.l3_2.
 */
open class QuestionUpdate : RealmObject() {

    open var id: Int = 0

    @RealmField("_answers")
    open var answers: QuestionModel? = null

    @RealmField("child_answers")
    open var childAnswers: RealmList<QuestionUpdate> = RealmList()

    open fun getId6(): Int {
        return id
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
