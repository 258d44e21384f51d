package app.cache

import app.config.AppConfig

/**
 * Holds the extra settings entries of the app's configuration (AppConfig.currentSettings), read
 * once when Koin builds it.
 */
class SettingsStore(val settings: AppConfig.Settings)
