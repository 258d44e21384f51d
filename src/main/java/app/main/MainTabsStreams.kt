package app.main

import androidx.appcompat.app.AppCompatActivity
import app.auth.GradeRepository
import app.auth.SessionSource
import app.common.BranchLookup
import app.config.AppConfig
import app.functions.PermissionsMapper
import app.migration.MigrationEngine
import app.screens.SessionViewModel
import app.ui.common.ActivityHost
import app.ui.common.Dismissible
import hi.SharedSource
import org.koin.core.context.GlobalContext
import app.stream.toStream

/*
 * The pieces the main tabs screen builds its streams from: tab clicks and the tab to select, the
 * unread-messages badge, the permissions that show the Messages and Discussions tabs, and the
 * account-switch notice.
 */

/** The live unread-messages count (GradeRepository.getGradeCount). */
class MessageCounter(private val messages: GradeRepository) {
    fun observeCount() = messages.getGradeCount()
}

/** The signed-in user's profile as it changes (SessionSource.getProfile). */
class PermissionsSource(private val profile: SessionSource) {
    fun observe() = profile.getProfile()
}

/** A click on a tab gives the index of that tab. */
class TabClickMapper(private val index: Int) : (Unit) -> Int {
    override fun invoke(click: Unit): Int = index
}

/** The tab to open when the screen is built: the one selected before (the default on first use). */
class InitialTabMapper(private val viewModel: MainTabsViewModel) : (Int) -> Int {
    override fun invoke(unused: Int): Int = viewModel.state.tabSelected
}

/** After each selection, the tab to mark as selected (TabSelectedGetter). */
class SelectedTabResolver(private val viewModel: MainTabsViewModel) : (Any) -> SharedSource<MigrationEngine, Int> {
    override fun invoke(event: Any): SharedSource<MigrationEngine, Int> = SharedSource.just(TabSelectedGetter(viewModel)(event))
}

/** The unread-messages count once, when the screen starts. */
class MessageCountLoader(private val viewModel: MainTabsViewModel) : (Unit) -> SharedSource<MigrationEngine, Int> {
    override fun invoke(start: Unit): SharedSource<MigrationEngine, Int> =
        viewModel.messagesUseCase.getGradeCount().take(1).toStream()
}

/** Loads the user's profile once and gives the tabs it allows; no profile allows neither tab. */
class PermissionsLoader(private val viewModel: MainTabsViewModel) : (Unit) -> SharedSource<MigrationEngine, MainTabsViewModel.Permissions> {
    override fun invoke(start: Unit): SharedSource<MigrationEngine, MainTabsViewModel.Permissions> =
        viewModel.profileUseCase.fetchProfile(false)
            .onErrorReturn { BranchLookup(null, it) }
            .map(PermissionsMapper(viewModel, 6))
            .toStream()
}

/** The account the user just switched to, if any (SwitchUserDetailsLambda). */
class NoticeLoader(private val viewModel: MainTabsViewModel) : (Unit) -> SharedSource<MigrationEngine, BranchLookup<SessionViewModel.DomainAndUsername?>> {
    override fun invoke(start: Unit) = SharedSource.just(SwitchUserDetailsLambda(viewModel)(start))
}

/** The switched-to account, or nothing when there was no switch. */
object NoticeMapper : (BranchLookup<SessionViewModel.DomainAndUsername?>) -> List<SessionViewModel.DomainAndUsername> {
    override fun invoke(lookup: BranchLookup<SessionViewModel.DomainAndUsername?>) =
        if (HasValueFilter(lookup)) listOf(UnwrapSwitchUserDetails(lookup)) else emptyList()
}

/** Emits each switched-to account of the list. */
object NoticeFlattener : (List<SessionViewModel.DomainAndUsername>) -> SharedSource<MigrationEngine, SessionViewModel.DomainAndUsername> {
    override fun invoke(details: List<SessionViewModel.DomainAndUsername>): SharedSource<MigrationEngine, SessionViewModel.DomainAndUsername> =
        details.firstOrNull()?.let { SharedSource.just(it) } ?: SharedSource.empty()
}

/** True when the app is built for a single custom domain, so a switch names only the user. */
fun AppConfig.isSingleDomain(): Boolean = isCustomDomain

/** Shows [text] with [iconRes] as a floating notice over the current activity. */
fun Dismissible.DialogBuilder.show(text: CharSequence, iconRes: Int) {
    val activity = GlobalContext.get().get<ActivityHost>().getActivity() as? AppCompatActivity ?: return
    show(activity, create(text, iconRes))
}
