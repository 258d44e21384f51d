package app.courses

import app.rx.schedulers.SchedulerProvider
import filebrowser.SortField
import filebrowser.ViewState

/*
 * The names under which the course list calls the scheduler provider and the saved view state,
 * joined to the members they declare.
 */

/** The scheduler the course list maps its results on (SchedulerProvider.backgroundConcurrent). */
internal val SchedulerProvider.default get() = backgroundConcurrent()

/** Saves the course sort (ViewState.saveSortField). */
internal fun ViewState.saveSort(sort: SortField) = saveSortField(sort)

/** The saved course sort (ViewState.readSortField). */
internal fun ViewState.loadSort(): SortField = readSortField()
