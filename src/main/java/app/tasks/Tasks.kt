package app.tasks

import app.course.AppHelper

/** Work handed to the main thread. */
object Tasks {
    /** Runs [action] on the main thread later (always posted, never inline). */
    fun post(action: () -> Unit) = AppHelper.runOnMainThread(action)
}
