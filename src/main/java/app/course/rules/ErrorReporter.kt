/*
 * Forwards a non-null Throwable from an errors stream to the owning fragment's apiService.error; a
 * null value is ignored.
 */
package app.course.rules

import app.common.BranchLookup as ResultsHolder
import kotlin.jvm.internal.Lambda

internal class ErrorReporter(private val owner: CourseCompletionRulesFragment) : Lambda<Unit>(1), Function1<ResultsHolder<Throwable>, Unit> {
    override fun invoke(p1: ResultsHolder<Throwable>) {
        p1.value?.let {
            owner.apiService.error(it)
        }
    }
}
