/*
 * Drives top-level navigation from session events. On creation it routes to the main tabs or to
 * login, depending on the start check. It then registers handlers on the event bus for sign-in,
 * account switch, sign-out, terms and outdated-client actions, and keeps every returned id so
 * onCleared can unregister them. A sign-out saves its extras, sets the pending flag in state and
 * emits on signOutSignal.
 */
package app.screens

import android.os.Handler
import android.os.Looper
import android.view.View
import ui.bindings.TaskViewModel
import com.ixnolor.android.application.R
import com.ixnolor.android.core.platform.util.EventBus
import app.auth.GeneralSettings
import java.util.UUID
import listeners.MessageListener
import app.router.NavigationRequest
import app.router.Router
import app.router.ScreenCommand
import io.reactivex.rxjava3.subjects.PublishSubject

class SessionViewModel(
        val router: Router,
        val eventBus: EventBus,
        val deepLinker: MessageListener,
        val appStartUseCase: GeneralSettings
) : TaskViewModel()
{
    /*
    * Extras of the last sign-out event,
    * kept until the pending force sign-out is handled.
    * */
    var forceSignOutParams: Map<String, String>? = null

    /**
     * True while a terms screen is scheduled or shown; further terms events are ignored until
     * ResetPendingFlag clears it.
     */
    var termsPending = false
    /**
     * One-way latch: once true it stays true, and it suppresses navigation from later switch,
     * terms, sign-out and outdated-client events.
     */
    var clientTooOld = false

    val signOutSignal = PublishSubject.create<Unit>()
    val signedOutEventReceivedSubject get() = signOutSignal
    //Emits Unit after signal to sign out has been initiated.

    val state = State()
    private val subscriptionIds = mutableListOf<UUID>()
    /**
     * Each assignment appends a non-null id to subscriptionIds, so every register result is kept
     * for onCleared even though this property holds only the latest one.
     */
    var subscriptionId: UUID? = null
        set(value) { field = value; value?.let(subscriptionIds::add) }

    init
    {
        if(appStartUseCase())
        {
            router.navigate(NavigationRequest(Screen.MAIN_TABS, MessageRecipientsScreenFactory(null), R.id.dashboard_container), Router.NavigationOptions.Replace)
        }
        else
        {
            router.navigate(ScreenCommand(Screen.LOGIN, UnifiedFileScreenFactory("", "")), Router.NavigationOptions.Replace)
        }

        subscriptionId = eventBus.register("com.epignosishq.action.USER_SESSION.SIGN_IN_SUCCESS") {
            deepLinker.onRefresh()
        }

        subscriptionId = eventBus.register("com.epignosishq.action.USER_SESSION.SWITCH_COMPLETED") { params ->
            if(clientTooOld) return@register
            val domainAndUsername = DomainAndUsername(params?.get("domain"), params?.get("username"))
            router.navigate(NavigationRequest(Screen.MAIN_TABS, MessageRecipientsScreenFactory(domainAndUsername),
                    R.id.dashboard_container), Router.NavigationOptions.Replace)
        }

        subscriptionId = eventBus.register("com.epignosishq.action.USER_SESSION.SIGN_OUT") { params ->
            handleSignedOutEvent(params)
        }

        subscriptionId = eventBus.register("com.epignosishq.action.USER_SESSION.TERMS") {
            // Opens the terms screen after a short delay, once per pending request.
            if(!termsPending && !clientTooOld)
            {
                termsPending = true
                val action = TermsLauncher(this)
                // Posted to the main looper with a one-second delay; termsPending is already true,
                // so terms events arriving during that window are dropped.
                Handler(Looper.getMainLooper()).postDelayed({ action() }, 1000L)
            }
        }

        subscriptionId = eventBus.register("com.epignosishq.action.CLIENT_TOO_OLD") {
            if(clientTooOld) return@register
            clientTooOld = true
            router.navigate(ScreenCommand(Screen.CLIENT_TOO_OLD, MessagesScreenFactory), Router.NavigationOptions.Replace)
        }
    }

    fun handleSignedOutEvent(params: Map<String, String>?)
    {
        if(clientTooOld) return

        deepLinker.onPause()
        // A missing params map or key gives an empty error key to the login screen factory.
        val errorMsgKey = params?.get("force_sign_out_error") ?: ""
        router.navigate(ScreenCommand(Screen.LOGIN, UnifiedFileScreenFactory(errorMsgKey, "")), Router.NavigationOptions.Replace)
        forceSignOutParams = params
        state.isPendingForceSignOutHandling = true
        signOutSignal.onNext(Unit)
    }

    override fun onCleared()
    {
        // Disposes the inherited disposables, then unregisters every id collected through
        // subscriptionId.
        disposables.dispose()
        subscriptionIds.forEach(eventBus::unregister)
    }

    data class State(var fullScreenView: View? = null, var isPendingForceSignOutHandling: Boolean = false) {
        /**
         * Delegates to fullScreenView, so reading or writing overlay touches the same stored
         * property.
         */
        var overlay: View? by this::fullScreenView
    }

    data class DomainAndUsername(val domain: String?, val username: String?)
}
