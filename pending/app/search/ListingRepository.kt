package app.search

import app.callbacks.ContentCallback
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import app.rx.schedulers.SchedulerProvider
import app.tabs.model.TabDetail
import app.tabs.model.TabRepository
import io.reactivex.rxjava3.core.Observable

/**
 * The listing implementation of [TabRepository].
 *
 * @param schedulers The [SchedulerProvider] used when
 * loading a tab.
 */
internal class ListingRepository private constructor(private val schedulers: SchedulerProvider) :
    TabRepository {
    /**
     * A factory to create instances of this
     * implementation.
     *
     * @param schedulers The instance of the
     * [SchedulerProvider] interface to inject
     * down the implementation.
     */
    class RepositoryFactory(private val schedulers: SchedulerProvider) :
        TabRepository.TabFactory {
        /**
         * Creates a fresh [TabRepository] instance with
         * empty lists.
         */
        override fun create(): TabRepository =
            ListingRepository(schedulers)
    }

    /**
     * The tab titles of this repository.
     */
    private val history = mutableListOf<String>()
    /**
     * Returns the backing list itself, not a copy, so readers see later additions; the private
     * constructor leaves RepositoryFactory as the only way in.
     */
    override fun getTitles(): List<String> =
        history

    /**
     * The [TabDetail] elements of this repository.
     */
    private val items =
        mutableListOf<TabDetail>()

    /**
     * Same backing list as the private items field, so no copy is made.
     */
    override fun getTabs(): List<TabDetail> =
        items

    /**
     * Loads the tab with the given name on the background
     * scheduler and delivers the result on the main one.
     */
    override fun fetchTab(name: String): Observable<TabRepository> =
        ObservableCreate<TabRepository>(ContentCallback(name, this, 5) as io.reactivex.rxjava3.core.ObservableOnSubscribe<TabRepository>)
            .subscribeOn(schedulers.backgroundConcurrent())
            .observeOn(schedulers.main())
}
