package jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.start.AppTestSupport
import com.ixnolor.android.application.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Main tabs and course jobs (9-14): tabs, my courses, course details, units, downloads, shared files. */
@RunWith(RobolectricTestRunner::class)
class CoursesJobsTest : AppTestSupport() {

    private fun courseList() {
        signIn()
        try { waitUntil("the seeded courses") { textShown("Workplace safety") } } catch (e: Throwable) { dump(); throw e }
    }

    fun dump() {
        fun d(v: View, ind: String) {
            val id = try { if (v.id > 0) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "" }
            println("DUMP $ind${v.javaClass.simpleName} $id shown=${v.isShown} ${(v as? android.widget.TextView)?.text ?: ""}")
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) d(v.getChildAt(i), "$ind ")
        }
        d(activity.window.decorView, "")
        fun f(fm: androidx.fragment.app.FragmentManager, ind: String) { for (fr in fm.fragments) { println("DUMP FRAG $ind${fr.javaClass.name} ${fr.isVisible}"); f(fr.childFragmentManager, "$ind ") } }
        f(activity.supportFragmentManager, "")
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
}
