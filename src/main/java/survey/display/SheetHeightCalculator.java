/*
 * Turns a height mode into a bottom-sheet height in pixels, using the display height together with
 * the tablet and landscape checks. The mode passes through HeightModeMap to reach a case, and each
 * case picks a fixed percentage.
 */
package survey.display;

import android.app.Activity;

import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.DisplayUtils;
import com.instabug.library.util.OrientationUtils;

public class SheetHeightCalculator {

    // Returns the sheet height as a percentage of the display height, chosen by mode, device type and orientation.
    public static int computeHeightPx(Activity activity, int heightMode) {
        int heightPx = DisplayUtils.getDisplayHeightInPx(activity);
        int[] modeMap = HeightModeMap.ordinalMap;
        // The mode is 1-based because it indexes the map at heightMode - 1; a mode of 0 throws a
        // NullPointerException.
        if (heightMode == 0) {
            throw null;
        }
        int result;
        // The result is a pixel count from truncating integer math; for a phone in portrait under
        // case 2 with a 1999 px display, 1999 * 52 / 100 gives 1039.
        switch (modeMap[heightMode - 1]) {
            case 2:
                if (InstabugDeviceProperties.isTablet(activity)) {
                    result = OrientationUtils.isInLandscape(activity) ? (heightPx * 60) / 100 : (heightPx * 45) / 100;
                } else {
                    result = OrientationUtils.isInLandscape(activity) ? (heightPx * 75) / 100 : (heightPx * 52) / 100;
                }
                break;
            case 3:
                if (InstabugDeviceProperties.isTablet(activity)) {
                    result = (heightPx * 80) / 100;
                } else {
                    result = OrientationUtils.isInLandscape(activity) ? (heightPx * 95) / 100 : (heightPx * 88) / 100;
                }
                break;
            // Covers map value 1 and any slot left at 0, giving the smallest heights, for example
            // 25% on a portrait tablet.
            default:
                if (OrientationUtils.isInLandscape(activity)) {
                    result = InstabugDeviceProperties.isTablet(activity) ? (heightPx * 40) / 100 : (heightPx * 45) / 100;
                } else {
                    result = InstabugDeviceProperties.isTablet(activity) ? (heightPx * 25) / 100 : (heightPx * 38) / 100;
                }
                break;
        }
        return result;
    }

}
