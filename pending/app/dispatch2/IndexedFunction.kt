package app.dispatch2

import android.os.Bundle
import app.auth.DomainLoginResult
import app.auth.LoginError
import app.auth.SwitchAccountResult
import app.common.BranchLookup
import app.course.model2.TreeItem
import app.discussion3.DiscussionItem
import app.discussion5.DiscussionSorting
import app.error2.ApiError
import app.error2.ApiErrorCode
import app.lms.model.AccountError
import app.lms.model.Notification2
import app.messages.Message
import app.network.ApiCall
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainUsersResponseJson
import com.ixnolor.android.core.platform.data.entities.generated.server.SimpleSuccessResponseJson
import app.dispatch2.h_2
import app.dispatch2.k1_2
import app.dispatch2.m2_2
import app.dispatch2.o_2

/**
 * One instance per index: every method branches on index, so the index fixes which cases of apply
 * and f an instance takes.
 */
class IndexedFunction(@JvmField val index: Int) : h_2.a_2<h_2>, t2.g_2.a_2, cm.g_2<Any, Any>, cm.e_2<Any> {
    override fun b(obj: Any) {
        // The emitted value is ignored.
    }

    override fun apply(obj: Any): Any {
        return when (index) {
            // The !! throws a NullPointerException when the lookup carries no branch.
            4 -> (obj as BranchLookup<*>).branch!! as Int
            5 -> (obj as List<TreeItem>).map { DiscussionItem(it) }
            6 -> DiscussionSorting.Order.MostLikes
            // A switch result without a login result becomes an Unauthorized failure instead of
            // null.
            7 -> (obj as SwitchAccountResult).loginResult
                ?: DomainLoginResult.Failure(LoginError.Unauthorized)
            8 -> (obj as List<Message>).map { it.toModel() }
            9 -> {
                // Only a notification whose c() is true is accepted; any other one throws here
                // before b() is read.
                val notification = obj as yl.i_2<*>
                if (!notification.c()) {
                    throw IllegalStateException("This should never happen")
                }
                notification.b()!!
            }
            11 -> {
                val notification = obj as yl.i_2<SimpleSuccessResponseJson>
                // A null success counts as failure too, so only an explicit true skips this
                // mapping.
                if (notification.c() && notification.b()?.success != true) {
                    val errorCode = (notification.b()?.error as? ApiError)?.code
                    return if (errorCode == ApiErrorCode.invalid_password_error) {
                        BranchLookup(AccountError.invalid_password_error)
                    } else {
                        BranchLookup(AccountError.unknown)
                    }
                }
                // From here the throwable from a() is rethrown unless it is a RequestException
                // carrying an apiError.
                if (notification.a is pm.e_2.b_2) {
                    val exception = notification.a() as? ApiCall.RequestException ?: throw notification.a()!!
                    val apiError = exception.apiError ?: throw notification.a()!!
                    try {
                        // valueOf needs an exact constant name; any other text throws and is
                        // mapped to an empty lookup.
                        BranchLookup(AccountError.valueOf(apiError.toString()))
                    } catch (e: Throwable) {
                        BranchLookup<AccountError>(null)
                    }
                } else {
                    BranchLookup<AccountError>(null)
                }
            }
            12 -> obj as List<*>
            13 -> obj as DomainUsersResponseJson
            else -> {
                // Copying into a LinkedHashMap keeps the source iteration order; a key that is not
                // a String or a value that is not a Notification2 throws ClassCastException.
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
    override fun a(
        majorVersion: Int,
        id0: Int,
        id1: Int,
        id2: Int,
        id3: Int
    ): Boolean = id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
            id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)

    override fun f(bundle: Bundle): h_2 {
        return when (index) {
            0 -> o_2(
                bundle.getInt(o_2.b(0), 0),
                bundle.getInt(o_2.b(1), 0),
                bundle.getInt(o_2.b(2), 0)
            )
            // Missing keys fall back to Long.MIN_VALUE + 1 and -Float.MAX_VALUE.
            1 -> k1_2.g_2(
                bundle.getLong(k1_2.g_2.c(0), -9223372036854775807L),
                bundle.getLong(k1_2.g_2.c(1), -9223372036854775807L),
                bundle.getLong(k1_2.g_2.c(2), -9223372036854775807L),
                bundle.getFloat(k1_2.g_2.c(3), -3.4028235E38f),
                bundle.getFloat(k1_2.g_2.c(4), -3.4028235E38f)
            )
            else -> {
                // The tag 2 compared here is the one IndexedConverter maps to m2_2.l when reading
                // a rating bundle.
                m3.u_2.a(bundle.getInt(m2_2.b(0), -1) == 2)
                val maxStars = bundle.getInt(m2_2.b(1), 5)
                val rating = bundle.getFloat(m2_2.b(2), -1.0f)
                // A stored rating of exactly -1.0f is treated like a missing one and yields the
                // one-argument form.
                if (rating == -1.0f) m2_2(maxStars) else m2_2(maxStars, rating)
            }
        }
    }

    companion object {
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
