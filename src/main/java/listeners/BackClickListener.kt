package listeners

import android.view.View
import app.ui.common.DialogFactory
import org.koin.android.ext.android.get
import ui.bindings.BaseFragment

/**
 * A toolbar back button: the screen handles the back press first; when it does not (false) and
 * shows no dialog, the screen is left.
 */
class BackClickListener(private val fragment: BaseFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!fragment.handleBackPress() && !fragment.get<DialogFactory>().hasAlertDialog()) {
            fragment.featureService.goBack()
        }
    }
}
