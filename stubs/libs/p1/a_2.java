// Stand-in for an outside PDF-viewer library (R8 short names kept, as the callers use them) that no
// registry serves; own code written from its callers (PdfFragment), pages drawn by Android's PdfRenderer.
// A scroll handle for the view; a plain holder (the stand-in view scrolls as a ScrollView, with no handle drawn).
package p1;

import n1.e_2;

public class a_2 {
    public final e_2 view;

    public a_2(e_2 view) {
        this.view = view;
    }
}
