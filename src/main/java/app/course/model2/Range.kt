/*
 * A nullable minimum and maximum; either bound may be absent.
 */
package app.course.model2

interface Range {
    val min: Int?
    val max: Int?
}
