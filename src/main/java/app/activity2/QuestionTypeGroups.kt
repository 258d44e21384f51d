/*
 * Fixed groups of question types, where allQuestionTypes lists seven types and the other two lists
 * are subsets of it.
 */
package app.activity2

import app.lms.model.QuestionType

object QuestionTypeGroups {
    /**
     * Unlike scoredQuestionTypes, this omits FreeText but keeps ExtendedFreeText, so the two
     * free-text kinds fall into different groups.
     */
    val choiceQuestionTypes: List<QuestionType> = listOf(
        QuestionType.MultipleOne,
        QuestionType.Match,
        QuestionType.ExtendedFreeText,
        QuestionType.DragAndDrop,
        QuestionType.Order
    )

    val allQuestionTypes: List<QuestionType> = listOf(
        QuestionType.MultipleOne,
        QuestionType.Match,
        QuestionType.FreeText,
        QuestionType.ExtendedFreeText,
        QuestionType.DragAndDrop,
        QuestionType.Order,
        QuestionType.LikertScale,
    )

    /**
     * The same as allQuestionTypes, minus LikertScale.
     */
    val scoredQuestionTypes: List<QuestionType> = listOf(
        QuestionType.MultipleOne,
        QuestionType.Match,
        QuestionType.FreeText,
        QuestionType.ExtendedFreeText,
        QuestionType.DragAndDrop,
        QuestionType.Order
    )
}
