// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The SDK's own shared preferences (R8 folded the holder into the app as settings.PrefsHolder). There is
// one only once the SDK has an application context, so none here, where the SDK is not started.
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;

public class PrefsHolder {
    private static PrefsHolder instance;
    private final SharedPreferences preferences;

    private PrefsHolder(Context context) {
        preferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHolder getInstance() {
        if (instance == null && Instabug.getApplicationContext() != null) {
            instance = new PrefsHolder(Instabug.getApplicationContext());
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }
}
