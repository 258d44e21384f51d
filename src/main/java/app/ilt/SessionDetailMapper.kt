/*
 * Maps a lookup of a Lesson into a lookup of a successful presenter result. If the lesson is
 * absent, or the presenter state holds no unitInfo, it returns an empty lookup. Otherwise it
 * builds UnitInfo from the lesson's summary, id and status value, together with the course id
 * taken from the state.
 */
package app.ilt

import app.lms.model.Lesson
import kotlin.jvm.internal.Lambda
import app.common.BranchLookup

class SessionDetailMapper(val viewModel: SessionListPresenter) :
    Lambda<BranchLookup<SessionListPresenter.Result>>(1),
    Function1<BranchLookup<Lesson>, BranchLookup<SessionListPresenter.Result>> {

    override fun invoke(p1: BranchLookup<Lesson>): BranchLookup<SessionListPresenter.Result> {
        val lesson = p1.value

        return when {
            lesson == null ->
                BranchLookup(null)
            else -> {
                val summary = lesson.summary
                // The presenter state is read at invocation time, not at construction.
                val unitInfo = viewModel.state.unitInfo

                when {
                    unitInfo == null ->
                        BranchLookup(null)
                    else -> BranchLookup(
                        SessionListPresenter.Result.Success(
                            SessionListPresenter.UnitInfo.create(
                                summary, unitInfo.courseId, lesson.id, lesson.statusValue
                            )
                        )
                    )
                }
            }
        }
    }
}
