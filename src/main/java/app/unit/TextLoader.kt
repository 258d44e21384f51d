/*
 * Turns one String into an Observable that emits BranchLookup<String>.
 */
package app.unit

import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.common.BranchLookup

interface TextLoader {
    fun loadText(text: String): AssignmentObservable<BranchLookup<String>>
}
