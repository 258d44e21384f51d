package app.course2

/** The kind of row a course section is: a heading, a required unit, or a prerequisite course. */
enum class CourseSectionType {
    HEADER, UNIT, COURSE,
}
