/*
 * Six Koin components each expose one dependency through instance, a lazy that resolves on its
 * first read. Overriding getKoin points that lookup at KoinHolder's container instead of the
 * global one, so that container must be started before any instance is read, though the injectors
 * themselves may be built earlier.
 */
package inject

import app.auth.AuthService
import app.auth.ExamRepository
import app.auth.GradeRepository
import app.auth.SessionSource
import app.auth.UnitRepository
import app.auth.UnitSyncRepository
import app.di.KoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each injector resolves its use case lazily, on first read of instance, from KoinHolder's
 * container; ModelMapper hands the values out as the app-wide stores.
 */
class CacheConfigInjector : KoinComponent {
    /**
     * inject() takes the type to resolve from the declared Lazy type argument, here
     * ExamRepository, so each class below resolves whatever its own instance declares.
     */
    val instance: Lazy<ExamRepository> = inject()
    override fun getKoin(): Koin = KoinHolder.koinInstance.koin
}

class UserPreferencesInjector : KoinComponent {
    val instance: Lazy<UnitSyncRepository> = inject()
    override fun getKoin(): Koin = KoinHolder.koinInstance.koin
}

class SessionStoreInjector : KoinComponent {
    val instance: Lazy<UnitRepository> = inject()
    override fun getKoin(): Koin = KoinHolder.koinInstance.koin
}

class DataSourceProviderInjector : KoinComponent {
    val instance: Lazy<GradeRepository> = inject()
    override fun getKoin(): Koin = KoinHolder.koinInstance.koin
}

class CacheFactoryInjector : KoinComponent {
    val instance: Lazy<SessionSource> = inject()
    override fun getKoin(): Koin = KoinHolder.koinInstance.koin
}

class CacheStoreInjector : KoinComponent {
    val instance: Lazy<AuthService> = inject()
    override fun getKoin(): Koin = KoinHolder.koinInstance.koin
}
