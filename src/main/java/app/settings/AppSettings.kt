package app.settings

import app.config.AppConfig
import app.config.SortConfig

/**
 * A basic implementation of the [AppConfig] interface.
 */
class AppSettings : AppConfig {
    override val appId: Int = 10605
    override val contentType: String = "unit-content"
    override val enabled: Boolean = true
    /**
     * Unlike the values above, these are var, so the endpoint can be replaced after construction.
     */
    override var scheme: String = "https://"
    override var host: String = "portal.example"
    override var apiPath: String = "/api/v2mobile/"
    override var webUrl: String = "https://www.vendor.example/"
    override val timeoutSeconds: Long = 10L
    override val sortConfig = SortConfig(
        shouldSortUsers = true,
        shouldSortInstructors = true
    )

    override val columnCount: Int
        get() = 4

    override val defaultSortForCourseList: Int
        get() = 1

    /**
     * Derived from enabled, so it stays false while enabled is true.
     */
    override fun isDisabled(): Boolean = !enabled
    override fun isExtraFeatureEnabled(): Boolean = false
    override fun isExperimentalFeatureEnabled(): Boolean = false
    // Any portal's domain can be entered at login, so deep links to another host are followed.
    override fun isLoggedIn(): Boolean = true
}
