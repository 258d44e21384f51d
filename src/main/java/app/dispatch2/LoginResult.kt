package app.dispatch2

import io.reactivex.rxjava3.functions.Function
import userdata.UserStatus

/**
 * The map step of LoginRepository.getDomainList: the terms reply is passed on as it is.
 */
object LoginResult {
    @JvmField
    val VARIANT_12 = Function<UserStatus, UserStatus> { it }
}
