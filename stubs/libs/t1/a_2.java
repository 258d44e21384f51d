// Stand-in for an outside PDF-viewer library (R8 short names kept, as the callers use them) that no
// registry serves; own code written from its callers (PdfFragment), pages drawn by Android's PdfRenderer.
// A document source over a local file.
package t1;

import java.io.File;

public class a_2 {
    public final File file;

    public a_2(File file) {
        this.file = file;
    }
}
