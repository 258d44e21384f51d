/*
 * Wraps a ProxyState as a navigation screen; its fragment comes from the state's target cast to
 * FragmentProvider, ignoring the passed factory.
 */
package app.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.dispatch2.ProxyState
import app.navigation.FragmentProvider

internal class FragmentScreen(
  val key: ProxyState,
  fragmentName: String? = null,
  val singleTop: Boolean
) : Screen {
  /**
   * Defaults to ProxyState's class name when no name is given.
   */
  override val fragmentName = fragmentName ?: ProxyState::class.java.name

  override fun createFragment(factory: FragmentFactory): Fragment =
    (key.target as FragmentProvider).fragmentCreator.invoke()

  override fun isSingleTop(): Boolean {
    return singleTop
  }
}
