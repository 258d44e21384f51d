/*
 * Forwards a TextView's text edits to an Observer as strings through a TextWatcher that is also a
 * disposable. Disposing it on the main thread unregisters the watcher. When the same text is
 * reported twice in a row, only the first report is emitted.
 */
package hi

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer
import text.binding.TextSource

internal abstract class TextViewChanges(val view: TextView) : TextSource() {


    class TextChangeObserver(
            private val view: TextView,
            private val observer: Observer<in String>
    ) : MainThreadDisposable(), TextWatcher {

        /**
         * Starts empty, so the first change is dropped if it leaves the text empty.
         */
        private var lastText: String = ""

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Changes are ignored after disposal, and also while the view's tag equals the fixed
            // marker string.
            if (!this.isDisposed && view.tag != "com.ixnolor.android.core.application.util.rx.rxText") {
                val newText = s.toString()

                // Do not broadcast events when the text hasn't changed.
                if (newText == lastText) {
                    lastText = newText
                    return
                }

                lastText = newText
                observer.onNext(newText)
            }
        }

        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
        ) {
        }
    }
}
