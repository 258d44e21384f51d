// Stand-in for a library class that R8 folded into the app as layout.SizeSpec; the library is not
// identified. VisualUserStepsPresenter.setTransform takes one and no file calls a member of it.
package layout;

public class SizeSpec {
}
