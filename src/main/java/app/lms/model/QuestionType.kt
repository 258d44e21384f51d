/*
 * Question kinds used by Item.type and Unit.rules.
 */
package app.lms.model

enum class QuestionType {
    MultipleOne,
    Match,
    FreeText,
    ExtendedFreeText,
    DragAndDrop,
    Order,
    Random,
    LikertScale
}
