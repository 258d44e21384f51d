package app.provider

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory
import org.koin.core.scope.Scope

/**
 * A Koin instance factory whose subclasses say in [provide] how an instance is handed out (a
 * fresh one each time, or one kept); [create] builds one from the definition.
 */
internal abstract class BaseProvider<T>(factory: BeanDefinition<T>) : InstanceFactory<T>(factory) {
    abstract fun provide(context: InstanceContext): T

    override fun get(context: InstanceContext): T = provide(context)

    override fun isCreated(context: InstanceContext?): Boolean = false

    override fun drop(scope: Scope?) {}

    override fun dropAll() {}
}
