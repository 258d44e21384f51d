package domain

import app.error.AppException
import app.network.ApiExecutor
import io.reactivex.rxjava3.core.Observable
import model.ResponseResult
import service.AuthService

/**
 * Runs [block] through ApiExecutor.execute and gives its outcome as a ResponseResult: Success
 * with the reply, or Failure with the error.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ApiExecutor.request(block: (AuthService) -> Observable<T>, hasAuth: Boolean): Observable<ResponseResult<T>> =
    execute(block as (AuthService) -> Observable<Any>, hasAuth).map { (_, outcome) ->
        if (outcome.error is AppException.Success) ResponseResult.Success(outcome.value as T)
        else ResponseResult.Failure(outcome.error)
    }
