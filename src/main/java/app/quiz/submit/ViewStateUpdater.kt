/*
 * Copies the captured indices into the owner's view state as course and question ids, and keeps
 * the target only through a weak reference.
 */
package app.quiz.submit

import app.test.TestStartViewModel
import java.lang.ref.WeakReference

class ViewStateUpdater(
    private val owner: TestFragment,
    private val startIndex: Int,
    private val endIndex: Int,
    private val targetView: TestStartViewModel?
) : Function0<Unit> {

    override fun invoke() {
        owner.viewModel.viewState.courseId = startIndex
        owner.viewModel.viewState.questionId = endIndex
        owner.viewModel.viewReference = WeakReference(targetView)
    }
}
