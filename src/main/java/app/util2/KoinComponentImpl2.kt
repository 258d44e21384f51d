/*
 * Lazily injects a LogSink, resolved on first access from KoinHolder's Koin instance.
 */
package app.util2

import app.di.KoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KoinComponentImpl2 : KoinComponent {
    val logSink: LogSink by inject()

    override fun getKoin(): Koin = KoinHolder.koinInstance.koin
}
