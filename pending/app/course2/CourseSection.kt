package app.course2

import app.lms.model.AttemptStatus
import app.lms.model.Category
import app.lms.model.Progress
import attempt.AttemptState
import java.util.UUID

class CourseSection {
    var section: Int = 0

    var title : String = ""
    var terseUnit: Category? = null
    var type : AttemptStatus = AttemptStatus.unknown

    constructor(){}
    constructor(section: Int, title : String, unit : UUID? = null){
        setSection(1)
        this.title = title
    }
    constructor(section: Int, terseUnit: Category, unit : AttemptState, parentUnitId : UUID? = null){
        setSection(2)
        // A null category name gives an empty title.
        this.title = terseUnit.name.orEmpty()
        this.terseUnit = terseUnit
        this.type = unit.status
    }
    constructor(section: Int, prerequisite: Progress, unit: UUID?){
        setSection(3)
        this.title = prerequisite.statusText.orEmpty()
    }

    fun setSection(section: Int) {
        this.section = section
    }

    companion object {
        fun createSections(section: Int, terseUnits: List<Category>, units: List<AttemptState>): List<CourseSection>{
            // Keeps terseUnits order. A category with no AttemptState whose itemId equals its id
            // is dropped, and if several match, the first wins.
            return terseUnits.mapNotNull{ unit ->
                units.find{ it.itemId == unit.id }?.let{
                    CourseSection(section, unit, it)
                }
            }
        }
    }
}
