package app.cache

import app.config.UploadConfiguration

/**
 * Upload limit of one attachment kind, in bytes.
 */
class CacheLimits(override val maxFileSize: Long) : UploadConfiguration
