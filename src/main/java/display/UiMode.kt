package display

import android.content.res.Configuration
import app.util3.MiscUtils
import filebrowser.Direction

/** The night mode of this configuration as a theme direction: Descending is dark, Ascending light. */
fun Configuration.getUiMode(): Direction = MiscUtils.getUiMode(this)
