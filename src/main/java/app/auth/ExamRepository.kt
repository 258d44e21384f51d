/*
 * The exam contract, in which every member returns an RxJava Observable that emits its result on
 * subscription. Reads return lists, lookups or profile data, and writes emit a Boolean.
 */
package app.auth

import com.ixnolor.android.core.domain.entities.user.UserProfile
import app.common.functional.Pair
import app.course.model2.CardItem
import app.course.model2.ProgressSummary
import app.course.model2.TreeItem
import exam.ExamInfo
import app.common.BranchLookup
import io.reactivex.rxjava3.core.Observable as AssignmentObservable

interface ExamRepository {
    /**
     * Takes the exam id together with the pass state to record.
     */
    fun markExamPassed(examId: Int, isPassed: Boolean): AssignmentObservable<Boolean>

    fun isExamLocked(unitId: Int): AssignmentObservable<Boolean>

    fun isExamStarted(unitId: Int): AssignmentObservable<Boolean>

    /**
     * Wraps the TreeItem in a BranchLookup. showLoading is passed through with no behaviour
     * defined here.
     */
    fun getExamAttempts(unitId: Int, showLoading: Boolean): AssignmentObservable<BranchLookup<TreeItem>>

    fun saveExamResult(unitId: Int, result: ProgressSummary): AssignmentObservable<Boolean>

    /**
     * Takes a CardItem, the same type that validateExamScore checks.
     */
    fun saveExamScore(unitId: Int, scoreResult: CardItem): AssignmentObservable<Boolean>

    fun getExams(showLoading: Boolean): AssignmentObservable<List<TreeItem>>

    fun getExamByCode(certificateCode: String): AssignmentObservable<ExamInfo>

    fun getExamStats(showLoading: Boolean): AssignmentObservable<UserProfile>

    fun submitExam(course: ProgressSummary): AssignmentObservable<Boolean>

    /**
     * Emits an app.common.functional.Pair holding a Boolean and an Int, not a kotlin.Pair.
     */
    fun validateExamScore(scoreResult: CardItem): AssignmentObservable<Pair<Boolean, Int>>
}
