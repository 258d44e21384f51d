/*
 * Passes each updated course unit to the owner's populatePages.
 */
package app.quiz.submit

import model.CourseUnit

class UnitUpdatedHandler(
    private val owner: TestFragment
) : Function1<CourseUnit, Unit> {

    override fun invoke(item: CourseUnit) {
        owner.populatePages(item)
    }
}
