/*
 * Maps every Throwable to the source given at construction, so a failed profile stream can be
 * replaced by that fallback; the error itself is never read.
 */
package app.profile

import com.ixnolor.android.core.domain.entities.user.UserProfile
import hi.SharedSource
import kotlin.jvm.internal.Lambda
import app.common.BranchLookup
import app.migration.MigrationEngine

class ErrorFallbackHandler(private val fallback: SharedSource<MigrationEngine, BranchLookup<UserProfile>>) :
    Lambda<SharedSource<MigrationEngine, BranchLookup<UserProfile>>>(1),
    (Throwable) -> SharedSource<MigrationEngine, BranchLookup<UserProfile>> {
    override fun invoke(error: Throwable) = fallback
}
