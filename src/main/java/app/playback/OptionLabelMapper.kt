/*
 * Labels an option with its value text, falling back to its option text, then "-".
 */
package app.playback

import app.lms.model.Option

internal object OptionLabelMapper : ((Option, Int) -> String) {
    override fun invoke(option: Option, position: Int): String {
        return option.valueText ?: option.optionText ?: "-"
    }
}
