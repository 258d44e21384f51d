package app.courseunit

import app.coursedetails.CourseDetailsFragment
import app.coursedetails.DownloadDialogButtonHandler
import app.coursedetails.DownloadRequestHandler
import app.auth.UnitRepository
import app.di.KoinHolder
import app.lms.model.DownloadStatus
import app.router.ScreenCommand
import app.screens.Screen
import app.screens.TestReportScreenFactory
import app.ui.common.FeatureFlags
import attempt.AttemptState
import domain.NetworkStatusMonitor

/*
 * What the unit list asks of the course details screen that holds it, and the names under which
 * it reads the units and the app's state, joined to the members they declare.
 */

/** Loads the course with its units again (AssignmentViewModel.getRules). */
fun CourseDetailsFragment.refreshUnits(showLoading: Boolean) {
    unitsViewModel.getRules(unitsViewModel.log)
}

/** Opens the unit's screen: the course details screen goes on to its id (UnitIdAction). */
fun CourseDetailsFragment.openUnit(unit: AttemptState) = UnitIdAction(this)(unit.itemId)

/** Opens the screen of the unit [unitId], for each id that the screen's proceedSubject carries. */
fun CourseDetailsFragment.openUnit(unitId: Int) {
    unitsViewModel.router.navigate(
        ScreenCommand(Screen.COURSE_UNIT, TestReportScreenFactory(unitsViewModel.course.id, unitId))
    )
}

/**
 * Removes the unit's downloaded content from the device: its files, then its download record
 * (UnitRepository.getUnitProgress, on the downloader's thread), through the Koin application
 * that defines the repository.
 */
fun CourseDetailsFragment.clearUnitContent(item: AssignmentViewModel.UnitItemAndIndex) {
    KoinHolder.koinInstance.koin.get<UnitRepository>().getUnitProgress(item.unit.itemId).subscribe()
}

/**
 * Asks for the course's units to be downloaded through DownloadRequestHandler: on mobile data its
 * warning asks first (its buttons go to DownloadDialogButtonHandler); offline its sheet says that
 * the download starts when the device is back online, and the units wait in the downloader's queue.
 */
fun CourseDetailsFragment.downloadAll(units: List<AttemptState>) {
    dialogFactory.setButtonCallback(DownloadDialogButtonHandler(this))
    if (!isContentLoaded) unitsViewModel.nestedScrollable.accept(AssignmentViewModel.DownloadRequest(true, false))
    DownloadRequestHandler(this)(Unit)
}

/** True when some unit's content is on the device or on its way (AssignmentViewModel.sessions). */
var CourseDetailsFragment.hasDownloadedContent: Boolean
    get() = unitsViewModel.sessions.hasDownloadedContent
    set(value) { unitsViewModel.sessions.hasDownloadedContent = value }

/** True when the unit's content is on the device. */
val AttemptState.isDownloaded: Boolean
    get() = result?.status()?.state == DownloadStatus.completed.ordinal

/** The app offers every unit for download, for use offline. */
fun FeatureFlags.isOfflineModeEnabled(): Boolean = true

/** Downloads may start while the device has a network. */
fun FeatureFlags.isDownloadAllowed(): Boolean = NetworkStatusMonitor.currentNetworkState.value != state.NetworkReachability.NotConnected
