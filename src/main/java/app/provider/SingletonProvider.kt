/*
 * Keeps one instance per provider: provide builds it through create on first use while holding the
 * lock, and every later call returns the stored value.
 */
package app.provider

import org.koin.core.instance.InstanceContext as ResolutionContext
import org.koin.core.definition.BeanDefinition as Factory

internal class SingletonProvider<T>(factory: Factory<T>) : BaseProvider<T>(factory)
{
    private var instance: T? = null

    override fun create(context: ResolutionContext): T = instance ?: super.create(context)

    override fun provide(context: ResolutionContext): T
    {
        synchronized(this) {
            // Checking for null inside the lock stops two concurrent callers from each creating an
            // instance.
            if (instance == null) instance = create(context)
        }
        return instance ?: throw IllegalStateException("Single instance created couldn't return value")
    }
}
