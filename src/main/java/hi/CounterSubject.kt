/*
 * Turns an integer counter into a main-thread Boolean stream that is true while the count is above
 * zero; all subscribers share one upstream subscription to it.
 */
package hi

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CounterSubject() : Observable<Boolean>() {

    val counter: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    /**
     * The first value is false, because counter starts at 0.
     */
    val result: Observable<Boolean> = counter.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem(0)
            .map { it > 0 }.share()

    override fun subscribeActual(observer: Observer<in Boolean>) {
        result.subscribe(observer)
    }

}
