package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spannable
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import app.start.AppTestSupport
import com.ixnolor.android.application.R
import backendstub.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Discussions (jobs 37-41): the topic list, a thread, commenting, creating and editing topics and
 * replies, attaching a file. The seed has topic 1 "Tips for the safety course" (by admin) with the
 * learner's reply 11 (liked by the admin) and the admin's reply 12.
 */
@RunWith(RobolectricTestRunner::class)
class DiscussionsJobsTest : AppTestSupport() {

    private val topic = "Tips for the safety course"

    /** Job 37: the toolbar opens the sort menu, whole below it, the sort in force marked; "most active ever" puts the topic with most replies first. */
    @Test
    fun discussionsTabListsTopicsAndSortsThem() {
        seedLadderTopic()
        openDiscussions()
        waitUntil("the newest topic first") { topicOrder() == listOf("Ladder storage", topic) }
        clickShown(R.id.toolbar_top)
        assertEquals(listOf(R.id.sort_recent_button), markedSortItems(R.id.sort_recent_button))
        clickSortItem(R.id.sort_most_active_ever_button)
        waitUntil("the sort in the subtitle") { textShown(activity.getString(R.string.sorted_by_most_active_ever)) }
        waitUntil("the topic with most replies first") { topicOrder() == listOf(topic, "Ladder storage") }
        waitUntil("the menu closed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shownView(R.id.overlay_sort) == null
        }
        // A topic the admin starts meanwhile comes in with a pull: one load, and the spinner stops.
        backend("discussions", "POST", """{"title":"Gloves policy","description":"Gloves on at all times."}""")
        assertPullLoadsOnce("GET /discussions ") { textShown("Gloves policy") }
        clickShown(R.id.toolbar_top)
        assertEquals(listOf(R.id.sort_most_active_ever_button), markedSortItems(R.id.sort_recent_button))
        // The next start's first opening of the list fetches it from the server, not only the stored topics.
        backend("discussions", "POST", """{"title":"Hard hats","description":"Hard hats on site."}""")
        restartApplication()
        openDiscussions()
        waitUntil("the topic started while the app was closed") { textShown("Hard hats") }
    }

    @Test
    fun threadShowsRepliesAndALikeReachesTheServer() {
        openThread()
        waitUntil("the opened topic read on the server") { backendCall("discussions", login = "learner:learner-pass").contains("\"viewed\":true") }
        waitUntil("the newest reply first") { replyOrder() == listOf("Thanks, glad it helps.", "The checklist is handy.") }
        // The toolbar's sort button opens the replies' sort menu: most likes first.
        clickToolbarButton(R.id.button_right)
        assertEquals(listOf(R.id.sort_recent_button), markedSortItems(R.id.sort_most_likes_button))
        clickSortItem(R.id.sort_most_likes_button)
        waitUntil("the most liked reply first") { replyOrder() == listOf("The checklist is handy.", "Thanks, glad it helps.") }
        clickToolbarButton(R.id.button_right)
        waitUntil("the replies' sort menu open again") { shownView(R.id.sort_most_likes_button) != null }
        assertEquals(listOf(R.id.sort_most_likes_button), markedSortItems(R.id.sort_most_likes_button))
        clickShown(R.id.overlay_sort)
        // The admin likes the learner's reply (seed): its row shows the count the server keeps.
        waitUntil("the reply's like count") { (inRow("The checklist is", R.id.likes) as? TextView)?.text.toString() == "1" }
        clickInRow("Thanks, glad it helps.", R.id.likes_icon_button)
        waitUntil("the like on the server") { Regex("""\{"id":12,"text"[^\]]*"favorites":\[1]""").containsMatchIn(backend("discussions/1")) }
        // A reply the admin sends meanwhile comes in with a pull: one load, and the spinner stops.
        backend("discussions/replies", "POST", """{"parent_id":1,"text":"Gloves are in the store."}""")
        assertPullLoadsOnce("GET /discussions/1 ") { textShown("Gloves are in the store.") }
        // Deleted on the server meanwhile: a pull fails, the replies stay, and no error view lies over them.
        backend("discussions/1", "DELETE")
        assertPullLoadsOnce("GET /discussions/1 ") { textShown("Gloves are in the store.") }
        assertFalse(textShown(activity.getString(R.string.discussion_replies_network_error)))
    }

    @Test
    fun commentOnTopicIsPostedShownAndDeletedFromItsMenu() {
        openThread()
        clickShown(R.id.comment_trigger_edit_text)
        waitUntil("the comment screen") { shownView(R.id.edit_reply) != null }
        (shownView(R.id.edit_reply) as EditText).setText("Wear the gloves.")
        clickShown(R.id.button_send)
        waitUntil("the comment in the thread") { shownView(R.id.edit_reply) == null && textShown("Wear the gloves.") }
        assertTrue(backend("discussions/1").contains("\"text\":\"Wear the gloves.\""))

        // Delete it from its menu (job 38): DELETE discussions/{id}, and the thread loads without it.
        clickInRow("Wear the gloves.", R.id.button_more_actions)
        clickInSheet(R.id.button_delete)
        waitUntil("the comment gone from the server") { !backend("discussions/1").contains("Wear the gloves.") }
        waitUntil("the comment gone from the thread") { !textShown("Wear the gloves.") && textShown("The checklist is") }
    }

    @Test
    fun newTopicIsCreatedThenEditedAndOwnReplyIsEdited() {
        openDiscussions()
        clickToolbarButton(R.id.button_right)
        waitUntil("the new topic screen") { shownView(R.id.edit_subject) != null }
        (shownView(R.id.edit_subject) as EditText).setText("Ladder checks")
        (shownView(R.id.edit_body) as EditText).setText("Who checks the ladders?")
        clickShown(R.id.button_send)
        waitUntil("the new topic in the list") { shownView(R.id.edit_subject) == null && textShown("Ladder checks") }
        assertTrue(textShown(activity.getString(R.string.discussion_topic_created)))
        assertTrue(backend("discussions").contains("\"title\":\"Ladder checks\""))

        // Edit the topic from its menu: the topic update (PUT discussions/{id}) gets the new body.
        clickRow("Ladder checks")
        waitUntil("the new topic's thread") { textShown("Who checks the ladders?") }
        openEditor("Who checks the ladders?")
        (shownView(R.id.edit_body) as EditText).setText("The site lead checks them.")
        clickShown(R.id.button_send)
        waitUntil("the edited topic in its thread") { shownView(R.id.edit_body) == null && textShown("The site lead checks them.") }
        assertTrue(backend("discussions").contains("\"content\":\"The site lead checks them.\""))

        // Edit the learner's own reply in the seeded topic: the reply update (PUT discussions/replies/{id}).
        pressBack()
        waitUntil("the list") { textShown(topic) }
        clickRow(topic)
        waitUntil("the replies") { textShown("The checklist is handy.") }
        openEditor("The checklist is handy.")
        (shownView(R.id.edit_body) as EditText).setText("The checklist is very handy.")
        clickShown(R.id.button_send)
        waitUntil("the edited reply on the server") { backend("discussions/1").contains("""{"id":11,"text":"The checklist is very handy."""") }
    }

    /** Job 40: a topic without a subject is not sent; a server's error reply shows in the app's words. */
    @Test
    fun topicWithoutSubjectIsAskedForAndAServerErrorShowsInWords() {
        seedLadderTopic()
        openDiscussions()
        clickRow("Ladder storage")
        waitUntil("its thread") { textShown("Where do ladders go?") }
        openEditor("Where do ladders go?")
        (shownView(R.id.edit_subject) as EditText).setText(" ")
        clickShown(R.id.button_send)
        waitUntil("the subject asked for") { textShown(activity.getString(R.string.message_title_error_message)) }
        assertTrue(BackendServer.received().none { it.startsWith("PUT /discussions/2") })

        // Deleted on the server meanwhile: the error reply shows as the app's error mapping words it.
        backend("discussions/2", "DELETE")
        (shownView(R.id.edit_subject) as EditText).setText("Ladder rules")
        clickShown(R.id.button_send)
        waitUntil("the error in words") { textShown(activity.getString(R.string.error_general_title)) }
        assertFalse(textShown("AppException"))
    }

    @Test
    fun attachedFileIsUploadedAndSentWithTheComment() {
        val file = File.createTempFile("site-plan", ".pdf").apply { writeText("%PDF-1.4 plan") }
        openThread()
        clickShown(R.id.comment_trigger_edit_text)
        waitUntil("the comment screen") { shownView(R.id.button_attach) != null }
        attach(file)
        (shownView(R.id.edit_reply) as EditText).setText("The plan is attached.")
        clickShown(R.id.button_send)
        waitUntil("the comment on the server") { backend("discussions/1").contains("The plan is attached.") }
        val sent = backend("discussions/1").substringAfter("The plan is attached.")
        assertTrue(sent, sent.contains("\"title\":\"${file.name}\""))
        waitUntil("the attachment with the comment in its thread") { shownView(R.id.edit_reply) == null && inRow("The plan is attached.", R.id.discussion_attachment_view)?.isShown == true }
        assertTrue(textShown(file.name))
        // A finger's tap on the attachment scrolls the thread back to its top, on the main thread; the thread stays usable.
        val replies = shownView(R.id.replies_recycler_view) as androidx.recyclerview.widget.RecyclerView
        replies.scrollBy(0, 100)
        idle()
        assertTrue(replies.computeVerticalScrollOffset() > 0)
        fingerTap(inRow("The plan is attached.", R.id.discussion_attachment_view)!!)
        waitUntil("the thread at its top") { replies.computeVerticalScrollOffset() == 0 }
        clickInRow("Thanks, glad it helps.", R.id.likes_icon_button)
        waitUntil("the like on the server") { Regex("""\{"id":12,"text"[^\]]*"favorites":\[1]""").containsMatchIn(backend("discussions/1")) }
    }

    /** Job 41: a new topic goes out with its attachment, shown in its thread and its edit screen; an edit that attaches another file sends that one. */
    @Test
    fun attachedFileIsSentWithANewTopicAndItsEdit() {
        val manual = File.createTempFile("heater-manual", ".pdf").apply { writeText("%PDF-1.4 manual") }
        val wiring = File.createTempFile("heater-wiring", ".pdf").apply { writeText("%PDF-1.4 wiring") }
        openDiscussions()
        clickToolbarButton(R.id.button_right)
        waitUntil("the new topic screen") { shownView(R.id.edit_subject) != null }
        (shownView(R.id.edit_subject) as EditText).setText("Heater")
        (shownView(R.id.edit_body) as EditText).setText("The manual is attached.")
        attach(manual)
        clickShown(R.id.button_send)
        waitUntil("the new topic in the list") { shownView(R.id.edit_subject) == null && textShown("Heater") }
        assertTrue(backend("discussions").contains("\"title\":\"${manual.name}\""))
        clickRow("Heater")
        waitUntil("the attachment in the topic's thread") { inRow("The manual is attached.", R.id.discussion_attachment_view)?.isShown == true && textShown(manual.name) }
        openEditor("The manual is attached.")
        waitUntil("the attachment on the edit screen") { (shownView(R.id.text_attachment_name) as? TextView)?.text == manual.name }
        clickShown(R.id.button_attachment_remove)
        attach(wiring)
        clickShown(R.id.button_send)
        waitUntil("the other file on the server") { backend("discussions").contains("\"title\":\"${wiring.name}\"") }
    }

    /** Job 38: in a reply, a web link opens as a page and a file link as a file (text laid out as on a device, to tap a link). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun linksInAReplyOpenAsPageOrFile() {
        val page = "https://www.example.org"
        ownSeed { seed ->
            @Suppress("UNCHECKED_CAST")
            ((seed["discussions"] as List<Map<String, Any?>>)[0]["replies"] as MutableList<Any?>).add(mapOf("id" to 13, "creator_id" to 2,
                "created_timestamp" to 1765670000, "text" to "Read <a href=\"$page\">the ladder guide</a> and " +
                    "<a href=\"${System.getProperty("backend.url")}/files/501/safety-checklist.pdf\">the checklist</a>."))
        }
        openThread()
        tapLink("the ladder guide")
        waitUntil("the page") { shownViews(R.id.webview_container).any { c -> (c as ViewGroup).getChildAt(0)?.let { shadowOf(it as WebView).lastLoadedUrl } == page } }
        assertFalse(textShown(activity.getString(R.string.file_viewer_no_preview)))
        pressBack()
        tapLink("the checklist")
        waitUntil("the file in the file viewer") { shownView(R.id.container_viewer) != null }
    }

    // ---- as a user drives it -------------------------------------------------------------------

    /** Taps the link [text] in the shown post that holds it. */
    private fun tapLink(text: String) {
        waitUntil("link $text") { textView { it.contains(text) } != null }
        val body = textView { it.contains(text) }!!
        val spans = body.text as Spannable
        val link = spans.getSpans(0, spans.length, URLSpan::class.java).first { spans.substring(spans.getSpanStart(it), spans.getSpanEnd(it)) == text }
        val at = spans.getSpanStart(link)
        val line = body.layout.getLineForOffset(at)
        // On the screen, where the link's text lies.
        val screen = IntArray(2).also { body.getLocationOnScreen(it) }
        val x = screen[0] + body.totalPaddingLeft + body.layout.getPrimaryHorizontal(at) + 1
        val y = screen[1] + body.totalPaddingTop + (body.layout.getLineTop(line) + body.layout.getLineBottom(line)) / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) body.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        idle()
    }

    /** Picks [file] with the attach button, as the file chooser gives it back, and waits for its upload's chip. */
    private fun attach(file: File) {
        clickShown(R.id.button_attach)
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitUntil("the uploaded attachment") { textShown(file.name) }
    }

    /** Pulls the shown list down and waits for [loaded] with the spinner stopped; the stand-in got one [load]. */
    private fun assertPullLoadsOnce(load: String, loaded: () -> Boolean) {
        val sent = BackendServer.received().size
        val list = pull(R.id.swipe_refresh_layout)
        waitUntil("the pulled list, the spinner stopped") { loaded() && !list.isRefreshing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, BackendServer.received().drop(sent).count { it.startsWith(load) })
    }

    /** A copy of the seed with the learner's topic 2 "Ladder storage": newer than topic 1, without replies. */
    private fun seedLadderTopic() = ownSeed { seed ->
        @Suppress("UNCHECKED_CAST")
        (seed["discussions"] as MutableList<Any?>).add(mapOf("id" to 2, "title" to "Ladder storage", "content" to "Where do ladders go?",
            "creator_id" to 1, "created_timestamp" to 1765700000, "visibility" to "public", "favorites" to listOf<Any>(), "replies" to listOf<Any>()))
    }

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

    /** The topic titles in the list's order. */
    private fun topicOrder(): List<String> = order(R.id.discussions_recycler_view, topic, "Ladder storage")

    /** The seeded replies in the thread's order. */
    private fun replyOrder(): List<String> = order(R.id.replies_recycler_view, "Thanks, glad it helps.", "The checklist is handy.")

    private fun order(listId: Int, vararg texts: String): List<String> {
        val list = shownView(listId) as? ViewGroup ?: return emptyList()
        return (0 until list.childCount).mapNotNull { i -> texts.firstOrNull { t -> find(list.getChildAt(i), t) } }
    }

    private fun find(v: View, text: String): Boolean =
        v is TextView && v.text.toString() == text || v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it), text) }

    /** Opens the edit screen of the post that shows [text], from its menu. */
    private fun openEditor(text: String) {
        clickInRow(text, R.id.button_more_actions)
        clickInSheet(R.id.button_edit)
        waitUntil("the edit screen") { shownView(R.id.edit_body) != null }
    }

    private fun pressBack() {
        activity.onBackPressed()
        idle()
    }

    private fun shownView(id: Int): View? = shownViews(id).firstOrNull()

    private fun clickShown(id: Int) {
        waitUntil("view ${activity.resources.getResourceEntryName(id)}") { shownView(id) != null }
        shownView(id)!!.performClick()
        idle()
    }

    /** Taps the toolbar's button [id] once it shows its picture. */
    private fun clickToolbarButton(id: Int) {
        waitUntil("toolbar button ${activity.resources.getResourceEntryName(id)} with its picture") { (shownView(id) as? ImageButton)?.drawable != null }
        clickShown(id)
    }

    /** Taps [id] in the post menu once the sheet has animated in (the clock moves on meanwhile, as for a user). */
    private fun clickInSheet(id: Int) {
        waitUntil("sheet button ${activity.resources.getResourceEntryName(id)}") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shownView(id) != null
        }
        shownView(id)!!.performClick()
        idle()
    }

    private fun textView(text: String): TextView? = textView { it == text }

    private fun textView(test: (String) -> Boolean): TextView? {
        fun walk(v: View): TextView? {
            if (!v.isShown) return null
            if (v is TextView && test(v.text.toString())) return v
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
        fingerTap(v)
    }

    /** The view [id] in the shown list row whose text holds [text], if any. */
    private fun inRow(text: String, id: Int): View? {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString().contains(text) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(activity.window.decorView) ?: return null
        while (v.findViewById<View>(id) == null) v = v.parent as? View ?: return null
        return v.findViewById(id)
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

    /** GET (or [method]) [path] from the stand-in as the admin. */
    private fun backend(path: String, method: String = "GET", body: String? = null): String = backendCall(path, method, body)
}
