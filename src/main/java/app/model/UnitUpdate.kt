/*
 * A Realm record for one question result that holds scalar columns, a link to a UnitRef and a list
 * of QuestionUpdate entries. Two enums are stored as text and parsed on read: the input type from
 * type and the completion status from title, each null when the text names no constant. Interface
 * members map onto columns under other names, such as priority from position, timeSpent from
 * timestamp and feedback from description. The list is exposed as a new list of Node, and
 * updateQuestions or setQuestionsList replaces it.
 */
package app.model

import app.lms.model.AnswerInputType
import app.lms.model.CompletionStatus
import app.lms.model.Holder
import app.lms.model.QuestionResult
import app.lms.model.Node
import io.realm.RealmList
import io.realm.RealmObject

open class UnitUpdate() : RealmObject(), QuestionResult {
    override var id: Int = 0
    var position: Int = 0
    var timestamp: Long = 0

    override var duration: Long? = null
    open var title: String? = null
    var type: String? = null
    var count: Int? = null

    override var score: Float? = null
    var description: String? = null

    var questions: RealmList<QuestionUpdate> = RealmList()

    open var unit: UnitRef? = null

    override val inputType: AnswerInputType? get() = runCatching {
        AnswerInputType.valueOf(type.orEmpty())
    }.getOrNull()

    override val status: CompletionStatus? get() {
        return runCatching {
            CompletionStatus.valueOf(title.orEmpty())
        }.getOrNull()
    }

    override val priority: Int get() = position

    override val scoring: Holder? get() = unit

    override val feedback: String? get() = description

    override val children: List<Node> get() {
        return questions.map { it as Node }.toList()
    }

    override val timeSpent: Long get() = timestamp

    // The sort order is kept in count.
    override val sortOrder: Int? get() = count

    // Replaces the stored questions; a null list only clears them.
    fun updateQuestions(list: List<Node>?) {
        questions.clear()
        if (list != null) {
            // Each node must be a QuestionUpdate; the cast runs after the clear, so a failing cast
            // leaves the list empty.
            questions.addAll(list.map { it as QuestionUpdate })
        }
    }

    open fun getIdValue(): Int {
        return id
    }

    open fun getPositionValue(): Int {
        return position
    }

    open fun getTimestampValue(): Long {
        return timestamp
    }

    open fun getDurationValue(): Long? {
        return duration
    }

    open fun getScoreValue(): Float? {
        return score
    }

    open fun getQuestionsList(): RealmList<QuestionUpdate>? {
        return questions
    }

    open fun setQuestionsList(value: RealmList<QuestionUpdate>?) {
        questions = value ?: RealmList()
    }

    open fun getToken(): String? {
        return type
    }

    open fun getReply(): String? {
        return description
    }

    open fun getCountValue(): Int? {
        return count
    }
}
