/*
 * Like SearchTermPassThrough, drops the Unit and returns the search term unchanged.
 */
package app.recipients.query

import kotlin.jvm.internal.Lambda

object SearchTermSelector : Lambda<String>(2), Function2<Unit, String, String> {

    override fun invoke(ignored: Unit, searchTerm: String): String {
        return searchTerm
    }
}
