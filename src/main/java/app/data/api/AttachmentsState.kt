/*
 * A mutable result holder with a success flag, an error code, a throwable and the loaded Limits
 * list.
 */
package app.data.api

import app.lms.model.Limits

class AttachmentsState {
    var success: Boolean = false
    var errorCode: Int = 0
    var error: Throwable? = null
    var attachments: List<Limits>? = null
}
