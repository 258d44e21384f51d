package jobs

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.start.AppTestSupport
import com.ixnolor.android.application.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Main tabs and course jobs (9-14): tabs, my courses, course details, units, downloads, shared files. */
@RunWith(RobolectricTestRunner::class)
class CoursesJobsTest : AppTestSupport() {

    private fun courseList() {
        signIn()
        waitUntil("the seeded courses") { textShown("Workplace safety") }
    }

    /** Clicks the row of the shown list (by its id) whose text holds [text]. */
    private fun clickRow(listId: Int, text: String) {
        val list = view<RecyclerView>(listId)!!
        fun has(v: View): Boolean = (v is android.widget.TextView && v.text.toString().contains(text)) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) })
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { has(it) }
        fingerTap(row)
    }

    /** The texts of each shown row of the list (by its id), joined. */
    private fun rows(listId: Int): List<String> {
        val list = view<RecyclerView>(listId)!!
        fun texts(v: View): List<String> = when (v) {
            is android.widget.TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString("|") }
    }

    /** Opens the sort menu from the toolbar, as a tap on "Sorted by ..." does, and picks a sort once the menu is at rest. */
    private fun sortBy(buttonId: Int) {
        view<View>(R.id.toolbar_top)!!.performClick()
        clickSortItem(buttonId)
    }

    /** Closes the sort menu with a tap beside it, and lets it fade out. */
    private fun closeSortMenu() {
        view<View>(R.id.overlay_sort)!!.performClick()
        waitUntil("the menu closed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); !shown(R.id.overlay_sort) }
    }

    /**
     * Job 9: the Messages tab's badge counts the unread messages of the inbox from the start; with
     * the Messages tab opened and left, a poll that brings a new message raises it, and the inbox
     * shows the message after the one load that this change asks for.
     */
    @Test
    fun unreadBadgeShowsFromTheStart() {
        courseList()
        waitUntil("the unread badge") { badge() == "1" }
        openMessagesAndLeave()
        backendCall("messages", "POST", """{"title":"Fire drill","body":"Meet at the door.","recipients":{"users":["1"]}}""")
        val sent = backendstub.BackendServer.received().size
        contentSync().refreshMessagesIfPresent()
        waitUntil("the badge raised by the poll") { badge() == "2" }
        view<View>(R.id.nav_messages_frame_layout)!!.performClick()
        waitUntil("the new message in the inbox") { textShown("Fire drill") }
        assertEquals(2, messageLoads(sent))
    }

    private fun badge() = view<android.widget.TextView>(R.id.nav_messages_indicator)?.takeIf { it.isShown }?.text?.toString()

    /** Job 9: the bottom bar switches between Courses, Search and Profile, and back to Courses. */
    @Test
    fun bottomTabsSwitchScreens() {
        courseList()
        view<View>(R.id.nav_search_frame_layout)!!.performClick()
        waitUntil("the search screen") { !shown(R.id.recycler_view_courses) && shown(R.id.nav_bar_layout) }
        view<View>(R.id.nav_profile_frame_layout)!!.performClick()
        waitUntil("the profile tab") { shown(R.id.profile_refresh_layout) }
        view<View>(R.id.nav_courses_frame_layout)!!.performClick()
        waitUntil("the course list again") { shown(R.id.recycler_view_courses) && textShown("Customer care") }
    }

    /** The label of the resume button on the shown row of the course [name]. */
    private fun resumeLabel(name: String): String? {
        val list = view<RecyclerView>(R.id.recycler_view_courses)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { rowsOf(it).contains(name) }
            ?.findViewById<android.widget.TextView>(R.id.button_resume)?.text?.toString()
    }

    /**
     * Job 10: my courses are listed, a started course's button says Continue and a new one's Start;
     * sorting by category orders them under one header each; the menu's last item, shown whole,
     * sorts them by progress; the open menu marks the sort in force; a finger's tap opens the course.
     */
    @Test
    fun myCoursesListSortsAndOpensACourse() {
        courseList()
        assertTrue(textShown("Customer care") && textShown("Team leadership"))
        assertEquals(listOf("Continue", "Continue", "Start"), listOf("Workplace safety", "Customer care", "Team leadership").map { resumeLabel(it) })
        view<View>(R.id.toolbar_top)!!.performClick()
        idle()
        assertEquals(listOf(R.id.sort_last_accessed_button), markedSortItems(R.id.sort_category_button))
        clickSortItem(R.id.sort_progress_button)
        waitUntil("the furthest along first") {
            rows(R.id.recycler_view_courses).map { it.substringBefore('|') } == listOf("Workplace safety", "Customer care", "Team leadership")
        }
        assertEquals(listOf(R.id.sort_progress_button), markedSortItems(R.id.sort_progress_button))
        clickSortItem(R.id.sort_category_button)
        waitUntil("the courses under their categories") {
            rows(R.id.recycler_view_courses).map { it.substringBefore('|') } ==
                listOf("Compliance", "Workplace safety", "Management", "Team leadership", "Soft skills", "Customer care")
        }
        assertEquals(listOf(R.id.sort_category_button), markedSortItems(R.id.sort_category_button))
        closeSortMenu()
        // Its row lies in the middle of the screen, where a hidden error view's retry button would be.
        clickRow(R.id.recycler_view_courses, "Team leadership")
        waitUntil("the course details") { !shown(R.id.recycler_view_courses) && textShown("Team leadership") }
    }

    private fun openCourse(name: String = "Workplace safety") {
        courseList()
        clickRow(R.id.recycler_view_courses, name)
        waitUntil("the course details") { shown(R.id.tab_layout) && textShown("Safety podcast") }
    }

    /** Clicks the course details tab titled [title]. */
    private fun tab(title: String) {
        val tabs = view<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { (it.customView as? android.widget.TextView)?.text == title || it.text == title }.select()
    }

    /** Job 11: course details show the course's title, three tabs and its completion rules. */
    @Test
    fun courseDetailsShowTitleTabsAndRules() {
        openCourse()
        assertTrue(textShown("Units") && textShown("Completion rules") && textShown("Files"))
        // A tap on the header (its touches go on to the content beneath) shows the course's description, and opens no unit.
        val header = view<View>(R.id.course_overview)!!
        val t = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)
            .forEach { header.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, it, 10f, header.height / 2f, 0)) }
        waitUntil("the course's description") { textShown("Safe work in the office and on site.") }
        assertTrue(!shown(R.id.view_pager_unit) && shown(R.id.tab_layout))
        tab("Completion rules")
        waitUntil("the completion rules") { textShown("Complete all units") && textShown("in sequential order") }
    }

    private fun schedulers() = app.di.KoinHolder.koinInstance.koin.get<app.rx.schedulers.SchedulerProvider>()

    /**
     * Holds the app's serial background thread, through which the course's loads come back, once
     * the replies that passed it are shown; counting the latch down lets it go on.
     */
    private fun holdLoads(): java.util.concurrent.CountDownLatch {
        val held = java.util.concurrent.CountDownLatch(1)
        val release = java.util.concurrent.CountDownLatch(1)
        schedulers().backgroundSerial().scheduleDirect { held.countDown(); release.await() }
        held.await()
        idle()
        return release
    }

    /** Job 12: the unit list shows the course's units; a pull loads the course again and its spinner stops; a tap opens the unit. */
    @Test
    fun unitListOpensAUnit() {
        openCourse()
        assertTrue(textShown("Welcome video") && textShown("Site rules"))
        // Leaving the app and coming back keeps the list's decorations as they were.
        val list = view<RecyclerView>(R.id.recycler_view_units)!!
        val decorations = list.itemDecorationCount
        controller.pause().resume()
        idle()
        assertEquals(decorations, list.itemDecorationCount)
        val sent = backendstub.BackendServer.received().size
        // The course's first loads may still run: one that ended while the finger lets go would
        // stop the spinner before the pull asks for its load.
        val loads = holdLoads()
        val layout = try { pull(R.id.swipe_refresh_layout) } finally { loads.countDown() }
        waitUntil("the course loaded again and the spinner stopped") {
            backendstub.BackendServer.received().drop(sent).any { it.startsWith("GET /courses/101 ") } && !layout.isRefreshing
        }
        clickRow(R.id.recycler_view_units, "Safety handbook")
        waitUntil("the unit screen") { !shown(R.id.recycler_view_units) && shown(R.id.view_pager_unit) && view<android.widget.TextView>(R.id.text_title)?.text == "Safety handbook" }
    }

    /**
     * Jobs 10 and 12: the unit list's Resume opens the first unit not completed; back on my courses,
     * sorted by last accessed, that course comes first and a tap on it resumes that unit.
     */
    @Test
    fun resumeOpensTheLastUnitOpened() {
        openCourse()
        val units = view<View>(R.id.recycler_view_units)!!
        generateSequence(units) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.button_resume) }.performClick()
        waitUntil("the first unit not completed") { shown(R.id.view_pager_unit) && view<android.widget.TextView>(R.id.text_title)?.text == "Safety podcast" }
        waitUntil("the unit seen by the server") { backendstub.BackendServer.received().any { it.startsWith("POST /units/viewed") && it.contains("1002") } }
        waitUntil("back on my courses") { shown(R.id.recycler_view_courses) || activity.onBackPressedDispatcher.onBackPressed() == Unit && false }
        sortBy(R.id.sort_last_accessed_button)
        waitUntil("the course opened last first") { rows(R.id.recycler_view_courses).firstOrNull()?.startsWith("Workplace safety") == true }
        closeSortMenu()
        clickRow(R.id.recycler_view_courses, "Workplace safety")
        waitUntil("the unit resumed") { shown(R.id.view_pager_unit) && view<android.widget.TextView>(R.id.text_title)?.text == "Safety podcast" }
    }

    /** Whether the view [id] lies on the screen, the clock moving on meanwhile (the bars slide in and out). */
    private fun onScreen(id: Int): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return view<View>(id)!!.getGlobalVisibleRect(android.graphics.Rect())
    }

    /** Puts the device on [type] (ConnectivityManager.TYPE_WIFI or TYPE_MOBILE), or offline with null, and tells the app's network callbacks as the system does. */
    private fun network(type: Int?) {
        val manager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        val lost = manager.activeNetwork
        shadowOf(manager).setActiveNetworkInfo(type?.let {
            org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, it, 0, true, true)
        })
        shadowOf(manager).networkCallbacks.forEach { callback -> manager.activeNetwork?.let(callback::onAvailable) ?: lost?.let(callback::onLost) }
        idle()
    }

    private fun downloads() = app.di.KoinHolder.koinInstance.koin.get<app.db.DownloadDatabase>()

    /** Whether the units' download records say completed, and each record's file is on the device holding what the server sent (the unit's name). */
    private fun onDevice(vararg units: Pair<Int, String>) = units.all { (id, name) ->
        downloads().findByUnit(id).firstOrNull()?.takeIf { it.state == app.lms.model.DownloadStatus.completed }
            ?.let { java.io.File(it.url!!) }?.takeIf { it.isFile }?.readText()?.contains(name) == true
    }

    private fun fetches(path: String) = backendstub.BackendServer.received().count { it.startsWith("GET $path") }

    /** Taps the button [text] of the open dialog. */
    private fun tapDialogButton(text: String) {
        fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var button = activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .firstNotNullOf { it.dialog?.window?.decorView?.let(::find) }
        while (!button.isClickable) button = button.parent as View
        button.performClick()
        idle()
    }

    /**
     * Job 13: on Wi-Fi, "download all" fetches once the content of each unit that the download bars
     * count (the completed welcome video too) and not the podcast already on the device: the
     * progress bar shows the part on the device in the download-all bar's place, and once every
     * file is on the device neither bar shows.
     */
    @Test
    fun downloadAllFetchesEachUnitOnce() {
        // Two more audio units: more units to fetch than the downloader runs at once (two).
        ownSeed { seed ->
            @Suppress("UNCHECKED_CAST")
            val units = ((seed["courses"] as List<Map<String, Any?>>)[0]["units"]) as MutableList<Any?>
            units.add(mapOf("id" to 1006, "name" to "Radio log", "type" to "Audio", "status" to "not_attempted", "file" to "/media/radio-log.mp3"))
            units.add(mapOf("id" to 1007, "name" to "Shift briefing", "type" to "Audio", "status" to "not_attempted", "file" to "/media/shift-briefing.mp3"))
        }
        network(android.net.ConnectivityManager.TYPE_WIFI)
        openCourse()
        // The podcast, opened, is fetched for the player.
        clickRow(R.id.recycler_view_units, "Safety podcast")
        waitUntil("the podcast on the device") { onDevice(1002 to "Safety podcast") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the download-all bar") { onScreen(R.id.container_download_all) }
        // Held, the downloader's thread makes no record and fetches nothing yet.
        val downloader = java.util.concurrent.CountDownLatch(1)
        schedulers().downloader().scheduleDirect { downloader.await() }
        try {
            view<View>(R.id.container_download_all)!!.performClick()
            assertTrue(!textShown("mobile data"))
            // One unit of the four on the device.
            waitUntil("the progress bar in the download-all bar's place") {
                onScreen(R.id.container_download_progress) && !onScreen(R.id.container_download_all) &&
                    view<android.widget.ProgressBar>(R.id.progress_download)!!.progress == 25
            }
            // A reload of the course meanwhile (a pull) keeps the units that download all marked.
            val sent = backendstub.BackendServer.received().size
            val layout = pull(R.id.swipe_refresh_layout)
            waitUntil("the course loaded again") { backendstub.BackendServer.received().drop(sent).any { it.startsWith("GET /courses/101 ") } && !layout.isRefreshing }
            repeat(10) { onScreen(R.id.container_download_all) }
            assertTrue(onScreen(R.id.container_download_progress) && !onScreen(R.id.container_download_all))
        } finally {
            downloader.countDown()
        }
        waitUntil("the four units on the device") { onDevice(1001 to "Welcome video", 1002 to "Safety podcast", 1006 to "Radio log", 1007 to "Shift briefing") }
        waitUntil("neither bar") { !onScreen(R.id.container_download_progress) && !onScreen(R.id.container_download_all) }
        // Opened again, the course's units read their downloads from the device's records.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the course list") { shown(R.id.recycler_view_courses) && textShown("Workplace safety") }
        clickRow(R.id.recycler_view_courses, "Workplace safety")
        waitUntil("the course again") { shown(R.id.tab_layout) && textShown("Shift briefing") }
        waitUntil("neither bar after reopening") { !onScreen(R.id.container_download_progress) && !onScreen(R.id.container_download_all) }
        // A video's task fetches its file and then its first source (into its "-video0" folder).
        assertEquals(listOf(2, 1, 1, 1), listOf(fetches("/media/welcome-"), fetches("/media/podcast.mp3"), fetches("/media/radio-log.mp3"), fetches("/media/shift-briefing.mp3")))
        // A unit fetched so opens from its file on the device, with no new fetch.
        clickRow(R.id.recycler_view_units, "Shift briefing")
        waitUntil("the unit's player") { shown(R.id.player_view) }
        assertEquals(1, fetches("/media/shift-briefing.mp3"))
    }

    /**
     * Job 13: on mobile data "download all" asks first: Cancel fetches nothing, Download fetches the
     * units. A unit whose file cannot be fetched (its host refuses) is given up after the retry limit (3).
     */
    @Test
    fun downloadAllAsksOnMobileData() {
        ownSeed { seed ->
            @Suppress("UNCHECKED_CAST")
            val units = ((seed["courses"] as List<Map<String, Any?>>)[0]["units"]) as MutableList<Any?>
            units.add(mapOf("id" to 1006, "name" to "Night shift", "type" to "Audio", "status" to "not_attempted", "file" to "http://localhost:1/night-shift.mp3"))
        }
        network(android.net.ConnectivityManager.TYPE_MOBILE)
        openCourse()
        waitUntil("the download-all bar") { onScreen(R.id.container_download_all) }
        view<View>(R.id.container_download_all)!!.performClick()
        waitUntil("the mobile-data warning") { textShown("You are on mobile data.") }
        tapDialogButton("Cancel")
        assertTrue(!textShown("You are on mobile data.") && onScreen(R.id.container_download_all))
        assertTrue(downloads().findByUnit(1002).isEmpty())
        view<View>(R.id.container_download_all)!!.performClick()
        waitUntil("the mobile-data warning") { textShown("You are on mobile data.") }
        tapDialogButton("Download")
        waitUntil("the units on the device") { onDevice(1001 to "Welcome video", 1002 to "Safety podcast") }
        waitUntil("the unreachable file given up") { downloads().findByUnit(1006).firstOrNull()?.state == app.lms.model.DownloadStatus.paused_with_error_will_not_retry }
    }

    /**
     * Job 13: offline, "download all" says the download will start once back online, and it does
     * start then. Offline, a unit never fetched (the PDF) says it is not available offline right
     * now; once opened online it opens offline from the device, with no new fetch.
     */
    @Test
    fun downloadAllOfflineStartsWhenBackOnline() {
        network(android.net.ConnectivityManager.TYPE_WIFI)
        openCourse()
        waitUntil("the download-all bar") { onScreen(R.id.container_download_all) }
        network(null)
        clickRow(R.id.recycler_view_units, "Safety handbook")
        waitUntil("the offline message") { shown(R.id.view_pager_unit) && textShown("This unit is not available offline right now.") }
        assertTrue(!textShown("have access"))
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the unit list") { shown(R.id.recycler_view_units) }
        view<View>(R.id.container_download_all)!!.performClick()
        waitUntil("the offline notice") { textShown("The download will start when you are back online.") }
        assertTrue(!textShown("You are on mobile data."))
        waitUntil("the units queued") { listOf(1001, 1002).all { downloads().findByUnit(it).firstOrNull()?.state == app.lms.model.DownloadStatus.queued } }
        assertEquals(0, fetches("/media/"))
        network(android.net.ConnectivityManager.TYPE_WIFI)
        waitUntil("the units on the device") { onDevice(1001 to "Welcome video", 1002 to "Safety podcast") }
        clickRow(R.id.recycler_view_units, "Safety handbook")
        waitUntil("the PDF on the device") { pdfShown() && onDevice(1004 to "Safety handbook") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the unit list") { shown(R.id.recycler_view_units) }
        network(null)
        clickRow(R.id.recycler_view_units, "Safety handbook")
        waitUntil("the PDF offline") { pdfShown() }
        assertEquals(1, fetches("/files/handbook.pdf"))
    }

    /** Whether a unit's PDF page is shown. */
    private fun pdfShown(): Boolean {
        fun all(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }.any { it is app.pdf.PdfFragment && it.view?.isShown == true }
    }

    /**
     * Job 13: "Clear content" on a downloaded unit removes its file and its download record; after
     * download all has ended, a pull then offers download all again, with no progress bar.
     */
    @Test
    fun clearContentRemovesTheUnitsFileAndRecord() {
        network(android.net.ConnectivityManager.TYPE_WIFI)
        openCourse()
        waitUntil("the download-all bar") { shown(R.id.container_download_all) }
        view<View>(R.id.container_download_all)!!.performClick()
        val downloads = downloads()
        val folder = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), "units/101")
        waitUntil("the podcast downloaded") {
            downloads.findByUnit(1002).firstOrNull()?.state == app.lms.model.DownloadStatus.completed && folder.resolve("1002.mp3").exists()
        }
        waitUntil("download all ended") { onDevice(1001 to "Welcome video", 1002 to "Safety podcast") && !onScreen(R.id.container_download_progress) }
        val list = view<RecyclerView>(R.id.recycler_view_units)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { rowsOf(it).contains("Safety podcast") }.performLongClick()
        waitUntil("the clear-content sheet") { textShown("Clear content") }
        clickText("Clear content")
        waitUntil("the podcast's file and record removed") { downloads.findByUnit(1002).isEmpty() && !folder.resolve("1002.mp3").exists() }
        val sent = backendstub.BackendServer.received().size
        val layout = pull(R.id.swipe_refresh_layout)
        waitUntil("the course loaded again") { backendstub.BackendServer.received().drop(sent).any { it.startsWith("GET /courses/101 ") } && !layout.isRefreshing }
        waitUntil("the download-all bar and no progress bar") { onScreen(R.id.container_download_all) && !onScreen(R.id.container_download_progress) }
    }

    private fun rowsOf(v: View): String = when (v) {
        is android.widget.TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).joinToString("|") { rowsOf(v.getChildAt(it)) }
        else -> ""
    }

    /** Job 14: the Files tab lists the course's shared files, and a tap opens the file. */
    @Test
    fun sharedFilesListAndOpen() {
        openCourse()
        tab("Files")
        waitUntil("the shared files") { textShown("Safety checklist.pdf") && textShown("Evacuation map.png") }
        clickRow(R.id.recycler_view, "Safety checklist.pdf")
        waitUntil("the file viewer") { !shown(R.id.tab_layout) }
        // The document viewer is handed the file's full URL on the server.
        val fileUrl = java.net.URLEncoder.encode("http://localhost:$port/files/501/safety-checklist.pdf", "utf-8")
        fun web(v: View): android.webkit.WebView? = v as? android.webkit.WebView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        waitUntil("the file's full URL in the viewer") {
            web(activity.window.decorView)?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl }?.contains(fileUrl) == true
        }
    }
}
