/*
 * Persists view and appearance preferences as strings in a PreferenceStore and reads them back
 * with defaults, implementing ViewState. Each enum is stored by its name, except Direction, which
 * maps to the words automatic, light or dark. Each point is split into two integer keys, with
 * portrait and landscape kept apart. Readers fall back to a default when a key is absent or empty.
 * On construction it subscribes to a sign-out event on the EventBus, which then removes the sort
 * and layout keys.
 */
package app.navigation

import android.os.Build
import com.ixnolor.android.core.platform.util.EventBus
import filebrowser.Direction
import filebrowser.KoinAccess
import filebrowser.Point2
import filebrowser.SortField
import filebrowser.SortMode
import filebrowser.ViewMode
import filebrowser.ViewState
import storage.PreferenceStore

class KeyValueSettings(
    private val keyValueStore: PreferenceStore,
    eventBus: EventBus
) : ViewState {

    /**
     * Registered once per instance. On sign-out, only the three keys in SIGN_OUT_CLEAR_KEYS are
     * removed, so appearance, button positions, the enabled flag and the release index remain
     * stored.
     */
    init {
        eventBus.register("com.epignosishq.action.USER_SESSION.SIGN_OUT") {
            SIGN_OUT_CLEAR_KEYS.forEach { keyValueStore.remove(it) }
        }
    }

    /**
     * The when is exhaustive over Direction, and readDirection must match the same three words to
     * read the values back.
     */
    override fun saveDirection(value: Direction) {
        val mode = when (value) {
            Direction.Neutral -> "automatic"
            Direction.Ascending -> "light"
            Direction.Descending -> "dark"
        }
        keyValueStore.putValue("settings.appearance_mode", mode)
    }

    override fun saveSortField(value: SortField) {
        keyValueStore.putValue("settings.course_sort_type", value.name)
    }

    override fun saveViewMode(value: ViewMode) {
        keyValueStore.putValue("settings.course_layout_type", value.name)
    }

    /**
     * Stores the portrait pair, while savePosition writes the landscape pair; each read method
     * uses the matching keys.
     */
    override fun saveExitPosition(value: Point2) {
        keyValueStore.putValue("settings.unit_exit_fullscreen_button_left_margin_portrait", value.x.toString())
        keyValueStore.putValue("settings.unit_exit_fullscreen_button_top_margin_portrait", value.y.toString())
    }

    override fun saveSortMode(value: SortMode) {
        keyValueStore.putValue("settings.discussion_list_sort", value.name)
    }

    override fun savePosition(value: Point2) {
        keyValueStore.putValue("settings.unit_exit_fullscreen_button_left_margin_landscape", value.x.toString())
        keyValueStore.putValue("settings.unit_exit_fullscreen_button_top_margin_landscape", value.y.toString())
    }

    override fun saveEnabled(status: Boolean) {
        keyValueStore.isEnabled = status
    }

    /**
     * A null index is passed through as a null value for the key.
     */
    override fun saveIndex(index: Int?) {
        keyValueStore.putValue("settings.last_advertised_release_code", index?.toString())
    }

    /**
     * A missing or non-numeric value gives null.
     */
    override fun readIndex(): Int? {
        return keyValueStore.getValue("settings.last_advertised_release_code")?.toIntOrNull()
    }

    /**
     * An absent or empty value yields LIST; a stored name that is not a ViewMode constant makes
     * valueOf throw IllegalArgumentException.
     */
    override fun readViewMode(): ViewMode {
        return keyValueStore.getValue("settings.course_layout_type")
            ?.takeIf { it.isNotEmpty() }
            ?.let { ViewMode.valueOf(it) } ?: ViewMode.LIST

    }

    /**
     * Same pattern as readViewMode, with Recent as the default.
     */
    override fun readSortMode(): SortMode {
        return keyValueStore.getValue("settings.discussion_list_sort")
            ?.takeIf { it.isNotEmpty() }
            ?.let { SortMode.valueOf(it) } ?: SortMode.Recent
    }

    override fun readDirection(): Direction {
        // Unknown or missing values default to Neutral on API 29 and above, and to Ascending below
        // it.
        return when (keyValueStore.getValue("settings.appearance_mode")) {
            "dark" -> Direction.Descending
            "light" -> Direction.Ascending
            "automatic" -> Direction.Neutral
            else -> if (Build.VERSION.SDK_INT >= 29) Direction.Neutral else Direction.Ascending
        }
    }

    /**
     * Each coordinate is read on its own: a missing or non-integer value becomes null through
     * runCatching, so a Point2 may have one coordinate set and the other null.
     */
    override fun readPosition(): Point2 {
        return Point2(
            runCatching { keyValueStore.getValue("settings.unit_exit_fullscreen_button_left_margin_landscape")?.toInt() }.getOrNull(),
            runCatching { keyValueStore.getValue("settings.unit_exit_fullscreen_button_top_margin_landscape")?.toInt() }.getOrNull(),
        )
    }

    override fun readEnabled(): Boolean {
        return keyValueStore.isEnabled
    }

    override fun readSortField(): SortField {
        val field = keyValueStore.getValue("settings.course_sort_type")
            ?.takeIf { it.isNotEmpty() }
            ?.let { SortField.valueOf(it) }
        // Without a stored choice, fall back to the configured default sort order
        return field ?: when (KoinAccess().appConfig.defaultSortForCourseList) {
            0 -> SortField.NAME
            1 -> SortField.DATE
            2 -> SortField.CATEGORY
            3 -> SortField.STATUS
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun readExitPosition(): Point2 {
        return Point2(
            runCatching { keyValueStore.getValue("settings.unit_exit_fullscreen_button_left_margin_portrait")?.toInt() }.getOrNull(),
            runCatching { keyValueStore.getValue("settings.unit_exit_fullscreen_button_top_margin_portrait")?.toInt() }.getOrNull()
        )
    }

    companion object {
        private val SIGN_OUT_CLEAR_KEYS = arrayOf(
            "settings.discussion_list_sort",
            "settings.course_sort_type",
            "settings.course_layout_type"
        )
    }

}
