/*
 * Lists the seven schedulers an implementation must supply; AppSchedulers provides them.
 */
package app.rx.schedulers

import io.reactivex.rxjava3.core.Scheduler

interface SchedulerProvider {
    fun main(): Scheduler
    fun backgroundConcurrent(): Scheduler
    fun backgroundSerial(): Scheduler
    fun backgroundSerialCourses(): Scheduler
    fun downloader(): Scheduler
    fun downloadsWatcher(): Scheduler
    fun io(): Scheduler
}
