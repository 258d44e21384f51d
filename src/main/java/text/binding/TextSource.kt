/*
 * Base for a two-way text stream: subscribing hooks a TextChangeObserver onto the TextViewChanges
 * view, and subclasses supply how a value is bound and cleared.
 */
package text.binding

import io.reactivex.rxjava3.functions.Consumer
import hi.TextViewChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

abstract class TextSource : Observable<String>(), Observer<String> {
    // Emits the current text right after the observer is subscribed.
    open override fun subscribeActual(observer: Observer<in String>) {
        // The cast means every subclass has to be a TextViewChanges.
        val m = this as TextViewChanges
        val listener = TextViewChanges.TextChangeObserver(m.view, observer)
        observer.onSubscribe(listener)
        m.view.addTextChangedListener(listener)
        observer.onNext(m.view.text.toString())
    }

    abstract fun bindValue(value: Consumer<String>)

    abstract fun clearValue()
}
