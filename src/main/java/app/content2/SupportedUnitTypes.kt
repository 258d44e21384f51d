/*
 * Decides whether a lesson is supported by checking its ActivityClassifier type against the ten
 * content types listed here.
 */
package app.content2

import app.activity2.ActivityClassifier
import app.lms.model.ContentType
import app.lms.model.Lesson

object SupportedUnitTypes {
    val supportedUnitTypes: List<ContentType> = listOf(
        ContentType.video,
        ContentType.audio,
        ContentType.audio_legacy,
        ContentType.test,
        ContentType.survey,
        ContentType.unit,
        ContentType.vimeo,
        ContentType.youtube,
        ContentType.assignment,
        ContentType.image
    )


    /**
     * The check is an equality scan of the list, so a ContentType that is not listed, such as one
     * not named above, yields false.
     */
    fun isSupported(lesson: Lesson): Boolean {
        val unitType = ActivityClassifier.getActivityType(lesson)
        return supportedUnitTypes.contains(unitType)
    }
}
