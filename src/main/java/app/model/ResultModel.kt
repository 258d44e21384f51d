/*
 * A Realm record for one question result that links three question models as correct answers
 * (first), user answers (second) and answers (third), plus a settings link. The type is stored as
 * an enum name in label and parsed back, giving null for null, empty or unknown text. The getters
 * and setters with date-like names read and write these links: getCreatedAt and setCreatedAt use
 * first, getDeletedAt and setDeletedAt use second, and getUpdatedAt and setUpdatedAt use third.
 */
package app.model

import app.lms.model.CourseSettings
import app.lms.model.QuestionType
import app.lms.model.ResultEntry
import io.realm.RealmObject
import app.model.UnitModel as CourseSettingsModel

open class ResultModel : RealmObject(), ResultEntry {

    override var id: Int? = null
    override var text: String? = null

    var hint: String? = null
    open var label: String? = null
    var first: QuestionModel? = null
    var second: QuestionModel? = null

    var third: QuestionModel? = null
    var order: Int? = null
    open var duration: Int? = null
    private var settings: CourseSettingsModel? = null

    override var answers: app.lms.model.Question? get() {
        return third as? app.lms.model.Question
    }

    set(value) {
        // A value that is not a QuestionModel is stored as null rather than throwing.
        third = value as? QuestionModel
    }

    override val textSimplified: String? get() {
        return hint
    }

    override val type: QuestionType? get() {
        // A null label is parsed as an empty string, which names no constant, so type is null.
        return runCatching {
            QuestionType.valueOf(label.orEmpty())
        }.getOrNull()
    }

    override val correctAnswers: app.lms.model.Question? get() {

        return first as? app.lms.model.Question
    }

    override val userAnswers: app.lms.model.Question? get() {
        return second as? app.lms.model.Question
    }

    override val options: CourseSettings? get() {
        return settings as? CourseSettings
    }

    open fun getName(): String? = text

    // The user_score column is kept in order and the weight column in duration.
    override val userScore: Int? get() = order

    override val weight: Int? get() = duration

    open fun setDeletedAt(value: QuestionModel?) {
        second = value
    }

    open fun getTag(): String? {
        return hint
    }

    open fun getDeletedAt(): QuestionModel? {
        return second
    }

    open fun getCreatedAt(): QuestionModel? {
        return first
    }

    open fun getUpdatedAt(): QuestionModel? {
        return third
    }

    open fun getKind(): CourseSettingsModel? {
        return settings
    }

    open fun getWidth(): Int? {
        return order
    }

    open fun getId2(): Int? {
        return id
    }

    // Setters of the answers, correct_answers and options columns; the proxy overrides them.
    open fun setUpdatedAt(value: QuestionModel?) {
        third = value
    }

    open fun setCreatedAt(value: QuestionModel?) {
        first = value
    }

    open fun setKind(value: CourseSettingsModel?) {
        settings = value
    }
}
