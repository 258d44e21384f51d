// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// What the worker action queued at logging level 0 works on (R8 folded it into the app as
// la.ActionProvider); this stand-in keeps no logs, so it has nothing to hold.
package la;

public class ActionProvider {
    public ActionProvider(Object source) {
    }
}
