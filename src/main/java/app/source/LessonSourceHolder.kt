package app.source

import app.auth.LessonRepository
import app.di.KoinHolder
import app.repository.CacheRepository
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Gives the upload source of the attachments: the size limits per kind and the uploads to the
 * back end (CacheRepository over the app's ApiService).
 */
class LessonSourceHolder : KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koinInstance.koin

    val value: LessonRepository get() = CacheRepository(get())
}
