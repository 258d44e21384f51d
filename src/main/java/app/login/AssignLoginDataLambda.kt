/*
 * Stores a result on the view model if the view model is still referenced. A value that isn't an
 * ApiResult sets apiResult to null.
 */
package app.login

import app.error2.ApiResult
import java.lang.ref.WeakReference

class AssignLoginDataLambda(private val viewModelRef: WeakReference<LoginViewModel>) : (Any) -> Unit {

    override fun invoke(result: Any) {
        viewModelRef.get()?.apply {
            apiResult = result as? ApiResult
        }
    }
}
