/*
 * Exposes a SchedulerProvider that is resolved lazily on first read. It is looked up in the Koin
 * instance held by KoinHolder rather than Koin's default global context.
 */
package app.course

import app.di.KoinHolder
import app.rx.schedulers.SchedulerProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KoinAccess : KoinComponent {
    private val lazyService = inject<SchedulerProvider>()
    val schedulers: SchedulerProvider get() = lazyService.value

    override fun getKoin() = KoinHolder.koinInstance.koin
}
