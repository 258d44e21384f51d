package app.rx

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.realm.Realm

/**
 * Runs [block] in a write transaction of the default Realm and emits its result, then completes.
 * An error of the block cancels the transaction and goes to the subscriber.
 */
open class RealmWriteSource<T : Any>(private val block: (Realm) -> T) : ObservableOnSubscribe<T> {
    override fun subscribe(emitter: ObservableEmitter<T>) {
        try {
            val realm = Realm.getDefaultInstance()
            try {
                var result: T? = null
                realm.executeTransaction { result = block(it) }
                emitter.onNext(result!!)
                emitter.onComplete()
            } finally {
                realm.close()
            }
        } catch (e: Throwable) {
            emitter.tryOnError(e)
        }
    }
}

/** The same write source, under the name the repositories use. */
class CallableWrapper<T : Any>(block: (Realm) -> T) : RealmWriteSource<T>(block)
