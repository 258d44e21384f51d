/*
 * Drives needsRefresh of the app's UnitContentDownloader, taken from Koin, with units built in
 * memory and stored statuses whose times are set relative to now. The same units are checked first
 * as the test starts and then after the default network is marked inactive.
 */
package app.download

import android.content.Context
import android.net.ConnectivityManager
import app.db.StatusRow
import app.di.KoinHolder
import app.lms.model.UnitType
import app.start.AppTestSupport
import app.util.CommonUtils
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** When a downloaded unit is fetched again: local copies after 600 s, live or remote ones after 6 s online. */
@RunWith(RobolectricTestRunner::class)
class UnitContentDownloaderTest : AppTestSupport() {

    private fun unit(type: UnitType, html: String) = CourseUnitJson().apply { typeInternal = type; subtitle = html }

    /** A stored status last fetched [updatedAgo] and last checked [checkedAgo] seconds ago (null: never). */
    private fun status(updatedAgo: Int?, checkedAgo: Int?) = StatusRow(app.model.Lesson().apply {
        val now = CommonUtils.currentTimeSeconds()
        // updatedAgo becomes a Long time stamp and checkedAgo an Int passed to setLevelValue; null
        // stays null.
        setUpdatedAtValue(updatedAgo?.let { (now - it).toLong() }); setLevelValue(checkedAgo?.let { now - it })
    })

    @Test
    fun refreshWindowsDependOnKindAndReachability() {
        val downloader = KoinHolder.koinInstance.koin.get<UnitContentDownloader>()
        val page = unit(UnitType.Webpage, "<p>text</p>")
        val live = unit(UnitType.Video, "<iframe src=\"https://www.youtube.com/embed/x\"></iframe>")
        val remote = unit(UnitType.IFrame, "<p>text</p>")
        // For a web page, 601 s since the last fetch refreshes, 599 s does not, and a unit never
        // fetched refreshes.
        assertEquals(listOf(true, false, true), listOf(status(601, 0), status(599, 0), status(null, 0)).map { downloader.needsRefresh(page, it) })
        // Checked 7 s ago is past the 6 s window; 5 s is still within it.
        assertEquals(listOf(true, false), listOf(status(0, 7), status(0, 5)).map { downloader.needsRefresh(live, it) })
        assertEquals(listOf(true, false), listOf(status(0, 7), status(0, 5)).map { downloader.needsRefresh(remote, it) })

        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(false)
        // Offline, a live unit never fetched or checked reports no refresh.
        assertEquals(false, downloader.needsRefresh(live, status(null, null)))
        // Offline, the IFrame unit follows the 600 s window instead, even though it was checked 7
        // s ago: 601 s refreshes and 599 s does not.
        assertEquals(listOf(true, false), listOf(status(601, 7), status(599, 7)).map { downloader.needsRefresh(remote, it) })
    }
}
