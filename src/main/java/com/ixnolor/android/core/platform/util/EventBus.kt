package com.ixnolor.android.core.platform.util

import android.os.Handler
import android.os.Looper
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * In-process bus of string-keyed actions. Handlers registered for an action receive the extras of
 * each broadcast of it, on the main thread: at once when the broadcast comes from the main thread,
 * posted to it otherwise.
 */
class EventBus {

    private class Registration(val action: String, val handler: (Map<String, String>?) -> Unit)

    private val registrations = ConcurrentHashMap<UUID, Registration>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Registers [handler] for [action]; the returned id unregisters it. */
    fun register(action: String, handler: (Map<String, String>?) -> Unit): UUID {
        val id = UUID.randomUUID()
        registrations[id] = Registration(action, handler)
        return id
    }

    fun unregister(id: UUID) {
        registrations.remove(id)
    }

    fun broadcast(action: String, extras: Map<String, String>? = null) {
        val handlers = registrations.values.filter { it.action == action }.map { it.handler }
        if (handlers.isEmpty()) return
        val deliver = Runnable { handlers.forEach { it(extras) } }
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run() else mainHandler.post(deliver)
    }

    companion object {
        @JvmStatic
        fun send(bus: EventBus, action: String, extras: Map<String, String>? = null) {
            bus.broadcast(action, extras)
        }
    }
}
