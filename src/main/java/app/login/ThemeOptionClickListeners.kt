package app.login

import android.view.View
import app.profile.ThemeSettingsView
import filebrowser.Direction
import java.lang.ref.WeakReference

/**
 * A tap on the light option of the theme settings sheet stores the light theme (Ascending);
 * [option] is the option's number (1). Nothing happens once the sheet is gone.
 */
internal class LightOptionClickListener(
    private val sheet: WeakReference<ThemeSettingsView>,
    val option: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        sheet.get()?.applyTheme(Direction.Ascending)
    }
}

/**
 * A tap on the dark option of the theme settings sheet stores the dark theme (Descending);
 * [option] is the option's number (2). Nothing happens once the sheet is gone.
 */
internal class DarkOptionClickListener(
    private val sheet: WeakReference<ThemeSettingsView>,
    val option: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        sheet.get()?.applyTheme(Direction.Descending)
    }
}
