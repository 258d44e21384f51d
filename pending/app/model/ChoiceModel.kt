package app.model

import app.lms.model.Choice
import io.realm.RealmObject

open class ChoiceModel : RealmObject(), Choice {

    private var id: Int = 0

    var target: QuestionModel? = null

    override fun getId(): Int {
        return id
    }

    /**
     * Null when target is unset or not a Question.
     */
    override fun getAnswer(): app.lms.model.Question? {
        return target as? app.lms.model.Question
    }

    open fun setId(value: Int) {
        id = value
    }

    open fun getIdValue(): Int {
        return id
    }
}
