package jobs

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.Settings
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import app.start.AppTestSupport
import com.ixnolor.android.MainApplication
import backendstub.BackendServer
import com.ixnolor.android.application.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.robolectric.Robolectric
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.ixnolor.android.core.application.ui.ThemeChangeSnapshotActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

/** App-wide jobs 48-52: theme, rotation lock, deep links, background sync, notifications. */
@RunWith(RobolectricTestRunner::class)
class AppWideJobsTest : AppTestSupport() {

    private val mainApp: MainApplication get() = RuntimeEnvironment.getApplication() as MainApplication

    /**
     * Job 48: Dark, then Light, chosen in the Appearance sheet is saved and applied behind the
     * snapshot screen; the old screen's picture fades out, the tab bar shows on the Profile tab and
     * works, and the orientation lock ends (a screen opened afterwards is not locked).
     */
    @Test
    fun appearanceChangeFadesToAUsableScreenAndEndsTheLock() {
        signIn()
        for ((option, mode, night) in listOf(Triple(R.id.dark_option, "dark", true), Triple(R.id.light_option, "light", false))) {
            view<View>(R.id.nav_profile_frame_layout)!!.performClick()
            waitUntil("the profile screen") { shown(R.id.profile_settings_level_button) }
            view<View>(R.id.profile_settings_level_button)!!.performClick()
            waitUntil("the appearance sheet") { view<View>(option) != null }
            view<View>(option)!!.performClick()
            idle()
            assertEquals(mode, mainApp.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("settings.appearance_mode", null))
            val snapshot = shadowOf(activity).nextStartedActivity
            assertEquals(ThemeChangeSnapshotActivity::class.java.name, snapshot?.component?.className)
            Robolectric.buildActivity(ThemeChangeSnapshotActivity::class.java, snapshot).setup()
            waitUntil("the old screen's picture faded out") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                !shown(R.id.image_screen_before_theme_change)
            }
            assertEquals(night, activity.resources.configuration.isNightModeActive)
            // The tab bar shows, on the tab the user was on.
            assertTrue(shown(R.id.navigation_view_background) && shown(R.id.profile_settings_level_button))
            view<View>(R.id.nav_courses_frame_layout)!!.performClick()
            waitUntil("the courses") { shown(R.id.recycler_view_courses) }
        }
        controller.pause().stop().destroy()
        start()
        assertNotEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.requestedOrientation)
    }

    /** Job 49: a lock (set by the theme change) holds on every screen; unlocked, auto-rotate rules. */
    @Test
    fun orientationLockHoldsAcrossScreensAndAutoRotateAppliesWhenUnlocked() {
        Settings.System.putInt(mainApp.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        start().setOrientationLocked(true)
        controller.pause().stop().destroy()
        start()
        waitUntil("the login screen") { shown(R.id.button_forgot_domain) }
        view<android.view.View>(R.id.button_forgot_domain)!!.performClick()
        waitUntil("the forgot-domain screen") { shown(R.id.button_ok) }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.requestedOrientation)

        activity.setOrientationLocked(false)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.requestedOrientation)
    }

    /** Job 50: a course link while signed out opens the login with the link's domain filled in, and the course once signed in. */
    @Test
    fun courseLinkWhenSignedOutOpensLoginForItsDomain() {
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.portal.example/course/101")))
        waitUntil("the login screen with the link's domain") {
            shown(R.id.edit_domain) && view<EditText>(R.id.edit_domain)!!.text.toString() == "acme.portal.example"
        }
        signIn("acme.portal.example")
        waitUntil("the linked course") { textShown("Safety podcast") && !shown(R.id.recycler_view_courses) }
        // As a plain sign-in: no switch notice, one domain check at Next, one POST /login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(textShown("Switched to"))
        val sent = BackendServer.received().map { it.split(' ').take(2).joinToString(" ") }
        assertEquals(listOf(1, 1), listOf("GET /domain", "POST /login").map { p -> sent.count { it == p } })
        backToCoursesThenOut()
    }

    /**
     * Job 50: a course link and a unit link while signed in (the app brought back to the front) open
     * that course and unit; Back goes the way it goes from the course list, to the tabs' course list.
     */
    @Test
    fun courseLinkWhenSignedInOpensTheCourse() {
        signIn()
        openLink("course/102")
        waitUntil("the linked course") { textShown("Customer care") && !shown(R.id.recycler_view_courses) }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the tabs with the course list") { shown(R.id.recycler_view_courses) && shown(R.id.nav_bar_layout) }
        openLink("course/101/unit/1004")
        waitUntil("the linked unit") { shown(R.id.view_pager_unit) && view<TextView>(R.id.text_title)?.text == "Safety handbook" }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("its course") { !shown(R.id.view_pager_unit) && textShown("Safety podcast") }
        backToCoursesThenOut()
    }

    private fun openLink(path: String) {
        controller.pause()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.portal.example/$path")))
        controller.resume()
    }

    /** Back goes to the tabs with the course list, and only a further Back leaves the app (its task goes to the back). */
    private fun backToCoursesThenOut() {
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the tabs with the course list") { shown(R.id.recycler_view_courses) && shown(R.id.nav_bar_layout) }
        assertFalse(shadowOf(activity).isTaskMovedToBack || activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
    }

    /** Job 51: at sign-in the content sync sends the courses' and units' progress to the back end. */
    @Test
    fun progressIsSyncedAtSignIn() {
        signIn()
        waitUntil("the progress sync after sign-in") {
            BackendServer.received().let { r -> r.any { it.startsWith("POST /units/update") } && r.any { it.startsWith("POST /units/viewed") } }
        }
    }

    /**
     * Job 51: with the Messages tab opened and left for another tab, the stand-in sees only the
     * message polls while the inbox stays the same: from a poll to the content sync's own next one
     * (its 30 s round, which stamps lastMessagesRefresh), nothing else loads the messages.
     */
    @Test
    fun messagesAreOnlyPolledWhileTheInboxStaysTheSame() {
        signIn()
        openMessagesAndLeave()
        val sent = BackendServer.received().size
        contentSync().refreshMessagesIfPresent()
        waitUntil("the content sync's own poll", 60_000) { contentSync().lastMessagesRefresh > 0 && messageLoads(sent) >= 2 }
        assertEquals(2, messageLoads(sent))
    }

    /**
     * Job 52: when the store offers a newer version, the update prompt shows over the app; with
     * "Remind me again" unticked, "Not now" closes it for good: the next start shows no prompt.
     */
    @Test
    @Config(shadows = [PlayUpdateStandIn::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
    fun updatePromptShowsWhenTheStoreOffersAnUpdate() {
        PlayUpdateStandIn.offeredVersion = 1_000_000
        try {
            start()
            val title = activity.getString(R.string.dialog_title_update_available)
            waitUntil("the update prompt") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                title in dialogTexts()
            }
            clickDialogText(activity.getString(R.string.remind_me_again))
            clickDialogText(activity.getString(R.string.dialog_button_not_now))
            waitUntil("the prompt closed") { title !in dialogTexts() }
            restartApplication()
            start()
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
            assertFalse(title in dialogTexts())
        } finally {
            PlayUpdateStandIn.offeredVersion = null
        }
    }

    private fun dialogViews(): List<View> = activity.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogTexts(): List<String> = dialogViews().flatMap { texts(it) }.map { it.text.toString() }

    private fun clickDialogText(text: String) {
        var v: View? = dialogViews().flatMap { texts(it) }.first { it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }
}

/** The store as the tests see it: no update, unless a test offers a version. */
@Implements(AppUpdateManagerFactory::class)
class PlayUpdateStandIn {
    companion object {
        var offeredVersion: Int? = null

        @JvmStatic @Implementation
        fun create(context: Context): AppUpdateManager =
            FakeAppUpdateManager(context).apply { offeredVersion?.let { setUpdateAvailable(it) } }
    }
}
