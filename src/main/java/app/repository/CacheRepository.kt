/*
 * Serves per-kind MetadataSource limits from a lazily built map, and turns a file upload through
 * ApiService into a code paired with its reply. The map is built on the first read of
 * cacheLimits.value, which only getLessons does, and each lookup then emits one value and
 * completes.
 */
package app.repository

import android.net.Uri
import app.activity.ActivityKind
import app.activity.MetadataSource
import app.activity.Wrapper
import app.auth.LessonRepository
import app.cache.CacheLimits
import app.common.functional.Pair
import app.course.AppHelper
import app.network.ApiService
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class CacheRepository(val serverApi: ApiService) : LessonRepository {

    private val cacheLimits = AppHelper.createDefaultLazy(CacheLimitsFactory)

    override fun getLessons(category: ActivityKind): AssignmentObservable<MetadataSource> {
        // A kind missing from the map gets the same limit that the message kind gets.
        val cached = (cacheLimits.value).get(category) ?: CacheLimits(10485760)
        return ObservableJust(cached)
    }

    override fun getLessonById(category: ActivityKind, fileUri: String): AssignmentObservable<Pair<Int, Wrapper>> {
        val uri = Uri.parse(fileUri)
        val single = serverApi.uploadFile(category, uri)
        // A reply without a code is paired with 0.
        return single.map { Pair(it.getCode() ?: 0, it) }
    }

    object CacheLimitsFactory : () -> Map<ActivityKind, MetadataSource> {
        override fun invoke(): Map<ActivityKind, MetadataSource> {
            return mapOf(
                ActivityKind.message to CacheLimits(10485760),
                ActivityKind.discussion to CacheLimits(20971520),
                ActivityKind.assignment to CacheLimits(209715200)
            )
        }
    }
}
