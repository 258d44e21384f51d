// Stand-in for a library class that R8 folded into the app as model.CreatedModel; the library is not
// identified. VisualUserStepsPresenter.create() makes one with no arguments; no file calls a member of it.
package model;

public class CreatedModel {
}
