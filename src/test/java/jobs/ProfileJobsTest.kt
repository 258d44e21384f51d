package jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.start.AppTestSupport
import com.ixnolor.android.application.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Profile, accounts and administrator jobs (42-47), from the Profile tab. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : AppTestSupport() {

    private fun openProfileTab(username: String = "admin", password: String = "admin-pass") {
        signIn(username = username, password = password)
        view<View>(R.id.nav_profile_frame_layout)!!.performClick()
        waitUntil("the profile screen") { shown(R.id.profile_refresh_layout) }
    }

    /**
     * Job 42: the Profile tab shows my name, e-mail, points, level and badges, the app version and the theme label;
     * "Go to the web portal" opens my host in the app's own web view, which Close and Back leave for the profile;
     * after a restart, the same from the stored profile.
     */
    @Test
    fun profileTabShowsMyProfile() {
        openProfileTab()
        val myProfileShown = {
            listOf(R.id.profile_name, R.id.profile_email, R.id.profile_points_number, R.id.profile_level_number, R.id.profile_badges_number)
                .map { view<TextView>(it)!!.takeIf { v -> v.isShown }?.text.toString() } ==
                listOf("Adam Admin", "admin@acme.example", "50", "3", "1") &&
                "Course builder" in texts(view(R.id.recycler_view_badges)!!)
        }
        waitAnimated("my name, e-mail, points, level and badge", myProfileShown)
        val versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        assertFalse(versionName.isNullOrBlank())
        assertEquals(activity.getString(R.string.profile_app_version) + " " + versionName,
            view<TextView>(R.id.profile_app_version)!!.text.toString())
        val themes = listOf(R.string.theme_settings_automatic, R.string.theme_settings_dark, R.string.theme_settings_light)
            .map { activity.getString(it) }
        assertTrue(view<TextView>(R.id.profile_settings_app_version_text)!!.text.toString() in themes)
        for (leave in listOf({ fingerTap(view(R.id.button_close)!!) }, { activity.onBackPressedDispatcher.onBackPressed() })) {
            view<View>(R.id.profile_settings_go_to_web_portal_button)!!.performClick()
            waitAnimated("my host in the app's web view") {
                view<ViewGroup>(R.id.webview_container)?.takeIf { it.isShown && it.childCount > 0 }
                    ?.let { shadowOf(it.getChildAt(0) as android.webkit.WebView).lastLoadedUrl } == "https://acme.portal.example"
            }
            leave()
            waitAnimated("the profile again") { shown(R.id.profile_settings_go_to_web_portal_button) && !shown(R.id.webview_container) }
        }
        assertEquals(null, shadowOf(activity.application).nextStartedActivity)

        restartApplication()
        start()
        waitUntil("the main tabs after a restart") { shown(R.id.nav_profile_frame_layout) }
        view<View>(R.id.nav_profile_frame_layout)!!.performClick()
        waitAnimated("my profile after a restart", myProfileShown)
    }

    /**
     * Job 43: the accounts sheet lists the saved account, and "add account" opens the login pop-up (job 4);
     * a second host of the domain checked there and the pop-up closed, the stored domain and the user's
     * calls that follow, also after a restart, name the user's own host.
     */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun accountsSheetListsSavedAccountAndAddsAnother() {
        // "acme" is acme.portal.example; the domain's own host is a second one.
        ownSeed { (it["domain"] as MutableMap<String, Any?>)["host"] = "acme.other.example" }
        openProfileTab()
        waitAnimated("the switch-account button") { shown(R.id.switch_account_button) }
        view<View>(R.id.switch_account_button)!!.performClick()
        waitAnimated("the accounts sheet") { shown(R.id.user_accounts_recycler_view) }
        waitUntil("the saved account in the sheet") { "admin" in texts(view(R.id.user_accounts_recycler_view)!!) }
        view<View>(R.id.button_add_account)!!.performClick()
        waitUntil("the add-account login pop-up") {
            shown(R.id.login_container) && (shown(R.id.edit_domain) || shown(R.id.edit_username))
        }
        view<android.widget.EditText>(R.id.edit_domain)!!.setText("acme.other.example")
        view<View>(R.id.button_domain_submit)!!.performClick()
        waitUntil("the pop-up's credentials form") { shown(R.id.edit_username) }
        view<View>(R.id.button_exit)!!.performClick()
        waitAnimated("the profile without the pop-up") { shown(R.id.admin_view_button) && !shown(R.id.login_container) }
        fun atOwnHost(what: String, calls: () -> Unit) {
            val sent = backendstub.BackendServer.received().size
            calls()
            assertEquals(what, "acme.portal.example", app.di.KoinHolder.koinInstance.koin.get<app.network.CredentialStore>().getDomain())
            assertEquals(what, setOf("acme.portal.example"), backendstub.BackendServer.received().drop(sent).map { it.substringAfterLast(" @") }.toSet())
        }
        atOwnHost("the statistics after the pop-up closed") {
            view<View>(R.id.admin_view_button)!!.performClick()
            waitAnimated("the domain statistics") { shown(R.id.statistics_container) }
        }
        atOwnHost("the courses after a restart") {
            restartApplication()
            start()
            waitUntil("the courses after a restart") { textShown("Workplace safety") }
        }
    }

    /**
     * Job 4: the pop-up closed just as a sign-out lands (as another host's server signs the user out):
     * the profile shown again goes before it is laid out, and the login screen follows.
     */
    @Test
    fun popUpClosedAsSignOutLandsShowsLogin() {
        openAddAccountPopUp()
        waitUntil("the add-account login pop-up") { shown(R.id.login_container) && shown(R.id.edit_domain) }
        // The sign-out lands as the pop-up closes: the profile is shown again and goes before its first layout pass.
        view<View>(R.id.button_exit)!!.performClick()
        activity.viewModel.handleSignedOutEvent(mapOf("force_sign_out_error" to state.SignOutReason.SignedOutByServer.name))
        waitAnimated("the login screen") { shown(R.id.edit_domain) && !shown(R.id.nav_bar_layout) }
    }

    /** Profile, switch account, add account: the login pop-up opens. */
    private fun openAddAccountPopUp() {
        openProfileTab()
        waitAnimated("the switch-account button") { shown(R.id.switch_account_button) }
        view<View>(R.id.switch_account_button)!!.performClick()
        waitAnimated("the accounts sheet") { shown(R.id.button_add_account) }
        view<View>(R.id.button_add_account)!!.performClick()
    }

    /** Job 4: the pop-up's exit button, held and dragged, follows the finger and stays where it is let go. */
    @Test
    fun popUpExitButtonFollowsTheFinger() = dragExitButton()

    /** Job 4 in a right-to-left language, where the button keeps its place from the end side. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ar")
    fun popUpExitButtonFollowsTheFingerRightToLeft() = dragExitButton()

    private fun dragExitButton() {
        openAddAccountPopUp()
        waitAnimated("the add-account login pop-up") { shown(R.id.login_container) && shown(R.id.button_exit) }
        val button = view<View>(R.id.button_exit)!!
        val start = button.x
        val dx = if (start > (button.parent as View).width / 2) -100f else 100f
        fun touch(action: Int, x: Float) {
            val event = android.view.MotionEvent.obtain(0L, android.os.SystemClock.uptimeMillis(), action, x, button.height / 2f, 0)
            button.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        touch(android.view.MotionEvent.ACTION_DOWN, button.width / 2f)
        touch(android.view.MotionEvent.ACTION_MOVE, button.width / 2f + dx)
        assertEquals("dragged", start + dx, button.x, 2f)
        touch(android.view.MotionEvent.ACTION_UP, button.width / 2f + dx)
        waitAnimated("the button let go") { true }
        assertEquals("let go", start + dx, button.x, 2f)
    }

    /** Like waitUntil, but lets the clock run, so view animations (fades, counters) finish. */
    private fun waitAnimated(what: String, done: () -> Boolean) = waitUntil(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        done()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Job 44: signing out from the profile returns to the login screen, and the next start stays there. */
    @Test
    fun signOutReturnsToLogin() {
        openProfileTab()
        view<View>(R.id.profile_settings_sign_out_button)!!.performClick()
        waitUntil("the login screen") { shown(R.id.edit_domain) }
        assertFalse(shown(R.id.nav_bar_layout))
        controller.pause().stop().destroy()
        start()
        waitUntil("the login screen at the next start") { shown(R.id.edit_domain) }
    }

    /** Job 45: clearing the offline data reloads the app, keeps the user signed in, and the courses tab loads its data from the server again. */
    @Test
    fun clearOfflineDataKeepsUserSignedInAndReloadsTheTabs() {
        openProfileTab()
        val before = activity.supportFragmentManager.fragments.toList()
        val sent = backendstub.BackendServer.received().size
        view<View>(R.id.profile_settings_clear_database_button)!!.performClick()
        waitUntil("the reloaded main tabs") {
            shown(R.id.nav_bar_layout) && activity.supportFragmentManager.fragments.none { it in before }
        }
        assertFalse(shown(R.id.edit_domain))
        view<View>(R.id.nav_courses_frame_layout)!!.performClick()
        waitUntil("the courses, loaded again from the server") {
            textShown("Workplace safety") && backendstub.BackendServer.received().drop(sent).any { it.startsWith("GET /courses") }
        }
    }

    /** Job 46: an administrator's "admin view" shows the domain statistics and the users button. */
    @Test
    fun administratorSeesDomainStatistics() {
        openProfileTab()
        view<View>(R.id.admin_view_button)!!.performClick()
        waitAnimated("the domain statistics") { shown(R.id.statistics_container) && shown(R.id.view_users_button) }
        waitAnimated("the overview counts (3 users, 3 courses) and this week's 1 sign-in (this one)") {
            texts(view(R.id.statistics_system_overview_first)!!).count { it == "3" } >= 2 &&
                "1" in texts(view(R.id.statistics_week)!!)
        }
        // The learner signs in meanwhile: a pull loads the statistics once, with two sign-ins, and the spinner stops.
        backendCall("profile", login = "learner:learner-pass")
        val sent = backendstub.BackendServer.received().size
        val stats = pull(R.id.swipe_refresh_layout)
        waitAnimated("this week's 2 sign-ins, the spinner stopped") { "2" in texts(view(R.id.statistics_week)!!) && !stats.isRefreshing }
        assertEquals(1, backendstub.BackendServer.received().drop(sent).count { it.startsWith("GET /domain/statistics ") })
    }

    /** Job 46 for a learner: the stand-in refuses the statistics, the admin view shows its error view, and the app goes on. */
    @Test
    fun learnerAdminViewShowsErrorView() {
        val crashes = mutableListOf<Throwable>()
        val mainThread = Thread.currentThread()
        val handler = mainThread.uncaughtExceptionHandler
        mainThread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            openProfileTab("learner", "learner-pass")
            view<View>(R.id.admin_view_button)!!.performClick()
            waitAnimated("the statistics error view") { visibleLabel(activity.getString(R.string.domain_statistics_network_error)) }
            assertFalse(shown(R.id.statistics_container))
            // A finger's tap on retry asks again, once.
            val sent = backendstub.BackendServer.received().size
            fingerTap(shownViews(R.id.button_retry).single())
            waitAnimated("the statistics asked again") { backendstub.BackendServer.received().drop(sent).any { it.startsWith("GET /domain/statistics ") } }
            waitAnimated("the error view again") { visibleLabel(activity.getString(R.string.domain_statistics_network_error)) }
            assertEquals(1, backendstub.BackendServer.received().drop(sent).count { it.startsWith("GET /domain/statistics ") })
            activity.onBackPressedDispatcher.onBackPressed()
            waitUntil("the profile again") { shown(R.id.admin_view_button) }
        } finally {
            mainThread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** Whether a shown label holds [text], none of its views faded out (ViewsHandler fades out the views it hides). */
    private fun visibleLabel(text: String): Boolean {
        fun find(v: View): Boolean = when {
            !v.isShown || v.alpha == 0f -> false
            v is TextView -> v.text.toString().contains(text)
            v is ViewGroup -> (0 until v.childCount).any { find(v.getChildAt(it)) }
            else -> false
        }
        return find(activity.window.decorView)
    }

    /**
     * Job 47: from the statistics, "view users" lists the domain's users, a page of 20 at a time as the
     * list's end shows, until a page comes back short (27 users: two pages); the last user's profile opens.
     * Typing part of a name shows only the matching users, a name of nobody an empty list, and clearing
     * the field all again. A tap opens that user's profile: points, level, badges, course overview and
     * the time since each event, and a tap on the course overview leaves it as it was; a user whose
     * events fail to load shows the error view.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun administratorBrowsesDomainUsers() {
        ownSeed { seed ->
            val users = seed["users"] as MutableList<MutableMap<String, Any?>>
            // Lena signed in two minutes ago; Nora's event names a course the stand-in does not hold (404).
            (users[0]["events"] as List<MutableMap<String, Any?>>)[1]["timestamp"] = System.currentTimeMillis() / 1000 - 120
            users[2]["events"] = listOf(mapOf("id" to 4, "type" to "ef_event_course_add_user", "course_id" to 999, "timestamp" to 1765700000))
            // 24 learners more, Tess Tester04 to Tess Tester27, after the seed's three.
            for (n in 4..27) users += users[0].toMutableMap().apply {
                putAll(mapOf("id" to n, "login" to "tester$n", "name" to "Tess", "surname" to "Tester%02d".format(n),
                    "email" to "tester$n@acme.example", "events" to emptyList<Any>()))
            }
        }
        openProfileTab()
        view<View>(R.id.admin_view_button)!!.performClick()
        waitAnimated("the view-users button") { shown(R.id.view_users_button) }
        fingerTap(view(R.id.view_users_button)!!)
        waitAnimated("the domain users") { textShown("Lena Learner") && textShown("Adam Admin") }
        fun userLoads() = backendstub.BackendServer.received().count { it.startsWith("GET /users ") }
        fun list() = shownViews(R.id.recycler_view).first() as RecyclerView
        waitAnimated("the last user, scrolled to") { list().scrollBy(0, 10_000); textShown("Tess Tester27") }
        repeat(3) { list().scrollBy(0, 10_000); waitAnimated("the end of the list") { true } }
        assertEquals("the pages of 20 and 7, and none after the short one", 2, userLoads())
        clickText("Tess Tester27", finger = true)
        waitAnimated("the last user's profile") { textShown("tester27@acme.example") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitAnimated("the first page again") { textShown("Lena Learner") }

        fun search(text: String, shows: (List<String>) -> Boolean) {
            val loads = userLoads()
            (shownViews(R.id.edit_search).first() as EditText).setText(text)
            waitAnimated("the users found by '$text'") {
                userLoads() > loads && !(list().parent as SwipeRefreshLayout).isRefreshing && shows(texts(list()))
            }
        }
        search("tester2") { names -> names.isNotEmpty() && names.all { it.startsWith("Tess Tester2") } }
        search("nobody") { names -> names.isEmpty() }
        search("") { names -> "Lena Learner" in names && "Adam Admin" in names }
        clickText("Lena Learner")
        waitUntil("Lena's profile and the description of her events") {
            textShown("learner@acme.example") && textShown("Workplace safety")
        }
        assertTrue(backendstub.BackendServer.received().any { it.startsWith("GET /users/1") })
        val percents = listOf(R.id.profile_stats_completed_percent, R.id.profile_stats_in_progress_percent, R.id.profile_stats_not_started_percent)
        waitAnimated("her points, level and badges, her courses (none completed, two in progress, one not started) and the time since she signed in") {
            listOf(R.id.profile_points_number, R.id.profile_level_number, R.id.profile_badges_number).map { view<TextView>(it)!!.text.toString() } ==
                listOf("35", "2", "2") &&
                percents.map { view<TextView>(it)!!.text.toString() } == listOf("0%", "67%", "33%") &&
                textShown("signed in - 2" + activity.getString(R.string.test_time_minutes_abbreviation))
        }
        assertFalse(visibleLabel(activity.getString(R.string.domain_user_network_error)))
        // The app holds no course progress screen: a finger's tap on the course overview leaves her profile as it was.
        fingerTap(shownViews(R.id.course_progress_section).single())
        waitAnimated("her profile as it was") {
            textShown("learner@acme.example") && percents.map { view<TextView>(it)!!.text.toString() } == listOf("0%", "67%", "33%")
        }

        activity.onBackPressedDispatcher.onBackPressed()
        waitAnimated("the domain users again") { textShown("Nora Newcomer") }
        clickText("Nora Newcomer")
        waitAnimated("the error view of Nora's events") { visibleLabel(activity.getString(R.string.domain_user_network_error)) }
    }
}
