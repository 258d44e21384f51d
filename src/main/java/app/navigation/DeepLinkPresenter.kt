/*
 * Turns an incoming domain and path into a pending chain of course screens, and decides in later
 * callbacks whether to open them. onEvent parses the link and may push login. onClose checks host
 * and subdomain against the session and then resets, shows a login popup, or opens the chain.
 * Opening takes two calls: the first pushes the main tabs, the second opens the screens above
 * them. A chain older than 300 seconds is dropped.
 */
package app.navigation

import com.ixnolor.android.application.R
import app.auth.SessionSource
import app.util.CommonUtils
import app.util2.Logger2
import listeners.MessageListener
import app.router.NavigationRequest as ContainerDestination
import app.router.ScreenCommand as Destination
import app.router.Router
import app.navigation.ScreenIdentifier as ScreenId
import app.screens.CourseDetailsScreenFactory as CourseDetailsArgs
import app.screens.TestReportScreenFactory as CourseUnitArgs
import app.screens.UnifiedFileScreenFactory as LoginArgs
import app.screens.DomainScreenFactory as LoginPopUpArgs
import app.screens.MessageRecipientsScreenFactory as MainTabsArgs
import app.screens.Screen as Screens
import app.config.AppConfig

class DeepLinkPresenter(
    private val router: Router,
    private val config: AppConfig,
    private val crashLog: Logger2,
    private val profileUseCase: SessionSource,
) : MessageListener {

    /**
     * True only while a parsed link with a valid multi-label domain waits to be opened; most
     * callbacks return early while it is false.
     */
    private var deepLinkPending = false
    private var refreshPending = false
    private var loginPopupShown = false
    private var mainTabsRequested = false
    /**
     * Time in seconds when the link was accepted; chains older than 300 seconds are discarded.
     */
    private var lastCheckTime = 0

    private val screenChain = mutableListOf<DeepLinkScreen>()
    private var domain: String? = null

    override fun onStart() {
        resetState(false)
        if (!config.isLoggedIn()) {
            router.navigate(
                Destination(Screens.LOGIN, LoginArgs()),
                Router.Option.Push
            )
        }
    }

    /**
     * Here event carries the link's domain and eventTime its path. The previous link's state is
     * cleared first, and a popup that was showing is carried into skipNextCheck.
     */
    override fun onEvent(event: String?, eventTime: String?, isCurrentEvent: Boolean) {
        if (event.isNullOrBlank() || eventTime == null) return

        resetState(true)
        this.domain = event

        screenChain.clear()

        val segments = CommonUtils.trimmed(eventTime).split('/')

        // The path must start with a slash, so the first segment is empty. For example, /course/12
        // or /course/12/ gives CourseDetails(12), and /course/12/unit/7 gives CourseDetails(12)
        // followed by CourseUnit(unit 7, course 12); any other shape yields an empty chain.
        val chain: List<DeepLinkScreen> = if (segments[0].isNotEmpty() || segments.size <= 1)
            emptyList()
        else when (segments[1].lowercase()) {
            "course" -> segments.getOrNull(2)?.toIntOrNull()?.let { id2 ->
                when (segments.size) {
                    3, 4 -> if (segments.getOrNull(3).isNullOrBlank())
                        listOf(DeepLinkScreen.CourseDetails(Screens.COURSE_DETAILS, id2))
                    else null
                    5, 6 -> if (segments.getOrNull(5).isNullOrBlank())
                        segments.getOrNull(4)?.toIntOrNull()?.takeIf { segments[3] == "unit" }?.let { id ->
                            listOf(
                                DeepLinkScreen.CourseDetails(Screens.COURSE_DETAILS, id2),
                                DeepLinkScreen.CourseUnit(Screens.COURSE_UNIT, id, id2)
                            )
                        }
                    else null
                    else -> null
                }
            }

            "discussion", "message" -> {
                // no screens are opened for these links
                val target = segments.getOrNull(2) ?: ""
                when {
                    target == "create" -> emptyList<DeepLinkScreen>()
                    target.toIntOrNull() == null -> emptyList()
                    else -> emptyList()
                }
            }

            else -> null
        } ?: emptyList()

        screenChain.addAll(chain)


        crashLog.logWarning("DEEP LINK Domain: $domain DeepLinkAccessibleScreenChain: $screenChain")
        // Accepts only domains with at least three non-empty labels: a.b.com passes, while b.com
        // or a..com fails.
        deepLinkPending = domain?.split('.')?.takeIf { it.size > 2 }?.none { it.isEmpty() } ?: false
        if (!deepLinkPending) {
            resetState(false)
            return
        }
        lastCheckTime = CommonUtils.currentTimeSeconds()

        // For a link that is not the current event, a logged-out user is kept away from a
        // different host, or from a different subdomain when switching is disabled. In every other
        // case login is pushed with the link's domain.
        if (!isCurrentEvent) {
            if (!config.isLoggedIn()) {
                val currentDomain = config.currentDomain()
                when {
                    this.isHostChanged(currentDomain) -> {
                        resetState(false)
                        return
                    }
                    this.isSubdomainChanged(currentDomain) && !config.domainSettings().switchAllowed -> {
                        resetState(false)
                        return
                    }
                }
            }
            router.navigate(
                Destination(Screens.LOGIN, LoginArgs("", domain.orEmpty())),
                Router.Option.Push
            )
        }
    }

    override fun onStop() {
        refreshPending = true
    }

    override fun onRefresh() {
        if (!deepLinkPending)
            return

        loginPopupShown = false
        refreshPending = false
        skipNextCheck = false
        // Drops the link when nothing is left to open or when it has expired.
        if (screenChain.isEmpty() || CommonUtils.currentTimeSeconds() - lastCheckTime >= 300) {
            resetState(false)
            return
        }
    }

    /**
     * Checks run in order: host, then subdomain, both against the session's display domain, then
     * expiry. Only a fresh link with the same host and subdomain opens screens.
     */
    override fun onClose() {
        if (!deepLinkPending || loginPopupShown)
            return

        when {
            // On a host change a logged-out user loses the link, while a logged-in user is asked
            // through the popup to log in again.
            this.isHostChanged() ->
                if (!config.isLoggedIn()) resetState(false)
                else showLoginPopup()

            this.isSubdomainChanged() ->
                if (!config.domainSettings().switchAllowed) resetState(false)
                else showLoginPopup()

            CommonUtils.currentTimeSeconds() - lastCheckTime >= 300 || screenChain.isEmpty() -> {
                resetState(false)
            }

            else -> {
                // Needs two calls: the first only pushes the main tabs into the dashboard
                // container, and the next maps the chain to destinations and opens them above the
                // main tabs.
                if (mainTabsRequested) {
                    val screenDestinations = screenChain.map {
                        when (it) {
                            is DeepLinkScreen.CourseDetails -> Destination(
                                Screens.COURSE_DETAILS, CourseDetailsArgs(it.courseId, null)
                            )
                            is DeepLinkScreen.CourseUnit -> Destination(
                                Screens.COURSE_UNIT, CourseUnitArgs(it.courseId, it.unitId)
                            )
                        }
                    }.toTypedArray()

                    // Runs after the mapping, because it clears screenChain.
                    resetState(false)

                    if (screenDestinations.isNotEmpty())
                        router.navigateMultiple(*screenDestinations, popUp = Router.Option.PopUpTo(Screens.MAIN_TABS))
                } else {
                    mainTabsRequested = true
                    router.navigate(
                        ContainerDestination(Screens.MAIN_TABS, MainTabsArgs(null), R.id.dashboard_container),
                        Router.Option.Push
                    )
                }
            }
        }
    }

    override fun onReset() {
        if (refreshPending) {
            refreshPending = false
        }
    }

    private var skipNextCheck = false
    /**
     * A false flag replays onClose once if a login popup was showing when the previous link was
     * replaced; a true flag drops the link.
     */
    override fun setFlag(value: Boolean) {
        if (value) {
            resetState(false)
        } else {
            if (skipNextCheck) {
                skipNextCheck = false

                onClose()
            }
        }
    }

    override fun onPause() {
        resetState(false)
    }

    override fun onResume() {
        resetState(false)
    }

    override fun onDismiss() {
        resetState(false)
        router.clear()
    }

    /**
     * With preserveSkipFlag, refreshPending survives and skipNextCheck records whether the popup
     * was showing; otherwise both are cleared along with all other link state.
     */
    private fun resetState(preserveSkipFlag: Boolean) {
        refreshPending = if (preserveSkipFlag) refreshPending else false
        skipNextCheck = if (preserveSkipFlag) loginPopupShown else false
        deepLinkPending = false
        loginPopupShown = false
        mainTabsRequested = false
        domain = null
        lastCheckTime = 0
        screenChain.clear()
    }

    /**
     * With P as the platform label, a platform host's subdomain is the text before the first dash,
     * so acme-eu.P.com gives acme and acme.P.com gives an empty string. Elsewhere it is the first
     * label of a host with four or more labels, so a.b.example.com gives a.
     */
    private fun extractSubdomain(url: String): String {
        val splitter = if (url.isPlatformDomain()) '-' else '.'
        return url.split(splitter)
            .takeIf { url.isPlatformDomain() && it.size > 1 || it.size > 3 }
            ?.get(0) ?: ""
    }

    /**
     * Platform hosts reduce to their second label, so x.P.com gives P; other hosts with four or
     * more labels drop their first label, so a.b.example.com gives b.example.com.
     */
    private fun normalizeHost(url: String): String =
        if (url.isPlatformDomain())
            url.split('.').getOrElse(1) { url }
        else
            url.takeIf { it.split('.').size > 3 }?.substringAfter('.')
                ?: url

    private fun isSubdomainChanged(url: String? = null): Boolean {
        val currentSubdomain = extractSubdomain(url ?: profileUseCase.getDisplayDomain())
        val targetSubdomain = extractSubdomain(domain.orEmpty())
        return currentSubdomain != targetSubdomain
    }

    private fun isHostChanged(url: String? = null): Boolean {
        val currentHost = normalizeHost(url ?: profileUseCase.getDisplayDomain())
        val targetHost = normalizeHost(domain.orEmpty())
        return currentHost != targetHost
    }

    /**
     * True when the second-to-last label, lowercased, equals the fixed platform label; a host with
     * no dots never counts as a platform host.
     */
    private fun String.isPlatformDomain(): Boolean =
        split('.')
            .takeIf { it.size > 1 }
            ?.let { it[it.size - 2] }
            ?.lowercase() == "learnhub"

    /**
     * After a stop, or when a popup was showing as the link was replaced, the router is cleared
     * instead of another popup being shown.
     */
    private fun showLoginPopup() {
        when {
            refreshPending -> router.clear()
            skipNextCheck -> router.clear()
            else -> {
                loginPopupShown = true
                router.navigate(
                    Destination(Screens.LOGIN_POP_UP, LoginPopUpArgs(domain.orEmpty()))
                )
            }
        }
    }

    /**
     * Each entry is one screen to open, in chain order, holding the ids its arguments need.
     */
    private sealed class DeepLinkScreen(open val screenId: ScreenId) {
        data class CourseDetails(
            override val screenId: ScreenId,
            val courseId: Int
        ) : DeepLinkScreen(screenId)

        data class CourseUnit(
            override val screenId: ScreenId,
            val unitId: Int,
            val courseId: Int
        ) : DeepLinkScreen(screenId)
    }
}
