package app.dispatch2

import android.net.Uri
import android.os.Bundle
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson
import filebrowser.SortField
import filebrowser.SortMode
import m3.u_2
import mapping.toAttemptJson
import app.model.UnitUpdate
import terms.TermsResponse
import app.dispatch2.b2_2
import app.dispatch2.g1_2
import app.dispatch2.h_2
import app.dispatch2.k1_2

/** Each instance provides one of the merged behaviours, chosen by [index]. */
class ParcelableAdapter(@JvmField val index: Int) : h_2.a_2<h_2>, c2.l_2, cm.g_2<Any?, Any?>, cm.h_2<Any?> {
  /**
   * Indices 4 to 11 return fixed or mapped values. Any other index, including 0 to 3 and 12, casts
   * the input to TermsResponse, so any other input type throws.
   */
  override fun apply(t: Any?): Any? {
    return when (index) {
      4 -> SortField.DATE
      5 -> SortMode.MostActiveEver
      // Each update is converted with a null second argument. An empty list gives an empty list.
      7 -> (t as List<UnitUpdate>).map { toAttemptJson(it, null) }
      8 -> jm.y_2(Unit)
      9 -> (t as SimpleSuccessResponseJson).message
      10 -> true
      11 -> true
      else -> t as TermsResponse
    }
  }

  /**
   * The input itself is the result, so a null or non-Boolean input throws.
   */
  override fun c(t: Any?): Boolean {
    return t as Boolean
  }

  fun createAdapters(): Array<c2.h_2> = arrayOf(l2.a_2())

  /**
   * The uri and map are ignored, and a new array is built on every call.
   */
  override fun g(uri: Uri, map: Map<String, List<String>>): Array<c2.h_2> = createAdapters()

  override fun f(bundle: Bundle): h_2 {
    return when (index) {
      0 -> {
        // A missing int reads as -1, so the condition passed to u_2.a holds only when the stored
        // value is 0.
        u_2.a(bundle.getInt(g1_2.b(0), -1) == 0)
        // The key at position 2 is read only when the flag at position 1 is true; otherwise the
        // no-argument constructor is used.
        if (bundle.getBoolean(g1_2.b(1), false)) g1_2(bundle.getBoolean(g1_2.b(2), false)) else g1_2()
      }
      // Missing ints default to -1, and missing longs to the given constant.
      1 -> b2_2.e_2(null, bundle.getInt(b2_2.e_2.b(0), -1), m3.a_2.c(k1_2.p, bundle.getBundle(b2_2.e_2.b(1))), null, bundle.getInt(b2_2.e_2.b(2), -1), bundle.getLong(b2_2.e_2.b(3), -9223372036854775807L), bundle.getLong(b2_2.e_2.b(4), -9223372036854775807L), bundle.getInt(b2_2.e_2.b(5), -1), bundle.getInt(b2_2.e_2.b(6), -1))
      else -> n3.b_2(bundle.getInt(n3.b_2.d(0), -1), bundle.getInt(n3.b_2.d(1), -1), bundle.getInt(n3.b_2.d(2), -1),
        bundle.getByteArray(n3.b_2.d(3))
      )
    }
  }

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
