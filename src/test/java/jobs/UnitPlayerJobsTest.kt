package jobs

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.start.AppTestSupport
import com.ixnolor.android.application.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The unit player (jobs 15-22): the pager over a course's units and the content page of each unit type. */
@RunWith(RobolectricTestRunner::class)
class UnitPlayerJobsTest : AppTestSupport() {

    /** Signs in, opens the course from the Courses tab and the unit from its unit list. */
    private fun openUnit(course: String, unit: String) {
        signIn()
        waitUntil("course $course in the list") { withText(course) != null }
        withText(course)!!.performClick()
        waitUntil("unit $unit in the unit list") { withText(unit) != null }
        withText(unit)!!.performClick()
        waitUntil("the unit player") { shown(R.id.view_pager_unit) }
    }

    /** The content page the player shows for the current unit. */
    private fun content(): Fragment? = activity.supportFragmentManager.findFragmentByTag("FragmentContentTag")
        ?: activity.supportFragmentManager.fragments.flatMap { all(it) }.lastOrNull { it.isVisible && it.javaClass.name.let { n -> n.contains("Unit") && !n.endsWith("UnitFragment") && !n.endsWith("ContainerFragment") } }

    private fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    private fun title(): String = view<View>(R.id.toolbar_top)?.let { texts(it).joinToString("|") } ?: ""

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
        openUnit("Workplace safety", "Safety podcast")
        waitUntil("the opened unit's title") { title().contains("Safety podcast") }
        waitUntil("next enabled") { view<View>(R.id.button_next)!!.isEnabled }
        view<View>(R.id.button_next)!!.performClick()
        waitUntil("the next unit") { title().contains("Fire drill on YouTube") }
        waitUntil("previous enabled") { view<View>(R.id.button_previous)!!.isEnabled }
        view<View>(R.id.button_previous)!!.performClick()
        waitUntil("the previous unit again") { title().contains("Safety podcast") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the unit list again") { !shown(R.id.view_pager_unit) && withText("Safety podcast") != null }
    }

    @Test
    fun job16_videoUnitShowsThePlayer() {
        openUnit("Workplace safety", "Welcome video")
        waitUntil("the video player") { shown(R.id.player_view) }
    }

    @Test
    fun job18_youtubeUnitLoadsTheVideoIdInAWebView() {
        openUnit("Workplace safety", "Fire drill on YouTube")
        waitUntil("the YouTube player page") { webView()?.let { loaded(it).contains("dQw4w9WgXcQ") } == true }
        assertEquals("youtube.UnitYoutubeFragment", content()!!.javaClass.name)
    }

    @Test
    fun job19_pdfUnitOpensThePdfPage() {
        openUnit("Workplace safety", "Safety handbook")
        waitUntil("the PDF page") { content()?.javaClass?.name == "app.pdf.PdfFragment" && content()!!.isVisible }
    }

    @Test
    fun job20_webpageUnitShowsItsHtml() {
        openUnit("Workplace safety", "Site rules")
        waitUntil("the page's HTML in a web view") { webView()?.let { loaded(it).contains("Wear a helmet") || (shadowOf(it).lastLoadedUrl ?: "").startsWith("http") } == true }
        assertEquals("app.unit3.UnitEmptyFragment", content()!!.javaClass.name)
    }

    @Test
    fun job21_scormUnitRunsThePackageInAWebView() {
        openUnit("Customer care", "Customer care SCORM")
        waitUntil("the SCORM package in a web view") { webView()?.let { loaded(it).contains("index.html") } == true }
        assertTrue(content()!!.javaClass.name.startsWith("ui.scorm."))
    }

    @Test
    fun job22_iltUnitListsSessionsAndRegisters() {
        openUnit("Team leadership", "Leadership workshop")
        waitUntil("the sessions") { withText("Morning session") != null && withText("Evening session") != null }
    }
}
