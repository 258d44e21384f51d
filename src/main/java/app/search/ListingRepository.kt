package app.search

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
        ObservableCreate<TabRepository> { emitter ->
            // One detail per bracketed span, so "a [x|y] b [z]" gives "[x|y]" and "[z]"; items is
            // cleared first, so reparsing replaces the earlier parse.
            items.clear()
            history.clear()
            for (match in Regex("(\\[(.*?)])").findAll(name)) {
                items.add(TabDetail().apply {
                    index = match.range.first
                    count = match.range.last + 1
                    title = match.value
                })
            }
            // Options are numbered across all groups; history receives each group's first number.
            var optionNumber = 0
            val groups = items.map { detail ->
                val parts = detail.title?.drop(1)?.dropLast(1)?.split("|") ?: emptyList()
                history.add((optionNumber + 1).toString())
                parts.map { Pair(++optionNumber, it) }
            }
            // Groups with a single option share the list of all single options.
            val singleOptions = groups.filter { it.size == 1 }.map { it[0] }
            items.forEachIndexed { i, detail ->
                detail.defaultChoices = if (groups[i].size == 1) singleOptions else groups[i]
                // "-" stays unless an option is strictly longer; on ties the first option wins.
                detail.description = detail.defaultChoices.fold("-" to 0) { longest, option ->
                    if (option.second.length > longest.second) option.second to option.second.length else longest
                }.first
                detail.choices = detail.defaultChoices.shuffled()
            }
            // The repository is emitted exactly once, followed by completion.
            emitter.onNext(this)
            emitter.onComplete()
        }
            .subscribeOn(schedulers.backgroundConcurrent())
            .observeOn(schedulers.main())
}
