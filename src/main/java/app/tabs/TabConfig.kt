/*
 * Describes one tab: a changeable title, its construction-time original, and page factory.
 */
package app.tabs

import app.coursedetails.NestedScrollable

data class TabConfig(
    var title: String,
    var factory: () -> NestedScrollable
) {
    val originalTitle: String = title
}
