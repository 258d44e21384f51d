/*
 * Holds the main tabs screen's state (selected tab, nav bar expansion and pending switch-user
 * details) plus the permissions that decide which tabs exist. The tab list is rebuilt from
 * permissions on every read, so a stored index refers to whatever list the current permissions
 * produce. The small function objects in this package read and write these fields.
 * TabSelectionHandler uses initialized to handle its first call differently.
 */
package app.main

import app.auth.GradeRepository
import app.auth.SessionSource
import app.router.Router
import app.screens.Screen
import app.screens.SessionViewModel
import listeners.LaunchConfig
import listeners.MessageListener
import ui.bindings.TaskViewModel

class MainTabsViewModel(
    val router: Router,
    val profileUseCase: SessionSource,
    val messagesUseCase: GradeRepository,
    val deepLinker: MessageListener
) : TaskViewModel() {
    data class State(
            var isNavBarExpanded: Boolean = true,
            var tabSelected: Int = 0,
            var switchUserDetails: SessionViewModel.DomainAndUsername? = null
    ) {
        /** tabSelected and isNavBarExpanded under the names the tabs screen uses. */
        var selectedTab: Int
            get() = tabSelected
            set(value) { tabSelected = value }
        var visible: Boolean
            get() = isNavBarExpanded
            set(value) { isNavBarExpanded = value }
    }

    data class Permissions(
            val canUseMessages: Boolean,
            val canUseDiscussions: Boolean
    )

    val state = State()
    /**
     * Both optional tabs stay off until something assigns new permissions.
     */
    var permissions = DEFAULT_PERMISSIONS

    /** The live unread-messages count (GradeRepository.getGradeCount). */
    val messageCounter = MessageCounter(messagesUseCase)

    /** The signed-in user's profile, whose permissions decide the Messages and Discussions tabs. */
    val permissionsSource = PermissionsSource(profileUseCase)

    /** The tabs allowed before the profile arrives: the last known permissions. */
    val permissionsStart: Permissions get() = permissions
    /**
     * False until TabSelectionHandler has run once. NavBarCollapsedFilter passes values only while
     * it is false.
     */
    var initialized = false

    /**
     * The result is always a valid index, because tabs always contains both screens. The course
     * list is 0, and the profile is last, e.g. 4 when both optional tabs are allowed.
     */
    fun defaultTabIndex(): Int {
        return if (LaunchConfig.current.startOnProfile) {
            tabs.indexOf(Screen.PROFILE)
        } else {
            tabs.indexOf(Screen.COURSE_LIST)
        }
    }

    /**
     * The order is fixed: course list, search, then the optional messages and discussions tabs,
     * then profile. For example, with only messages allowed there are four tabs and profile is at
     * index 3.
     */
    val tabs: List<Screen>
        get() = mutableListOf<Screen>().apply {
            add(Screen.COURSE_LIST)
            add(Screen.UNIFIED_SEARCH)

            if (permissions.canUseMessages) {
                add(Screen.MESSAGES)
            }

            if (permissions.canUseDiscussions) {
                add(Screen.DISCUSSIONS)
            }

            add(Screen.PROFILE)
        }

    companion object {
        val DEFAULT_PERMISSIONS: Permissions = Permissions(canUseMessages = false, canUseDiscussions = false)
    }
}
