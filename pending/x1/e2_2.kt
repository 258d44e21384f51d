/*
 * Each implemented method switches on the integer j to pick one small behavior, so a single
 * instance can be handed to RxJava as a function, predicate, reducer or consumer, or to ExoPlayer
 * as an extractor factory or rating creator. The mapping apply turns API responses into load
 * states and also covers configuration events, recipient queries, load-result checks and JSON
 * casts. test filters optional or selection values, and the two-argument apply appends feed items
 * to a list. The remaining methods build extractors, rebuild ratings from a Bundle, release a DRM
 * reference by reflection, and decide Realm compaction. Shared instances live in the companion
 * object and hold no state besides j.
 */
package x1

import android.net.Uri
import android.os.Bundle
import com.ixnolor.android.core.domain.entities.user.UserProfile
import com.ixnolor.android.core.domain.entities.user.responses.TermsAcceptanceResponse
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.UserProfileJson
import app.common.BranchLookup as Optional
import config.Configuration
import feed.FeedUpdate
import filter.FilterField
import io.realm.CompactOnLaunchCallback
import load.LoadError
import load.LoadResult
import load.LoadState
import mapping.RecipientMapper
import network.ApiResponse
import recipients.RecipientQuery
import selection.Selection
import state.ConfigurationLoaded
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.ThumbRating

/**
 * j is fixed at construction; any value a method has no branch for falls through to that method's
 * else branch, which does not fail on its own.
 */
class e2_2(
    @JvmField val j: Int,
) : Bundleable.Creator<Bundleable>, ExtractorsFactory, com.google.android.exoplayer2.util.Consumer<Any>, Function<Any?, Any?>, BiFunction<Any?, Any?, Any?>, Predicate<Any?>, Consumer<Any>, CompactOnLaunchCallback {
    /**
     * Only j 1 gets a single MatroskaExtractor with flags 0; every other j, including each
     * companion instance, gets a single Ac4Extractor.
     */
    override fun createExtractors(): Array<Extractor> = when (j) {
        1 -> arrayOf<Extractor>(MatroskaExtractor(0))
        else -> arrayOf<Extractor>(Ac4Extractor())
    }

    /**
     * Every branch casts o to the type it expects, so input of another type throws
     * ClassCastException; j values with no branch here, such as 0, 2, 3, 9 and 10, take the
     * ApiResponse path.
     */
    override fun apply(o: Any?): Any? = when (j) {
        // The input is ignored and the constant is returned each time.
        4 -> FilterField.STATUS

        // Ignores o and returns a new Optional holding null, which test for j 10 would reject.
        5 -> Optional<Any?>(null)

        6 -> {
            // The non-null cast means a null configuration throws instead of producing an event.
            val configuration = o as Configuration
            ConfigurationLoaded(configuration)
        }

        7 -> {
            // The nullable cast lets a null query map to an empty list without calling
            // RecipientMapper.
            val query = o as RecipientQuery?
            if (query == null) emptyList<Any?>() else RecipientMapper.map(query)
        }

        8 -> {
            val result = o as LoadResult
            // Yields true only when the load finished with no error object, and false otherwise.
            result.error == null
        }

        13 -> (o as SimpleSuccessResponseJson).success

        14 -> {
            val json = o as UserProfileJson?
            json as UserProfile
        }

        15 -> o as TermsAcceptanceResponse

        else -> {
            // A failed response with a Thrown failure keeps its throwable in LoadError.Thrown,
            // NoData and NoResponse both collapse to LoadError.Generic, and a successful response
            // wraps its body in LoadState.Success.
            val response = o as ApiResponse
            if (!response.isSuccessful) {
                when (val failure = response.failure) {
                    is ApiResponse.Failure.Thrown -> LoadState.Failed(LoadError.Thrown(failure.throwable))

                    ApiResponse.Failure.NoData,
                    ApiResponse.Failure.NoResponse,
                    -> LoadState.Failed(LoadError.Generic)
                }
            } else {
                LoadState.Success(response.body)
            }
        }
    }

    /**
     * j 10 passes Optional values whose content is non-null; every other j expects a Selection and
     * passes it only when its item is non-null.
     */
    override fun test(o: Any?): Boolean = when (j) {
        10 -> (o as Optional<*>).value != null
        else -> (o as Selection).item != null
    }

    /**
     * Ignores j and builds a new list rather than changing acc, e.g. acc [a, b] with item c gives
     * [a, b, c], which fits a scan or reduce over feed updates.
     */
    override fun apply(o: Any?, o1: Any?): Any? {
        val acc = o as List<*>
        val item = o1 as FeedUpdate.Item
        return acc + item
    }

    // Compacts when the file is over 50 MB and less than half of it is in use.
    override fun shouldCompact(totalBytes: Long, usedBytes: Long): Boolean = totalBytes > 50L * 1024 * 1024 && usedBytes / totalBytes.toDouble() < 0.5

    override fun createExtractors(uri: Uri, props: Map<String, List<String>>): Array<Extractor> = when (j) {
        // Both branches return createExtractors(), so uri and props never change the result.
        1 -> createExtractors()
        else -> createExtractors()
    }

    /**
     * Only companion instance m has j 3, so it is the only shared instance whose accept releases a
     * DRM session reference.
     */
    override fun accept(o: Any) {
        when (j) {
            // The library's sample metadata class is package-private, so its reference is read reflectively.
            3 -> (o.javaClass.getField("drmSessionReference").also { it.isAccessible = true }.get(o) as DrmSessionManager.DrmSessionReference).release()
            else -> {
                // Integer values are ignored.
            }
        }
    }

    /**
     * Ignores j; a missing type key reads -1 and reaches the throwing branch, and a known type
     * hands the whole bundle to that rating's own creator to read its remaining fields.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        // The rating type is stored under field 0.
        val ratingType = bundle.getInt(Integer.toString(0, 36), -1)
        return when (ratingType) {
            0 -> HeartRating.CREATOR.fromBundle(bundle)
            1 -> PercentageRating.CREATOR.fromBundle(bundle)
            2 -> StarRating.CREATOR.fromBundle(bundle)
            3 -> ThumbRating.CREATOR.fromBundle(bundle)
            else -> throw IllegalArgumentException("Unknown RatingType: $ratingType")
        }
    }

    /**
     * One shared instance per j value; none uses j 1, so the Matroska branch is reached only
     * through a directly constructed e2_2(1).
     */
    companion object {
        @JvmField val k = e2_2(0)
        @JvmField val l = e2_2(2)
        @JvmField val m = e2_2(3)
        @JvmField val n = e2_2(4)
        @JvmField val o = e2_2(5)
        @JvmField val p = e2_2(6)
        @JvmField val q = e2_2(7)
        @JvmField val r = e2_2(8)
        @JvmField val s = e2_2(9)
        @JvmField val t = e2_2(10)
        @JvmField val u = e2_2(11)
        @JvmField val v = e2_2(12)
        @JvmField val w = e2_2(13)
        @JvmField val x = e2_2(14)
        @JvmField val y = e2_2(15)
        @JvmField val z = e2_2(16)
        @JvmField val A = e2_2(17)
    }
}
