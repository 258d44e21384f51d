/*
 * Keeps a question with its survey and skippable flags; isLocked reports the skippable flag.
 */
package app.question

import app.lms.model.QuestionItem

open class QuestionStateImpl(override var question : QuestionItem,
                             var survey : Boolean,
                             var skippable : Boolean
) : QuestionStateSource {
    override fun isLocked(): Boolean = skippable

    override val isSurvey: Boolean get() = survey
}
