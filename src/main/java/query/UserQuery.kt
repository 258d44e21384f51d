package query

/** A query of the domain's users; a new search term's [Options] start the list again (SearchTermToOptions). */
class UserQuery {
    class Options(reload: Boolean, refreshing: Boolean)
}
