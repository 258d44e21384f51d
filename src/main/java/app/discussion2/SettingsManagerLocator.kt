/*
 * Gives code outside Koin, such as RefreshParams' default sort, lazy Koin access to the ViewState.
 */
package app.discussion2

import filebrowser.ViewState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsManagerLocator: KoinComponent {
    val settingsManagerLazy: Lazy<ViewState> = inject()
}
