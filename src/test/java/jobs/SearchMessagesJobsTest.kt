package jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.message.folder.MessageFolderFragment
import app.start.AppTestSupport
import backendstub.BackendServer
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

    /** Job 32: a shared file found by search opens in the unified file viewer. */
    @Test
    fun fileFromSearchOpensInTheFileViewer() {
        signIn("acme", "admin", "admin-pass")
        search("checklist")
        await("the file counted on its tab") { textShown("files (1)") }
        tab(R.id.tab_layout, 2)
        await("the file found") { textShown("Safety checklist.pdf") }
        clickText("Safety checklist.pdf")
        await("the file viewer") { shown(R.id.container_viewer) }
        await("the file's page in the viewer") {
            shownViews().filterIsInstance<WebView>().any { shadowOf(it).lastLoadedUrl.orEmpty().contains("safety-checklist.pdf") }
        }
    }

    /** Job 34: the inbox and sent folders list the user's messages; delete removes one. */
    @Test
    fun messageFoldersListMessagesAndDeleteRemovesOne() {
        openMessages()
        await("the inbox") { textShown("Question about the test") && textShown("Lena Learner") }
        tab(R.id.tabs, 1)
        await("the sent folder") { textShown("Welcome") }

        tab(R.id.tabs, 0)
        await("the inbox again") { textShown("Question about the test") }
        // The delete button that a swipe on the first row reveals.
        folder().loadMoreRelay.onNext(0)
        await("the message gone after the reload") { !textShown("Question about the test") }
        await("the delete request") { BackendServer.received().any { it.startsWith("DELETE /messages/2") } }
    }

    /** Job 35: a tapped message shows its body; a reply is sent and shows in the Sent folder. */
    @Test
    fun readMessageAndReply() {
        openMessages()
        await("the inbox") { textShown("Question about the test") }
        clickText("Question about the test")
        await("the message") { shown(R.id.edit_text_reply) && textShown("Is the test timed?") }

        type(R.id.edit_text_reply, "Thank you!")
        click(R.id.button_send)
        await("the reply in the Sent folder") { shown(R.id.messages_folder_view_pager) && textShown("Thank you!") }
    }

    /** Job 36: a new message to a recipient picked by search is sent and shows in the Sent folder. */
    @Test
    fun composeMessageToPickedRecipient() {
        openMessages()
        await("the message list") { shown(R.id.messages_folder_view_pager) }
        click(R.id.button_right)
        await("the compose screen") { shown(R.id.edit_subject) }

        click(R.id.button_recipients)
        await("the recipients screen") { shown(R.id.edit_search) }
        type(R.id.edit_search, "lena")
        await("the recipient found") { textShown("Lena Learner") }
        clickText("Lena Learner")
        await("the recipient in the draft") { shown(R.id.edit_subject) && textShown("Lena Learner") }

        type(R.id.edit_subject, "Workshop room")
        type(R.id.edit_text, "Which room is the workshop in?")
        click(R.id.button_send)
        await("the message in the Sent folder") { textShown("Workshop room") }
        assertFalse(shown(R.id.edit_subject))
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
