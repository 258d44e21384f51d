package reactive

import app.migration.MigrationEngine
import io.reactivex.rxjava3.core.Flowable

/**
 * Sharing of a signal: one upstream subscription while there are subscribers, and no replay, so
 * a late subscriber gets only later events. Typed as [MigrationEngine], so signals merge with
 * drivers.
 */
object SignalStrategy : MigrationEngine() {
    override fun <Element : Any> share(observableSource: Flowable<Element>): Flowable<Element> = observableSource.share()
}
