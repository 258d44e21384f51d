/*
 * Static helpers for binding code: index arrays taken from LoginTypeHelper, names for numeric
 * positions, and click streams from a view wrapped as shared sources.
 */
package ui.bindings;

import android.widget.Button;

import helpers.LoginTypeHelper;
import hi.SharedSource;
import hi.SharedStreamFactory;
import app.dependency.AppUtils;

public final class ButtonBindingUtils {
    public static final int[] getPrimaryIndices() {
        return LoginTypeHelper.valuesOf(2);
    }

    /**
     * Only positions 1 to 4 have names; any other value throws a NullPointerException.
     */
    public static final String positionName(int i) {
        switch (i) {
            case 1:
                return "Top";
            case 2:
                return "Start";
            case 3:
                return "End";
            case 4:
                return "Bottom";
            default:
                throw null;
        }
    }

    public static final int[] getSecondaryIndices() {
        return LoginTypeHelper.valuesOf(4);
    }

    /** The view's clicks, shared. */
    public static final SharedSource<app.migration.MigrationEngine, kotlin.Unit> clicks(android.view.View view) {
        return SharedStreamFactory.fromObservable(AppUtils.viewEvents(view));
    }

    /**
     * Only the second button's events are wrapped; the first button and the string are not read.
     */
    public static final SharedSource createBinding(Button button, String str, Button button2) {
        SharedSource source = SharedStreamFactory.fromObservable(AppUtils.viewEvents(button2));
        return source;
    }
}
