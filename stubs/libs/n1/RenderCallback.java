// Stand-in for an outside PDF-viewer library (R8 short names kept, as the callers use them) that no
// registry serves; own code written from its callers (PdfFragment), pages drawn by Android's PdfRenderer.
// Told once, with the page count, when the document is laid out, scrolled to the page asked for and drawn.
package n1;

public interface RenderCallback {
    void onRendered(int pageCount);
}
