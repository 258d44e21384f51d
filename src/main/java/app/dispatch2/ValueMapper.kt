/*
 * Combines many small callbacks in one class, and each companion constant fixes an index for its
 * instance: RxJava functions and predicates, a consumer, a player event that reports a repeat
 * mode, MP3 extractor factories, and Bundle readers for clipping properties and track group
 * arrays. apply, createExtractors and fromBundle switch on index and route any unlisted index to
 * their else branch. test, accept and invoke do the same work for every instance. The index
 * therefore serves both as a selector and, in invoke, as the repeat mode value delivered to each
 * listener.
 */
package app.dispatch2

import android.net.Uri
import android.os.Bundle
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseSharedFilesResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.PasswordResetResponseJson
import errors.AppError
import app.error.AppException
import app.common.BranchLookup
import com.google.android.exoplayer2.util.Assertions
import app.lms.model.ResultEntry
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.common.collect.ImmutableList
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.util.ListenerSet

/** Each instance provides one of the merged behaviours, chosen by [index]. */
class ValueMapper(@JvmField val index: Int) : Bundleable.Creator<Bundleable>, ExtractorsFactory, Predicate<Any?>, Function<Any?, Any?>, Consumer<Any?>, ListenerSet.Event<Any> {
  // The index is the value handed to the listener.
  override fun invoke(t: Any) {
    (t as Player.Listener).onRepeatModeChanged(index)
  }

  /**
   * Behaves the same for every index, and any value, null included, is ignored.
   */
  override fun accept(t: Any?) {
    // Nothing to do.
  }

  /**
   * Indices 0 to 7, 9, 10 and 16 fall through to the copying branch.
   */
  override fun apply(t: Any?): Any? {
    // Index 8 turns a count into whether it is positive, so 0 gives false and 3 gives true; the
    // cast throws if the value is not an Int.
    return when (index) {
      8 -> (t as Int) > 0
      // A null shared-files list yields an empty list rather than null; otherwise the elements are
      // copied into a new list in order.
      11 -> (t as CourseSharedFilesResponseJson).sharedFiles?.map { it }?.toList() ?: emptyList<Any>()
      // Only the first element is wrapped, so an empty list wraps null, which test then treats as
      // having no value.
      12 -> BranchLookup((t as List<*>).firstOrNull())
      13 -> t as PasswordResetResponseJson
      14 -> {
        // A value that is not an AppException, null included, becomes an Unknown cause. Either way
        // a single AppError is emitted through ObservableJust instead of an error signal.
        val exception = t as? AppException
        if (exception != null) {
          ObservableJust(AppError(AppError.Cause.Known(exception)))
        } else {
          ObservableJust(AppError(AppError.Cause.Unknown))
        }
      }
      15 -> t as List<*>
      else -> {
        // Copies the entries into a fresh ArrayList in the same order, so changing the result
        // leaves the source list untouched.
        val entries = ArrayList<ResultEntry>()
        for (entry in t as List<ResultEntry>) {
          entries.add(entry)
        }
        entries
      }
    }
  }

  override fun test(t: Any?): Boolean {
    return when (index) {
      // Both branches pass only when the wrapped value is non-null: BranchLookup(null) fails and
      // BranchLookup(x) passes, and any other input type makes the cast throw.
      4 -> (t as BranchLookup<*>).value != null
      else -> (t as BranchLookup<*>).value != null
    }
  }

  /**
   * Index 1 yields no adapters. Every other index yields a single Mp3Extractor(0).
   */
  override fun createExtractors(): Array<Extractor> = when (index) {
    1 -> arrayOf()
    else -> arrayOf(Mp3Extractor(0))
  }

  /**
   * The Uri and headers are ignored, so the result matches the no-argument overload for every
   * index.
   */
  override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> = when (index) {
    1 -> createExtractors()
    else -> createExtractors()
  }

  override fun fromBundle(bundle: Bundle): Bundleable {
    return when (index) {
      0 -> {
        val builder = MediaItem.ClippingConfiguration.Builder()
        // Keys are the base-36 text of the field number, so key "0" holds the start and key "1"
        // holds the end.
        val start = bundle.getLong(Integer.toString(0, 36), 0L)
        // A missing start reads as 0, and the condition passed to checkArgument requires start to be
        // non-negative.
        Assertions.checkArgument(start >= 0L)
        builder.setStartPositionMs(start)
        // An absent end reads as Long.MIN_VALUE, which the next check accepts along with any
        // non-negative end; an end of -5, for example, fails checkArgument.
        val end = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE)
        Assertions.checkArgument(end == Long.MIN_VALUE || end >= 0L)
        builder.setEndPositionMs(end)
        builder.setRelativeToLiveWindow(bundle.getBoolean(Integer.toString(2, 36), false))
        builder.setRelativeToDefaultPosition(bundle.getBoolean(Integer.toString(3, 36), false))
        builder.setStartsAtKeyFrame(bundle.getBoolean(Integer.toString(4, 36), false))
        // The three flags default to false when absent, and each builder setter has to run before
        // buildClippingProperties for its value to be included.
        builder.buildClippingProperties()
      }
      else -> {
        // Every index other than 0 builds a TrackGroupArray, and a missing list becomes empty,
        // which gives an array with no groups.
        val list = BundleableUtil.fromBundleList(TrackGroup.CREATOR, bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36)) ?: ImmutableList.of())
        TrackGroupArray(*(list as List<TrackGroup>).toTypedArray())
      }
    }
  }

  companion object {
    @JvmField val FIRST_UNBUNDLER = ValueMapper(0)
    @JvmField val NO_EXTRACTORS = ValueMapper(1)
    @JvmField val EXTRACTORS = ValueMapper(2)
    @JvmField val SECOND_UNBUNDLER = ValueMapper(3)
    @JvmField val HAS_VALUE_PREDICATE = ValueMapper(4)
    @JvmField val RECENT_ORDER = ValueMapper(5)
    @JvmField val NO_OP_CONSUMER = ValueMapper(6)
    @JvmField val DEFAULT_EVENT = ValueMapper(7)
    @JvmField val POSITIVE_CHECK = ValueMapper(8)
    @JvmField val CONTENT_MAPPER = ValueMapper(9)
    @JvmField val HAS_VALUE_FALLBACK_PREDICATE = ValueMapper(10)
    @JvmField val SHARED_FILES_MAPPER = ValueMapper(11)
    @JvmField val FIRST_ITEM_WRAPPER = ValueMapper(12)
    /**
     * This is a second name for the same instance, so both names refer to one identical object.
     */
    @JvmField val VARIANT_12 = FIRST_ITEM_WRAPPER
    @JvmField val PASSWORD_RESET_MAPPER = ValueMapper(13)
    @JvmField val ERROR_MAPPER = ValueMapper(14)
    @JvmField val SHARED_FILE_LIST_MAPPER = ValueMapper(15)
    @JvmField val ENTRIES_COPIER = ValueMapper(16)
  }
}
