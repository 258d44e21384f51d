// Stand-in for an outside PDF-viewer library (R8 short names kept, as the callers use them) that no
// registry serves; own code written from its callers (PdfFragment), pages drawn by Android's PdfRenderer.
// Told when the document cannot be opened (missing or unreadable file, damaged or password-protected PDF).
package n1;

public interface LoadErrorCallback {
    void onLoadError(Throwable error);
}
