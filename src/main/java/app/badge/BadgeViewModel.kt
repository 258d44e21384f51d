package app.badge

import androidx.lifecycle.ViewModel
import app.ui.common.ApiClient

/** The view model of the badge screens: the web view helper they render badge pages with. */
class BadgeViewModel(val client: ApiClient) : ViewModel()
