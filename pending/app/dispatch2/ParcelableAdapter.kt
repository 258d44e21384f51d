/*
 * Packs several unrelated callbacks into one class, and each companion constant fixes which one an
 * instance plays through its index: RxJava mapping and filtering functions, an extractor factory,
 * and Bundle readers for media types. apply and fromBundle switch on index, and any index they do
 * not list goes to the else branch. test and both createExtractors overloads ignore the index
 * entirely. A caller has to pair an instance with the interface method its index is written for,
 * because other pairings reach casts that fail on unrelated input.
 */
package app.dispatch2

import android.net.Uri
import android.os.Bundle
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson
import filebrowser.SortField
import filebrowser.SortMode
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor
import com.google.android.exoplayer2.video.ColorInfo
import mapping.toAttemptJson
import app.model.UnitUpdate
import userdata.UserStatus as TermsResponse
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory

/** Each instance provides one of the merged behaviours, chosen by [index]. */
class ParcelableAdapter(@JvmField val index: Int) : Bundleable.Creator<Bundleable>, ExtractorsFactory, Function<Any?, Any?>, Predicate<Any?> {
  /**
   * Indices 4 and 5 return fixed enum constants and 10 and 11 return true, whatever the input;
   * index 8 ignores its input and emits a single Unit through ObservableJust.
   */
  override fun apply(t: Any?): Any? {
    return when (index) {
      4 -> SortField.DATE
      5 -> SortMode.MostActiveEver
      // Each UnitUpdate is converted with a null second argument, keeping list order, and an empty
      // list yields an empty list.
      7 -> (t as List<UnitUpdate>).map { toAttemptJson(it, null) }
      8 -> ObservableJust(Unit)
      9 -> (t as SimpleSuccessResponseJson).message
      10 -> true
      11 -> true
      else -> t as TermsResponse
    }
  }

  override fun test(t: Any?): Boolean {
    // The input itself is the decision, so the upstream value must be a non-null Boolean or the
    // cast throws.
    return t as Boolean
  }

  override fun createExtractors(): Array<Extractor> = arrayOf(Ac3Extractor())

  /**
   * The Uri and response headers are ignored, so every stream gets the same single AC3 extractor.
   */
  override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> = createExtractors()

  /**
   * Keys are the base-36 text of each field number, so field 3 is read from key "3", and absent
   * entries fall back to the defaults given in each call.
   */
  override fun fromBundle(bundle: Bundle): Bundleable {
    return when (index) {
      0 -> {
        // A missing int reads as -1, so the condition passed to checkArgument holds only when the stored
        // value is 0.
        Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0)
        // Key 1 records whether a rating was set; only then is key 2 read and passed as the
        // rating's boolean, and otherwise an unset HeartRating is built.
        if (bundle.getBoolean(Integer.toString(1, 36), false)) HeartRating(bundle.getBoolean(Integer.toString(2, 36), false)) else HeartRating()
      }
      // Both uid slots are null, a missing nested media item bundle gives a null MediaItem, and
      // missing indices read as -1.
      1 -> Player.PositionInfo(null, bundle.getInt(Integer.toString(0, 36), -1), bundle.getBundle(Integer.toString(1, 36))?.let { MediaItem.CREATOR.fromBundle(it) }, null, bundle.getInt(Integer.toString(2, 36), -1), bundle.getLong(Integer.toString(3, 36), -9223372036854775807L), bundle.getLong(Integer.toString(4, 36), -9223372036854775807L), bundle.getInt(Integer.toString(5, 36), -1), bundle.getInt(Integer.toString(6, 36), -1))
      else -> ColorInfo(bundle.getInt(Integer.toString(0, 36), -1), bundle.getInt(Integer.toString(1, 36), -1), bundle.getInt(Integer.toString(2, 36), -1),
        bundle.getByteArray(Integer.toString(3, 36))
      )
    }
  }

  /**
   * Indices 2 and 3 have no branch in either when, so through fromBundle both build a ColorInfo
   * and through apply both cast to the status type.
   */
  companion object {
    @JvmField val FIRST_UNBUNDLER = ParcelableAdapter(0)
    @JvmField val SECOND_UNBUNDLER = ParcelableAdapter(1)
    @JvmField val EXTRACTORS = ParcelableAdapter(2)
    @JvmField val THIRD_UNBUNDLER = ParcelableAdapter(3)
    @JvmField val DATE_SORT_FIELD = ParcelableAdapter(4)
    @JvmField val MOST_ACTIVE_EVER_MODE = ParcelableAdapter(5)
    @JvmField val IDENTITY_PREDICATE = ParcelableAdapter(6)
    @JvmField val UNIT_UPDATES_MAPPER = ParcelableAdapter(7)
    @JvmField val UNIT_RESULT_MAPPER = ParcelableAdapter(8)
    @JvmField val MESSAGE_MAPPER = ParcelableAdapter(9)
    @JvmField val MESSAGE_ACCEPTED = ParcelableAdapter(10)
    @JvmField val ALWAYS_TRUE = ParcelableAdapter(11)
    @JvmField val TERMS_RESPONSE_MAPPER = ParcelableAdapter(12)
  }
}
