/*
 * Decodes thumb ratings and ad groups from Bundles, signals DRM key restoration, maps throwables
 * and request outcomes into login results, and filters BranchLookup values, all selected by one
 * integer. A single accept serves both the ExoPlayer and the RxJava Consumer, since both declare
 * accept on the same parameter type. apply at index 8 and test form a pair: an empty map becomes a
 * BranchLookup with a null branch, which test rejects. ZERO serves IndexedConverter's metadata
 * decoding for rating tag 3.
 */
package app.dispatch2

import android.net.Uri
import android.os.Bundle
import app.auth.DomainLoginResult
import app.auth.LoginError
import app.common.BranchLookup
import app.network.RequestOutcome
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util

/**
 * disposer is the index read by accept, apply and fromBundle; test and e ignore it.
 */
class IndexedTransform(@JvmField val disposer: Int) : Bundleable.Creator<Bundleable>, com.google.android.exoplayer2.util.Consumer<Any>, Function<Any, Any>,
    Predicate<Any>, Consumer<Any> {
    override fun accept(obj: Any) {
        when (disposer) {
            // Only index 1 forwards to the DRM dispatcher; every other index drops the value.
            1 -> {
                (obj as DrmSessionEventListener.EventDispatcher).drmKeysRestored()
            }

            else -> {
                // The emitted error is ignored.
            }
        }
    }

    override fun apply(obj: Any): Any {
        return when (disposer) {
            // The throwable is wrapped rather than rethrown, so an upstream error becomes an
            // ordinary Failure value.
            6 -> DomainLoginResult.Failure(LoginError.General(obj as Throwable))

            // Discards the input and emits Unit.
            7 -> Unit

            // Takes the first value in the map's iteration order; an empty map gives a
            // BranchLookup whose branch is null.
            8 -> BranchLookup((obj as Map<*, *>).values.firstOrNull())

            10 -> obj as MessageSearchRecipientsJson

            else -> {
                val outcome = obj as RequestOutcome
                // A failed outcome maps Error to a General failure carrying its error, and Empty
                // or Cancelled to Unauthorized. Any other failure, including null, throws
                // NoWhenBranchMatchedException.
                if (!outcome.success) {
                    when (val failure = outcome.failure) {
                        is RequestOutcome.Failure.Error ->
                            DomainLoginResult.Failure(LoginError.General(failure.error))
                        RequestOutcome.Failure.Empty, RequestOutcome.Failure.Cancelled ->
                            DomainLoginResult.Failure(LoginError.Unauthorized)
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // The data is cast to a nullable Account, so a success with null data still
                    // yields DomainSet(null).
                    DomainLoginResult.DomainSet(outcome.data as domain.Account?)
                }
            }
        }
    }

    override fun test(obj: Any): Boolean {
        // Passes only lookups with a non-null branch, whatever the index.
        return (obj as BranchLookup<*>).branch != null
    }

    // Prefers the software codecs; rejects the raw MTK audio decoder before API 26.
    fun e(obj: Any): Int {
        val codecInfo = obj as MediaCodecInfo
        val name = codecInfo.name
        // A name starting with OMX.google or c2.android scores 1. The raw MTK decoder scores -1
        // below API 26 and 0 from 26 on, and every other name scores 0.
        return if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (Util.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
        } else {
            1
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (disposer) {
            0 -> {
                // Requires tag 3, so a bundle of another rating type fails with
                // IllegalArgumentException instead of being misread.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3)
                // Key 1 says whether a rating is set; only then is key 2 read as the thumb value,
                // and an unset rating becomes the no-argument ThumbRating.
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false))
                } else {
                    ThumbRating()
                }
            }

            else -> {
                val time = bundle.getLong(Integer.toString(0, 36))
                val count = bundle.getInt(Integer.toString(1, 36), -1)
                val uriList = bundle.getParcelableArrayList<Uri>(Integer.toString(2, 36))
                val states = bundle.getIntArray(Integer.toString(3, 36))
                val durations = bundle.getLongArray(Integer.toString(4, 36))
                val resumeOffset = bundle.getLong(Integer.toString(5, 36))
                val inserted = bundle.getBoolean(Integer.toString(6, 36))
                AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle)
            }
        }
    }

    companion object {
        /**
         * ZERO is the instance IndexedConverter calls for rating bundles tagged 3.
         */
        @JvmField val ZERO = IndexedTransform(0)
        @JvmField val TWO = IndexedTransform(2)
        @JvmField val THREE = IndexedTransform(3)
        @JvmField val FOUR = IndexedTransform(4)
        @JvmField val FIVE = IndexedTransform(5)
        @JvmField val SIX = IndexedTransform(6)
        @JvmField val SEVEN = IndexedTransform(7)
        @JvmField val EIGHT = IndexedTransform(8)
        @JvmField val NINE = IndexedTransform(9)
        @JvmField val TEN = IndexedTransform(10)
        @JvmField val ELEVEN = IndexedTransform(11)
    }
}
