package app.dispatch2

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer

/**
 * As a source (CookieFetcher), emits the URL held in [owner] and completes. As a consumer
 * (ContentSynchronizer's user refresh), takes the refreshed user, which the repository has stored
 * already. [case] numbers the call site.
 */
class MessageOffer(private val owner: Any, private val case: Int) : ObservableOnSubscribe<String>, Consumer<Any> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        emitter.onNext(owner as String)
        emitter.onComplete()
    }

    override fun accept(value: Any) {
    }
}
