/*
 * Hands out the ContentResolver stored in KoinHolder; the !! throws a NullPointerException if it
 * was not set before this is resolved.
 */
package app.koin

import android.content.ContentResolver
import app.di.KoinHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentResolverDefinition : Function2<Scope, ParametersHolder, ContentResolver> {
  override fun invoke(scope: Scope, params: ParametersHolder) = KoinHolder.contentResolver!!
}
