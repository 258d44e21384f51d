package app.auth

import app.message.Draft
import app.message.Folder
import app.message.Message2
import exam.ExamInfo
import app.common.BranchLookup
import io.reactivex.rxjava3.core.Observable as AssignmentObservable

interface GradeRepository {
    fun getGradeStatus(course: String): AssignmentObservable<ExamInfo>

    fun isGradeLocked(id: Int): AssignmentObservable<Boolean>

    fun isGradingEnabled(dashboardId: Int): AssignmentObservable<Boolean>

    fun getGrades(contentUnitId: Int, shouldRecreateMaterialDialogs: Boolean): AssignmentObservable<BranchLookup<Message2>>

    /**
     * Returns a MutableList, so callers receive a list they are able to modify.
     */
    fun getGradeList(folder: Folder, forceReload: Boolean): AssignmentObservable<MutableList<Message2>>

    /**
     * Saving emits a Pair of Boolean and Int instead of a plain success flag.
     */
    fun saveGrade(message: Draft): AssignmentObservable<Pair<Boolean, Int>>

    fun getGradeCount(): AssignmentObservable<Int>

    /** Emits now and whenever the stored inbox changes (a message comes, goes or is read). */
    fun changes(): AssignmentObservable<kotlin.Unit>

    /** The recipients matching the query, in the recipients screen's rows (section headers included). */
    fun search(query: String): AssignmentObservable<List<app.events.RecipientItemViewModel>> =
        getGradeStatus(query).map { result ->
            (result as? recipients.RecipientSource)?.let { app.events.RecipientItemViewModel.createItems(it) } ?: emptyList()
        }
}
