/*
 * Backs the login popup. It keeps the mutable login State and closes the screen through the router
 * on the first same-account session-switch event from the event bus. When cleared, it lowers the
 * deep-link flag and drops its bus registration.
 */
package app.login.popup

import app.util2.Logger2
import com.ixnolor.android.core.platform.util.EventBus
import listeners.MessageListener
import app.router.Router as ScreenRouter
import ui.bindings.TaskViewModel
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.UUID
import io.reactivex.rxjava3.internal.functions.Functions

class LoginPopupViewModel(
    crashLog: Logger2,
    private val deepLinker: MessageListener,
    private val eventBus: EventBus,
    router: ScreenRouter
) : TaskViewModel() {

    val state = State()

    private val loginEvents = PublishSubject.create<Unit>()
    private var sessionSubscriptionId: UUID? = null

    init {
        crashLog.logWarning("SCREEN: Login Pop-Up")

        val sameAccountHandler = object : Function1<Map<String, Any>?, Unit> {
            override fun invoke(results: Map<String, Any>?) {
                loginEvents.onNext(Unit)
            }
        }

        // The handler only forwards into loginEvents. Because of take(1) below, only the first
        // event calls router.exit().
        sessionSubscriptionId = eventBus.register("com.epignosishq.action.USER_SESSION.SWITCH_TO_SAME_ACCOUNT", sameAccountHandler)

        loginEvents
            .take(1L)
            .subscribe({ router.exit() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    override fun onCleared() {
        // Uses the same check as the fragment's back press, so Company logins leave the flag
        // alone.
        if (state.loginType != LoginType.Company) {
            deepLinker.setFlag(false)
        }

        // Unregistering and disposing both happen only when registration returned an id.
        sessionSubscriptionId
            ?.also {
                eventBus.unregister(it)
                disposables.dispose()
            }
            ?: return
    }

    data class State(
        var domain: String = "",
        var loginType: LoginType = LoginType.Domain
    )
}
