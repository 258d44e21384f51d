package app.processor

import android.content.Context
import app.config.AppConfig
import storage.PreferenceStore

/**
 * The app's PreferenceStore: key-value settings in the app's SharedPreferences. Values are stored
 * as their text; a null value removes the key.
 */
class ProcessorFactory(context: Context, private val config: AppConfig) : PreferenceStore {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override var isEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, false)
        set(value) {
            preferences.edit().putBoolean(KEY_ENABLED, value).apply()
        }

    override fun putValue(key: String, value: Any?) {
        if (value == null) remove(key) else preferences.edit().putString(key, value.toString()).apply()
    }

    override fun getValue(key: String): String? = preferences.getString(key, null)

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    companion object {
        const val PREFERENCES_NAME = "settings"
        const val KEY_ENABLED = "settings.enabled"
    }
}
