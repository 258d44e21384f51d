package listeners

/**
 * Callbacks for a message session. onPause defaults enabled to true.
 */
interface MessageListener {
    fun onStart(): Unit

    fun onEvent(courseId: String, eventType: String, eventData: Boolean)

    fun onStop(): Unit

    fun onRefresh()

    fun onClose()

    fun onReset()

    fun onPause(enabled: Boolean = true): Unit

    fun onResume(): Unit

    fun onDismiss(): Unit

    fun onFinish()
}
