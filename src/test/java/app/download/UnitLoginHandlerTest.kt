package app.download

import app.db.StatusRow
import app.di.KoinHolder
import app.download.model.DownloadException
import app.download.model.DownloadFailure
import app.lms.model.UnitType
import app.start.AppTestSupport
import app.unit.UnitContent
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson
import contracts.ActiveDownloadFactory
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import task.ProgressState

/** The unit download's content callback when the content lookup finds no file to fetch. */
@RunWith(RobolectricTestRunner::class)
class UnitLoginHandlerTest : AppTestSupport() {

    /** Runs the callback of a new download task for a unit of [type] with [content]; gives the task and its events. */
    private fun callback(type: UnitType, content: UnitContent) = KoinHolder.koinInstance.koin.get<ActiveDownloadFactory>()
        .create(StatusRow(app.model.Lesson()), RuntimeEnvironment.getApplication().cacheDir.path + "/unit").let { task ->
            task as UnitDownloadTask
            val unit = CourseUnitJson().apply { typeInternal = type }
            task to Flowable.create<ProgressState>({ UnitLoginHandler(task, unit, it).accept(content) }, BackpressureStrategy.BUFFER).test()
        }

    @Test
    fun withoutAFileScormAndVimeoFailAndOtherUnitsEnd() {
        val (scorm, scormEvents) = callback(UnitType.Scorm, UnitContent(null))
        scormEvents.assertError { (it as DownloadException).reason == DownloadFailure.UnsupportedDocument }
        assertEquals(10, scorm.state.status)

        val (vimeo, vimeoEvents) = callback(UnitType.Vimeo, UnitContent(""))
        vimeoEvents.assertError { (it as DownloadException).reason == DownloadFailure.UnsupportedVimeo }
        assertEquals(10, vimeo.state.status)

        // A unit with nothing to fetch ends at once, its content looked up.
        val (test, testEvents) = callback(UnitType.Test, UnitContent(null))
        testEvents.assertComplete()
        assertEquals(7, test.state.status)
        assertEquals(true, test.resumable)
    }
}
