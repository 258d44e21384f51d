package app.dispatch2

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.n_2
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticsResponseJson
import course.SharedFile
import filebrowser.SortField
import app.files.SharedFileItem
import lookup.BranchLookup
import mappers.RecordMapper
import model.UpdateEntry
import outcome.RequestOutcome
import records.Record
import app.lms.model.SessionError
import results.StatusResponse
import java.util.Objects
import app.dispatch2.c1_2
import app.dispatch2.h_2
import app.dispatch2.k1_2
import app.dispatch2.m1_2

/** Each instance provides one of the merged behaviours, chosen by [index]. */
class ResponseMapper(@JvmField val index: Int) : h_2.a_2<h_2>, c2.l_2, t2.g_2.a_2, cm.g_2<Any?, Any?> {
  /**
   * Indices 0 to 4 and 11 all reach the status branch, which casts the input to a list of
   * StatusResponse.
   */
  override fun apply(t: Any?): Any? {
    return when (index) {
      5 -> SortField.CATEGORY
      6 -> BranchLookup(t)
      7 -> RecordMapper.map(t as Record)
      8 -> (t as List<SharedFile>).map { SharedFileItem(it) }
      9 -> (t as List<UpdateEntry>).map { n_2.k0(it, null) }
      10 -> t as DomainStatisticsResponseJson
      else -> {
        // Only the first element is inspected. An empty list gives Success.
        val first = (t as List<StatusResponse>).firstOrNull()
        // Only an explicit "false" counts as a failure.
        if (first == null || first.success != false) {
          RequestOutcome.Success
        } else {
          // A failure without an error type is reported as SessionError.unknown.
          RequestOutcome.Failure(first.error?.type ?: SessionError.unknown)
        }
      }
    }
  }

  fun createConverters(): Array<c2.h_2> = arrayOf(l2.e_2(0))

  /**
   * Every set of arguments is rejected.
   */
  override fun a(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
    return false
  }

  override fun f(bundle: Bundle): h_2 {
    return when (index) {
      0 -> {
        // A missing key reads as "" rather than null.
        val string = bundle.getString(k1_2.e(0), "")
        Objects.requireNonNull(string)
        // Each missing nested bundle is replaced by a fixed instance instead of being unbundled.
        val firstNested = bundle.getBundle(k1_2.e(1)).let {
          if (it == null) k1_2.g_2.o else k1_2.g_2.p.f(it) as k1_2.g_2
        }
        val secondNested = bundle.getBundle(k1_2.e(2)).let {
          if (it == null) m1_2.Q else m1_2.R.f(it) as m1_2
        }
        val thirdNested = bundle.getBundle(k1_2.e(3)).let {
          if (it == null) k1_2.e_2.p else k1_2.d_2.o.f(it) as k1_2.e_2
        }
        // The third nested value goes second and null fills the third slot, so this order differs
        // from the order of the reads.
        k1_2(string, thirdNested, null, firstNested, secondNested)
      }
      3 -> {
        val list = m3.a_2.b(c1_2.Q, bundle.getParcelableArrayList<Bundle>(x2.r0_2.b(0)), k5.n0_2.n)
        // A missing string reads as "".
        x2.r0_2(bundle.getString(x2.r0_2.b(1), ""), *(list as List<c1_2>).toTypedArray())
      }
      else -> x2ActionSize(bundle)
    }
  }

  /**
   * Missing ints default to 0 and a missing float to 1f.
   */
  private fun x2ActionSize(bundle: Bundle): h_2 =
    n3.s_2(bundle.getInt(n3.s_2.b(0), 0), bundle.getInt(n3.s_2.b(1), 0), bundle.getInt(n3.s_2.b(2), 0), bundle.getFloat(n3.s_2.b(3), 1f))

  /**
   * The uri and map are ignored, and a new array is built on every call.
   */
  override fun g(uri: Uri, map: Map<String, List<String>>): Array<c2.h_2> = createConverters()

  /**
   * Index 4 has no named instance. It would reach the status branch in apply and the n3.s_2 branch
   * in f.
   */
  companion object {
    @JvmField val FIRST_UNBUNDLER = ResponseMapper(0)
    @JvmField val EXTRACTORS = ResponseMapper(1)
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
