/*
 * Lists tabs and titles and fetches a tab by title; nested factory creates instances.
 */
package app.tabs.model

import io.reactivex.rxjava3.core.Observable

interface TabRepository {
    interface TabFactory {
        fun create(): TabRepository
    }

    fun getTabs(): List<TabDetail>

    fun getTitles(): List<String>

    fun fetchTab(tabTitle: String): Observable<TabRepository>
}
