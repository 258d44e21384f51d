// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The presenter type of the SDK's visual user steps list (R8 folded it into the app as
// presenter.StepsPresenter), which ui.VisualUserStepsPresenter implements; no file calls a member of it.
package presenter;

public interface StepsPresenter {
}
