// Stand-in for a library's marker object that R8 folded into the app as markers.RemovedMarker
// (VisualUserStepsPresenter.REMOVED): one instance that stands for a removed entry, compared by identity.
package markers;

public final class RemovedMarker {
}
