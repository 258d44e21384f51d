/*
 * Sets the window status bar color for admin fragments and marks the status view model visible on
 * resume.
 */
package adminview

import android.os.Bundle
import android.view.View
import app.course.AppHelper
import com.ixnolor.android.application.R
import androidx.core.content.ContextCompat as ColorResolver
import ui.bindings.BaseFragment

/**
 * Subclasses pass their layout id up to BaseFragment; each created view starts with the
 * admin_bar_color status bar.
 */
open class AdminBaseFragment(layout: Int) : BaseFragment(layout) {
    /**
     * Built by AppHelper.createLazy from a StatusViewModelProvider bound to this fragment;
     * onResume reads its value.
     */
    val statusViewModel = AppHelper.createLazy(1, StatusViewModelProvider(this))

    fun setStatusBarLight(value: Boolean) {
        activity?.window?.apply {
            // true picks primary_dark, false picks admin_bar_color; nothing happens while the
            // fragment has no activity or window.
            statusBarColor = if (value) ColorResolver.getColor(context, R.color.primary_dark)
            else ColorResolver.getColor(context, R.color.admin_bar_color)
        }
    }

    override fun onResume() {
        super.onResume()
        statusViewModel.value.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarLight(false)
    }
}
