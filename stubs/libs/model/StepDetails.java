// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The details of a visual user step that the touch processor fills in: what was touched, and the
// file name of the saved image of it, if any.
package model;

public class StepDetails {
    public String description;
    public String imageName;
}
