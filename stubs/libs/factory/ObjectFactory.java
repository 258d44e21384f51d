// Stand-in for a library interface that R8 folded into the app as factory.ObjectFactory and
// ui.VisualUserStepsPresenter implements; the library is not identified. create() makes a new object.
package factory;

public interface ObjectFactory {
    Object create();
}
