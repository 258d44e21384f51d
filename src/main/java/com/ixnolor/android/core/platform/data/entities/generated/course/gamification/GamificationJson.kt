package com.ixnolor.android.core.platform.data.entities.generated.course.gamification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GamificationJson
