/*
 * Stores a question as a Realm object with two lists, a saved order and a flag, and exposes it as
 * Question. answers and choices copy the lists into new plain Lists and cast each element. Writing
 * answers replaces the stored list's contents in place. Construction gives both lists empty
 * RealmLists, which the !! reads rely on.
 */
package app.model

import app.lms.model.Choice
import app.lms.model.KeyValue
import app.lms.model.Question
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.y1_2

open class QuestionModel : RealmObject(), Question, y1_2 {
    @JvmField
    var answerList: RealmList<Answer>? = null
    @JvmField
    var childAnswers: RealmList<ChoiceModel>? = null
    @JvmField
    var storedOrder: List<Int>? = null
    @JvmField
    var shuffled: Boolean = false

    open fun setOrderValue(order: List<Int>?) {
        this.storedOrder = order
    }

    open fun replaceAnswers(c: List<KeyValue>) {
        j()!!.clear()
        // The cast runs after clear(), so a KeyValue that is not an Answer throws
        // ClassCastException with the list already empty.
        j()!!.addAll(c.map {
            it as Answer
        })
    }

    override val isMultipleChoice: Boolean get() {
        return o7()
    }

    override val choices: List<Choice> get() {
        return X4()!!.map { it as Choice }.toList()
    }

    /**
     * A null stored order reads as an empty list.
     */
    override var order: List<Int> get() {
        return storedOrder.orEmpty()
    }
        set(value) { setOrderValue(value) }

    override var answers: List<KeyValue> get() {
        return j()!!.map { it as KeyValue }.toList()
    }
        set(value) { replaceAnswers(value) }

    open fun setAnswerList(v: RealmList<Answer>?) {
        answerList = v
    }

    open fun setChildAnswers(v: RealmList<ChoiceModel>?) {
        childAnswers = v
    }

    open fun setShuffled(v: Boolean) {
        shuffled = v
    }

    override fun X4(): RealmList<ChoiceModel>? {
        return childAnswers
    }

    override fun j(): RealmList<Answer>? {
        return answerList
    }

    override fun o7(): Boolean {
        return shuffled
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
        setAnswerList(RealmList())
        setChildAnswers(RealmList())
    }

    open fun getChildAnswers(): RealmList<ChoiceModel>? {
        return childAnswers
    }

    /**
     * Returns the same flag as isMultipleChoice.
     */
    open fun isDragAndDropOrOrder(): Boolean {
        return shuffled
    }

    open fun setAnswers(value: RealmList<Answer>?) {
        answerList = value
    }
}
