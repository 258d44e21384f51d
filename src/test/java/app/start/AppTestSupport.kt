package app.start

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.ixnolor.android.application.R
import backendstub.BackendServer
import backendstub.Json
import com.ixnolor.android.core.application.ui.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import kotlinx.coroutines.cancel
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import app.di.KoinHolder
import com.ixnolor.android.MainApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * What the job tests share: the back-end stand-in (started once, the app pointed at it with the
 * `backend.url` setting), the app started from its manifest through MainActivity, and waiting
 * for the app's background calls to come back to the main thread.
 */
abstract class AppTestSupport {

    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    fun start(intent: Intent? = null): MainActivity {
        // The auto-rotate setting every device has (RotationActivity reads it); Robolectric has none.
        android.provider.Settings.System.putInt(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.System.ACCELEROMETER_ROTATION, 1)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return activity
    }

    /** Runs the main looper until [done] holds or [timeoutMs] pass; fails the test on timeout. */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) break
            Thread.sleep(25)
        }
        assertTrue("timed out waiting for: $what", done())
    }

    /** Signs in through the login screen, as a user does, and waits for the main tabs. */
    fun signIn(domain: String = "acme", username: String = "learner", password: String = "learner-pass") {
        if (!::controller.isInitialized) start()
        waitUntil("the login screen") { shown(R.id.edit_domain) }
        view<EditText>(R.id.edit_domain)!!.setText(domain)
        view<View>(R.id.button_domain_submit)!!.performClick()
        waitUntil("the credentials form") { shown(R.id.edit_username) }
        view<EditText>(R.id.edit_username)!!.setText(username)
        view<EditText>(R.id.edit_password)!!.setText(password)
        view<View>(R.id.button_login)!!.performClick()
        waitUntil("the main tabs") { shown(R.id.nav_bar_layout) }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs [block] under the first commit's config hook (app.di.ConfigHolder.instance.config) with
     * `enabled` off: the configuration in which ActivityClassifier lists assignment and
     * instructor-led units as playable.
     */
    fun withEnabledOff(block: () -> Unit) {
        val holder = app.di.ConfigHolder.instance
        val saved = holder.config
        holder.config = object : app.config.AppConfig by app.settings.AppSettings() {
            override val enabled = false
            override fun isEnabled() = false
        }
        try { block() } finally { holder.config = saved }
    }

    fun <T : View> view(id: Int): T? = activity.findViewById(id)

    fun shown(id: Int): Boolean = view<View>(id)?.let { it.isShown } ?: false

    /** Shown views of the activity with [id], the last (topmost) first. */
    fun shownViews(id: Int): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.id == id) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out.reversed()
    }

    /** Taps [id] in the sort menu once the menu is at rest, all of it on the screen (the clock moves on meanwhile). */
    fun clickSortItem(id: Int) {
        fun item() = shownViews(id).firstOrNull()
        var last: Int? = null
        waitUntil("the sort menu at rest") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val at = item()?.let { IntArray(2).also(it::getLocationOnScreen)[1] }
            (at != null && at == last).also { last = at }
        }
        val menu = item()!!.parent as View
        val seen = Rect()
        assertTrue("the whole sort menu on the screen", menu.getGlobalVisibleRect(seen) && seen.height() == menu.height)
        item()!!.performClick()
        idle()
    }

    /** The items of the open sort menu holding [anyItem] that show apart, in another text colour than their own unselected one. */
    fun markedSortItems(anyItem: Int): List<Int> = (shownViews(anyItem).first().parent as ViewGroup).let { menu ->
        (0 until menu.childCount).map { menu.getChildAt(it) as android.widget.TextView }
            .filter { it.currentTextColor != it.textColors.defaultColor }.map { it.id }
    }

    /**
     * Pulls the shown list in the refresh layout [id] down by a third of the screen, as a finger
     * does from its top quarter once no load runs, and lets go; the clock runs on meanwhile. Gives
     * the layout.
     */
    fun pull(id: Int): androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
        val layout = shownViews(id).first { it.getGlobalVisibleRect(Rect()) } as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        // A layout whose spinner turns (a load runs) takes no pull.
        waitUntil("the list at rest") { !layout.isRefreshing }
        val at = IntArray(2).also(layout::getLocationInWindow)
        val down = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) {
            val event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, at[0] + layout.width / 2f, at[1] + layout.height / 4f + dy, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, i * layout.resources.displayMetrics.heightPixels / 30f)
        touch(MotionEvent.ACTION_UP, layout.resources.displayMetrics.heightPixels / 3f)
        // The spinner settles, and the layout tells its listener at the end of that animation, which
        // Robolectric runs without calling the view's onAnimationEnd.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val circle = layout.javaClass.getDeclaredField("mCircleView").apply { isAccessible = true }.get(layout)
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(circle)
        idle()
        return layout
    }

    /** The activity's window and those of its open dialogs. */
    private fun windows(): List<View> = listOf(activity.window.decorView) + activity.supportFragmentManager.fragments
        .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    /** Whether a shown TextView of the activity's window, or of an open dialog, holds [text]. */
    fun textShown(text: String): Boolean {
        fun find(v: View): Boolean = when {
            !v.isShown -> false
            v is android.widget.TextView && v.text.toString().contains(text) -> true
            v is android.view.ViewGroup -> (0 until v.childCount).any { find(v.getChildAt(it)) }
            else -> false
        }
        return windows().any { find(it) }
    }

    /** Taps the middle of [v] as a finger does: a press and a release there, dispatched through the window. */
    fun fingerTap(v: View) {
        val at = IntArray(2).also(v::getLocationInWindow)
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** Clicks the first shown TextView holding [text] (or its nearest clickable parent), as a tap does; a [finger] taps its middle. */
    fun clickText(text: String, finger: Boolean = false) {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is android.widget.TextView && v.text.toString().contains(text) -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = windows().firstNotNullOfOrNull { find(it) } ?: throw AssertionError("no text shown: $text")
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: throw AssertionError("nothing clickable holds: $text")).let { if (finger) fingerTap(it) else it.performClick() }
        idle()
    }

    /**
     * The next start of the app within one test: the activity closed, both Koin applications
     * stopped and MainApplication.onCreate run again (as a new process runs it).
     */
    fun restartApplication() {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        stopKoins()
        (RuntimeEnvironment.getApplication() as MainApplication).onCreate()
    }

    /** The GET /messages calls (message polls and folder loads) received after the first [since] requests. */
    fun messageLoads(since: Int) = BackendServer.received().drop(since).count { it.startsWith("GET /messages ") }

    /** Opens the Messages tab once the sign-in's message poll has come (the badge shows), and leaves it for Courses. */
    fun openMessagesAndLeave() {
        waitUntil("the unread badge") { shown(R.id.nav_messages_indicator) }
        view<View>(R.id.nav_messages_frame_layout)!!.performClick()
        waitUntil("the inbox") { textShown("Welcome") }
        view<View>(R.id.nav_courses_frame_layout)!!.performClick()
        waitUntil("the course list") { shown(R.id.recycler_view_courses) }
    }

    /** The content sync (job 51), whose message poll the tests run as its 30 s timer does. */
    fun contentSync() = KoinHolder.koinInstance.koin.get<app.unit.Player>() as app.content.sync.ContentSynchronizer

    /**
     * Also closes MainApplication's second Koin application, whose singles outlive a test otherwise,
     * and ends the content sync's message polling, which would poll on into later tests.
     */
    private fun stopKoins() {
        runCatching { contentSync().scope.cancel() }
        runCatching { KoinHolder.koinInstance.close() }
        stopKoin()
    }

    /** Seeds the back-end stand-in afresh: before each test, so no test sees another's writes. */
    @Before
    fun freshBackend() {
        BackendServer::class.java.getMethod("reset", Int::class.javaPrimitiveType).invoke(null, port)
    }

    /**
     * Data of the test's own: a copy of the seed, changed by [edit], passed to the stand-in as its
     * seed (the backend.seed setting); the next test is seeded from the default again.
     */
    @Suppress("UNCHECKED_CAST")
    fun ownSeed(edit: (MutableMap<String, Any?>) -> Unit) {
        val seed = Json.parse(BackendServer::class.java.getResource("/backend-seed.json")!!.readText()) as MutableMap<String, Any?>
        edit(seed)
        val file = java.io.File.createTempFile("backend-seed", ".json").apply { deleteOnExit(); writeText(Json.write(seed)) }
        System.setProperty("backend.seed", file.path)
        try { freshBackend() } finally { System.clearProperty("backend.seed") }
    }

    /** Calls the stand-in as [login] ("user:password") does, [body] as JSON; gives the reply. */
    fun backendCall(path: String, method: String = "GET", body: String? = null, login: String = "admin:admin-pass"): String {
        val base = System.getProperty("backend.url")
        val signIn = java.net.URL("$base/login").openConnection() as java.net.HttpURLConnection
        signIn.requestMethod = "POST"
        signIn.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString(login.toByteArray()))
        val token = Regex("\"token\":\"([^\"]+)\"").find(signIn.inputStream.reader().readText())!!.groupValues[1]
        val call = java.net.URL("$base/$path").openConnection() as java.net.HttpURLConnection
        call.requestMethod = method
        call.setRequestProperty("X-Auth-Token", token)
        if (body != null) {
            call.doOutput = true
            call.setRequestProperty("Content-Type", "application/json")
            call.outputStream.use { it.write(body.toByteArray()) }
        }
        org.junit.Assert.assertEquals(200, call.responseCode)
        return call.inputStream.reader().readText()
    }

    @After
    fun stopApp() {
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        stopKoins()
    }

    companion object {
        /** One stand-in for the whole test run: a test with its own Robolectric config runs in another sandbox, with another copy of this class, and uses the same server. */
        val port: Int by lazy {
            System.getProperty("backend.url")?.substringAfterLast(':')?.toInt()
                ?: BackendServer.start(0).also { System.setProperty("backend.url", "http://localhost:$it") }
        }

        /** Runs before Robolectric creates the application, so the app's HTTP setup reads the setting. */
        @BeforeClass @JvmStatic
        fun startBackend() { port }
    }
}
