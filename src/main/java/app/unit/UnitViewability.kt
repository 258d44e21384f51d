package app.unit

/**
 * Extra qualities in the unit content we might want to inspect
 */
enum class UnitViewability {
    /**
     * Marks a document unit that the app cannot show on Android.
     */
    DOCUMENT_UNIT_THAT_CANNOT_BE_VIEWED_ON_ANDROID
}
