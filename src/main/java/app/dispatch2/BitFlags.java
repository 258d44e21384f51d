/*
 * Combines int flags with bitwise OR; the default helper adds 128 to whatever flags it is given,
 * so 5 becomes 133.
 */
package app.dispatch2;

import android.annotation.SuppressLint;

public final class BitFlags {
    public static int applyDefaultFlags(int flags) {
        return combineFlags(flags, 0, 0, 0, 128);
    }

    @SuppressLint({"WrongConstant"})
    public static int combineFlags(int first, int second, int third, int fourth, int fifth) {
        return first | second | third | fourth | fifth;
    }
}
