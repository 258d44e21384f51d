package app.courses

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsManagerHolder: KoinComponent {
    /** Manager used for settings */
    val settingsManager: ViewState by inject()

    /**
     * Uses the current context's Koin; other context types fail the cast.
     */
    override fun getKoin(): Koin =
        (DependencyContext.current as KoinDependencyContext).application().koin
}
