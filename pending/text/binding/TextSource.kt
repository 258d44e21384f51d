package text.binding

import cm.e_2
import hi.TextViewChanges
import yl.j_2
import yl.n_2

abstract class TextSource : j_2<String>(), n_2<String> {
    // Emits the current text right after the observer is subscribed.
    open override fun A(observer: n_2<in String>) {
        // Only subclasses that are also TextViewChanges work here; any other throws
        // ClassCastException.
        val m = this as TextViewChanges
        val listener = TextViewChanges.TextChangeObserver(m.view, observer)
        observer.c(listener)
        m.view.addTextChangedListener(listener)
        // The current text is read after the listener is attached.
        observer.b(m.view.text.toString())
    }

    abstract fun bindValue(value: e_2<String>)

    abstract fun clearValue()
}
