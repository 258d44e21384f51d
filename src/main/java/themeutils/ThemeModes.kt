package themeutils

import android.content.res.Configuration
import app.util3.MiscUtils
import theme.ThemeMode

object ThemeModes {
    /** The system's current mode: Descending when the configuration is in night mode, else Ascending. */
    fun fromConfiguration(configuration: Configuration): ThemeMode = MiscUtils.getUiMode(configuration)
}
