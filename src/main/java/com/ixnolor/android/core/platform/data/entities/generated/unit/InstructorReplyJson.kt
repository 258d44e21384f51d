/*
 * Holds an instructor reply's count, code and rank as nullable fields behind the Stats interface.
 */
package com.ixnolor.android.core.platform.data.entities.generated.unit

import com.squareup.moshi.JsonClass
import app.lms.model.Stats

@JsonClass(generateAdapter = true)
class InstructorReplyJson : Stats {

    override var count: Int? = null

    override var code: String? = null

    override var rank: Int? = null
}
