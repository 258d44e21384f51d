package app.model

import app.lms.model.CourseSettings
import app.lms.model.QuestionType
import app.lms.model.ResultEntry
import io.realm.RealmObject
import app.model.UnitModel as CourseSettingsModel

open class ResultModel : RealmObject(), ResultEntry {

    private var id: Int? = null
    var text: String? = null

    var hint: String? = null
    var label: String? = null
    var first: QuestionModel? = null
    var second: QuestionModel? = null

    var third: QuestionModel? = null
    override var order: Int? = null
    override var duration: Int? = null
    private var settings: CourseSettingsModel? = null

    override fun getId(): Int? {
        return id
    }

    override fun getAnswers(): app.lms.model.Question? {
        return third as? app.lms.model.Question
    }

    /**
     * A Question that is not a QuestionModel is stored as null, clearing the previous answers.
     */
    override fun setAnswers(value: app.lms.model.Question?) {
        third = value as? QuestionModel
    }

    /**
     * Title text comes from hint; getName reads text.
     */
    override fun getTitleText(): String? {
        return hint
    }

    /**
     * An unset label, or one that names no QuestionType constant, yields null instead of throwing.
     */
    override fun getType(): QuestionType? {
        return runCatching {
            QuestionType.valueOf(label.orEmpty())
        }.getOrNull()
    }

    override fun getContent(): app.lms.model.Question? {

        return first as? app.lms.model.Question
    }

    override fun getAnswer(): app.lms.model.Question? {
        return second as? app.lms.model.Question
    }

    override fun getSettings(): CourseSettings? {
        return settings as? CourseSettings
    }

    override fun getName(): String? = text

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
}
