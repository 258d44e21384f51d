// Stand-in for an outside PDF-viewer library (R8 short names kept, as the callers use them) that no
// registry serves; own code written from its callers (PdfFragment), pages drawn by Android's PdfRenderer.
// A fit policy; a plain holder (the stand-in view always fits each page to the view's width).
package u1;

public enum a_2 {
    BOTH
}
