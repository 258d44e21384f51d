package app.config

/**
 * Source of a fresh attributes builder.
 */
interface ConfigProvider {
    fun createAttributes(): Any
}
