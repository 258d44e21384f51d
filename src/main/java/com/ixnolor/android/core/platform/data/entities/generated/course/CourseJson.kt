package com.ixnolor.android.core.platform.data.entities.generated.course

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CourseJson {

    @JvmField
    var id: Int = 0
}
