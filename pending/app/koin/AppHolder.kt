package app.koin

import app.mapping.ModelMapper
import attachment.upload.DependencyProvider

/**
 * The app-wide provider of the caches, stores and preferences that the definitions of this
 * package hand to the objects they build.
 */
object AppHolder {
    val mapper: Any get() = ModelMapper

    val modelMapper: DependencyProvider get() = ModelMapper
}
