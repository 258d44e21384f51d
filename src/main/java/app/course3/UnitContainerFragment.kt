/*
 * Hosts one unit page as a child fragment and chooses what to show from a stream of refresh
 * phases. In onViewCreated, refresh requests from phaseSubject and from the view model's relay are
 * merged and turned into phases by the view model, which stores each one in its state. The
 * subscriber then either swaps the child page through showPage or toggles the placeholder spinner,
 * the progress group and the content container. Separately, displayPage, preloadPage, suspendPage
 * and destroyPage pass a display state to the current page. They record that state in pendingState
 * before the fragment is attached and in the view model afterwards, and showPage carries it over
 * when a page is replaced.
 */
package app.course3

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import ui.bindings.BaseFragment
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitContainerBinding
import com.ixnolor.android.core.application.ui.MainActivity
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import download.DownloadFailure
import app.util2.Logger2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.unit2.BaseUnitFragment
import app.unit2.UnitFragment as UnitPageFragment
import hi.SharedSource as Stream
import rx.mapToStream
import rx.toStream
import app.sheet.api.SheetFactory
import app.course3.UnitContainerViewModel.AccessStatus
import app.course3.UnitContainerViewModel.Phase
import app.course3.UnitContainerViewModel.RefreshParams
import java.lang.ref.WeakReference
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.subjects.PublishSubject

class UnitContainerFragment : BaseFragment(R.layout.fragment_unit_container) {
    // display state requested before the fragment was attached
    var pendingState = 1

    val viewModel: UnitContainerViewModel by viewModel()
    val presenter: SheetFactory by inject()
    val binding by viewBinding(FragmentUnitContainerBinding::bind)
    val tracker: Logger2 by inject()
    /**
     * A PublishSubject replays nothing, so only requests sent after the subscription in
     * onViewCreated are handled; the initial refresh is sent after subscribing for that reason.
     */
    val phaseSubject = PublishSubject.create<RefreshParams>()
    /**
     * The last phase the subscriber handled, compared by equality to decide whether the
     * keep-screen-on flag needs to change.
     */
    var phase: Phase? = null

    /** Set by the pager adapter; fills the view model's state once the fragment is created. */
    var stateSaver: (() -> Unit)? = null

    /**
     * Empty until a page is restored or shown; reads fall back to display state 0 when it is
     * empty.
     */
    var currentPage: WeakReference<UnitPageFragment> = WeakReference(null)

    /**
     * Computed on first use and fixed after that: unit id 42 gives UNIT_42, and no unit gives
     * UNIT_-1. showPage uses it to tag the page, and onViewCreated uses it to find a restored
     * page.
     */
    val fragmentTag by lazy {
        "UNIT_${viewModel.state.unit?.id ?: -1}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the pending state is copied, so a non-default pendingState is written after
        // whatever stateSaver sets.
        stateSaver?.invoke()
        // 1 means nothing was requested. Any other value is copied into the view model once the
        // fragment is created (its view model is reachable only from then on).
        if (pendingState != 1) {
            viewModel.displayState = pendingState
        }
    }

    override fun handleBackPress(): Boolean {
        // A parent BaseFragment decides the result. Without one, the default handling runs and the
        // press counts as handled whatever it returned.
        val handled = (parentFragment as? BaseFragment)?.handleBackPress()
            ?: run {
                super.handleBackPress()
                true
            }
        return handled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the placeholder spinner shows until a restored page or a phase says otherwise.
        setPlaceholderVisible(true)
        setProgressVisible(false)
        setContentVisible(false)

        val fragment = childFragmentManager.findFragmentByTag(fragmentTag)

        // A restored page with a position of 0 or more is kept and given the view model's current
        // position. Its content shows at once unless a download phase is recorded, in which case
        // the phase stream drives the view.
        if (fragment is UnitPageFragment && fragment.unitState.position > -1) {
            fragment.position = viewModel.state.position

            currentPage = WeakReference(fragment)
            if (viewModel.state.phase !is Phase.DownloadingPhase) {
                setContentVisible(true)
                setProgressVisible(false)
                setPlaceholderVisible(false)
            }
        } else {
            // Otherwise every restored child fragment is removed in one transaction, so no stale
            // page stays under the next one.
            childFragmentManager.beginTransaction().let { ft ->
                for (savedFragment in childFragmentManager.fragments) {
                    ft.remove(savedFragment)
                }
                ft.commit()
            }
        }

        val refreshRequests = phaseSubject.toStream()
        val downloadRequests = viewModel.refreshRelay.toStream()

        // switchMap drops the results of an older refresh as soon as a newer request arrives, and
        // each phase is written into the view model's state before the subscriber reacts to it.
        disposables.add(
            Stream.merge(refreshRequests, downloadRequests, null, null).switchMap { viewModel.refreshRequest(it).toStream() }
                .doOnNext { data -> viewModel.state.phase = data }
                .subscribe { data ->
                    if (data != phase) {
                        // The window flag changes only when the phase changes: the screen is kept
                        // on during a download and released in any other phase.
                        setKeepScreenOn(data is Phase.DownloadingPhase)
                    }
                    phase = data
                    when (data) {
                        is Phase.PlaceholderPhase -> {}
                        is Phase.FinishedPhase -> {
                            val (currentUnit, status) = data
                            // With no course in the view model's state, a divider page is shown
                            // instead of the content page.
                            val adapter = viewModel.state.course?.let {
                                presenter.createContent(
                                    it,
                                    currentUnit,
                                    status
                                )
                            }
                                ?: presenter.createDivider()
                            // The new page reports back through a binder that holds the course,
                            // this unit and the view model reference.
                            adapter.stateCallback =
                                ViewModelBinder(
                                    viewModel.state.course,
                                    currentUnit,
                                    viewModel.viewModelRef,
                                )

                            adapter.position = viewModel.state.position

                            showPage(adapter)
                        }
                        is Phase.ErrorPhase -> {
                            // Each access status maps to a fixed page: Locked to empty, Expired to
                            // header, Unlocked to divider; download errors choose a page by their
                            // failure.
                            when (val status = data.accessStatus) {
                                AccessStatus.Locked -> {
                                    showPage(
                                        presenter.createEmpty()
                                    )
                                }
                                AccessStatus.Expired -> {
                                    showPage(
                                        presenter.createHeader()
                                    )
                                }
                                AccessStatus.Unlocked -> {
                                    showPage(
                                        presenter.createDivider()
                                    )
                                }
                                is AccessStatus.DownloadError -> {
                                    val fragment: BaseUnitFragment? = when (val failure = status.failure) {
                                        DownloadFailure.General, DownloadFailure.Connection,
                                        DownloadFailure.Server, DownloadFailure.Timeout -> {
                                            presenter.createFooter()
                                        }
                                        is DownloadFailure.Detailed -> presenter.createInput(failure.details)
                                        DownloadFailure.NotFound, DownloadFailure.Deleted,
                                        DownloadFailure.Missing, DownloadFailure.Empty -> {
                                            presenter.createEmpty()
                                        }
                                        // A cancelled download shows no page and returns to the
                                        // placeholder spinner.
                                        DownloadFailure.Cancelled -> {
                                            setProgressVisible(false)
                                            setPlaceholderVisible(true)
                                            null
                                        }
                                        DownloadFailure.Expired -> presenter.createHeader()
                                        DownloadFailure.Storage -> presenter.createSpacer()
                                        DownloadFailure.Unsupported -> presenter.createNotice()
                                        DownloadFailure.Corrupted -> presenter.createTitle()
                                        DownloadFailure.Forbidden -> presenter.createSubtitle()
                                    }
                                    if (fragment != null) {
                                        showPage(
                                            fragment
                                        )
                                    }
                                }
                            }
                        }
                        is Phase.NoAccessPhase -> {
                            showPage(
                                presenter.createButtonGroup(data.access)
                            )
                        }
                        is Phase.DownloadingPhase -> {
                            val (currentUnit) = data
                            // The content container is hidden for every download phase, whatever
                            // the unit's status.
                            setContentVisible(false)

                            if (currentUnit != null) {
                                val packageState = currentUnit.status
                                // Status 11 shows the processing text and 6 the downloading text,
                                // both with the bar at the unit's progress; any other status, or
                                // no unit, shows the placeholder spinner.
                                if (packageState == 11 || packageState == 6) {
                                    setPlaceholderVisible(false)

                                    setProgressVisible(true)

                                    binding.progressBar.progress = currentUnit.progress
                                    binding.textProgress.text =
                                        if (packageState == 11) getString(R.string.unit_processing)
                                        else getString(R.string.unit_downloading)
                                } else {
                                    setPlaceholderVisible(true)
                                    setProgressVisible(false)
                                }
                            } else {
                                setPlaceholderVisible(true)
                                setProgressVisible(false)
                            }
                        }
                    }
                },
        )

        // initial refresh
        phaseSubject.onNext(RefreshParams(reload = false, triggeredByUser = false))
    }

    /**
     * Commits synchronously, so currentPage can point at the new page right after. Any exception
     * inside is caught and returns null, and the visibility is then left as it was.
     */
    fun showPage(fragment: UnitPageFragment): Unit? =
        runCatching {
            childFragmentManager.run {
                beginTransaction().run {
                    replace(R.id.container_unit, fragment, fragmentTag)
                    setReorderingAllowed(true)
                    commitNow()
                }
            }
            // Read before currentPage moves to the new page; with no previous page this is 0.
            val currentPageState = currentPage.get()?.unitState?.displayState
                ?: 0

            currentPage = WeakReference(fragment)
            // carry the requested or previous page's display state over to the new page
            if (viewModel.displayState != viewModel.appliedDisplayState || currentPageState != 0) {
                // A requested 2 is checked first, so it wins over an old page at 4. Example: with
                // the old page at 3 and requested and applied both 2, the check is entered but
                // neither branch matches, so nothing runs. An old page at 4 calls destroyPage on
                // the new page.
                if (viewModel.displayState == 2 || currentPageState == 2) {
                    displayPage()
                    viewModel.appliedDisplayState = 2
                } else if (viewModel.displayState == 4 || currentPageState == 4) {
                    destroyPage()
                    viewModel.appliedDisplayState = 4
                }
            }

            setContentVisible(true)
            setProgressVisible(false)
            setPlaceholderVisible(false)
        }.getOrNull()

    fun setKeepScreenOn(keepOn: Boolean) {
        // Ignored unless resumed, so a phase change before onResume leaves the window flag as it
        // was.
        if (!isResumed) return

        (activity as? MainActivity)?.setWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, keepOn)
    }

    /**
     * Records 3 and pauses the spinner even when the page is already at 3, but the page is told
     * only if it is not. A page with no view yet gets the action queued instead. Nothing happens
     * before the fragment is added.
     */
    fun suspendPage() {
        if (!isAdded) return
        viewModel.displayState = 3
        binding.progressSpinner.pauseCycling()

        val page = currentPage.get()

        val displayState = page?.unitState?.displayState ?: 0
        if (displayState == 3) return
        if (page != null && page.view != null) {
            page.suspendUnit()
        } else if (page != null) {
            page.enqueueAction(UnitPageFragment.UnitAction.SUSPEND)
        }
    }

    /**
     * Same steps as suspendPage but with state 4, and without touching the spinner.
     */
    fun destroyPage() {
        if (!isAdded) return
        viewModel.displayState = 4
        val page = currentPage.get()
        val displayState = page?.unitState?.displayState ?: 0
        if (displayState == 4) return
        if (page != null && page.view != null) {
            page.destroyUnit()
        } else if (page != null) {
            page.enqueueAction(UnitPageFragment.UnitAction.DESTROY)
        }
    }

    fun displayPage() {
        // Runs even before the fragment is added, though setKeepScreenOn ignores it unless the
        // fragment is resumed.
        setKeepScreenOn(phase is Phase.DownloadingPhase)
        // Before attachment only pendingState 2 is recorded; onCreate copies it into the view
        // model.
        if (!isAdded) {
            pendingState = 2
            return
        }
        viewModel.displayState = 2
        binding.progressSpinner.resumeCycling()

        val page = currentPage.get() ?: return
        // A page at 1 is preloaded first and then displayed, a page at 3 is displayed, and a page
        // at 2 or 4 is left alone. preloadPage keeps the view model at 2 here because it was just
        // set.
        if (page.unitState.displayState == 1) preloadPage()
        else if (page.unitState.displayState != 3) return

        if (page.view != null) {
            page.displayUnit()
        } else {
            page.enqueueAction(UnitPageFragment.UnitAction.DISPLAY)
        }
    }

    fun preloadPage() {
        if (!isAdded) {
            // Before attachment, 3 is recorded only if nothing is pending, so a pending display
            // (2) is not downgraded.
            if (pendingState == 1) {
                pendingState = 3
            }
            return
        }
        // The view model goes to 3 only when nothing is pending and it is not already at 2.
        if (pendingState == 1 && viewModel.displayState != 2) viewModel.displayState = 3

        val page = currentPage.get() ?: return
        // Only a page still at 1 is preloaded; a page with no view gets the action queued.
        if (page.unitState.displayState != 1) return
        if (page.view != null) {
            page.preloadUnit()
        } else {
            page.enqueueAction(UnitPageFragment.UnitAction.PRELOAD)
        }
    }

    fun setProgressVisible(visible: Boolean) {
        binding.groupProgress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPlaceholderVisible(visible: Boolean) {
        // The placeholder is the progress spinner, the same one suspendPage pauses and displayPage
        // resumes.
        binding.progressSpinner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setContentVisible(visible: Boolean) {
        binding.containerUnit.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object
}
