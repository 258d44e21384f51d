/*
 * Collects RxJava mapping functions for login, discussion and notification data, an ID3 frame
 * filter, and Bundle decoders for device info, live playback settings and star ratings, all
 * selected by one integer index. Each override switches on that index, and unlisted indices fall
 * to its else branch. Index 11 turns a Notification of a success response into a BranchLookup of
 * an account error, rethrowing errors it cannot map. The star rating decoder reads the same tagged
 * layout that IndexedConverter dispatches on.
 */
package app.dispatch2

import android.os.Bundle
import app.auth.DomainLoginResult
import app.auth.LoginError
import app.auth.SwitchAccountResult
import app.common.BranchLookup
import app.course.model2.TreeItem
import app.discussion3.DiscussionItem
import com.ixnolor.android.core.platform.data.entities.generated.server.ApiErrorJson as ApiError
import app.error2.ApiErrorCode
import app.lms.model.LoginError as AccountError
import app.lms.model.Notification2
import app.error.AppException
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUsersResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.util.Assertions
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import com.google.android.exoplayer2.Bundleable

/**
 * Only index is stored, and evaluate never reads it, so every instance filters ID3 frames the same
 * way.
 */
class IndexedFunction(@JvmField val index: Int) : Bundleable.Creator<Bundleable>, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate, Function<Any, Any>, Consumer<Any> {
    override fun accept(obj: Any) {
        // The emitted value is ignored.
    }

    override fun apply(obj: Any): Any {
        return when (index) {
            // A null branch fails the !! with NullPointerException and a non-Int branch fails the
            // cast, so upstream must pass lookups holding an Int.
            4 -> (obj as BranchLookup<*>).branch!! as Int
            // Wraps each TreeItem in a DiscussionItem and keeps list order; an empty list maps to
            // an empty list.
            5 -> (obj as List<TreeItem>).map { DiscussionItem(it) }
            // Falls back to an Unauthorized failure when the account switch produced no login
            // result.
            7 -> (obj as SwitchAccountResult).loginResult
                ?: DomainLoginResult.Failure(LoginError.Unauthorized)
            9 -> {
                // Only a notification whose isOnNext() is true is accepted; any other one throws here
                // before getValue() is read.
                val notification = obj as Notification<*>
                if (!notification.isOnNext()) {
                    throw IllegalStateException("This should never happen")
                }
                notification.getValue()!!
            }
            11 -> {
                val notification = obj as Notification<SimpleSuccessResponseJson>
                // An onNext whose response success is not true counts as a failed request. For
                // example, success = false with error code invalid_password_error gives
                // BranchLookup(invalid_password_error), and any other code, or an error that is
                // not an ApiError, gives unknown.
                if (notification.isOnNext() && notification.getValue()?.success != true) {
                    val errorCode = (notification.getValue()?.error as? ApiError)?.code
                    return if (errorCode == ApiErrorCode.invalid_password_error) {
                        BranchLookup(AccountError.invalid_password_error)
                    } else {
                        BranchLookup(AccountError.unknown)
                    }
                }
                // From here the throwable from getError() is rethrown unless it is a RequestException
                // carrying an apiError.
                if (notification.isOnError()) {
                    val exception = notification.getError() as? AppException.Server ?: throw notification.getError()!!
                    val apiError = exception.error.code ?: throw notification.getError()!!
                    // The code is matched to an AccountError constant by its toString name. A name
                    // with no matching constant makes valueOf throw, which yields an empty
                    // BranchLookup instead.
                    try {
                        BranchLookup(AccountError.valueOf(apiError.toString()))
                    } catch (e: Throwable) {
                        BranchLookup<AccountError>(null)
                    }
                } else {
                    // A successful onNext and an onComplete both yield a BranchLookup with a null
                    // branch.
                    BranchLookup<AccountError>(null)
                }
            }
            // Indices 12 and 13 only cast and pass the value through.
            12 -> obj as List<*>
            13 -> obj as DomainUsersResponseJson
            else -> {
                // Every index not listed above lands here. It copies the map into a LinkedHashMap
                // in the source's iteration order, and a key that is not a String or a value that
                // is not a Notification2 throws at its cast.
                val unitUpdatesResponse = obj as Map<*, *>
                val unitUpdates = LinkedHashMap<String, Notification2>()
                for ((key, value) in unitUpdatesResponse) {
                    unitUpdates[key as String] = value as Notification2
                }
                unitUpdates
            }
        }
    }

    // Matches the COMM and MLLT frame ids; in version 2 any COM or MLL id matches.
    override fun evaluate(
        majorVersion: Int,
        id0: Int,
        id1: Int,
        id2: Int,
        id3: Int
    ): Boolean = id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
            id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)

    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (index) {
            // Each of the three DeviceInfo ints defaults to 0 when its key is absent.
            0 -> DeviceInfo(
                bundle.getInt(Integer.toString(0, 36), 0),
                bundle.getInt(Integer.toString(1, 36), 0),
                bundle.getInt(Integer.toString(2, 36), 0)
            )
            // Absent keys fall back to fixed defaults: one shared long for the three long fields
            // and one shared float for the two float fields.
            1 -> MediaItem.LiveConfiguration(
                bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
                bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f),
                bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f)
            )
            else -> {
                // The tag 2 compared here is the one IndexedConverter maps to StarRating.CREATOR when reading
                // a rating bundle.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2)
                // An absent maximum defaults to 5 stars.
                val maxStars = bundle.getInt(Integer.toString(1, 36), 5)
                val rating = bundle.getFloat(Integer.toString(2, 36), -1.0f)
                // A stored rating of -1, or none at all, gives an unrated StarRating. Any other
                // value uses the two-argument constructor, so a maximum of 5 with rating 3.0 rates
                // 3 of 5.
                if (rating == -1.0f) StarRating(maxStars) else StarRating(maxStars, rating)
            }
        }
    }

    companion object {
        /**
         * Shared instances for indices 1 through 14; each holds nothing but its index.
         */
        @JvmField val ONE = IndexedFunction(1)
        @JvmField val TWO = IndexedFunction(2)
        @JvmField val THREE = IndexedFunction(3)
        @JvmField val FOUR = IndexedFunction(4)
        @JvmField val FIVE = IndexedFunction(5)
        @JvmField val SIX = IndexedFunction(6)
        @JvmField val SEVEN = IndexedFunction(7)
        @JvmField val EIGHT = IndexedFunction(8)
        @JvmField val NINE = IndexedFunction(9)
        @JvmField val TEN = IndexedFunction(10)
        @JvmField val ELEVEN = IndexedFunction(11)
        @JvmField val TWELVE = IndexedFunction(12)
        @JvmField val THIRTEEN = IndexedFunction(13)
        @JvmField val FOURTEEN = IndexedFunction(14)
    }
}
