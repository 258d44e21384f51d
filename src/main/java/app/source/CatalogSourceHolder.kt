package app.source

import app.auth.CatalogRepository
import app.di.KoinHolder
import app.repository.CourseSearchRepository
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Gives the course and unit search of the unified search (CourseSearchRepository over the course
 * database, the app's CourseApi and the recent searches).
 */
class CatalogSourceHolder : KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koinInstance.koin

    val value: CatalogRepository get() = CourseSearchRepository(get(), get(), get(), get())
}
