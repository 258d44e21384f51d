/*
 * Maps each loaded list to its size; any non-list fails the cast.
 */
package app.discussion2

internal object ListSizeMapper : Function1<Any?, Any?> {

    override operator fun invoke(posts: Any?): Any? {
        return (posts as List<*>).size
    }
}
