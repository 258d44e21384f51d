package jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.message.folder.MessageFolderFragment
import app.start.AppTestSupport
import com.google.android.material.tabs.TabLayout
import com.ixnolor.android.application.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 32-36: files opened from search, unified search, message folders, reply, compose. */
@RunWith(RobolectricTestRunner::class)
class SearchMessagesJobsTest : AppTestSupport() {

    /** Job 33: a query shows matching courses and units; the query is kept as a recent search. */
    @Test
    fun searchShowsCoursesAndUnitsAndKeepsTheRecentSearch() {
        signIn("acme", "admin", "admin-pass")
        search("safety")
        await("the course found") { textShown("Workplace safety") }
        tab(R.id.tab_layout, 1)
        await("the units found") { textShown("Safety handbook") }

        type(R.id.edit_search, "")
        await("the recent search") { textShown("safety") }
    }

    // ---- driving the screens ------------------------------------------------------------------

    private fun openMessages() {
        freshBackend()
        signIn("acme", "admin", "admin-pass")
        await("the messages tab") { shown(R.id.nav_messages_frame_layout) }
        click(R.id.nav_messages_frame_layout)
    }

    private fun search(query: String) {
        click(R.id.nav_search_frame_layout)
        await("the search screen") { shown(R.id.edit_search) }
        type(R.id.edit_search, query)
    }

    private fun folder(): MessageFolderFragment =
        activity.supportFragmentManager.fragments.asSequence().flatMap { all(it) }
            .filterIsInstance<MessageFolderFragment>().first { it.isResumed }

    private fun all(f: androidx.fragment.app.Fragment): Sequence<androidx.fragment.app.Fragment> =
        sequenceOf(f) + f.childFragmentManager.fragments.asSequence().flatMap { all(it) }

    /** Waits like waitUntil, letting the app's clock run on (debounced input, delayed posts). */
    private fun await(what: String, done: () -> Boolean) = waitUntil(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    private fun shownViews(v: View = activity.window.decorView): Sequence<View> =
        if (!v.isShown) emptySequence()
        else sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { shownViews(g.getChildAt(it)) } }
            ?: emptySequence())

    private fun shownView(id: Int): View = shownViews().first { it.id == id }

    private fun click(id: Int) {
        shownView(id).performClick()
        idle()
    }

    private fun type(id: Int, text: String) {
        (shownView(id) as EditText).setText(text)
        idle()
    }

    private fun tab(id: Int, index: Int) {
        (shownView(id) as TabLayout).getTabAt(index)!!.view.performClick()
        idle()
    }
}
