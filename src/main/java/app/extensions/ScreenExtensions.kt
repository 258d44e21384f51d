package app.extensions

import androidx.fragment.app.Fragment
import app.navigation.AppScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The Cicerone screen of this screen, keyed by its identifier's name. */
fun AppScreen.toScreen(): FragmentScreen =
    FragmentScreen(key = id.name) { creator().build() as Fragment }
