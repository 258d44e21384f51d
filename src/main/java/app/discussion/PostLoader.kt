package app.discussion

import app.common.BranchLookup
import io.reactivex.rxjava3.core.Observable

/** The post the comment screen answers, as its params gave it (none before they are set). */
internal class PostLoader(private val viewModel: CourseListViewModel) : (Any) -> Observable<BranchLookup<Any>> {
    override fun invoke(trigger: Any): Observable<BranchLookup<Any>> =
        Observable.just(BranchLookup<Any>(viewModel.params?.post))
}
