/*
 * Logging contract for text, errors, course items and lessons, plus a shared instance on the
 * companion.
 */
package app.util2

import app.course4.CourseItem
import app.di.KoinHolder
import app.lms.model.Lesson
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

interface Logger2 {
    fun logFlush()
    fun logMessage(tag: String, level: Int, message: String, write: Boolean)
    fun logWarning(message: String)
    fun logError(ex: Throwable)
    fun logEvent()
    fun logItem(item: CourseItem)
    fun logValue(message: String, value: Any?)
    fun logLesson(lesson: Lesson, title: String)

    companion object {
        // Reading .logger at once forces the lazy inject when the companion loads, so KoinHolder's
        // Koin must bind Logger2 before its first use.
        val logger: Logger2 = object : KoinComponent {
            val logger: Logger2 by inject()

            override fun getKoin(): Koin = KoinHolder.koinInstance.koin
        }.logger
    }
}
