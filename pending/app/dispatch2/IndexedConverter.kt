package app.dispatch2

import android.net.Uri
import android.os.Bundle
import app.auth.RequestStatus
import app.auth.SwitchAccountResult
import app.domain.DomainListResponse
import app.response.StatusResponse
import app.tracking.StatusTracker
import com.ixnolor.android.core.platform.data.entities.generated.user.responses.UserEventsResponseJson
import app.dispatch2.f1_2
import app.dispatch2.f2_2
import app.dispatch2.h_2
import app.dispatch2.m1_2
import app.dispatch2.m2_2
import app.dispatch2.q_2
import app.dispatch2.v1_2

/**
 * The value of i selects the branch in a(), apply and f.
 */
class IndexedConverter(@JvmField val i: Int) : h_2.a_2<h_2>, c2.l_2, cm.g_2<Any, Any>, cm.e_2<Any> {
    /**
     * Index 2 gets j2.e_2(0); every other index gets l2.w_2. A new array is built on each call.
     */
    override fun a(): Array<c2.h_2> {
        return when (i) {
            2 -> arrayOf<c2.h_2>(j2.e_2(0))
            else -> arrayOf<c2.h_2>(l2.w_2())
        }
    }

    override fun apply(obj: Any): Any {
        return when (i) {
            5 -> {
                (obj as DomainListResponse).domains ?: emptyList()
            }

            6 -> {
                val result = obj as SwitchAccountResult
                // A login result takes precedence; the domain result is used only when it is null.
                result.loginResult ?: result.domainResult
            }

            7 -> {
                (obj as StatusTracker.State) is StatusTracker.State.Active
            }

            9 -> {
                obj as UserEventsResponseJson
            }

            else -> {
                val success = (obj as StatusResponse).success
                // Both null and false map to FAILURE.
                if (success != null && success == true) RequestStatus.SUCCESS else RequestStatus.FAILURE
            }
        }
    }

    override fun f(bundle: Bundle): h_2 {
        return when (i) {
            0 -> q_2(bundle)

            1 -> {
                val builder = m1_2.b_2()
                builder.a = bundle.getCharSequence(m1_2.c(0))
                builder.b = bundle.getCharSequence(m1_2.c(1))
                builder.c = bundle.getCharSequence(m1_2.c(2))
                builder.d = bundle.getCharSequence(m1_2.c(3))
                builder.e = bundle.getCharSequence(m1_2.c(4))
                builder.f = bundle.getCharSequence(m1_2.c(5))
                builder.g = bundle.getCharSequence(m1_2.c(6))
                builder.h = bundle.getParcelable<Uri>(m1_2.c(7))
                val byteArray = bundle.getByteArray(m1_2.c(10))
                // Checking containsKey keeps a missing value as null, because getInt would return
                // 0.
                val integer = if (bundle.containsKey(m1_2.c(29))) bundle.getInt(m1_2.c(29)) else null
                // The clone keeps the builder from sharing the array held by the Bundle.
                builder.k = byteArray?.clone()
                builder.l = integer
                builder.m = bundle.getParcelable<Uri>(m1_2.c(11))
                builder.x = bundle.getCharSequence(m1_2.c(22))
                builder.y = bundle.getCharSequence(m1_2.c(23))
                builder.z = bundle.getCharSequence(m1_2.c(24))
                builder.C = bundle.getCharSequence(m1_2.c(27))
                builder.D = bundle.getCharSequence(m1_2.c(28))
                builder.E = bundle.getCharSequence(m1_2.c(30))
                builder.F = bundle.getBundle(m1_2.c(1000))
                // A rating bundle is decoded by the type tag under key "0" (0 in base 36). A
                // missing tag reads as -1 and throws, as does any tag outside 0..3. A key holding
                // a null bundle leaves the field unset.
                if (bundle.containsKey(m1_2.c(8))) {
                    val ratingBundle = bundle.getBundle(m1_2.c(8))
                    if (ratingBundle != null) {
                        val ratingType = ratingBundle.getInt(0.toString(36), -1)
                        builder.i = when (ratingType) {
                            0 -> f1_2.k.f(ratingBundle) as f2_2
                            1 -> v1_2.k.f(ratingBundle) as f2_2
                            2 -> m2_2.l.f(ratingBundle) as f2_2
                            3 -> IndexedTransform.ZERO.f(ratingBundle) as f2_2
                            else -> throw IllegalArgumentException("Unknown RatingType: $ratingType")
                        }
                    }
                }
                // Same decoding as above, for the field j.
                if (bundle.containsKey(m1_2.c(9))) {
                    val ratingBundle = bundle.getBundle(m1_2.c(9))
                    if (ratingBundle != null) {
                        val ratingType = ratingBundle.getInt(0.toString(36), -1)
                        builder.j = when (ratingType) {
                            0 -> f1_2.k.f(ratingBundle) as f2_2
                            1 -> v1_2.k.f(ratingBundle) as f2_2
                            2 -> m2_2.l.f(ratingBundle) as f2_2
                            3 -> IndexedTransform.ZERO.f(ratingBundle) as f2_2
                            else -> throw IllegalArgumentException("Unknown RatingType: $ratingType")
                        }
                    }
                }
                // Each int or boolean below is set only when its key is present, so an absent key
                // leaves the builder's own value rather than writing 0 or false.
                if (bundle.containsKey(m1_2.c(12))) {
                    builder.n = bundle.getInt(m1_2.c(12))
                }
                if (bundle.containsKey(m1_2.c(13))) {
                    builder.o = bundle.getInt(m1_2.c(13))
                }
                if (bundle.containsKey(m1_2.c(14))) {
                    builder.p = bundle.getInt(m1_2.c(14))
                }
                if (bundle.containsKey(m1_2.c(15))) {
                    builder.q = bundle.getBoolean(m1_2.c(15))
                }
                if (bundle.containsKey(m1_2.c(16))) {
                    builder.r = bundle.getInt(m1_2.c(16))
                }
                if (bundle.containsKey(m1_2.c(17))) {
                    builder.s = bundle.getInt(m1_2.c(17))
                }
                if (bundle.containsKey(m1_2.c(18))) {
                    builder.t = bundle.getInt(m1_2.c(18))
                }
                if (bundle.containsKey(m1_2.c(19))) {
                    builder.u = bundle.getInt(m1_2.c(19))
                }
                if (bundle.containsKey(m1_2.c(20))) {
                    builder.v = bundle.getInt(m1_2.c(20))
                }
                if (bundle.containsKey(m1_2.c(21))) {
                    builder.w = bundle.getInt(m1_2.c(21))
                }
                if (bundle.containsKey(m1_2.c(25))) {
                    builder.A = bundle.getInt(m1_2.c(25))
                }
                if (bundle.containsKey(m1_2.c(26))) {
                    builder.B = bundle.getInt(m1_2.c(26))
                }
                builder.a()
            }

            else -> {
                // A missing list gives no groups; otherwise each nested Bundle is decoded in list
                // order through y2.a_2.a_3.q.f.
                val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(y2.a_2.c(1))
                val adGroups = if (parcelableArrayList == null) {
                    arrayOf<y2.a_2.a_3>()
                } else {
                    Array<y2.a_2.a_3>(parcelableArrayList.size) { index ->
                        y2.a_2.a_3.q.f(parcelableArrayList[index])
                    }
                }
                val position = bundle.getLong(y2.a_2.c(2), 0L)
                // A missing duration falls back to Long.MIN_VALUE + 1, a missing position to 0,
                // and getInt gives 0 for a missing count.
                val duration = bundle.getLong(y2.a_2.c(3), -9223372036854775807L)
                val count = bundle.getInt(y2.a_2.c(4))
                y2.a_2(null, adGroups, position, duration, count)
            }
        }
    }

    /**
     * The URI and the header map are ignored; the result matches a().
     */
    override fun g(uri: Uri, map: Map<String, List<String>>): Array<c2.h_2> = a()

    override fun b(obj: Any) {
        // The emitted value is ignored.
    }

    companion object {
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
