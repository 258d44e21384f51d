package app.courseunit

/**
 * View model of a course's unit list; the download state names its units by [UnitItem].
 */
class AssignmentViewModel {

    /** A unit of the list, with its position in the list. */
    class UnitItem(@JvmField val position: Int)
}
