package jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.start.AppTestSupport
import com.ixnolor.android.application.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        row.performClick()
    }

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

    /** Job 10: my courses are listed; sorting by category adds headers; a tap opens the course. */
    @Test
    fun myCoursesListSortsAndOpensACourse() {
        courseList()
        assertTrue(textShown("Customer care") && textShown("Team leadership"))
        view<View>(R.id.sort_category_button)!!.performClick()
        waitUntil("category headers") { textShown("Compliance") && textShown("Management") }
        clickRow(R.id.recycler_view_courses, "Customer care")
        waitUntil("the course details") { !shown(R.id.recycler_view_courses) && textShown("Customer care") }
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
        tab("Completion rules")
        waitUntil("the completion rules") { textShown("Complete all units") && textShown("in sequential order") }
    }

    /** Job 12: the unit list shows the course's units, and a tap opens the unit. */
    @Test
    fun unitListOpensAUnit() {
        openCourse()
        assertTrue(textShown("Welcome video") && textShown("Site rules"))
        clickRow(R.id.recycler_view_units, "Safety handbook")
        // The title bar may stay hidden while the document renders: the unit screen shows with this unit's title.
        waitUntil("the unit screen") { !shown(R.id.recycler_view_units) && shown(R.id.view_pager_unit) && view<android.widget.TextView>(R.id.text_title)?.text == "Safety handbook" }
    }

    /** Job 13: "download all" fetches, for offline use, the content of the course's units not yet completed. */
    @Test
    fun downloadAllFetchesTheUnitsContent() {
        openCourse()
        waitUntil("the download-all bar") { shown(R.id.container_download_all) }
        // The podcast is the course's unit not yet completed that has a file to fetch.
        fun podcastFetches() = backendstub.BackendServer.received().count { it.startsWith("GET /media/podcast.mp3") }
        val before = podcastFetches()
        view<View>(R.id.container_download_all)!!.performClick()
        waitUntil("the podcast's file fetched") { podcastFetches() > before }
    }

    /** Job 14: the Files tab lists the course's shared files, and a tap opens the file. */
    @Test
    fun sharedFilesListAndOpen() {
        openCourse()
        tab("Files")
        waitUntil("the shared files") { textShown("Safety checklist.pdf") && textShown("Evacuation map.png") }
        clickRow(R.id.recycler_view, "Safety checklist.pdf")
        waitUntil("the file viewer") { !shown(R.id.tab_layout) }
    }
}
