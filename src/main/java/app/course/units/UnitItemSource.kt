package app.course.units

import app.common.functional.Pair
import app.lms.model.DownloadState
import app.lms.model.Lesson
import app.repository.UnitRepository
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Emits the stored download record of the unit together with the stored unit, then completes; a
 * unit missing from either store emits nothing.
 */
class UnitItemSource(private val repository: UnitRepository, private val unitId: Int) : ObservableOnSubscribe<Pair<DownloadState, Lesson>> {
    override fun subscribe(emitter: ObservableEmitter<Pair<DownloadState, Lesson>>) {
        val status = repository.dbDownloads.getUnits(unitId).firstOrNull()
        val unit = repository.dbCourses.getUnit(unitId)
        if (status != null && unit != null) emitter.onNext(Pair(status, unit))
        emitter.onComplete()
    }
}
