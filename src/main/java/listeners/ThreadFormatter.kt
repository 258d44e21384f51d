/*
 * Declares how access-state titles and counts, and nested progress lists, are turned into text.
 */
package listeners

import app.lms.model.AccessState
import app.lms.model.Progress

interface ThreadFormatter {
    fun getCount(viewType: AccessState): Int?

    fun formatSections(items: List<List<Progress>>): String

    fun formatTitle(status: AccessState): String
}
