package storage

import android.content.Context

/**
 * The session an older install kept in its own preferences file: the token, the user id, and each
 * user id's e-mail stored under that id. UserSession reads it once to migrate a sign-in; start()
 * then clears it, so the migration is tried only once.
 */
class LegacySessionPreferences(context: Context) : SessionStore {
    private val prefs = context.getSharedPreferences("legacy_session", Context.MODE_PRIVATE)

    override fun start() {
        prefs.edit().clear().apply()
    }

    override fun resolveKey(rawKey: String): String = prefs.getString(rawKey, null).orEmpty()

    override fun getToken(): String? = prefs.getString("token", null)

    override fun getUserId(): String? = prefs.getString("user_id", null)
}
