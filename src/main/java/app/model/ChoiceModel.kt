/*
 * A Realm record for a choice: its integer id is kept in a private field, and its answer is the
 * linked question model, or null.
 */
package app.model

import app.lms.model.Choice
import io.realm.RealmObject

open class ChoiceModel : RealmObject(), Choice {

    private var storedId: Int = 0

    open var target: QuestionModel? = null

    override val id: Int get() {
        return storedId
    }

    override val answer: app.lms.model.Question? get() {
        return target as? app.lms.model.Question
    }

    open fun setId(value: Int) {
        storedId = value
    }

    open fun getIdValue(): Int {
        return storedId
    }
}
