/*
 * Shows an access-state dialog for a selected search result and does nothing when the unit is
 * open.
 */
package unifiedsearch

import app.lms.model.AccessState
import kotlin.jvm.internal.Lambda

class AccessStatusDialogHandler(private val fragment: UnifiedSearchFragment) : Lambda<Unit>(1), (UnifiedSearchViewModel.ShowItem) -> Unit {
    override fun invoke(p1: UnifiedSearchViewModel.ShowItem) {
        val unitAccessStatusHelper = fragment.unitAccessStatusHelper.value
        val dialogPresenter = fragment.dialogPresenter.value
        val status = p1.status
        // Open units get no dialog, because SearchItemStateMapper already navigates to them.
        if (status == AccessState.AccessOpen) {
            return
        }

        val title = unitAccessStatusHelper.formatTitle(status)
        val count = unitAccessStatusHelper.getCount(status)
        var message = title
        // Only a prerequisites rule adds detail: title T and prerequisites P give the HTML message
        // "T<br /><b>P</b>".
        if (status is AccessState.AccessDeniedPrerequisitesRule) {
            val text = unitAccessStatusHelper.formatPrerequisites(status.prerequisites)
            val builder = StringBuilder()
            builder.append(title)
            builder.append("<br /><b>")
            builder.append(text)
            builder.append("</b>")
            message = builder.toString()
        }
        // Any other denied state shows the bare title together with the helper's count.
        dialogPresenter.showDialog(message, count = count)
    }
}
