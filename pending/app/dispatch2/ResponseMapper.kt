/*
 * Groups several small behaviours into one class, and each companion constant selects one of them
 * by index: RxJava mappers over response and list types, an ADTS extractor factory, an ID3 frame
 * filter, and Bundle readers for MediaItem, TrackGroup and VideoSize. apply and fromBundle switch
 * on index and send any unlisted index to their else branch. createExtractors and evaluate behave
 * the same for every instance. An instance must be used through the interface method its index is
 * written for, because other pairings reach casts that fail on unrelated input.
 */
package app.dispatch2

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.n_2
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticsResponseJson
import app.course4.CourseEntry as SharedFile
import filebrowser.SortField
import app.files.SharedFileItem
import app.common.BranchLookup
import mappers.RecordMapper
import model.UpdateEntry
import outcome.RequestOutcome
import records.Record
import app.lms.model.SessionError
import results.StatusResponse
import java.util.Objects
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.android.exoplayer2.video.VideoSize
import com.google.common.collect.ImmutableList
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import io.reactivex.rxjava3.functions.Function
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory

/** Each instance provides one of the merged behaviours, chosen by [index]. */
class ResponseMapper(@JvmField val index: Int) : Bundleable.Creator<Bundleable>, ExtractorsFactory, Id3Decoder.FramePredicate, Function<Any?, Any?> {
  /**
   * Index 5 returns a fixed enum constant, and index 6 wraps the raw input, null included, in a
   * BranchLookup.
   */
  override fun apply(t: Any?): Any? {
    return when (index) {
      5 -> SortField.CATEGORY
      6 -> BranchLookup(t)
      7 -> RecordMapper.map(t as Record)
      8 -> (t as List<SharedFile>).map { SharedFileItem(it) }
      // Each entry is converted with a null second argument, and list order is kept.
      9 -> (t as List<UpdateEntry>).map { n_2.k0(it, null) }
      10 -> t as DomainStatisticsResponseJson
      else -> {
        // Only the first response decides the outcome. For example, an empty list gives Success,
        // [success=false, error=null] gives Failure(SessionError.unknown), and [success=null]
        // gives Success.
        val first = (t as List<StatusResponse>).firstOrNull()
        // Only an explicit "false" counts as a failure.
        if (first == null || first.success != false) {
          RequestOutcome.Success
        } else {
          RequestOutcome.Failure(first.error?.type ?: SessionError.unknown)
        }
      }
    }
  }

  /**
   * Flag value 0 is passed to AdtsExtractor, and each call returns a fresh single-element array.
   */
  override fun createExtractors(): Array<Extractor> = arrayOf(AdtsExtractor(0))

  /**
   * Returns false for every frame, so when used as an Id3Decoder frame predicate it leaves every
   * frame undecoded.
   */
  override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
    return false
  }

  override fun fromBundle(bundle: Bundle): Bundleable {
    return when (index) {
      0 -> {
        val string = bundle.getString(Integer.toString(0, 36), "")
        Objects.requireNonNull(string)
        val firstNested = bundle.getBundle(Integer.toString(1, 36)).let {
          if (it == null) MediaItem.LiveConfiguration.UNSET else MediaItem.LiveConfiguration.CREATOR.fromBundle(it)
        }
        val secondNested = bundle.getBundle(Integer.toString(2, 36)).let {
          if (it == null) MediaMetadata.EMPTY else MediaMetadata.CREATOR.fromBundle(it)
        }
        val thirdNested = bundle.getBundle(Integer.toString(3, 36)).let {
          if (it == null) MediaItem.ClippingProperties.UNSET else MediaItem.ClippingConfiguration.CREATOR.fromBundle(it)
        }
        MediaItem.CREATOR.fromBundle(bundle)
      }
      3 -> {
        // A missing format list is replaced by an empty one before conversion, and the converted
        // Formats are spread into the TrackGroup in stored order.
        val list = BundleableUtil.fromBundleList(Format.CREATOR, bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36)) ?: ImmutableList.of())
        TrackGroup(bundle.getString(Integer.toString(1, 36), ""), *(list as List<Format>).toTypedArray())
      }
      else -> x2ActionSize(bundle)
    }
  }

  /**
   * A missing width, height or rotation reads as 0 and a missing pixel aspect ratio reads as 1;
   * every index except 0 and 3 ends up here.
   */
  private fun x2ActionSize(bundle: Bundle): Bundleable =
    VideoSize(bundle.getInt(Integer.toString(0, 36), 0), bundle.getInt(Integer.toString(1, 36), 0), bundle.getInt(Integer.toString(2, 36), 0), bundle.getFloat(Integer.toString(3, 36), 1f))

  /**
   * The Uri and headers are ignored, so the result is the same single ADTS extractor.
   */
  override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> = createExtractors()

  /**
   * Index 4 has no named instance. It would reach the status branch in apply and the VideoSize branch
   * in f.
   */
  companion object {
    @JvmField val FIRST_UNBUNDLER = ResponseMapper(0)
    @JvmField val EXTRACTORS = ResponseMapper(1)
    // Index 2 has no apply branch, so calling apply on it reaches the status-list branch.
    @JvmField val REJECT_ALL_FILTER = ResponseMapper(2)
    @JvmField val SECOND_UNBUNDLER = ResponseMapper(3)
    @JvmField val CATEGORY_SORT_FIELD = ResponseMapper(5)
    @JvmField val VALUE_WRAPPER = ResponseMapper(6)
    @JvmField val RECORD_MAPPER = ResponseMapper(7)
    @JvmField val SHARED_FILES_MAPPER = ResponseMapper(8)
    @JvmField val UPDATES_MAPPER = ResponseMapper(9)
    @JvmField val DOMAIN_STATISTICS_MAPPER = ResponseMapper(10)
    @JvmField val STATUS_MAPPER = ResponseMapper(11)
  }
}
