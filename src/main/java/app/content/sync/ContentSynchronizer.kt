/*
 * Keeps the session's background work in step: at construction it refreshes the user and starts
 * message polling if a session is already active, then registers event-bus handlers and subscribes
 * to reachability states. The shared flag loggedIn, written only by setMuted, makes course,
 * progress and message refreshes skip their work while it is true. clientTooOld, set by the
 * client-too-old event, stops message polling from rescheduling and stops reachability changes
 * from touching the downloader. Message polling is a chain of IO coroutines, each waiting 30
 * seconds before refreshing and scheduling the next.
 */
package app.content.sync

import app.callbacks.TrackRouteDispatch
import app.unit.Player
import app.unit.UnitController
import app.config.AppConfig
import storage.LocalStore
import app.data.api.CatalogApi
import app.data.api.CourseApi
import app.data.api.MessageApi
import app.di.KoinHolder
import app.dispatch2.ChecklistItemCompleteCallback
import app.dispatch2.ConfigStepFactory
import app.dispatch2.FinderDispatchFactory
import app.dispatch2.HttpProvider
import app.dispatch2.MessageOffer
import app.dispatch2.PlayApi
import app.dispatch2.SessionStartAction
import app.dispatch2.StorageResultHandler
import app.download.UnitContentDownloader
import app.network.ApiSession
import app.network.UserAccountStore
import state.NetworkReachability
import app.rx.schedulers.SchedulerProvider
import app.util2.DateFormatter
import app.util2.FileHelper
import app.util2.LogSink
import app.util2.Logger2
import com.ixnolor.android.core.platform.util.EventBus
import io.reactivex.rxjava3.internal.functions.Functions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID

/**
 * Keeps user data, messages and unit content downloads in step with the user session.
 *
 * Refreshes the user and starts polling messages when a session already exists or a
 * sign-in succeeds, clears offline data on request, and pauses or resumes unit content
 * downloads when reachability changes.
 */
class ContentSynchronizer(
    val log: LogSink,
    val config: AppConfig,
    val crashLog: Logger2,
    val schedulers: SchedulerProvider,
    val reachabilityManager: UserAccountStore,
    val eventBus: EventBus,
    val domainManager: ApiSession,
    val messagesRepository: MessageApi,
    val coursesRepository: CourseApi,
    val usersRepository: CatalogApi,
    val userCredentials: LocalStore,
    val unitContentDownloader: UnitContentDownloader,
    val userSession: UnitController,
    val fileUtil: FileHelper,
    val dateUtil: DateFormatter
) : Player {

    /**
     * Reports loggedIn, the flag that setMuted writes.
     */
    override val isPlaying: Boolean get() {
        return loggedIn
    }

    /**
     * A call with the current value returns early, so the downloader and refreshes react only to a
     * change. On false, the flag is cleared first, so both refreshes below pass their !loggedIn
     * check.
     */
    override fun setMuted(playing: Boolean) {
        if (playing == loggedIn)
            return
        loggedIn = playing
        if (playing) {
            unitContentDownloader.hold()
        } else {
            unitContentDownloader.pause()
            refreshCourses(false, null)
            refreshProgress(false, null)
        }
    }

    /**
     * While true, refreshCourses, refreshProgress and refreshMessagesIfPresent do nothing.
     */
    var loggedIn = false
    var clientTooOld = false
    /**
     * Seconds from dateUtil.currentSeconds; starting at 0 lets the first polling round always
     * reschedule.
     */
    var lastMessagesRefresh = 0L
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    // Polling interval for messages in seconds
    val messagesIntervalSeconds = 30
    var failedAttempts = 0

    /**
     * Re-applies the current reachability. A null from getCurrentUser counts as NotConnected,
     * which holds and suspends downloads unless clientTooOld is set.
     */
    override fun stop() {
        handleReachabilityChange(reachabilityManager.getCurrentUser() ?: NetworkReachability.NotConnected)
    }

    /**
     * An existing session is handled at once, because no sign-in event will arrive for it.
     */
    init {
        if (userSession.isActive())
            refreshUserAndStartPolling()

        eventBus.register("com.epignosishq.action.USER_SESSION.SIGN_IN_SUCCESS") {
            refreshUserAndStartPolling()
        }

        // Zeroes the unread count and resets the downloader when offline data is cleared.
        eventBus.register("com.epignosishq.action.USER_SESSION.CLEAR_OFFLINE_DATA") {
            messagesRepository.unreadCount().onNext(0)
            unitContentDownloader.reset()
            fileUtil.getFile(fileUtil.externalDir)
        }

        eventBus.register("com.epignosishq.action.CLIENT_TOO_OLD") {
            clientTooOld = true
            unitContentDownloader.hold()
        }

        // The error consumer is Functions.ON_ERROR_MISSING, so a stream error goes to RxJava's
        // global error handler.
        reachabilityManager.observeState()
            .subscribe(PlayApi(this, 12), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    /**
     * Polling starts without waiting for the user request. The null key makes it create a new key.
     */
    fun refreshUserAndStartPolling() {
        usersRepository.getLeaderboard(false)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.io())
            .subscribe(
                MessageOffer(this, 14),
                ChecklistItemCompleteCallback(this, 18),
                Functions.EMPTY_ACTION
            )
        startMessagePolling(null)
    }

    /**
     * Wifi or Cellular pauses and then unsuspends downloads. Any other state holds and suspends
     * them.
     */
    fun handleReachabilityChange(reachability: NetworkReachability) {
        log.debug("REACHABILITY CHANGED: $reachability")

        // While clientTooOld is set, every state leaves the downloader untouched.
        if (!clientTooOld && (reachability == NetworkReachability.Wifi || reachability == NetworkReachability.Cellular)) {
            unitContentDownloader.pause()
            unitContentDownloader.unsuspendDownloads()
        } else if (!clientTooOld) {
            unitContentDownloader.hold()
            unitContentDownloader.suspendDownloads()
        }
    }

    /**
     * blockingFirst blocks the calling thread until the session stream emits. Any throwable
     * becomes null, and then nothing is fetched.
     */
    fun refreshMessagesIfPresent() {
        if (loggedIn)
            return
        val s = try {
            KoinAccess().session.getStateStream().blockingFirst()
        } catch (e: Throwable) {
            null
        }
        if (s != null) {
            val userState = s.value
            // If permissions is null, messaging is treated as disabled (permission0 is message_view).
            if (userState?.getPermissions()?.permission0 == true) {
                messagesRepository.getRecipients()
                    .subscribe(HttpProvider.QUOTATION_10, StorageResultHandler(this, 8), Functions.EMPTY_ACTION)
            }
        }
    }

    /**
     * Waits [messagesIntervalSeconds], refreshes messages and schedules the next round
     * while the session is active and the client is still supported.
     */
    fun startMessagePolling(pollKey: String?) {
        // The key is handed to each next round, so one chain keeps the same key.
        val messagesKey: String = pollKey ?: UUID.randomUUID().toString()

        scope.launch {
            // 30 × 1000L gives 30000 ms.
            delay(messagesIntervalSeconds * 1000L)

            if (userSession.isActive()) {
                if (!clientTooOld) {
                    refreshMessagesIfPresent()
                    val now = dateUtil.currentSeconds
                    // Example: last 1000 and now 1030 gives 1030 ≥ 1030, so it reschedules and
                    // stores 1030. With now 1029 the chain stops.
                    if (now >= lastMessagesRefresh + messagesIntervalSeconds) {
                        startMessagePolling(messagesKey)
                        lastMessagesRefresh = now
                    }
                }
            }
        }
    }

    /**
     * Runs only when reachable, the session is active and loggedIn is false. force requests count
     * 0, otherwise 10, and passes force through.
     */
    fun refreshCourses(force: Boolean, onDone: (() -> Unit)?) {

        if (reachabilityManager.isActive() && userSession.isActive() && !loggedIn) {
            val count = if (force) 0 else 10
            coursesRepository.getLessonResult(count, force)
                .subscribe(CoursesSuccessHandler(this, onDone, force), FinderDispatchFactory(this, onDone, 5), Functions.EMPTY_ACTION)
        }
    }

    /**
     * Uses the same gate and count rule as refreshCourses, for course status.
     */
    fun refreshProgress(force: Boolean, onDone: (() -> Unit)?) {

        if (reachabilityManager.isActive() && userSession.isActive() && !loggedIn) {
            val count = if (force) 0 else 10
            coursesRepository.getCourseStatus(count, force)
                .subscribe(ProgressSuccessHandler(this, onDone, force), TrackRouteDispatch(this, onDone, 2), Functions.EMPTY_ACTION)
        }
    }

    /**
     * Resets the reachability manager before mapping each session state through
     * ConfigStepFactory.threadStep.
     */
    override fun start() {
        reachabilityManager.reset()

        userSession.getStateStream()
            .map(ConfigStepFactory.threadStep)
            .subscribe(SessionStartAction(this, 10), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    /** Lazily obtains the user session from Koin. */
    private class KoinAccess : KoinComponent {
        /**
         * Resolved from KoinHolder's container. refreshMessagesIfPresent builds a new KoinAccess
         * on every call.
         */
        val session: UnitController by inject()

        override fun getKoin(): Koin = KoinHolder.koinInstance.koin
    }
}
