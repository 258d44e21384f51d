/*
 * Declares the builders a sheet is assembled from. Most take no input and return a
 * BaseUnitFragment, while createContent returns a UnitFragment built from a course item plus an
 * optional lesson and download state.
 */
package app.sheet.api

import app.course4.CourseItem
import app.error2.ApiErrorCode
import app.lms.model.AccessState
import app.lms.model.DownloadState
import app.lms.model.Lesson
import app.unit2.BaseUnitFragment
import app.unit2.UnitFragment

interface SheetFactory {

    fun createHeader(): BaseUnitFragment

    fun createContent(
        item: CourseItem,
        lesson: Lesson?,
        download: DownloadState?
    ): UnitFragment

    fun createFooter(): BaseUnitFragment

    fun createDivider(): BaseUnitFragment

    fun createSpacer(): BaseUnitFragment

    fun createTitle(): BaseUnitFragment

    fun createSubtitle(): BaseUnitFragment

    fun createAction(): BaseUnitFragment

    /**
     * Unlike the parameterless builders, this one and createInput take input: an access state
     * here, and a nullable error code below.
     */
    fun createButtonGroup(state: AccessState): BaseUnitFragment

    fun createInput(error: ApiErrorCode?): BaseUnitFragment

    fun createEmpty(): BaseUnitFragment

    fun createNotice(): BaseUnitFragment
}
