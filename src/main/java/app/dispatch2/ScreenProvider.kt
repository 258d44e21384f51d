package app.dispatch2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.AppScreen
import com.github.terrakok.cicerone.androidx.Creator

/**
 * Builds the fragment of [screen] when Cicerone opens it. [kind] numbers the build the caller
 * asked for; the one caller asks for the fragment (2), the only build there is.
 */
class ScreenProvider(private val screen: AppScreen, private val kind: Int) : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment = screen.creator().build() as Fragment
}
