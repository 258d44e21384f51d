/*
 * Finds a question's answer by key and splits answers by index parity.
 */
@file:JvmName("AnswerHelper")

package app.lms.model

import com.ixnolor.android.core.platform.data.entities.generated.unit.AnswersJson

fun findByKey(question: Question, key: String?): KeyValue? {
    if (key == null) return null
    // The question must be an AnswersJson, or this cast throws ClassCastException.
    return (question as AnswersJson).answers.firstOrNull { it.key == key }
}

fun splitEvenOdd(question: Question): Pair<MutableList<KeyValue>, MutableList<KeyValue>> {
    val evens = ArrayList<KeyValue>()
    val odds = ArrayList<KeyValue>()
    // Five answers: evens get indexes 0, 2 and 4, odds get 1 and 3; no answers gives two empty
    // lists.
    for (i in 0..question.answers.size - 1 step 2) {
        evens.add(question.answers[i])
        // with an odd count the last element has no partner
        if (question.answers.size > i + 1) odds.add(question.answers[i + 1])
    }
    return Pair(evens, odds)
}
