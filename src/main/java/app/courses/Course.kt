package app.courses

/** The course list screens use the catalog's course. */
typealias Course = catalog.Course
