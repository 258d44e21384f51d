/*
 * Builds a table once, at class load, that maps LoginTypeHelper ordinals to the case numbers that
 * SheetHeightCalculator switches on. Slots left unset stay 0 and fall to that switch's default
 * case.
 */
package survey.display;

import helpers.LoginTypeHelper;

// Maps height mode ordinals to the switch cases used by SheetHeightCalculator.
public class HeightModeMap {
    public static final int[] ordinalMap = new int[LoginTypeHelper.valuesOf(3).length];

    static {
        // Each entry has its own guard, so a NoSuchFieldError leaves only that slot at 0 while the
        // others are still filled.
        try {
            ordinalMap[LoginTypeHelper.ordinalOf(1)] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[LoginTypeHelper.ordinalOf(3)] = 2;
        } catch (NoSuchFieldError ex) {
        }
        try {
            ordinalMap[LoginTypeHelper.ordinalOf(2)] = 3;
        } catch (NoSuchFieldError ex) {
        }
    }
}
