/*
 * A mutable result holder with a success flag, an error code, a throwable and a settings map keyed
 * by String.
 */
package app.data.api

import app.lms.model.Notification2

class SettingsState {
    var success: Boolean = false
    var errorCode: Int = 0
    var error: Throwable? = null
    var settings: Map<String, Notification2>? = null
}
