/*
 * Injects one dependency lazily, resolved on first read from KoinHolder's Koin instance, not the
 * global one.
 */
package app.activity2

import app.di.KoinHolder
import app.util2.DateFormatter
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KoinInjector : KoinComponent {

    val tokenService: DateFormatter by inject()

    override fun getKoin(): Koin = KoinHolder.koinInstance.koin
}
