package app.dispatch2

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer

/**
 * As a source (CookieFetcher), emits the URL held in [owner] and completes. As a consumer
 * (ContentSynchronizer's user refresh), takes the refreshed user, which the repository has stored
 * already, asks for the terms screen when the user has terms to accept, and refreshes messages. [case] numbers the call site.
 */
class MessageOffer(private val owner: Any, private val case: Int) : ObservableOnSubscribe<String>, Consumer<Any> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        emitter.onNext(owner as String)
        emitter.onComplete()
    }

    override fun accept(value: Any) {
        val synchronizer = owner as? app.content.sync.ContentSynchronizer ?: return
        val user = value as? com.ixnolor.android.core.domain.entities.user.UserProfile
        // Terms that are required and not yet accepted (a null acceptance counts as not accepted)
        // open the terms screen through the session event.
        if (user?.terms == true && user.termsAccepted != true) {
            synchronizer.eventBus.broadcast("com.epignosishq.action.USER_SESSION.TERMS", null)
        }
        if (user != null) synchronizer.refreshMessagesIfPresent()
    }
}
