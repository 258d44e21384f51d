/*
 * Carries an error code and timestamp on an exception that can be written to and read back from an
 * Android Bundle. toBundle stores code, timestamp, message and the cause's class name and message
 * under keys "0" to "4", and the Bundle constructor reads them back. On reading, a missing code
 * defaults to 1000 and a missing timestamp to the current elapsed realtime. The cause is rebuilt
 * by loading its class through reflection and calling its String constructor, with RemoteException
 * as the fallback.
 */
package app.dispatch2;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import com.google.android.exoplayer2.Bundleable;

public class RemoteErrorException extends Exception implements Bundleable {
    public final int errorCode;
    public final long timestampMs;

    public RemoteErrorException(Bundle bundle) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // The message and rebuilt cause must go to super, which runs first, so both are read from
        // the bundle before the fields are set.
        super(bundle.getString(keyForIndex(2)), causeFromBundle(bundle));
        int optInt = bundle.getInt(keyForIndex(0), 1000);
        long j = bundle.getLong(keyForIndex(1), SystemClock.elapsedRealtime());
        this.errorCode = optInt;
        this.timestampMs = j;
    }

    // Rebuilds the cause from its stored class name and message, falling back to a RemoteException.
    private static Throwable causeFromBundle(Bundle bundle) {
        // A null or empty class name yields no cause at all, even if a cause message was stored.
        String string = bundle.getString(keyForIndex(3));
        String string2 = bundle.getString(keyForIndex(4));
        Throwable cause = null;
        if (!TextUtils.isEmpty(string)) {
            try {
                Class<?> cls = Class.forName(string, true, RemoteErrorException.class.getClassLoader());
                // A loaded class that is not a Throwable leaves cause null, which the next check
                // turns into a RemoteException.
                if (Throwable.class.isAssignableFrom(cls)) {
                    cause = (Throwable) cls.getConstructor(String.class).newInstance(string2);
                }
                if (cause == null) {
                    cause = new RemoteException(string2);
                }
            } catch (Throwable unused) {
                cause = new RemoteException(string2);
            }
        }
        return cause;
    }

    public static String keyForIndex(int i) {
        // Writes the index in base 36, so 0 to 4 give "0" to "4" and 10 would give "a".
        return Integer.toString(i, 36);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyForIndex(0), this.errorCode);
        bundle.putLong(keyForIndex(1), this.timestampMs);
        bundle.putString(keyForIndex(2), getMessage());
        Throwable cause = getCause();
        // Cause keys are written only when a cause exists, so reading the bundle back yields a
        // null cause.
        if (cause != null) {
            bundle.putString(keyForIndex(3), cause.getClass().getName());
            bundle.putString(keyForIndex(4), cause.getMessage());
        }
        return bundle;
    }

    public RemoteErrorException(String str, Throwable th, int i, long j) {
        super(str, th);
        this.errorCode = i;
        this.timestampMs = j;
    }
}
