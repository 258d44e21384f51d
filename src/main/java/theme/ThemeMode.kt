package theme

import filebrowser.Direction
import filebrowser.ViewState

/**
 * The saved appearance: Neutral follows the system, Ascending is light and Descending is dark;
 * nightMode() gives the AppCompatDelegate mode.
 */
typealias ThemeMode = Direction

/** Where the appearance choice is saved (settings.appearance_mode); themeMode() reads it. */
typealias ThemeRepository = ViewState
