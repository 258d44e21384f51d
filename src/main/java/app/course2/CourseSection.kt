/*
 * Builds the rows of a course outline. Each row has a section number that the type getter maps to
 * a header, unit or prerequisite-course row. Each secondary constructor stores a fixed section
 * number and takes the title from its source. createSections pairs categories with attempt states
 * by id to build the unit rows.
 */
package app.course2

import app.lms.model.AttemptStatus
import app.lms.model.Category
import app.lms.model.PrerequisiteRule
import attempt.AttemptState
import java.util.UUID

class CourseSection {
    /**
     * Only setSection can write this from inside the class. Any value other than 1 or 3 reads as
     * UNIT.
     */
    var section: Int = 0
        private set

    var title : String = ""
    var terseUnit: Category? = null
    var status : AttemptStatus = AttemptStatus.unknown

    /** Section 1 is a heading, 2 a required unit, 3 a prerequisite course. */
    val type: CourseSectionType get() = when (section) { 1 -> CourseSectionType.HEADER; 3 -> CourseSectionType.COURSE; else -> CourseSectionType.UNIT }

    constructor(){}
    constructor(section: Int, title : String, unit : UUID? = null){
        setSection(1)
        this.title = title
    }
    /**
     * Builds a unit row: the title is the category name (empty if null) and the status comes from
     * the attempt state.
     */
    constructor(section: Int, terseUnit: Category, unit : AttemptState, parentUnitId : UUID? = null){
        setSection(2)
        this.title = terseUnit.name.orEmpty()
        this.terseUnit = terseUnit
        this.status = unit.status
    }
    constructor(section: Int, prerequisite: PrerequisiteRule, unit: UUID?){
        setSection(3)
        this.title = prerequisite.courseName.orEmpty()
    }

    fun setSection(section: Int) {
        this.section = section
    }

    companion object {
        /**
         * Keeps the order of the categories and drops any category that has no attempt state whose
         * itemId equals its id. If several states match, the first one is used. For example,
         * categories A and B with a state only for B give one row, for B.
         */
        fun createSections(section: Int, terseUnits: List<Category>, units: List<AttemptState>): List<CourseSection>{
            return terseUnits.mapNotNull{ unit ->
                units.find{ it.itemId == unit.id }?.let{
                    CourseSection(section, unit, it)
                }
            }
        }
    }
}
