package app.koin

import app.auth.AuthService
import app.auth.SessionSource
import app.auth.UnitSyncRepository
import app.di.KoinHolder
import app.mapping.ModelMapper
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The app-wide provider of the caches, stores and preferences that the definitions of this
 * package hand to the objects they build.
 */
object AppHolder {
    val mapper: Any get() = ModelMapper

    val modelMapper: Services get() = Services

    /** The use cases the definitions take from KoinHolder's container (AppModule). */
    object Services : KoinComponent {
        override fun getKoin(): Koin = KoinHolder.koinInstance.koin

        /** Login, sign-out and account use cases (LoginRepository). */
        val cacheStore: AuthService get() = get()

        /** The signed-in user's session and profile (UserInfoRepository). */
        val cacheFactory: SessionSource get() = get()

        /** Unit and test progress (TestUnitRepository). */
        val userPreferences: UnitSyncRepository get() = get()
    }
}
