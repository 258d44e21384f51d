// Stand-in for an outside PDF-viewer library (R8 short names kept, as the callers use them) that no
// registry serves; own code written from its callers (PdfFragment), pages drawn by Android's PdfRenderer.
// Told when one page cannot be opened or drawn (page index from 0); the other pages still show.
package n1;

public interface PageErrorCallback {
    void onPageError(int page, Throwable error);
}
