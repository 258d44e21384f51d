package app.course

import app.rx.schedulers.SchedulerProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Gives the Realm stores the app's SchedulerProvider from Koin, for the writes that run on its
 * backgroundSerial scheduler instead of the one injected into the store.
 */
class SchedulerHolder : KoinComponent {
    /**
     * Resolved on first access, not when this object is built.
     */
    val schedulers: SchedulerProvider by inject()
}

/**
 * The name the recent-search store gives the same holder.
 */
typealias SchedulersHolder = SchedulerHolder
