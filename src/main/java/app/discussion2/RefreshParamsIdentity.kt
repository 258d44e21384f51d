/*
 * Casts each refresh request to RefreshParams and passes it on unchanged.
 */
package app.discussion2

internal object RefreshParamsIdentity : Function1<Any?, Any?> {
    override operator fun invoke(b: Any?): Any? {
        val params = b as DiscussionListViewModel.RefreshParams
        return params
    }
}
