/*
 * Lazily injects AppConfig, resolved on first access from the Koin held by KoinHolder.
 */
package app.util2

import app.config.AppConfig
import app.di.KoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KoinComponentImpl : KoinComponent {
    val appConfig: AppConfig by inject()

    override fun getKoin(): Koin = KoinHolder.koinInstance.koin
}
