package app.course.rules

/** The view types of the course rules list; CourseRulesAdapter uses the ordinals. */
enum class RuleViewType {
    HEADER, COURSE, UNIT,
}
