/*
 * The unit contract, offering three ways to get data. getUnit, hasUnitLoaded, getUnitSchedule and
 * getUnitItems return directly. observeUnits and getUnitState return RxJava Flowables, which
 * support backpressure. The remaining reads return Observables, and the setters return nothing.
 * Unit here is app.common.functional.Unit, UnitInfo is ActiveDownload and UnitItem is
 * DownloadEvent.
 */
package app.auth

import app.common.functional.Pair
import app.common.functional.Unit
import app.course4.CourseEntry
import app.course4.CourseItem
import app.lms.model.AccessState
import app.lms.model.DownloadState
import app.lms.model.Lesson
import state.NetworkReachability
import io.reactivex.rxjava3.core.Flowable as AssignmentFlow
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.download.model.ActiveDownload as UnitInfo
import downloads.DownloadEvent as UnitItem

interface UnitRepository {
    fun setActiveUnit(count: Int)
    fun getCourseUnit(courseId: Int, flag: Boolean): AssignmentObservable<CourseItem>
    /**
     * Returns null when no ActiveDownload matches the id.
     */
    fun getUnit(id: Int): UnitInfo?
    fun clearUnits()
    fun hasUnitLoaded(): Boolean
    fun observeUnits(): AssignmentFlow<UnitItem>
    /**
     * Returns a mutable list that the caller can change directly.
     */
    fun getUnitSchedule(directory: Int): MutableList<UnitInfo>
    fun getUnitItems(lessonId: Int): MutableList<DownloadState>
    fun getUnitTotals(contentType: Int): AssignmentObservable<Pair<DownloadState, Lesson>>
    /**
     * Takes a start position and a list of target positions.
     */
    fun reorderUnits(startPosition: Int, positions: List<Int>)
    fun getAnalytics(): AssignmentObservable<NetworkReachability>
    fun refreshUnits()
    fun getUnitProgress(id: Int): AssignmentObservable<Unit>
    fun getUnitCourses(courseId: Int): AssignmentObservable<MutableList<CourseEntry>>
    /**
     * Emits the same functional Pair of DownloadState and Lesson as getUnitTotals.
     */
    fun addUnitToCourse(item: CourseItem, shareItem: Lesson, show: Boolean): AssignmentObservable<Pair<DownloadState, Lesson>>
    fun getUnitState(id: Int): AssignmentFlow<Unit>
    fun getUnitSummary(id: Int): AssignmentObservable<Unit>
    fun getUnitRating(courseType: Int, rating: Int): AssignmentObservable<AccessState>
}
