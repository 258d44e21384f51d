/*
 * Holds the id, password and attachment id that start a test, and presents them as an Attachment,
 * with password as labelText and attachment_id as sortOrder.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonClass
import app.lms.model.Attachment

@JsonClass(generateAdapter = true)
class InitiateTestJson : Attachment {

    override var id: Int = 0

    var password: String? = null

    var attachment_id: Int? = null

    /**
     * --- Attachment ---
     */
    override val labelText: String? get() = password

    override fun setLabelText(label: String?) {
        password = label
    }

    override val sortOrder: Int? get() = attachment_id
}
