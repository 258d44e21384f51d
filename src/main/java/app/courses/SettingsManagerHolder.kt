package app.courses

import app.di.KoinHolder
import filebrowser.ViewState
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsManagerHolder: KoinComponent {
    /** Manager used for settings */
    val settingsManager: ViewState by inject()

    /**
     * Uses the app's Koin (KoinHolder).
     */
    override fun getKoin(): Koin = KoinHolder.koinInstance.koin
}
