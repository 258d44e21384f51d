package app.config

/**
 * Upload limits of one attachment kind.
 */
interface UploadConfiguration {
    /** Largest file allowed, in bytes. */
    val maxFileSize: Long
}
