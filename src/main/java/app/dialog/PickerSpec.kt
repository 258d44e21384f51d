/*
 * Pairs a string key with optional, mutable PickerConfig margins.
 */
package app.dialog

class PickerSpec(
    val key: String,
    var margins: PickerConfig?
)
