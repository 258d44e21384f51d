/*
 * Implements LocalStore over a PreferenceStore. Username, password, token and PHP session cookie
 * value are held in memory, loaded in init and written through whenever they change. The token is
 * changed by saveToken and read through path. getAll joins the lowercased username to a fixed
 * suffix chosen by config.compatibilityMode().
 */
package app.session

import app.config.AppConfig
import storage.LocalStore
import storage.PreferenceStore

class SessionCredentials(
    private val config: AppConfig,
    private val keyValueStore: PreferenceStore
) : LocalStore {
    private val KEY_USERNAME = "session.username"
    private val KEY_PASSWORD = "session.password"
    private val KEY_TOKEN = "session.token"
    private val KEY_PHP_SESSION_COOKIE_VALUE = "session.phpSessionCookieValue"
    /**
     * Each assignment, including the one in init and in clear, writes the value back to the store.
     */
    override var name: String? = null
        set(value) { field = value; keyValueStore.putValue(KEY_USERNAME, value) }
    private var token: String? = null
    override var first: String? = null
        private set

    override var last: String? = null
        private set

    private val hasRunAtLeastOnce: Boolean
    override val hasData get() = hasRunAtLeastOnce
    override val path: String?
        get() = token

    init {
        val hasRunAtLeastOnceValue = keyValueStore.getValue("hasRunAtLeastOnce")
        // True only when the flag is missing or empty, in which case "1" is written; every later
        // construction gives false.
        hasRunAtLeastOnce = if (hasRunAtLeastOnceValue.isNullOrEmpty()) {
            keyValueStore.putValue("hasRunAtLeastOnce", "1")
            true
        } else {
            false
        }
        // This goes through the name setter, so the loaded username is written back.
        name = keyValueStore.getValue(KEY_USERNAME)
        first = keyValueStore.getValue(KEY_PASSWORD)
        token = keyValueStore.getValue(KEY_TOKEN)
        last = keyValueStore.getValue(KEY_PHP_SESSION_COOKIE_VALUE)
    }

    override fun put(username: String, password: String) {
        name = username
        first = password
        keyValueStore.putValue(KEY_USERNAME, username)
        keyValueStore.putValue(KEY_PASSWORD, password)
    }

    override fun delete(value: String?) {
        // Null is accepted and stored as the cookie value.
        last = value
        keyValueStore.putValue(KEY_PHP_SESSION_COOKIE_VALUE, value)
    }

    override fun getAll(): String {
        // A null name gives just the suffix.
        val lowerCaseUserName = name?.lowercase().orEmpty()
        val extendKey = if (config.compatibilityMode()) {
            "hYxd+OaEg5tOJ9ooD5BPCdjnfIxZK4ZjGez6oLqsUwAl/2VXo14TZskpX1ZFhTBBL5EFBkmwuwsLOWLLlocX3Ys6hyE5llj/FsoSWcFvTGawVYgDRzgFpIqvPG8u/tnBWkXzUWGCiorQLCdrARsXAqUx1VzN7PGoxrVy9hC7YhQ="
        } else {
            "im^wi@gg%h\$@nj*6w5%\$cnw!6s%&lsp*69!j7ij"
        }
        return "$lowerCaseUserName$extendKey"
    }

    override fun clear() {
        keyValueStore.remove(KEY_USERNAME)
        keyValueStore.remove(KEY_PASSWORD)
        keyValueStore.remove(KEY_TOKEN)
        keyValueStore.remove(KEY_PHP_SESSION_COOKIE_VALUE)
        name = null
        first = null
        token = null
        last = null
    }

    override fun saveToken(token: String) {
        this.token = token
        keyValueStore.putValue(KEY_TOKEN, token)
    }
}
