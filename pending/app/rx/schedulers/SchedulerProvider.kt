package app.rx.schedulers

import yl.o_2

/**
 * AppSchedulers returns the same lazily created instance from every call.
 */
interface SchedulerProvider {
    fun main(): o_2
    fun backgroundConcurrent(): o_2
    fun backgroundSerial(): o_2
    fun backgroundSerialCourses(): o_2
    fun downloader(): o_2
    fun downloadsWatcher(): o_2
    fun io(): o_2
}
