package listeners

/**
 * Callbacks for a message session. setFlag defaults value to true.
 */
interface MessageListener {
    fun onStart(): Unit

    fun onEvent(courseId: String?, eventType: String?, eventData: Boolean)

    fun open(host: String?, path: String?, signedIn: Boolean) = onEvent(host, path, signedIn)

    fun onStop(): Unit

    fun onRefresh()

    fun onClose()

    fun onReset()

    fun onPause(): Unit

    fun onResume(): Unit

    fun onDismiss(): Unit

    fun setFlag(value: Boolean = true)
}
