/*
 * Holds a boolean that may be unset, with valueSet telling whether a value was given, and writes
 * it to a Bundle under the base-36 keys "0", "1" and "2". Key "0" always holds 0, key "1" the set
 * flag and key "2" the value. Equality and hashing use both fields, so an unset instance is not
 * equal to one set to false.
 */
package app.dispatch2;

import android.os.Bundle;

import java.util.Arrays;
import com.google.android.exoplayer2.Bundleable;

public final class BoolOptions implements Bundleable {
    public final boolean value;
    public final boolean valueSet;

    public BoolOptions() {
        this.valueSet = false;
        this.value = false;
    }

    public static String fieldKey(int field) {
        return Integer.toString(field, 36);
    }

    @Override // com.google.android.exoplayer2.Bundleable
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(fieldKey(0), 0);
        bundle.putBoolean(fieldKey(1), this.valueSet);
        bundle.putBoolean(fieldKey(2), this.value);
        return bundle;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof BoolOptions)) {
            return false;
        }
        BoolOptions other = (BoolOptions) obj;
        if (this.value == other.value && this.valueSet == other.valueSet) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.valueSet), Boolean.valueOf(this.value)});
    }

    public BoolOptions(boolean value) {
        this.valueSet = true;
        this.value = value;
    }
}
