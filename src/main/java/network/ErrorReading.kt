package network

import app.error2.ApiErrorCode
import app.error2.ErrorCarrier
import app.mapping.ModelMapper
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiErrorJson
import com.squareup.moshi.Moshi

/*
 * What ApiErrorMapper reads from an error reply: the body parsed with Moshi, and the code and
 * description of its error.
 */

private val errorMoshi: Moshi by lazy { Moshi.Builder().build() }

internal fun <T> ModelMapper.fromJson(json: String, type: Class<T>): T? = errorMoshi.adapter(type).fromJson(json)

internal val ErrorCarrier.code: ApiErrorCode get() = getError()

internal val ErrorCarrier.description: String? get() = (this as? ApiErrorJson)?.description
