/*
 * Maps RxJava values and rebuilds ExoPlayer objects in one class whose apply and fromBundle switch
 * on the immutable kind. apply turns errors into false or a login failure, wraps stats and
 * profiles, copies or passes lists through and builds a string key from a Wrapper. fromBundle
 * rebuilds a PlaybackException, a Timeline.Window or a TrackSelectionOverride. createExtractors,
 * accept and release ignore kind, so every instance offers a WavExtractor, reports DRM key removal
 * and releases nothing. kind is the only state, so each companion constant is one shared instance.
 */
package app.dispatch2

import adminview.AdminViewModel
import android.net.Uri
import android.os.Bundle
import app.auth.DomainLoginResult
import app.auth.LoginError
import com.ixnolor.android.core.platform.data.entities.generated.course.SharedFileJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.TermsResponseJson
import statistics.DomainStatistics as Stats
import app.common.BranchLookup
import app.message.Message2 as Message
import com.ixnolor.android.core.domain.entities.user.UserProfile
import app.activity.Wrapper
import java.util.Collections
import io.reactivex.rxjava3.functions.Function
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.wav.WavExtractor
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.common.primitives.Ints

// Several small callbacks share this class; kind picks the behaviour of each method.
class SwitchFunction(@JvmField val kind: Int) :
    Bundleable.Creator<Bundleable>, com.google.android.exoplayer2.util.Consumer<Any>, DrmSessionManager.DrmSessionReference, ExtractorsFactory, Function<Any?, Any?> {

    /**
     * Every kind returns a new array holding a single new WavExtractor on each call.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(WavExtractor())
    }

    override fun apply(input: Any?): Any? {
        return when (kind) {
            6 -> {
                val stats = input as Stats
                AdminViewModel.ProfileAndStats(null, stats)
            }
            7 -> {
                // Every Throwable maps to false, whatever its type or message.
                val e = input as Throwable
                false
            }
            8 -> {
                val e = input as Throwable
                // The throwable is wrapped first as a general LoginError and then as a Failure
                // result, so the stream carries a value instead of an error.
                val c = LoginError.General(e)
                DomainLoginResult.Failure(c)
            }
            9 -> {
                val lookup = input as BranchLookup<*>
                // The !! throws NullPointerException when the lookup holds null, and a non-Message
                // value throws ClassCastException.
                lookup.value!! as Message
            }
            10 -> {
                val iterable = input as List<SharedFileJson>
                // The result is a new ArrayList with the same elements in the same order, not the
                // input list itself.
                val list = ArrayList<SharedFileJson>(iterable.size)
                for (json in iterable) {
                    list.add(json)
                }
                list
            }
            11 -> {
                input as MessageSearchRecipientsJson
            }
            12 -> {
                input as TermsResponseJson
            }
            13 -> {
                // The leading "" makes each + a string concatenation, so the parts are joined as
                // text with underscores. For example, a hash code of 17 with code() and flag()
                // rendering as 3 and true gives "17_3_true".
                val e = input as Wrapper
                "" + e.hashCode() + "_" + e.code() + "_" + e.flag()
            }
            14 -> {
                // The list passes through unchanged, and a null input is returned as null.
                input as List<*>?
            }
            15 -> {
                val profile = input as UserProfile
                // The profile is wrapped in a BranchLookup, which kind 9 unwraps again with
                // lookup.value.
                BranchLookup(profile)
            }
            else -> {
                // Kind 16 and any other kind not listed above cast the input to Boolean and return
                // Unit, so a non-Boolean input throws.
                val b = input as Boolean
                Unit
            }
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (kind) {
            0 -> {
                com.google.android.exoplayer2.PlaybackException.CREATOR.fromBundle(bundle)
            }
            1 -> {
                // Keys are the field indices in base 36: 1 to 9 give "1" to "9", and 10 to 13 give
                // "a" to "d". A missing media item or live configuration bundle leaves that field
                // null.
                val item = bundle.getBundle(Integer.toString(1, 36))?.let {
                    MediaItem.CREATOR.fromBundle(it)
                }
                // The three time fields under "2", "3" and "4" fall back to -9223372036854775807
                // when absent, as does the field under "a". The fields under "9" and "d" fall back
                // to 0.
                val long: Long = bundle.getLong(Integer.toString(2, 36), -9223372036854775807L)
                val long2: Long = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L)
                val long3: Long = bundle.getLong(Integer.toString(4, 36), -9223372036854775807L)
                val boolean: Boolean = bundle.getBoolean(Integer.toString(5, 36), false)
                val boolean2: Boolean = bundle.getBoolean(Integer.toString(6, 36), false)
                val config = bundle.getBundle(Integer.toString(7, 36))?.let {
                    MediaItem.LiveConfiguration.CREATOR.fromBundle(it)
                }
                val boolean3: Boolean = bundle.getBoolean(Integer.toString(8, 36), false)
                val long4: Long = bundle.getLong(Integer.toString(9, 36), 0L)
                val long5: Long = bundle.getLong(Integer.toString(10, 36), -9223372036854775807L)
                val int: Int = bundle.getInt(Integer.toString(11, 36), 0)
                val int2: Int = bundle.getInt(Integer.toString(12, 36), 0)
                val long6: Long = bundle.getLong(Integer.toString(13, 36), 0L)
                // The uid is never read from the bundle, so every window rebuilt here gets
                // Timeline.Window.SINGLE_WINDOW_UID and a null manifest.
                val window = Timeline.Window()
                // Values go in positionally, so this order must match the parameter order of set.
                // boolean3 is not passed here and is set afterwards.
                window.set(Timeline.Window.SINGLE_WINDOW_UID, item, null, long, long2, long3, boolean, boolean2, config, long4, long5, int, int2, long6)
                window.isPlaceholder = boolean3
                window
            }
            else -> {
                // The track group bundle under key "0" is required, and the !! throws
                // NullPointerException if it is absent.
                val group = bundle.getBundle(Integer.toString(0, 36))!!.let {
                    TrackGroup.CREATOR.fromBundle(it)
                }
                val intArray = bundle.getIntArray(Integer.toString(1, 36))
                // If there is no index array under "1", the override selects every track index, so
                // a group of length 3 gives [0, 1, 2]. An empty array gives an empty selection,
                // and any other array gives exactly its indices.
                intArray?.let {
                    TrackSelectionOverride(group, if (it.isEmpty()) Collections.emptyList<Int>() else Ints.asList(*it))
                } ?: run {
                    TrackSelectionOverride(group, List(group.length) { it })
                }
            }
        }
    }

    /**
     * The URI and headers are ignored, so the result is the same single WavExtractor.
     */
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    /**
     * The input must be a DrmSessionEventListener.EventDispatcher, otherwise the cast throws.
     */
    override fun accept(input: Any) {
        // Every kind reports DRM keys removed through the given dispatcher.
        val dispatcher = input as DrmSessionEventListener.EventDispatcher
        dispatcher.drmKeysRemoved()
    }

    /**
     * Nothing is held, so releasing does nothing for any kind.
     */
    override fun release() {
    }

    /**
     * Each constant fixes one kind for apply or fromBundle. Through createExtractors, accept and
     * release, all of them behave the same.
     */
    companion object {
        @JvmField
        val WINDOW_CREATOR = app.dispatch2.SwitchFunction(1)
        @JvmField
        val OVERRIDE_CREATOR = app.dispatch2.SwitchFunction(3)
        @JvmField
        val EXTRACTORS = app.dispatch2.SwitchFunction(4)
        @JvmField
        val EVENT_DISPATCH = app.dispatch2.SwitchFunction(5)
        @JvmField
        val PROFILE_AND_STATS = app.dispatch2.SwitchFunction(6)
        @JvmField
        val ERROR_TO_FALSE = app.dispatch2.SwitchFunction(7)
        @JvmField
        val ERROR_TO_FAILURE = app.dispatch2.SwitchFunction(8)
        @JvmField
        val LOOKUP_TO_MESSAGE = app.dispatch2.SwitchFunction(9)
        @JvmField
        val SHARED_FILES = app.dispatch2.SwitchFunction(10)
        @JvmField
        val SEARCH_RECIPIENTS = app.dispatch2.SwitchFunction(11)
        @JvmField
        val TERMS_RESPONSE = app.dispatch2.SwitchFunction(12)
        @JvmField
        val CACHE_KEY = app.dispatch2.SwitchFunction(13)
        @JvmField
        val LIST_IDENTITY = app.dispatch2.SwitchFunction(14)
        @JvmField
        val TO_LOOKUP = app.dispatch2.SwitchFunction(15)
        @JvmField
        val IGNORE_FLAG = app.dispatch2.SwitchFunction(16)
    }
}
