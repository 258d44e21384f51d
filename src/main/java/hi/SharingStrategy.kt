package hi

import io.reactivex.rxjava3.core.Flowable

/**
 * Contract that used by [SharedSource] for flowing the data.
 *
 */
interface SharingStrategy {
    /**
     * Called on every SharedSource construction, including the result of each operator.
     */
    fun <Element> share(source: Flowable<Element>): Flowable<Element>
}
