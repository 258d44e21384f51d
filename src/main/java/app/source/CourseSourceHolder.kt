package app.source

import app.auth.CourseSource
import app.di.KoinHolder
import app.repository.CourseSourceRepository
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Gives the course source of the course list (CourseSourceRepository over the app's CourseApi).
 */
class CourseSourceHolder : KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koinInstance.koin

    val value: CourseSource get() = CourseSourceRepository(get())
}
