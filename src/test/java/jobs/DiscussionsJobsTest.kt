package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.start.AppTestSupport
import com.ixnolor.android.application.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * Discussions (jobs 37-41): the topic list, a thread, commenting, creating and editing topics and
 * replies, attaching a file. The seed has topic 1 "Tips for the safety course" (by admin) with the
 * learner's reply 11 and the admin's reply 12.
 */
@RunWith(RobolectricTestRunner::class)
class DiscussionsJobsTest : AppTestSupport() {

    private val topic = "Tips for the safety course"

    @Test
    fun discussionsTabListsTopicsAndSortsThem() {
        openDiscussions()
        click(R.id.sort_most_active_ever_button)
        waitUntil("the sort in the subtitle") { textShown(activity.getString(R.string.sorted_by_most_active_ever)) }
    }

    // ---- as a user drives it -------------------------------------------------------------------

    private fun openDiscussions() {
        start()
        waitUntil("the login screen or the main tabs") { shown(R.id.edit_domain) || shown(R.id.nav_bar_layout) }
        if (shown(R.id.edit_domain)) signIn()
        waitUntil("the discussions tab") { shownView(R.id.nav_discussions_frame_layout) != null }
        clickShown(R.id.nav_discussions_frame_layout)
        waitUntil("the topic list") { textShown(topic) }
    }

    private fun openThread() {
        openDiscussions()
        clickRow(topic)
        waitUntil("the thread") { textShown("The checklist is") }
    }

    private fun pressBack() {
        activity.onBackPressed()
        idle()
    }

    /** Shown views of the activity with [id], the last (topmost) first. */
    private fun shownViews(id: Int): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v.id == id) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out.reversed()
    }

    private fun shownView(id: Int): View? = shownViews(id).firstOrNull()

    private fun clickShown(id: Int) {
        waitUntil("view ${activity.resources.getResourceEntryName(id)}") { shownView(id) != null }
        shownView(id)!!.performClick()
        idle()
    }

    /** Clicks [id] even where it is hidden (the sort menus have no opener on the list screen). */
    private fun click(id: Int) {
        view<View>(id)!!.performClick()
        idle()
    }

    private fun textView(text: String): TextView? {
        fun walk(v: View): TextView? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(activity.window.decorView)
    }

    /** Taps the list row that shows [text]. */
    private fun clickRow(text: String) {
        waitUntil("row $text") { textView(text) != null }
        var v: View = textView(text)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    /** Taps the view [id] in the list row that shows [text]. */
    private fun clickInRow(text: String, id: Int) {
        waitUntil("row $text") { textView(text) != null }
        var v: View = textView(text)!!
        while (v.findViewById<View>(id) == null) v = v.parent as View
        v.findViewById<View>(id)!!.performClick()
        idle()
    }

    // ---- what the back end holds -------------------------------------------------------------

    /** GET [path] from the stand-in as the admin. */
    private fun backend(path: String): String {
        val base = System.getProperty("backend.url")
        val login = URL("$base/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:admin-pass".toByteArray()))
        val token = Regex("\"token\":\"([^\"]+)\"").find(login.inputStream.reader().readText())!!.groupValues[1]
        val get = URL("$base/$path").openConnection() as HttpURLConnection
        get.setRequestProperty("X-Auth-Token", token)
        assertEquals(200, get.responseCode)
        return get.inputStream.reader().readText()
    }
}
