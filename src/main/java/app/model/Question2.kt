/*
 * Holds one question row keyed by id: its text forms, type, score, weight and feedback, three
 * answer sets as QuestionModel links, its options as a UnitModel link, and nested child questions
 * as a ResultModel list. The extra methods are accessors over these same fields, so changes made
 * through them or through the properties land in the same columns.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the QuestionDb table; its proxy is io.realm.j3_2.
 */
open class Question2 : RealmObject() {

    /**
     * The primary key of the row, so its value identifies the question in the table.
     */
    @PrimaryKey
    open var id: Int? = null

    open var text: String? = null

    @RealmField("text_simplified")
    open var textSimplified: String? = null

    @RealmField("_type")
    open var type: String? = null

    @RealmField("user_score")
    open var userScore: Int? = null

    open var feedback: String? = null

    open var weight: Int? = null

    @RealmField("_answers")
    open var answers: QuestionModel? = null

    @RealmField("correct_answers")
    open var correctAnswers: QuestionModel? = null

    @RealmField("user_answers")
    open var userAnswers: QuestionModel? = null

    @RealmField("_options")
    open var options: UnitModel? = null

    /**
     * Non-null and starting empty; setChildren keeps it that way.
     */
    @RealmField("child_questions")
    open var childQuestions: RealmList<ResultModel> = RealmList()

    open fun getId5(): Int? {
        return id
    }

    open fun getAnswers2(): QuestionModel? {
        return answers
    }

    open fun getCorrectAnswers2(): QuestionModel? {
        return correctAnswers
    }

    open fun getDetail(): String? {
        return feedback
    }

    open fun getEntries(): RealmList<ResultModel>? {
        return childQuestions
    }

    /**
     * Writes only userAnswers and leaves answers and correctAnswers as they are.
     */
    open fun setDefaultNext(value: QuestionModel?) {
        userAnswers = value
    }

    /**
     * A null argument becomes an empty list, so getEntries still returns a list afterwards.
     */
    open fun setChildren(value: RealmList<ResultModel>?) {
        childQuestions = value ?: RealmList()
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
