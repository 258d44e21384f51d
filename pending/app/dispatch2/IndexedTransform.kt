package app.dispatch2

import android.net.Uri
import android.os.Bundle
import app.auth.DomainLoginResult
import app.auth.LoginError
import app.common.BranchLookup
import app.network.RequestOutcome
import app.state.ScreenState
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson
import app.dispatch2.h_2
import app.dispatch2.q2_2

/**
 * The disposer value selects the behaviour of every method, as index does in IndexedFunction.
 */
class IndexedTransform(@JvmField val disposer: Int) : h_2.a_2<h_2>, m3.e_2<Any>, n2.s_2.g_2<Any>, cm.g_2<Any, Any>,
    cm.h_2<Any>, cm.e_2<Any> {
    override fun b(obj: Any) {
        // Only disposer 1 acts on the value; every other instance drops it.
        when (disposer) {
            1 -> {
                (obj as b2.k_2.a_2).b()
            }

            else -> {
                // The emitted error is ignored.
            }
        }
    }

    override fun apply(obj: Any): Any {
        return when (disposer) {
            4 -> ScreenState.Data.Items(obj as List<*>)

            6 -> DomainLoginResult.Failure(LoginError.Unexpected(obj as Throwable))

            7 -> Unit

            8 -> BranchLookup(`in`.o_2.l0((obj as Map<*, *>).values))

            10 -> obj as MessageSearchRecipientsJson

            else -> {
                val outcome = obj as RequestOutcome
                // A failed outcome whose failure is null or of another subtype reaches the else
                // branch and throws.
                if (!outcome.success) {
                    when (val failure = outcome.failure) {
                        is RequestOutcome.Failure.Error ->
                            DomainLoginResult.Failure(LoginError.Unexpected(failure.error))
                        // Empty and Cancelled both count as Unauthorized, unlike Error, which
                        // keeps its cause.
                        RequestOutcome.Failure.Empty, RequestOutcome.Failure.Cancelled ->
                            DomainLoginResult.Failure(LoginError.Unauthorized)
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    DomainLoginResult.Success(outcome.data)
                }
            }
        }
    }

    override fun c(obj: Any): Boolean {
        // True only when the lookup carries a branch.
        return (obj as BranchLookup<*>).branch != null
    }

    // Prefers the software codecs; rejects the raw MTK audio decoder before API 26.
    override fun e(obj: Any): Int {
        val codecInfo = obj as n2.n_2
        val name = codecInfo.a
        return if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (m3.e0_2.a < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
        } else {
            1
        }
    }

    override fun f(bundle: Bundle): h_2 {
        return when (disposer) {
            0 -> {
                // The tag 3 compared here is the one IndexedConverter maps to
                // IndexedTransform.ZERO when reading a rating bundle.
                m3.u_2.a(bundle.getInt(q2_2.b(0), -1) == 3)
                // The value under key 2 is read only when the flag under key 1 is set; otherwise
                // the no-argument form is built.
                if (bundle.getBoolean(q2_2.b(1), false)) {
                    q2_2(bundle.getBoolean(q2_2.b(2), false))
                } else {
                    q2_2()
                }
            }

            else -> {
                // Missing arrays become empty ones. getLong and getBoolean default to 0 and false,
                // and count defaults to -1.
                val time = bundle.getLong(y2.a_2.a_3.d(0))
                val count = bundle.getInt(y2.a_2.a_3.d(1), -1)
                val uriList = bundle.getParcelableArrayList<Uri>(y2.a_2.a_3.d(2))
                val states = bundle.getIntArray(y2.a_2.a_3.d(3))
                val durations = bundle.getLongArray(y2.a_2.a_3.d(4))
                val resumeOffset = bundle.getLong(y2.a_2.a_3.d(5))
                val inserted = bundle.getBoolean(y2.a_2.a_3.d(6))
                // Argument order differs from key order: states (key 3) come before the URIs (key
                // 2).
                y2.a_2.a_3(
                    time,
                    count,
                    states ?: IntArray(0),
                    uriList?.toTypedArray() ?: arrayOf<Uri>(),
                    durations ?: LongArray(0),
                    resumeOffset,
                    inserted
                )
            }
        }
    }

    companion object {
        @JvmField val ZERO = IndexedTransform(0)
        @JvmField val TWO = IndexedTransform(2)
        @JvmField val THREE = IndexedTransform(3)
        @JvmField val FOUR = IndexedTransform(4)
        @JvmField val FIVE = IndexedTransform(5)
        @JvmField val SIX = IndexedTransform(6)
        @JvmField val SEVEN = IndexedTransform(7)
        @JvmField val EIGHT = IndexedTransform(8)
        @JvmField val NINE = IndexedTransform(9)
        @JvmField val TEN = IndexedTransform(10)
        @JvmField val ELEVEN = IndexedTransform(11)
    }
}
