package app.config

import android.content.Context

/**
 * The app's build configuration (the back-end endpoint, content type, sorting, feature switches),
 * provided by Koin and held in KoinHolder.config. AppSettings is the basic implementation; the
 * members below with a body derive from the values it gives.
 */
interface AppConfig {
    val appId: Int
    val contentType: String
    val enabled: Boolean
    var scheme: String
    var host: String
    var apiPath: String
    var webUrl: String
    val timeoutSeconds: Long
    val sortConfig: SortConfig
    val columnCount: Int
    val defaultSortForCourseList: Int

    fun isDisabled(): Boolean
    fun isExtraFeatureEnabled(): Boolean
    fun isExperimentalFeatureEnabled(): Boolean

    fun isEnabled(): Boolean = enabled

    /** The host that portal subdomains hang under. */
    val baseDomain: String get() = host

    /** Appended to the domain's URL (CredentialStore.domainUrl) to make the API's base URL. */
    val domainSuffix: String get() = apiPath

    /** True when the endpoint is not a subdomain of [baseDomain]. */
    val isCustomDomain: Boolean get() = false

    fun currentDomain(): String = host

    fun domainSettings(): DomainSettings = DomainSettings(switchAllowed = isExtraFeatureEnabled())

    fun currentSettings(): Settings = Settings(emptyList())

    fun isLoggedIn(): Boolean = false

    fun userId(): Int = 0

    fun compatibilityMode(): Boolean = isDisabled()

    val isLoginEnabled: Boolean get() = enabled

    /** True when the app is built for one domain, so the login screen asks for none. */
    fun hasPresetDomain(): Boolean = false

    /** True when users sign in to a branch of their domain. */
    fun isBranchLoginEnabled(): Boolean = false

    /** True when the app is built for one branch, so the login screen asks for none. */
    fun hasPresetBranch(): Boolean = false

    val isLegacyMode: Boolean get() = isDisabled()

    fun useBaseUrl(): Boolean = false

    val isDebug: Boolean get() = isExperimentalFeatureEnabled()

    val localBasePath: String get() = "file:///android_asset/"

    fun isMainThreadCheckEnabled(): Boolean = isExperimentalFeatureEnabled()

    /** True when the app runs as a full-screen kiosk, which sends no lesson times. */
    fun isFullScreen(): Boolean = false

    fun isInterceptorEnabled(): Boolean = isExperimentalFeatureEnabled()

    /** The search screen's files tab searches the domain's shared files (ApiService.getSharedFiles). */
    fun isFileSearchDisabled(): Boolean = false

    fun hasCustomColors(): Boolean = false

    fun hasCustomTheme(): Boolean = false

    /** What a portal lets the user do with its domain. */
    data class DomainSettings(val switchAllowed: Boolean)

    /** The extra settings entries listed on the profile screen. */
    data class Settings(val items: List<Item>) {
        interface Item {
            fun open(context: Context)
        }
    }
}
