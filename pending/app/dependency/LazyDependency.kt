package app.dependency

import io.ResourceModel

class LazyDependency(val scope: ScopeHolder) : () -> Any? {

    // Resolves the provider's current resource and maps it
    override fun invoke(): Any? {
        // The provider is read on every call rather than cached.
        val provider = scope.provider
        // Throws unless the provider returns a non-null ResourceModel.
        return ResourceMapper.map(provider.get() as ResourceModel)
    }
}
