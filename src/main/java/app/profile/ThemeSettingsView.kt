/*
 * Builds the theme bottom sheet from layout_theme_settings and keeps its light and dark option
 * cards and its automatic switch in sync with the direction stored in a Koin-resolved ViewState.
 * refreshState reads that direction: Neutral checks the switch and makes the dark option follow
 * the system, Descending checks dark, and Ascending checks light. applyTheme writes a new
 * direction, may broadcast a theme-change event on the Koin-resolved EventBus, and then calls
 * refreshState. The initialized flag is false before init finishes and while refreshState sets the
 * switch.
 */
package app.profile

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.login.DarkOptionClickListener
import app.login.LightOptionClickListener
import app.ui.common.BottomSheet
import app.util3.MiscUtils
import com.google.android.material.imageview.ShapeableImageView
import com.ixnolor.android.application.R
import com.ixnolor.android.core.platform.util.EventBus
import filebrowser.Direction
import filebrowser.ViewState
import java.lang.ref.WeakReference
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.ixnolor.android.application.databinding.LayoutThemeSettingsBinding as ThemeSettingsBinding

/**
 * The bottom sheet implementation for handling application theme.
 *
 * Supports following theme options:
 * - Light
 * - Dark
 * - Follow system (if on supported version)
 */
internal class ThemeSettingsView(
    private val context: Context,
) : BottomSheet.SheetContent, KoinComponent {
    private val binding: ThemeSettingsBinding
    private val rootView: ConstraintLayout
    /**
     * Resolved on first use, which is the refreshState call inside init, so Koin must be running
     * before this view is constructed.
     */
    private val themeManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ThemeManagerLazy(this))
    private val eventBus = lazy(LazyThreadSafetyMode.SYNCHRONIZED, EventBusLazy(this))
    /**
     * Exposed as a plain field for code outside this class. It is false only during construction
     * and during the programmatic switch update in refreshState.
     */
    @JvmField var initialized = false

    private fun getThemeManager(): ViewState {
        return themeManager.value
    }

    init {
        val inflater: LayoutInflater
        val root: View

        inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the sheet host is responsible for attaching the root.
        root = inflater.inflate(R.layout.layout_theme_settings, null, false)
        // Each lookup below throws a NullPointerException naming the id, so a layout that drops
        // any of these views fails at construction.
        val barrierBottom = root.findViewById<Barrier>(R.id.barrier_bottom)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.barrier_bottom
                    )
                }"
            )

        val darkOption = root.findViewById<View>(R.id.dark_option)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.dark_option
                    )
                }"
            )

        val darkOptionBottomView = root.findViewById<FrameLayout>(R.id.dark_option_bottom_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.dark_option_bottom_view
                    )
                }"
            )

        val darkOptionTopView = root.findViewById<FrameLayout>(R.id.dark_option_top_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.dark_option_top_view
                    )
                }"
            )

        val followSystemOption = root.findViewById<FrameLayout>(R.id.follow_system_option)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.follow_system_option
                    )
                }"
            )

        val imageDarkOption = root.findViewById<ShapeableImageView>(R.id.image_dark_option)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.image_dark_option
                    )
                }"
            )

        val imageDarkOptionBorder =
            root.findViewById<ShapeableImageView>(R.id.image_dark_option_border)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        root.resources.getResourceName(
                            R.id.image_dark_option_border
                        )
                    }"
                )

        val imageLightOption = root.findViewById<ShapeableImageView>(R.id.image_light_option)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.image_light_option
                    )
                }"
            )

        val imageLightOptionBorder =
            root.findViewById<ShapeableImageView>(R.id.image_light_option_border)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        root.resources.getResourceName(
                            R.id.image_light_option_border
                        )
                    }"
                )

        val lightOption = root.findViewById<View>(R.id.light_option)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.light_option
                    )
                }"
            )

        val lightOptionBottomView = root.findViewById<FrameLayout>(R.id.light_option_bottom_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.light_option_bottom_view
                    )
                }"
            )

        val lightOptionTopView = root.findViewById<FrameLayout>(R.id.light_option_top_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.light_option_top_view
                    )
                }"
            )

        val radioDarkOption = root.findViewById<AppCompatRadioButton>(R.id.radio_dark_option)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.radio_dark_option
                    )
                }"
            )

        val radioLightOption = root.findViewById<AppCompatRadioButton>(R.id.radio_light_option)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.radio_light_option
                    )
                }"
            )

        val spaceBottom = root.findViewById<Space>(R.id.space_bottom)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.space_bottom
                    )
                }"
            )

        val switchAutomatic = root.findViewById<SwitchCompat>(R.id.switch_automatic)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(
                        R.id.switch_automatic
                    )
                }"
            )

        // Arguments are positional and must match the binding constructor's order.
        binding = ThemeSettingsBinding(
            root as ConstraintLayout,
            barrierBottom,
            darkOption,
            darkOptionBottomView,
            darkOptionTopView,
            followSystemOption,
            imageDarkOption,
            imageDarkOptionBorder,
            imageLightOption,
            imageLightOptionBorder,
            lightOption,
            lightOptionBottomView,
            lightOptionTopView,
            radioDarkOption,
            radioLightOption,
            spaceBottom,
            switchAutomatic
        )
        rootView = root as ConstraintLayout
        // Called before any listener is attached, so the initial switch state reaches no change
        // listener.
        refreshState()
        val contextRef = WeakReference<ThemeSettingsView>(this)

        binding.lightOption.setOnTouchListener(
            if (contextRef.get() != null)
                ScaleOnTouchListener(binding.lightOptionTopView)
            else null
        )
        // The click listeners get only a weak reference to this view and a numeric code.
        binding.lightOption.setOnClickListener(LightOptionClickListener(contextRef, 1))

        binding.darkOption.setOnTouchListener(
            if (contextRef.get() != null)
                ScaleOnTouchListener(binding.darkOptionTopView)
            else null
        )

        binding.darkOption.setOnClickListener(DarkOptionClickListener(contextRef, 2))
        // Unlike the click listeners, the switch listener also receives this view directly.
        binding.switchAutomatic.setOnCheckedChangeListener(
            CheckedChangeListener(
                this,
                contextRef
            )
        )
        // Set only after every listener is in place.
        this.initialized = true
    }

    /**
     * Maps the current configuration's UI mode to a Direction through MiscUtils.
     */
    fun currentSystemTheme(): Direction {
        return MiscUtils.getUiMode(context.resources.configuration)
    }

    override fun onAttach(sheet: BottomSheet) {
    }

    override fun onDetach(sheet: BottomSheet) {
    }

    fun refreshState() {
        val followSystemOption = binding.followSystemOption
        followSystemOption.visibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) View.VISIBLE else View.GONE
        // Lowered around the programmatic isChecked change below and raised again right after it.
        this.initialized = false
        binding.switchAutomatic.isChecked =
            getThemeManager().direction == Direction.Neutral

        this.initialized = true
        val preferredTheme = getThemeManager().direction
        val darkOptionChecked: Boolean
        // In follow-system mode, the dark radio is checked exactly when the system theme is
        // Descending.
        if (preferredTheme == Direction.Neutral) {
            darkOptionChecked = currentSystemTheme() == Direction.Descending
        } else if (preferredTheme == Direction.Descending) {
            darkOptionChecked = true
        } else {
            // Any direction other than the three handled here throws.
            if (preferredTheme != Direction.Ascending) {
                throw NoWhenBranchMatchedException()
            }

            darkOptionChecked = false
        }

        // Exactly one radio and one border are shown at a time.
        val lightOptionChecked = (!darkOptionChecked)

        binding.radioLightOption.isChecked = lightOptionChecked
        binding.imageLightOptionBorder.visibility =
            if (lightOptionChecked) View.VISIBLE else View.GONE

        binding.radioDarkOption.isChecked = darkOptionChecked
        binding.imageDarkOptionBorder.visibility =
            if (darkOptionChecked)
                View.VISIBLE
            else
                View.GONE
    }

    override val view: View get() {
        return rootView
    }

    /**
     * Stores the given theme, announces the change when it differs from the previous choice
     * and from the system theme, and refreshes the option views.
     */
    fun applyTheme(theme: Direction) {
        // The old direction is captured before the manager is overwritten, for the change check
        // below.
        val oldPreferredTheme = getThemeManager().direction
        val manager = getThemeManager()
        manager.direction = theme

        var wasDarkMode = true
        run {
            // For Neutral, the flag is true only when a UiModeManager exists and the system
            // theme's code equals its nightMode. For other themes, it is true when the chosen
            // theme equals the system theme. The initial true is always overwritten.
            wasDarkMode = if (theme == Direction.Neutral) {
                val uiModeManager =
                    ContextCompat.getSystemService<UiModeManager>(
                        context, UiModeManager::class.java
                    )

                (uiModeManager != null
                        && currentSystemTheme().code() == uiModeManager.nightMode)
            } else {
                currentSystemTheme() == theme
            }
        }

        // Broadcasts only when the choice changed and the flag is false. Example: the stored theme
        // is Ascending, the system is Descending and the user picks Descending; the theme changed
        // but it matches the system, so nothing is sent. Picking Ascending from Descending on that
        // system does broadcast.
        if (oldPreferredTheme != theme) {
            if (!wasDarkMode) {
                eventBus.value.broadcast(
                    "com.epignosishq.action.THEME_CHANGE_TRIGGERED",
                    null
                )
            }
        }

        // Refreshes after storing, so the switch, radios and borders reflect the new direction.
        refreshState()
    }

    @OptIn(KoinInternalApi::class)
    private class ThemeManagerLazy(private val koin: KoinComponent) : () -> ViewState {
        private val qualifier: Qualifier? = null
        private val parameters: ParametersDefinition? = null

        override fun invoke(): ViewState {
            return (if (koin is KoinScopeComponent) (koin as KoinScopeComponent).scope else koin.getKoin().scopeRegistry.rootScope)
                .get(ViewState::class, qualifier, parameters)
        }
    }

    @OptIn(KoinInternalApi::class)
    private class EventBusLazy(private val koin: KoinComponent) : () -> EventBus {
        private val qualifier: Qualifier? = null
        private val parameters: ParametersDefinition? = null

        override fun invoke(): EventBus {
            return (if (koin is KoinScopeComponent) (koin as KoinScopeComponent).scope else koin.getKoin().scopeRegistry.rootScope)
                .get(EventBus::class, qualifier, parameters)
        }
    }
}
