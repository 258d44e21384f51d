package app.settings

/** The app's stored settings, as the screens that inject it name them. */
interface SettingsRepository
