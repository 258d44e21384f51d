package app.activity

import app.config.UploadConfiguration

/** The upload limits of one [ActivityKind]. */
typealias MetadataSource = UploadConfiguration
