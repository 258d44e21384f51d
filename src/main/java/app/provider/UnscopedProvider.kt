/*
 * Builds a fresh instance from the factory on every provide call, with no caching and no locking.
 */
package app.provider

import org.koin.core.instance.InstanceContext as ResolutionContext
import org.koin.core.definition.BeanDefinition as Factory

internal class UnscopedProvider<T>(factory: Factory<T>) : BaseProvider<T>(factory)
{
    override fun provide(context: ResolutionContext) = create(context)
}
