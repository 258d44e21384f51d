package app.dispatch2

import android.net.Uri
import android.os.Bundle
import com.ixnolor.android.core.platform.data.entities.generated.course.CourseSharedFilesResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.PasswordResetResponseJson
import errors.AppError
import errors.AppException
import listing.ListState
import lookup.BranchLookup
import m3.u_2
import paging.PagedItems
import results.ResultEntry
import screen.ScreenState
import sorting.SortState
import app.dispatch2.b2_2
import app.dispatch2.h_2
import app.dispatch2.k1_2

/** Each instance provides one of the merged behaviours, chosen by [index]. */
class ValueMapper(@JvmField val index: Int) : h_2.a_2<h_2>, c2.l_2, cm.h_2<Any?>, cm.g_2<Any?, Any?>, cm.e_2<Any?>, m3.o_2.a_2<Any?> {
  // The index is the value handed to the listener.
  override fun d(t: Any?) {
    (t as b2_2.d_2).X(index)
  }

  override fun b(t: Any?) {
    // Nothing to do.
  }

  /**
   * Indices 0 to 4, 6, 10 and 16 fall through to the copying branch.
   */
  override fun apply(t: Any?): Any? {
    return when (index) {
      5 -> SortState.Order.Recent
      7 -> ScreenState.Event.Default
      // Zero and negative values give false.
      8 -> (t as Int) > 0
      9 -> {
        val list = t as List<*>
        // The == operator calls equals, so any list equal in content to PagedItems.EMPTY gives
        // Empty, not only that exact instance.
        if (list == PagedItems.EMPTY) {
          ListState.Content.Empty
        } else {
          ListState.Content.Items(list)
        }
      }
      // A null sharedFiles gives an empty list. Otherwise a new list is returned.
      11 -> (t as CourseSharedFilesResponseJson).sharedFiles?.map { it }?.toList() ?: emptyList<Any>()
      // An empty list wraps null.
      12 -> BranchLookup((t as List<*>).firstOrNull())
      13 -> t as PasswordResetResponseJson
      14 -> {
        // Any input that is not an AppException, null included, becomes an Unknown cause.
        val exception = t as? AppException
        if (exception != null) {
          jm.y_2(AppError(AppError.Cause.Known(exception)))
        } else {
          jm.y_2(AppError(AppError.Cause.Unknown))
        }
      }
      15 -> t as List<*>
      else -> {
        // Each element is cast to ResultEntry while it is copied, and later changes to the input
        // do not reach the returned list.
        val entries = ArrayList<ResultEntry>()
        for (entry in t as List<ResultEntry>) {
          entries.add(entry)
        }
        entries
      }
    }
  }

  /**
   * The result is true only when the wrapped value is non-null, and every index runs the same
   * check.
   */
  override fun c(t: Any?): Boolean {
    return when (index) {
      4 -> (t as BranchLookup<*>).value != null
      else -> (t as BranchLookup<*>).value != null
    }
  }

  /**
   * Index 1 yields no adapters. Every other index yields a single i2.d_2(0).
   */
  fun createAdapters(): Array<c2.h_2> = when (index) {
    1 -> arrayOf()
    else -> arrayOf(i2.d_2(0))
  }

  override fun g(uri: Uri, map: Map<String, List<String>>): Array<c2.h_2> = when (index) {
    1 -> createAdapters()
    else -> createAdapters()
  }

  override fun f(bundle: Bundle): h_2 {
    return when (index) {
      0 -> {
        val builder = k1_2.d_2.a_2()
        val start = bundle.getLong(k1_2.d_2.b(0), 0L)
        // A missing start reads as 0, and the condition passed to u_2.a requires start to be
        // non-negative.
        u_2.a(start >= 0L)
        builder.a = start
        val end = bundle.getLong(k1_2.d_2.b(1), Long.MIN_VALUE)
        // Long.MIN_VALUE, which is also the default, is the only negative end for which this
        // condition holds.
        u_2.a(end == Long.MIN_VALUE || end >= 0L)
        builder.b = end
        builder.c = bundle.getBoolean(k1_2.d_2.b(2), false)
        builder.d = bundle.getBoolean(k1_2.d_2.b(3), false)
        builder.e = bundle.getBoolean(k1_2.d_2.b(4), false)
        builder.a()
      }
      else -> {
        // The list key is "0", because 0 in base 36 is written "0".
        val list = m3.a_2.b(x2.r0_2.n, bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36)), k5.n0_2.n)
        x2.s0_2(*(list as List<x2.r0_2>).toTypedArray())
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
    @JvmField val PASSWORD_RESET_MAPPER = ValueMapper(13)
    @JvmField val ERROR_MAPPER = ValueMapper(14)
    @JvmField val SHARED_FILE_LIST_MAPPER = ValueMapper(15)
    @JvmField val ENTRIES_COPIER = ValueMapper(16)
  }
}
