/*
 * Fragment whose view is a bare FrameLayout built in code, so child fragments have a container
 * with a known id.
 */
package app.router

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class ContainerFragment : Fragment() {

    /**
     * Every instance uses this same id, and FragmentNavigator adds child fragments under it
     * through each host's own childFragmentManager.
     */
    val containerId = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FrameLayout(
            requireContext()
        ).apply {
            this.id = containerId
        }
    }
}
