package app.ui.common

import androidx.appcompat.app.AppCompatActivity

/** A service that works on the current activity, such as the in-app update prompt. */
interface ActivityAttachable {
    fun setHost(activity: AppCompatActivity)

    fun attach(activity: AppCompatActivity) = setHost(activity)
}

typealias FeatureFlags2 = ActivityAttachable
