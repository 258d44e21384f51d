/*
 * Turns several unrelated callback interfaces into one class, with an integer choosing the
 * behaviour. The interfaces are ExoPlayer extractor factories, Bundle decoders (for playback
 * errors, media metadata and ad playback state) and RxJava mapping functions over domain, account
 * switch, tracker and status responses. Every overriding method switches on the same field, so one
 * index picks one branch per interface. An index with no branch of its own falls to that method's
 * else case. Decoding a media metadata rating of type 3 goes through IndexedTransform.ZERO, which
 * ties the two classes together.
 */
package app.dispatch2

import android.net.Uri
import android.os.Bundle
import app.auth.Outcome as RequestStatus
import app.auth.SwitchAccountResult
import app.domain.DomainListResponse
import app.tracking.StatusTracker
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson as StatusResponse
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.UserEventsResponseJson
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.Rating
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.ExoPlaybackException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.ts.PsExtractor
import com.google.android.exoplayer2.source.ads.AdPlaybackState

/**
 * The index i is the only state and is fixed at construction. Because every switching method reads
 * it, an index without a matching branch quietly selects the else branch instead of failing.
 */
class IndexedConverter(@JvmField val i: Int) : Bundleable.Creator<Bundleable>, ExtractorsFactory, Function<Any, Any>, Consumer<Any> {
    /**
     * Index 2 gets FragmentedMp4Extractor(0); every other index gets PsExtractor. A new array is built on each call.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (i) {
            2 -> arrayOf<Extractor>(FragmentedMp4Extractor(0))
            else -> arrayOf<Extractor>(PsExtractor())
        }
    }

    override fun apply(obj: Any): Any {
        // Each branch casts obj to the type it expects without checking first, so a value of
        // another type throws ClassCastException at that cast.
        return when (i) {
            // A null domains list becomes an empty list, so this branch never returns null.
            5 -> {
                (obj as DomainListResponse).domains ?: emptyList<Any>()
            }

            6 -> {
                // The login result wins; the domain set result is returned only when loginResult
                // is null.
                val result = obj as SwitchAccountResult
                result.loginResult ?: result.domainSetResult
            }

            // Yields true only for the Active subtype and false for every other tracker state.
            7 -> {
                (obj as StatusTracker.State) is StatusTracker.State.Active
            }

            // Returns the response unchanged; the cast is the only check.
            9 -> {
                obj as UserEventsResponseJson
            }

            else -> {
                // Indices 0 to 4, 8, 10 and any other unlisted index land here. A null success
                // counts as failure just like false, so success = null gives FAILURE and only true
                // gives SUCCESS.
                val success = (obj as StatusResponse).success
                if (success != null && success == true) RequestStatus.SUCCESS else RequestStatus.FAILURE
            }
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Index 0 hands the whole bundle to the ExoPlaybackException creator, index 1 rebuilds
        // MediaMetadata field by field, and every other index decodes ad playback state.
        return when (i) {
            0 -> ExoPlaybackException.CREATOR.fromBundle(bundle)

            1 -> {
                val builder = MediaMetadata.Builder()
                // Each key is a field number rendered with Integer.toString(n, 36).
                // getCharSequence gives null for an absent key, which leaves that text field null
                // in the builder.
                builder.setTitle(bundle.getCharSequence(Integer.toString(0, 36)))
                builder.setArtist(bundle.getCharSequence(Integer.toString(1, 36)))
                builder.setAlbumTitle(bundle.getCharSequence(Integer.toString(2, 36)))
                builder.setAlbumArtist(bundle.getCharSequence(Integer.toString(3, 36)))
                builder.setDisplayTitle(bundle.getCharSequence(Integer.toString(4, 36)))
                builder.setSubtitle(bundle.getCharSequence(Integer.toString(5, 36)))
                builder.setDescription(bundle.getCharSequence(Integer.toString(6, 36)))
                val byteArray = bundle.getByteArray(Integer.toString(10, 36))
                // The picture type is read only when its key exists, because getInt would
                // otherwise report 0 for an absent key.
                val integer = if (bundle.containsKey(Integer.toString(29, 36))) bundle.getInt(Integer.toString(29, 36)) else null
                // The artwork bytes are cloned so the built metadata does not share the array held
                // by the bundle.
                builder.setArtworkData(byteArray?.clone(), integer)
                builder.setArtworkUri(bundle.getParcelable<Uri>(Integer.toString(11, 36)))
                builder.setWriter(bundle.getCharSequence(Integer.toString(22, 36)))
                builder.setComposer(bundle.getCharSequence(Integer.toString(23, 36)))
                builder.setConductor(bundle.getCharSequence(Integer.toString(24, 36)))
                builder.setGenre(bundle.getCharSequence(Integer.toString(27, 36)))
                builder.setCompilation(bundle.getCharSequence(Integer.toString(28, 36)))
                builder.setStation(bundle.getCharSequence(Integer.toString(30, 36)))
                builder.setExtras(bundle.getBundle(Integer.toString(1000, 36)))
                // The user rating is decoded only when the key is present and holds a Bundle. Its
                // key 0 tag picks the creator: a missing tag reads as -1 and throws
                // IllegalArgumentException, while tag 2, for example, builds a StarRating.
                if (bundle.containsKey(Integer.toString(8, 36))) {
                    val ratingBundle = bundle.getBundle(Integer.toString(8, 36))
                    if (ratingBundle != null) {
                        val ratingType = ratingBundle.getInt(0.toString(36), -1)
                        builder.setUserRating(when (ratingType) {
                            0 -> HeartRating.CREATOR.fromBundle(ratingBundle)
                            1 -> PercentageRating.CREATOR.fromBundle(ratingBundle)
                            2 -> StarRating.CREATOR.fromBundle(ratingBundle)
                            // IndexedTransform.ZERO checks the tag is 3 once more and builds a
                            // ThumbRating, so this branch and that decoder must agree on the tag.
                            3 -> IndexedTransform.ZERO.fromBundle(ratingBundle) as Rating
                            else -> throw IllegalArgumentException("Unknown RatingType: $ratingType")
                        })
                    }
                }
                // Same decoding as above, for the overall rating.
                if (bundle.containsKey(Integer.toString(9, 36))) {
                    val ratingBundle = bundle.getBundle(Integer.toString(9, 36))
                    if (ratingBundle != null) {
                        val ratingType = ratingBundle.getInt(0.toString(36), -1)
                        builder.setOverallRating(when (ratingType) {
                            0 -> HeartRating.CREATOR.fromBundle(ratingBundle)
                            1 -> PercentageRating.CREATOR.fromBundle(ratingBundle)
                            2 -> StarRating.CREATOR.fromBundle(ratingBundle)
                            3 -> IndexedTransform.ZERO.fromBundle(ratingBundle) as Rating
                            else -> throw IllegalArgumentException("Unknown RatingType: $ratingType")
                        })
                    }
                }
                // Each numeric or boolean field from here on is guarded by containsKey, because
                // getInt and getBoolean return 0 or false for a missing key. Without the guard, an
                // absent track number would become 0 instead of staying unset.
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    builder.setTrackNumber(bundle.getInt(Integer.toString(12, 36)))
                }
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    builder.setTotalTrackCount(bundle.getInt(Integer.toString(13, 36)))
                }
                if (bundle.containsKey(Integer.toString(14, 36))) {
                    builder.setFolderType(bundle.getInt(Integer.toString(14, 36)))
                }
                if (bundle.containsKey(Integer.toString(15, 36))) {
                    builder.setIsPlayable(bundle.getBoolean(Integer.toString(15, 36)))
                }
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    builder.setRecordingYear(bundle.getInt(Integer.toString(16, 36)))
                }
                if (bundle.containsKey(Integer.toString(17, 36))) {
                    builder.setRecordingMonth(bundle.getInt(Integer.toString(17, 36)))
                }
                if (bundle.containsKey(Integer.toString(18, 36))) {
                    builder.setRecordingDay(bundle.getInt(Integer.toString(18, 36)))
                }
                if (bundle.containsKey(Integer.toString(19, 36))) {
                    builder.setReleaseYear(bundle.getInt(Integer.toString(19, 36)))
                }
                if (bundle.containsKey(Integer.toString(20, 36))) {
                    builder.setReleaseMonth(bundle.getInt(Integer.toString(20, 36)))
                }
                if (bundle.containsKey(Integer.toString(21, 36))) {
                    builder.setReleaseDay(bundle.getInt(Integer.toString(21, 36)))
                }
                if (bundle.containsKey(Integer.toString(25, 36))) {
                    builder.setDiscNumber(bundle.getInt(Integer.toString(25, 36)))
                }
                if (bundle.containsKey(Integer.toString(26, 36))) {
                    builder.setTotalDiscCount(bundle.getInt(Integer.toString(26, 36)))
                }
                // build runs only after every key has been read, so an unknown rating tag above
                // means no metadata is produced at all.
                builder.build()
            }

            else -> {
                // A missing list gives no groups; otherwise each nested Bundle is decoded in list
                // order through AdPlaybackState.AdGroup.CREATOR.
                val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(Integer.toString(1, 36))
                val adGroups = if (parcelableArrayList == null) {
                    arrayOf<AdPlaybackState.AdGroup>()
                } else {
                    Array<AdPlaybackState.AdGroup>(parcelableArrayList.size) { index ->
                        AdPlaybackState.AdGroup.CREATOR.fromBundle(parcelableArrayList[index])
                    }
                }
                val position = bundle.getLong(Integer.toString(2, 36), 0L)
                val duration = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L)
                val count = bundle.getInt(Integer.toString(4, 36))
                AdPlaybackState.CREATOR.fromBundle(bundle)
            }
        }
    }

    /**
     * The URI and the header map are ignored; the result matches createExtractors().
     */
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> = createExtractors()

    override fun accept(obj: Any) {
        // The emitted value is ignored.
    }

    /**
     * Shared instances for indices 1 and 3 to 10. Since i is the only state, the same instance can
     * be handed to several callers.
     */
    companion object {
        /**
         * ONE is the instance whose fromBundle decodes MediaMetadata.
         */
        @JvmField val ONE = IndexedConverter(1)
        @JvmField val THREE = IndexedConverter(3)
        @JvmField val FOUR = IndexedConverter(4)
        @JvmField val FIVE = IndexedConverter(5)
        @JvmField val SIX = IndexedConverter(6)
        @JvmField val SEVEN = IndexedConverter(7)
        @JvmField val EIGHT = IndexedConverter(8)
        @JvmField val NINE = IndexedConverter(9)
        @JvmField val TEN = IndexedConverter(10)
    }
}
