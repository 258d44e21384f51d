package app.progress

import app.util3.MiscUtils
import hi.CounterSubject
import io.reactivex.rxjava3.core.Observable

/** Shows the work of this stream on [indicator] while it runs. */
fun <T : Any> Observable<T>.trackProgress(indicator: CounterSubject): Observable<T> =
    MiscUtils.applyOptionalAction(this, indicator)
