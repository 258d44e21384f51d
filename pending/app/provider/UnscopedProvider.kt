package app.provider

import n6.ResolutionContext
import pr.Factory

internal class UnscopedProvider<T>(factory: Factory<T>) : BaseProvider<T>(factory)
{
    /**
     * Every call builds a fresh instance; nothing is cached between resolutions.
     */
    override fun provide(context: ResolutionContext) = create(context)
}
