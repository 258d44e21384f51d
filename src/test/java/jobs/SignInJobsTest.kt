package jobs

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.start.AppTestSupport
import backendstub.BackendServer
import com.ixnolor.android.application.R
import com.ixnolor.android.core.platform.util.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in and session jobs (2-8): the login screen, its help screens, terms and session events. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : AppTestSupport() {

    private fun type(id: Int, text: String) = view<EditText>(id)!!.setText(text)

    private fun click(id: Int) = view<View>(id)!!.performClick()

    private fun submitDomain(domain: String) {
        start()
        waitUntil("the login screen") { shown(R.id.edit_domain) }
        type(R.id.edit_domain, domain)
        click(R.id.button_domain_submit)
    }

    /**
     * Job 2: an unknown domain and a wrong password show an error, the password's on the domain form
     * (the failed sign-in cleared the stored domain); Next and the right password open the tabs, and
     * at the next start the user's courses and inbox load from the user's host.
     */
    @Test
    fun signInShowsErrorsThenOpensMainTabs() {
        submitDomain("nosuchdomain")
        waitUntil("the unknown-domain error") { shown(R.id.text_login_error) }
        assertFalse(shown(R.id.edit_username))

        type(R.id.edit_domain, "acme")
        click(R.id.button_domain_submit)
        waitUntil("the credentials form") { shown(R.id.edit_username) }
        type(R.id.edit_username, "learner")
        type(R.id.edit_password, "wrong-pass")
        click(R.id.button_login)
        waitUntil("the wrong-password error on the domain form") { shown(R.id.text_login_error) && shown(R.id.edit_domain) }
        assertFalse(shown(R.id.nav_bar_layout) || shown(R.id.edit_username))

        click(R.id.button_domain_submit)
        waitUntil("the credentials form again") { shown(R.id.edit_username) }
        type(R.id.edit_password, "learner-pass")
        click(R.id.button_login)
        waitUntil("the main tabs") { shown(R.id.nav_bar_layout) }

        val sent = BackendServer.received().size
        restartApplication()
        start()
        waitUntil("the courses at the next start") { textShown("Workplace safety") }
        click(R.id.nav_messages_frame_layout)
        waitUntil("the inbox at the next start") { textShown("Welcome") }
        assertEquals(setOf("acme.portal.example"), BackendServer.received().drop(sent).map { it.substringAfterLast(" @") }.toSet())
    }

    /**
     * Jobs 4 and 43: Profile, switch account, add account opens the login pop-up; signing in there
     * at another host of the domain adds the account and switches to it: only its screen, the
     * sheet closed, the notice naming it; each account is listed once, and switching back and forth
     * signs each in at its own host.
     */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun addAccountPopUpSignsInAnotherUser() {
        // "acme" is acme.portal.example; the domain's own host is a second one.
        ownSeed { (it["domain"] as MutableMap<String, Any?>)["host"] = "acme.other.example" }
        signIn()
        click(R.id.nav_messages_frame_layout)
        waitUntil("the learner's inbox") { textShown("Welcome") }
        click(R.id.nav_profile_frame_layout)
        waitUntil("the profile") { shown(R.id.switch_account_button) }
        click(R.id.switch_account_button)
        waitUntil("the accounts sheet") { shown(R.id.button_add_account) }
        click(R.id.button_add_account)
        waitAnimated("the login pop-up, the sheet closed") {
            shown(R.id.button_exit) && shown(R.id.edit_domain) && !shown(R.id.button_add_account)
        }
        type(R.id.edit_domain, "acme.other.example")
        click(R.id.button_domain_submit)
        waitUntil("the pop-up's credentials form") { shown(R.id.edit_username) }
        type(R.id.edit_username, "admin")
        type(R.id.edit_password, "admin-pass")
        click(R.id.button_login)
        waitAnimated("the new user's courses and notice") {
            shown(R.id.recycler_view_courses) && !shown(R.id.button_exit) && textShown("Switched to acme.other.example as admin")
        }
        assertFalse(textShown("Welcome") || shown(R.id.button_add_account))
        click(R.id.nav_messages_frame_layout)
        waitUntil("the new user's inbox") { textShown("Question about the test") }
        click(R.id.nav_profile_frame_layout)
        waitUntil("the profile again") { shown(R.id.switch_account_button) }
        click(R.id.switch_account_button)
        // The sheet lists the accounts as last loaded and reloads them after opening (first
        // commit): if the new account was stored after that load, the user opens the sheet again.
        var reopenAt = System.currentTimeMillis() + 2000
        waitUntil("both accounts in the accounts sheet") {
            (textShown("admin") && textShown("learner")).also { both ->
                if (!both && System.currentTimeMillis() > reopenAt) { click(R.id.switch_account_button); reopenAt += 2000 }
            }
        }
        fun count(v: View, text: String): Int = when (v) {
            is android.widget.TextView -> if (v.text.toString() == text) 1 else 0
            is android.view.ViewGroup -> (0 until v.childCount).sumOf { count(v.getChildAt(it), text) }
            else -> 0
        }
        assertEquals(1, count(view(R.id.user_accounts_recycler_view)!!, "learner"))
        for ((user, host) in listOf("learner" to "acme.portal.example", "admin" to "acme.other.example")) {
            if (!shown(R.id.user_accounts_recycler_view)) {
                click(R.id.nav_profile_frame_layout)
                waitUntil("the profile") { shown(R.id.switch_account_button) }
                click(R.id.switch_account_button)
                waitUntil("the accounts sheet") { textShown(user) }
            }
            clickText(user)
            val other = if (user == "admin") "learner" else "admin"
            waitAnimated("$user's courses at $host, the sheet closed, no notice naming $other") {
                shown(R.id.recycler_view_courses) && shown(R.id.navigation_view_background) &&
                    textShown("Switched to $host as $user") && !textShown("as $other") && !shown(R.id.user_accounts_recycler_view)
            }
        }
    }

    /** Like waitUntil, but lets the clock run, so the sheet's and notice's animations finish. */
    private fun waitAnimated(what: String, done: () -> Boolean) = waitUntil(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /**
     * Job 43 on the login screen: signed out of the added account, the saved one is listed there and
     * signs in; removing the other account from the Profile's sheet leaves the profile and its tabs.
     */
    @Test
    fun savedAccountSignsInFromLoginScreen() {
        addAccountPopUpSignsInAnotherUser()
        click(R.id.nav_profile_frame_layout)
        waitUntil("the profile") { shown(R.id.profile_settings_sign_out_button) }
        click(R.id.profile_settings_sign_out_button)
        waitUntil("the login screen's switch account") { shown(R.id.button_switch_account) }
        click(R.id.button_switch_account)
        waitUntil("the saved-accounts sheet") { textShown("learner") }
        clickText("learner")
        waitUntil("the main tabs as the saved account, at its host") { shown(R.id.nav_bar_layout) && textShown("acme.portal.example as learner") }
        // Removing the other account: its row swiped aside in the Profile's sheet, then Yes.
        click(R.id.nav_profile_frame_layout)
        waitUntil("the profile") { shown(R.id.switch_account_button) }
        click(R.id.switch_account_button)
        waitAnimated("the accounts sheet") { textShown("admin") && shown(R.id.user_accounts_recycler_view) }
        swipeAside(view(R.id.user_accounts_recycler_view)!!, "admin")
        waitAnimated("the remove question") { textShown("Remove this account") }
        clickText("Yes")
        waitAnimated("the profile with its tabs, the sheet closed") {
            shown(R.id.switch_account_button) && shown(R.id.navigation_view_background) && !shown(R.id.user_accounts_recycler_view)
        }
    }

    /** Drags the row of [list] holding [text] to the left, as a finger does. */
    private fun swipeAside(list: android.view.ViewGroup, text: String) {
        fun holds(v: View): Boolean = (v is android.widget.TextView && v.text.toString() == text) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { holds(v.getChildAt(it)) })
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { holds(it) }
        var time = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) {
            val event = android.view.MotionEvent.obtain(time, time, action, x, row.top + row.height / 2f, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
            time += 16
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(android.view.MotionEvent.ACTION_DOWN, list.width * 0.8f)
        for (i in 1..20) touch(android.view.MotionEvent.ACTION_MOVE, list.width * (0.8f - i * 0.04f))
        touch(android.view.MotionEvent.ACTION_UP, 0f)
    }

    /** Job 5: forgot password sends the reset for the username and says so. */
    @Test
    fun forgotPasswordSendsResetInstructions() {
        submitDomain("acme")
        waitUntil("the credentials form") { shown(R.id.button_forgot_password) }
        click(R.id.button_forgot_password)
        waitUntil("the password-reset screen") { shown(R.id.edit_email) }
        type(R.id.edit_email, "nobody")
        click(R.id.button_send)
        waitUntil("the unknown-user error") { shown(R.id.text_error) }

        type(R.id.edit_email, "learner")
        click(R.id.button_send)
        waitUntil("the sent notice") { textShown(activity.getString(R.string.reset_instructions_sent)) }
        assertTrue(BackendServer.received().any { it.startsWith("POST /password/reset") && it.contains("learner") })
    }

    /** Job 6: forgot domain shows the help text; OK goes back to the domain form. */
    @Test
    fun forgotDomainShowsHelpAndOkReturns() {
        start()
        waitUntil("the login screen") { shown(R.id.button_forgot_domain) }
        click(R.id.button_forgot_domain)
        waitUntil("the forgot-domain help") { shown(R.id.text_instructions) }
        assertTrue(textShown("Your domain is the address of your organization, such as lms.myorganization.com, or the name in an address like this one:"))
        click(R.id.button_ok)
        waitUntil("the login screen again") { shown(R.id.edit_domain) }
        assertFalse(shown(R.id.text_instructions))
    }

    /**
     * Job 7: a learner with terms to accept sees them, the Accept / Reject bar only once the page
     * has loaded; reject signs out, accept is sent and closes them.
     */
    @Test
    fun termsRejectSignsOutAndAcceptIsSent() {
        freshBackend()
        signIn("acme", "newcomer", "newcomer-pass")
        openTerms()
        fingerTap(view(R.id.button_reject)!!)
        waitUntil("the login screen after rejecting") { shown(R.id.edit_domain) }
        assertTrue(textShown(activity.getString(R.string.force_sign_out_tos_rejected)))
        // The notice lies over the bottom of the screen until its 5 s have passed.
        waitUntil("the notice gone") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            !textShown(activity.getString(R.string.force_sign_out_tos_rejected))
        }

        signIn("acme", "newcomer", "newcomer-pass")
        openTerms()
        fingerTap(view(R.id.button_accept)!!)
        waitUntil("the terms closed") { !shown(R.id.button_accept) && shown(R.id.nav_bar_layout) }
        assertTrue(BackendServer.received().any { it.startsWith("POST /terms/accept") })
    }

    private fun openTerms() {
        var web: android.webkit.WebView? = null
        waitUntil("the terms page in the web view") {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            web = view<android.view.ViewGroup>(R.id.webview_container)?.let { c ->
                (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<android.webkit.WebView>().firstOrNull()
            }
            // The app opens the terms page at the URL the back end gives.
            val url = web?.let { shadowOf(it).getLastLoadedUrl() }
            url != null && java.net.URL(url).readText().contains("Use the courses")
        }
        fun barOnScreen() = view<View>(R.id.toolbar_bottom)!!.getGlobalVisibleRect(android.graphics.Rect())
        assertFalse("the Accept / Reject bar before the page has loaded", barOnScreen())
        // Robolectric's web view loads nothing; its client is told the page has finished, as a web view does.
        shadowOf(web!!).webViewClient.onPageFinished(web, shadowOf(web!!).getLastLoadedUrl())
        idle()
        assertTrue("the Accept / Reject bar once the page has loaded", barOnScreen())
    }

    /** Job 8: the profile's sign-out button goes back to login, and the next start stays there. */
    @Test
    fun signOutReturnsToLogin() {
        signIn()
        click(R.id.nav_profile_frame_layout)
        waitUntil("the profile") { shown(R.id.profile_settings_sign_out_button) }
        click(R.id.profile_settings_sign_out_button)
        waitUntil("the login screen") { shown(R.id.edit_domain) }
        controller.pause().stop().destroy()
        start()
        waitUntil("login at the next start") { shown(R.id.edit_domain) }
        assertFalse(shown(R.id.nav_bar_layout))
    }

    /**
     * Job 8: session events: the back end drops the session while the app runs, and opening a
     * course signs out and says why; a finished switch opens the tabs; at the next start, a client
     * that the back end finds too old gets the update screen at its first request, and it stays.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun sessionEventsShowLoginTabsOrUpdateScreen() {
        signIn()
        waitUntil("the courses") { textShown("Workplace safety") }
        freshBackend()
        clickText("Workplace safety")
        waitUntil("the forced sign-out message") {
            shown(R.id.edit_domain) && textShown(activity.getString(R.string.force_sign_out_by_server))
        }

        val bus = GlobalContext.get().get<EventBus>()

        bus.broadcast("com.epignosishq.action.USER_SESSION.SWITCH_COMPLETED", mapOf("domain" to "acme", "username" to "learner"))
        waitUntil("the main tabs after the switch") { shown(R.id.nav_bar_layout) }

        ownSeed { (it["domain"] as MutableMap<String, Any?>)["client_too_old"] = true }
        restartApplication()
        submitDomain("acme")
        waitUntil("the update screen") { shown(R.id.button_update) }
        GlobalContext.get().get<EventBus>()
            .broadcast("com.epignosishq.action.USER_SESSION.SIGN_OUT", mapOf("force_sign_out_error" to "SignedOutByServer"))
        idle()
        assertTrue(shown(R.id.button_update))
    }
}
