package jobs

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import backendstub.BackendServer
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

/** The unit player (jobs 15-22): the pager over a course's units and the content page of each unit type. */
@RunWith(RobolectricTestRunner::class)
class UnitPlayerJobsTest : AppTestSupport() {

    /** Signs in, then follows a link to the unit (https://<domain host>/course/<id>/unit/<id>), as a tapped e-mail link opens it. */
    private fun openUnit(courseId: Int, unitId: Int) {
        signIn()
        controller.pause()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.portal.example/course/$courseId/unit/$unitId")))
        controller.resume()
        waitUntil("the unit player") { shown(R.id.view_pager_unit) }
    }

    /** The content page the player shows for the current unit (the shown child of a unit page). */
    private fun content(): Fragment? = activity.supportFragmentManager.fragments.flatMap { all(it) }
        .firstOrNull { it.parentFragment is app.course3.UnitContainerFragment && it.view?.isShown == true }

    private fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    /** The shown title bar's texts (empty while it is hidden). */
    private fun title(): String = view<View>(R.id.toolbar_top)?.takeIf { it.isShown }?.let { texts(it).joinToString("|") } ?: ""

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun withText(text: String, root: View = activity.window.decorView): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> clickable(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(text, root.getChildAt(it)) }
        else -> null
    }

    private fun clickable(v: View): View = generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: v

    private fun webView(root: View? = content()?.view): WebView? = when (root) {
        is WebView -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { webView(root.getChildAt(it)) }
        else -> null
    }

    private fun loaded(web: WebView): String = shadowOf(web).let { "${it.lastLoadedUrl} ${it.lastLoadData?.data} ${it.lastLoadDataWithBaseURL?.let { d -> d.baseUrl + " " + d.data }}" }

    @Test
    fun job15_pagerStepsThroughUnitsAndBackLeavesThePlayer() {
        openUnit(101, 1002)
        waitUntil("the opened unit's title") { title().contains("Safety podcast") }
        waitUntil("next enabled") { view<View>(R.id.button_next)!!.isEnabled }
        view<View>(R.id.button_next)!!.performClick()
        waitUntil("the next unit") { title().contains("Fire drill on YouTube") }
        waitUntil("previous enabled") { view<View>(R.id.button_previous)!!.isEnabled }
        view<View>(R.id.button_previous)!!.performClick()
        waitUntil("the previous unit again") { title().contains("Safety podcast") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the course screen under the player") { !shown(R.id.view_pager_unit) && withText("Workplace safety") != null }
    }

    @Test
    fun job16_videoUnitShowsThePlayer() {
        ownSeed { seed ->
            @Suppress("UNCHECKED_CAST")
            val units = (seed["courses"] as List<Map<String, Any?>>)[0]["units"] as List<MutableMap<String, Any?>>
            units[0]["options"] = mapOf("is_self_paced" to true)
        }
        openUnit(101, 1001)
        waitUntil("the video player") { shown(R.id.player_view) }
        // A speed other than 1x is named on the controller in place of the default icon.
        view<View>(R.id.speed_option_1_50)!!.performClick()
        waitUntil("x 1.5 on the speed controller") {
            view<TextView>(R.id.selected_speed_text_view)!!.let { it.isShown && it.text == "x 1.5" } && !shown(R.id.default_speed_image_view)
        }
    }

    @Test
    fun job18_youtubeUnitLoadsTheVideoIdInAWebView() {
        openUnit(101, 1003)
        waitUntil("the YouTube player page") { webView()?.let { loaded(it).contains("dQw4w9WgXcQ") } == true }
        assertEquals("youtube.UnitYoutubeFragment", content()!!.javaClass.name)
    }

    @Test
    fun job19_pdfUnitOpensThePdfPage() {
        openUnit(101, 1004)
        waitUntil("the PDF page") { content()?.javaClass?.name == "app.pdf.PdfFragment" && content()!!.isVisible }
    }

    @Test
    fun job20_webpageUnitShowsItsHtml() {
        openUnit(101, 1005)
        waitUntil("the page's HTML in a web view") { webView()?.let { loaded(it).contains("Wear a helmet") || (shadowOf(it).lastLoadedUrl ?: "").startsWith("http") } == true }
        assertEquals("app.unit3.UnitEmptyFragment", content()!!.javaClass.name)
    }

    @Test
    fun job21_scormUnitRunsThePackageInAWebView() {
        openUnit(102, 2001)
        waitUntil("the SCORM package in a web view") { webView()?.let { loaded(it).contains("index.html") } == true }
        assertTrue(content()!!.javaClass.name.startsWith("ui.scorm."))
    }

    /** The view of [id] in the session named [name] (each session of the list is one view holding its buttons). */
    private fun <T : View> inSession(name: String, id: Int): T? {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == name && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return generateSequence(find(activity.window.decorView)) { it.parent as? View }.firstNotNullOfOrNull { it.findViewById<T>(id) }
    }

    private fun dialogButton(text: String): View? = activity.supportFragmentManager.fragments.flatMap { all(it) }
        .filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.dialog?.window?.decorView?.let { d -> withText(text, d) } }

    private fun started(what: String): Intent {
        waitUntil(what) { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun iltRequests() = BackendServer.received().filter { it.startsWith("POST /ilt/register") }

    /**
     * Job 22: an instructor-led unit lists its sessions (a full one cannot be taken); a session
     * that has ended is refused, and its button says Register again, also when tapped twice; the
     * learner registers in one, then joins it (its webinar opens) and adds it to the calendar, and
     * leaves it after confirming (answering No sends nothing).
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun job22_iltUnitListsSessionsAndRegisters() {
        // Instructor-led units play under a configuration with `enabled` off (ActivityClassifier).
        withEnabledOff {
            ownSeed { seed ->
                // Team leadership's workshop (unit 3001) gets a session that has ended.
                val unit = ((seed["courses"] as List<Map<String, Any?>>)[2]["units"] as List<Map<String, Any?>>)[0]
                ((unit["ilt"] as Map<String, Any?>)["multisessions"] as MutableList<Any?>).add(mapOf("id" to 33,
                    "name" to "Past session", "position" to 3, "start" to 1_700_000_000, "end" to 1_700_003_600, "capacity" to 10, "registered" to listOf<Any>()))
            }
            openUnit(103, 3001)
            waitUntil("the sessions") { withText("Morning session") != null && withText("Evening session") != null }
            val full = inSession<TextView>("Evening session", R.id.button_action)!!
            assertEquals(activity.getString(R.string.ilt_session_is_full), full.text.toString())
            assertFalse(full.isEnabled)

            // The past session is refused; a second tap while the first request runs (the button without its label) too.
            val register = activity.getString(R.string.ilt_register)
            val past = inSession<TextView>("Past session", R.id.button_action)!!
            // The stand-in records each request before it replies: holding its record holds the reply,
            // so the button stays in its progress state (faded out on the clock) until both taps are in.
            synchronized(System.getProperties()["backendstub.received"]!!) {
                past.performClick()
                waitUntil("the request running") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); past.text.isEmpty() }
                past.performClick()
            }
            waitUntil("both refused") { iltRequests().count { it.contains("\"event_id\":33") } == 2 && dialogButton(activity.getString(R.string.ilt_session_expired)) != null }
            // The list refreshes every 10 s (a loaded machine may reach one here): the row is looked up again.
            waitUntil("the label after the refusal") { inSession<TextView>("Past session", R.id.button_action)?.text?.toString() == register }
            val ok = activity.getString(R.string.button_ok)
            waitUntil("the refusals closed") { dialogButton(ok)?.performClick(); dialogButton(ok) == null }

            inSession<TextView>("Morning session", R.id.button_action)!!.performClick()
            waitUntil("the registration sent") { iltRequests().any { it.contains("\"event_id\":31") && it.contains("\"register\"") } }
            // The list refreshes every 10 s: the session taken can then be joined.
            waitUntil("the session joinable") { inSession<TextView>("Morning session", R.id.button_action)?.text?.toString() == activity.getString(R.string.ilt_join) }
            while (shadowOf(activity).nextStartedActivity != null) Unit
            inSession<View>("Morning session", R.id.button_action)!!.performClick()
            val join = started("the webinar opened")
            assertEquals(Intent.ACTION_VIEW, join.action)
            assertEquals("https://meet.invalid/lead-morning", join.dataString)
            inSession<View>("Morning session", R.id.button_add_to_calendar)!!.performClick()
            val event = started("the calendar opened")
            assertEquals(Intent.ACTION_INSERT, event.action)
            assertEquals(CalendarContract.Events.CONTENT_URI, event.data)
            assertEquals("Morning session", event.getStringExtra(CalendarContract.Events.TITLE))
            assertEquals(1_893_488_400_000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))

            withText(activity.getString(R.string.ilt_unregister))!!.performClick()
            waitUntil("the confirmation") { dialogButton(activity.getString(R.string.dialog_action_no)) != null }
            dialogButton(activity.getString(R.string.dialog_action_no))!!.performClick()
            idle()
            assertTrue(iltRequests().none { it.contains("unregister") })
            withText(activity.getString(R.string.ilt_unregister))!!.performClick()
            waitUntil("the confirmation again") { dialogButton(activity.getString(R.string.dialog_action_yes)) != null }
            dialogButton(activity.getString(R.string.dialog_action_yes))!!.performClick()
            waitUntil("the unregistration sent") { iltRequests().any { it.contains("\"event_id\":31") && it.contains("unregister") } }
        }
    }
}
