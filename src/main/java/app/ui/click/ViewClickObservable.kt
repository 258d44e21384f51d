/*
 * Turns clicks on one view into an RxJava stream that emits Unit per click. Subscribing sets a
 * listener on the view, and disposing clears it. A view holds one click listener, so a later
 * subscriber replaces an earlier one.
 */
package app.ui.click

import android.view.View
import android.view.View.OnClickListener
import app.mapping.ModelMapper.checkMainThread
import io.reactivex.rxjava3.android.MainThreadDisposable as AbstractDisposable
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import io.reactivex.rxjava3.core.Observer

class ViewClickObservable(private val view: View) : AssignmentObservable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // When checkMainThread rejects the observer, it returns here without subscribing or
        // setting a listener.
        if (!checkMainThread(observer)) return

        ClickDisposable(view, observer).apply {
            // The observer receives its disposable before the listener is set, so it can dispose
            // before any click is delivered.
            observer.onSubscribe(this)
            view.setOnClickListener(this)
        }
    }

    class ClickDisposable(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : AbstractDisposable(), OnClickListener {

        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            // This check stops clicks from being emitted after disposal.
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
