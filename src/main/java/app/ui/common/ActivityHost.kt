package app.ui.common

import androidx.appcompat.app.AppCompatActivity

/** Holds the current activity for the services that need one (ActivityHolder). */
interface ActivityHost {
    fun setActivity(act: AppCompatActivity?)

    fun getActivity(): AppCompatActivity?

    fun attach(activity: AppCompatActivity) = setActivity(activity)
}
