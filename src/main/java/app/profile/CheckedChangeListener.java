/*
 * Applies a theme when a switch in ThemeSettingsView changes: checked selects Direction.Neutral,
 * and unchecked selects Direction.Ascending.
 */
package app.profile;

import android.widget.CompoundButton;

import filebrowser.Direction;

import java.lang.ref.WeakReference;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The initialized flag is read from this directly held view.
     */
    public final ThemeSettingsView view;
    /**
     * The theme is applied through this reference, so once the reference is cleared, a change does
     * nothing.
     */
    public final WeakReference<ThemeSettingsView> weakThis;

    public CheckedChangeListener(ThemeSettingsView themeSettingsView, WeakReference weakReference) {
        this.view = themeSettingsView;
        this.weakThis = weakReference;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ThemeSettingsView this$0 = this.view;
        WeakReference weakThis = this.weakThis;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weakThis, "$weakThis");
        // The theme is applied only while initialized is true; a change at any other time is
        // ignored.
        if (this$0.initialized) {
            ThemeSettingsView themeSettingsView = (ThemeSettingsView) weakThis.get();
            if (themeSettingsView != null) {
                themeSettingsView.applyTheme(isChecked ? Direction.Neutral.INSTANCE : Direction.Ascending.INSTANCE);
            }
        }
    }
}
