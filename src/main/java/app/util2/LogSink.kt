/*
 * Leveled logging interface; tags and texts may be omitted everywhere except in wtf.
 */
package app.util2

interface LogSink {
    fun verbose(text: String, tag: String? = null)
    fun debug(text: String, tag: String? = null)
    fun info(text: String, tag: String? = null)
    fun warn(text: String, tag: String? = null)
    fun error(throwable: Throwable, text: String? = null, tag: String? = null)
    fun wtf(throwable: Throwable, text: String, tag: String)
    /**
     * Implementations get this call through error, with text and tag left null.
     */
    fun exception(throwable: Throwable) = error(throwable)
}
