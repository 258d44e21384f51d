/*
 * Maps any search term to UserQuery.Options(true, true), so the term's text never affects the
 * options.
 */
package app.recipients.query

import kotlin.jvm.internal.Lambda
import query.UserQuery

object SearchTermToOptions : Lambda<UserQuery.Options>(1), Function1<String, UserQuery.Options> {

    override fun invoke(term: String): UserQuery.Options {
        return UserQuery.Options(true, true)
    }
}
