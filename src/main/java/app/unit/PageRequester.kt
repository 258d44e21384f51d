/*
 * Requests one page of AccessState as an Observable, given page and select numbers.
 */
package app.unit

import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.lms.model.AccessState

interface PageRequester {
    fun loadPage(page: Int, select: Int): AssignmentObservable<AccessState>
}
