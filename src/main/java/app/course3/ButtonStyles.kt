/*
 * Exposes two button form configurators, each built by FormConfigurator.create from a
 * MigrationEngine helper and a private style object. The flat style sets alpha to 0. The custom
 * style sets both margins to -4, applies the custom_button_states color list and sets alpha to 1.
 */
package app.course3

import android.content.Context
import androidx.core.content.ContextCompat
import app.migration.MigrationEngine
import com.ixnolor.android.application.R

object ButtonStyles {
    val customButtonStyle: ActionButtonConfig.FormConfigurator = ActionButtonConfig.FormConfigurator.create(
        MigrationEngine.alternateHelper, CustomButtonStyle)
    val flatButtonStyle: ActionButtonConfig.FormConfigurator = ActionButtonConfig.FormConfigurator.create(MigrationEngine.defaultHelper, FlatButtonStyle)

    private object FlatButtonStyle : ActionButtonConfig.FormConfigurator {
        override fun apply(formButtonConfig: ActionButtonConfig, context: Context) {
            formButtonConfig.alpha = 0f
        }
    }

    private object CustomButtonStyle : ActionButtonConfig.FormConfigurator {
        override fun apply(formButtonConfig: ActionButtonConfig, context: Context) {
            formButtonConfig.marginStart = -4
            formButtonConfig.marginEnd = -4
            formButtonConfig.textColor = ContextCompat.getColorStateList(context, R.color.custom_button_states)

            // Alpha is set explicitly, so this style never depends on the config's earlier alpha.
            formButtonConfig.alpha = 1f
        }
    }
}
