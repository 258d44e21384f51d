/*
 * Builds ExoPlayer extractors, rebuilds player objects from a Bundle and maps app values for
 * RxJava streams, all in one class whose methods each switch on the immutable kind. The only state
 * is kind, so each companion constant is one shared instance with a fixed behaviour. The same
 * instance answers through every interface at once, and each method picks its own branch from kind
 * independently of the others. createExtractors(uri, map) ignores its arguments and defers to the
 * no-argument version.
 */
package app.dispatch2

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.auth.DomainLoginResult
import app.auth.SwitchAccountResult
import com.ixnolor.android.core.domain.entities.user.responses.UserEvent
import app.course4.CourseEntry
import app.files.SharedFileItem
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters as t_2
import app.message.Message2 as Message
import app.messages.MessageItem
import selection.Selection
import com.ixnolor.android.core.domain.entities.user.UserProfile
import userdata.UserEventSource
import io.reactivex.rxjava3.functions.Function
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.flac.FlacExtractor
import com.google.android.exoplayer2.extractor.ogg.OggExtractor
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.common.collect.ImmutableList

// Several small callbacks share this class; kind picks the behaviour of each method.
class BundleFunction(@JvmField val kind: Int) :
    Bundleable.Creator<Bundleable>, ExtractorsFactory, Function<Any?, Any?> {

    /**
     * Kind 2 yields FlacExtractor(0), and every other kind yields OggExtractor.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (kind) {
            2 -> {
                arrayOf<Extractor>(FlacExtractor(0))
            }
            else -> {
                arrayOf<Extractor>(OggExtractor())
            }
        }
    }

    /**
     * Kinds 5 to 9 have their own branches, and any other kind, such as 10 for USER_EVENTS, takes
     * the final branch. Each branch casts the input to the type it expects, so a value of another
     * type throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            5 -> {
                val iterable = input as List<CourseEntry>
                // The list is sized to the input, and each CourseEntry becomes one SharedFileItem
                // in the same order, so three courses give three items and an empty input gives an
                // empty list.
                val items = ArrayList<SharedFileItem>(iterable.size)
                for (course in iterable) {
                    val item = SharedFileItem(course)
                    items.add(item)
                }
                items
            }
            6 -> {
                val result = input as SwitchAccountResult
                val loginResult = result.loginResult
                // A Cleared login result wins over anything else and is returned as the shared
                // Cleared object. Only otherwise does the domain set result pass through.
                if (loginResult is DomainLoginResult.Cleared) {
                    DomainLoginResult.Cleared
                } else {
                    result.domainSetResult
                }
            }
            7 -> {
                val message = input as Message
                MessageItem(message)
            }
            8 -> {
                (input as Pair<*, *>).second as Selection
            }
            9 -> {
                input as UserProfile
            }
            else -> {
                // A null userEvents becomes an empty list, so subscribers never receive null from
                // this branch.
                val userEvents: List<UserEvent> = (input as UserEventSource).userEvents ?: emptyList()
                userEvents
            }
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        when (kind) {
            0 -> {
                // Keys are the indices in base 36, "0" for speed and "1" for pitch, and each falls
                // back to 1.0f. An empty bundle therefore gives PlaybackParameters(1.0f, 1.0f).
                val left: Float = bundle.getFloat(Integer.toString(0, 36), 1.0f)
                val right: Float = bundle.getFloat(Integer.toString(1, 36), 1.0f)
                return PlaybackParameters(left, right)
            }
            1 -> {
                val empty = Tracks.EMPTY
                val creator = Tracks.Group.CREATOR
                // The key is 0 in base 36, which is "0". If it is absent, an empty list is
                // used.
                val parcelableArray = bundle.getParcelableArrayList<Parcelable>(0.toString(Character.MAX_RADIX))
                val emptyImmutable = ImmutableList.of<Any>()
                // Each stored Bundle is turned into a Tracks.Group by its CREATOR, keeping list
                // order, and the groups are wrapped in a new Tracks.
                val imm = BundleableUtil.fromBundleList(creator, parcelableArray as List<Bundle>? ?: ImmutableList.of())
                return Tracks(imm)
            }
            else -> {
                // Every other kind rebuilds t_2 from the bundle.
                return t_2.fromBundle(bundle)
            }
        }
    }

    /**
     * The URI and response headers play no part, so every source gets the same extractor as the
     * plain overload.
     */
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    companion object {
        @JvmField
        val EXTRACTOR_FACTORY = app.dispatch2.BundleFunction(2)
        /**
         * Kind 3 reaches neither numbered branch of fromBundle, so this creator always hands the
         * bundle to t_2.fromBundle.
         */
        @JvmField
        val PARAMETERS_CREATOR = app.dispatch2.BundleFunction(3)
        @JvmField
        val SHARED_FILE_ITEMS = app.dispatch2.BundleFunction(5)
        @JvmField
        val SWITCH_RESULT = app.dispatch2.BundleFunction(6)
        @JvmField
        val MESSAGE_ITEM = app.dispatch2.BundleFunction(7)
        @JvmField
        val PAIR_SELECTION = app.dispatch2.BundleFunction(8)
        @JvmField
        val USER_PROFILE = app.dispatch2.BundleFunction(9)
        @JvmField
        val USER_EVENTS = app.dispatch2.BundleFunction(10)
    }
}
