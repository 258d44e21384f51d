/*
 * Score, maximum score, attempt count and pass score of a course, each null unless the server
 * sends it.
 */
package com.ixnolor.android.core.platform.data.entities.generated.course

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.course4.Scorable

@JsonClass(generateAdapter = true)
class CourseProgressJson : Scorable {

    override var score: Int? = null

    @Json(name = "max_score")
    override var maxScore: Int? = null

    override var attempts: Int? = null

    @Json(name = "pass_score")
    override var passScore: Int? = null
}
