package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop
import androidx.core.content.res.ResourcesCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import kotlinx.coroutines.cancel

/** Jobs 32-36: files opened from search, unified search, message folders, reply, compose. */
@RunWith(RobolectricTestRunner::class)
class SearchMessagesJobsTest : AppTestSupport() {

    /** Job 33: a query shows matching courses and units and is kept as a recent search; recent searches are deleted one by one and all at once. */
    @Test
    fun searchShowsCoursesAndUnitsAndKeepsTheRecentSearch() {
        signIn("acme", "admin", "admin-pass")
        search("safety")
        await("the course found") { textShown("Workplace safety") }
        tab(R.id.tab_layout, 1)
        await("the units found") { textShown("Safety handbook") }
        type(R.id.edit_search, "care")
        await("the second query's course") { textShown("Customer care") }

        type(R.id.edit_search, "")
        await("the recent searches") { recent("safety") != null && recent("care") != null }
        (recent("care")!!.parent as View).findViewById<View>(R.id.button_clear).performClick()
        await("the one search deleted") { recent("care") == null && recent("safety") != null }
        click(R.id.button_recent_searches_clear)
        await("every recent search cleared") { recent("safety") == null }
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

    /** Job 34: the inbox and sent folders list the user's messages; a delete in a folder of three reloads it with the other two. */
    @Test
    fun messageFoldersListMessagesAndDeleteRemovesOne() {
        ownSeed { seed ->
            @Suppress("UNCHECKED_CAST")
            (seed["messages"] as MutableList<Any?>).addAll(listOf(
                mapOf("id" to 3, "from" to 1, "to" to listOf(2), "subject" to "Badge question", "body" to "How are badges earned?", "timestamp" to 1765707200, "read" to listOf<Any>()),
                mapOf("id" to 4, "from" to 1, "to" to listOf(2), "subject" to "Room booking", "body" to "Is room 2 free?", "timestamp" to 1765710800, "read" to listOf<Any>())))
        }
        openMessages()
        await("the inbox of three") { textShown("Room booking") && textShown("Badge question") && textShown("Question about the test") }
        tab(R.id.tabs, 1)
        await("the sent folder") { textShown("Welcome") }

        tab(R.id.tabs, 0)
        await("the inbox again") { textShown("Room booking") }
        // Meanwhile the learner sends one more; the delete button that a swipe on the first (newest) row reveals.
        backendCall("messages", "POST", """{"title":"Fire drill","body":"Meet at the door.","recipients":{"users":["2"]}}""", "learner:learner-pass")
        folder().loadMoreRelay.onNext(0)
        await("the delete request") { BackendServer.received().any { it.startsWith("DELETE /messages/4") } }
        await("the folder reloaded without it") { !textShown("Room booking") && textShown("Fire drill") && textShown("Badge question") }
        // What the learner sends next comes in with a pull on the inbox (the content sync's polls ended):
        // one load, and the spinner stops.
        contentSync().scope.cancel()
        backendCall("messages", "POST", """{"title":"Exit plan","body":"Use the east stairs.","recipients":{"users":["2"]}}""", "learner:learner-pass")
        val sent = BackendServer.received().size
        val inbox = pull(R.id.swipe_refresh_layout)
        await("the pulled message, the spinner stopped") { textShown("Exit plan") && !inbox.isRefreshing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, messageLoads(sent))

        // One deleted from Sent stays gone after a restart.
        tab(R.id.tabs, 1)
        await("the sent folder") { textShown("Welcome") }
        folder().loadMoreRelay.onNext(0)
        await("the message deleted") { BackendServer.received().any { it.startsWith("DELETE /messages/1") } && !textShown("Welcome") }
        restartApplication()
        start()
        await("the messages tab") { shown(R.id.nav_messages_frame_layout) }
        click(R.id.nav_messages_frame_layout)
        tab(R.id.tabs, 1)
        await("the sent folder after the restart") { textShown(activity.getString(R.string.message_list_no_messages)) }
        assertFalse(textShown("Welcome"))
    }

    /** Job 34 with the folder load failing: Inbox and Sent show their error view, nothing is thrown; once it answers, retry and a pull load it. */
    @Test
    fun failedFolderLoadShowsErrorViewAndRetryLoadsIt() {
        // A message without its readers' list: GET /messages fails (500) until the admin deletes it.
        @Suppress("UNCHECKED_CAST")
        ownSeed { seed -> (seed["messages"] as MutableList<Any?>) += mapOf("id" to 5, "from" to 1, "to" to listOf(2), "subject" to "Lost", "body" to "-", "timestamp" to 1765710800) }
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            openMessages()
            await("the inbox's error view") { errorShown() }
            tab(R.id.tabs, 1)
            await("the sent folder's error view") { errorShown() }
            tab(R.id.tabs, 0)
            backendCall("messages/5", "DELETE")
            shownViews(folder().requireView()).first { it.id == R.id.button_retry }.performClick()
            await("the inbox loaded, the spinner stopped") { textShown("Question about the test") && !errorShown() && !folder().binding.swipeRefreshLayout.isRefreshing }
            val sent = BackendServer.received().size
            val inbox = pull(R.id.swipe_refresh_layout)
            await("the pull's load, the spinner stopped") { messageLoads(sent) > 0 && !inbox.isRefreshing }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /**
     * Job 34 with the back end down: a message opened from Sent is titled as a message; a pull on
     * Sent and on the Inbox keeps the stored rows, with no error view over them, and the spinner
     * stops; an unread message still opens, and its failed read mark is not thrown.
     */
    @Test
    fun failedPullKeepsTheStoredRows() {
        @Suppress("UNCHECKED_CAST")
        ownSeed { seed -> (seed["messages"] as List<MutableMap<String, Any?>>)[1]["read"] = listOf<Any>() }
        openMessages()
        await("the inbox") { textShown("Question about the test") }
        tab(R.id.tabs, 1)
        await("the sent folder") { textShown("Welcome") }
        clickText("Welcome")
        await("the sent message, titled as a message") { (shownViews().firstOrNull { it.id == R.id.toolbar } as? ToolbarTop)?.title == "Message" }
        activity.onBackPressed()
        await("the sent folder again") { textShown("Welcome") }
        // The back end goes down (the content sync's polls ended).
        contentSync().scope.cancel()
        BackendServer.stop(port)
        try {
            for ((index, row) in listOf(1 to "Welcome", 0 to "Question about the test")) {
                tab(R.id.tabs, index)
                await("the folder's rows") { textShown(row) }
                val folder = pull(R.id.swipe_refresh_layout)
                await("the failed pull's end") { !folder.isRefreshing }
                assertTrue("the stored rows kept", textShown(row))
                assertFalse("no error view over them", errorShown())
            }
            val crashes = mutableListOf<Throwable>()
            val handler = Thread.currentThread().uncaughtExceptionHandler
            Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
            clickText("Question about the test", finger = true)
            await("the unread message") { shown(R.id.edit_text_reply) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.currentThread().uncaughtExceptionHandler = handler
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Up again on the same port, for the tests after this one.
            BackendServer.start(port)
        }
    }

    /**
     * Job 35: a tapped message shows its body and drops the unread badge, is marked read once, and
     * shows as read in the inbox on return; a reply is sent and shows in the Sent folder.
     */
    @Test
    fun readMessageAndReply() {
        ownSeed { seed ->
            @Suppress("UNCHECKED_CAST")
            (seed["messages"] as List<MutableMap<String, Any?>>)[1].putAll(mapOf("read" to listOf<Any>(),
                "body" to "<style>p { color: red; }</style><p>Is the test timed?</p>"))
        }
        openMessages()
        await("the unread message, its text without the style sheet") { badge() == "1" && textShown("Is the test timed?") }
        assertFalse(textShown("color: red"))
        assertFalse(shownRead("Question about the test"))
        val sent = BackendServer.received().size
        clickText("Question about the test", finger = true)
        // The body is the formatted page, shown as a page (no style sheet as text).
        await("the message") { shown(R.id.edit_text_reply) && body()?.contains("Is the test timed?") == true }
        assertTrue(body()!!.contains("<body"))
        assertFalse(textShown("@font-face"))
        await("the badge gone") { badge() == null }
        activity.onBackPressed()
        await("the message read in the inbox") { shownRead("Question about the test") }
        assertEquals(1, BackendServer.received().drop(sent).count { it.startsWith("POST /messages/2/read") })

        clickText("Question about the test")
        await("the message again") { shown(R.id.edit_text_reply) }
        val file = attach()
        type(R.id.edit_text_reply, "Thank you!")
        click(R.id.button_send)
        await("the reply in the Sent folder") { shown(R.id.messages_folder_view_pager) && textShown("Thank you!") }
        assertTrue(backendCall("messages?folder=sent").substringAfter("Thank you!").contains("\"title\":\"${file.name}\""))
    }

    /** Job 36: a new message to a group picked by search goes to the group's members and shows in the Sent folder. */
    @Test
    fun composeMessageToPickedGroup() {
        openMessages()
        await("the message list") { shown(R.id.messages_folder_view_pager) }
        click(R.id.button_right)
        await("the compose screen") { shown(R.id.edit_subject) }
        val subjectTitle = activity.getString(R.string.message_error_subject_required_title)
        // With no recipient, and with a blank body, the error alone shows; only the subject's question is titled so.
        click(R.id.button_send)
        await("the no-recipient error") { textShown(activity.getString(R.string.message_error_no_recipients)) }
        assertFalse(textShown(subjectTitle))
        clickText(activity.getString(R.string.button_ok))

        click(R.id.button_recipients)
        await("the recipients screen") { shown(R.id.edit_search) }
        type(R.id.edit_search, "staff")
        await("the group found") { textShown("All staff") }
        clickText("All staff")
        await("the group in the draft") { shown(R.id.edit_subject) && textShown("All staff") }

        type(R.id.edit_subject, "Workshop")
        type(R.id.edit_text, "   ")
        click(R.id.button_send)
        await("the blank-body error") { textShown(activity.getString(R.string.message_body_error_message)) }
        assertFalse(textShown(subjectTitle))
        clickText(activity.getString(R.string.button_ok))
        type(R.id.edit_subject, "")
        type(R.id.edit_text, "The workshop is in room 2.")
        val file = attach()
        click(R.id.button_send)
        // Without a subject the app asks; "yes" sends it as it is.
        await("the question") { textShown(activity.getString(R.string.message_title_error_message)) && textShown(subjectTitle) }
        assertFalse(BackendServer.received().any { it.startsWith("POST /messages ") })
        clickText(activity.getString(R.string.dialog_action_yes))
        await("the message in the Sent folder") { textShown("The workshop is in room 2.") }
        assertFalse(shown(R.id.edit_subject))
        clickText("The workshop is in room 2.")
        await("its recipients: the group's members") { textShown("Lena Learner") && textShown("Nora Newcomer") }
        assertTrue(backendCall("messages?folder=sent").substringAfter("room 2.").contains("\"title\":\"${file.name}\""))
    }

    // ---- driving the screens ------------------------------------------------------------------

    private fun openMessages() {
        signIn("acme", "admin", "admin-pass")
        await("the messages tab") { shown(R.id.nav_messages_frame_layout) }
        click(R.id.nav_messages_frame_layout)
    }

    /** Picks a file of the test's own to attach, as the file picker gives it back; waits for its upload. */
    private fun attach(): File {
        val file = File.createTempFile("site-plan", ".pdf").apply { writeText("%PDF-1.4 plan") }
        click(R.id.button_attach)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        await("the uploaded attachment") { textShown(file.name) }
        return file
    }

    /** Whether the shown message row titled [title] is drawn in the regular font of a read message (unread ones are bold). */
    private fun shownRead(title: String): Boolean =
        shownViews().filterIsInstance<TextView>().firstOrNull { it.id == R.id.text_title && it.text.toString() == title }?.typeface ==
            ResourcesCompat.getFont(activity, R.font.arimo_regular)

    /** The unread count the Messages tab shows, if any. */
    private fun badge(): String? = view<TextView>(R.id.nav_messages_indicator)?.takeIf { it.isShown }?.text?.toString()

    /** The shown recent search [text]. */
    private fun recent(text: String): View? = shownViews().firstOrNull { it.id == R.id.text_title && (it as TextView).text.toString() == text }

    /** The page the shown message body holds. */
    private fun body(): String? = shownViews().filterIsInstance<WebView>().firstOrNull { it.id == R.id.content }
        ?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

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

    /** Whether the shown folder's error view shows (none of its views hidden or faded out). */
    private fun errorShown(): Boolean = shownViews(folder().requireView()).any { v ->
        (v as? TextView)?.text == activity.getString(R.string.message_list_network_error) && generateSequence<View>(v) { it.parent as? View }.all { it.alpha > 0f }
    }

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
