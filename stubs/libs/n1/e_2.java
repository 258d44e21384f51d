// Stand-in for an outside PDF-viewer library (R8 short names kept, as the callers use them) that no
// registry serves; own code written from its callers (PdfFragment), pages drawn by Android's PdfRenderer.
// The view: a ScrollView holding the pages one under another, each fitted to the view's width. Only the
// pages near the visible part (one screen above and below) hold a bitmap; the others are blank slots of
// the page's height, drawn when scrolled near and dropped when scrolled away.
package n1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.IOException;

public class e_2 extends ScrollView {
    private final LinearLayout pages;
    private Configurator config;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private int[] pageWidths;
    private int[] pageHeights;
    private int[] tops;
    private Bitmap[] bitmaps;
    private boolean[] failed;
    private boolean fitted;
    private boolean shown;

    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Starts the set-up of a document; nothing shows until the configurator's a() is called. */
    public Configurator b_2(t1.a_2 source, String password) {
        return new Configurator(source, password);
    }

    public final class Configurator {
        // Settings whose meaning the callers do not show: kept as given, not acted on by this stand-in.
        public boolean m;
        public boolean b;
        public boolean i;
        public boolean k;
        public boolean c;
        public boolean j;
        /** The page (from 0) to open at. */
        public int h;
        public p1.a_2 g;
        public PageErrorCallback d;
        public LoadErrorCallback e;
        public RenderCallback f;
        public u1.a_2 l;

        private final t1.a_2 source;
        // PdfRenderer opens no password-protected file; the password is kept but not used (such a file
        // reaches the load-error callback).
        private final String password;

        Configurator(t1.a_2 source, String password) {
            this.source = source;
            this.password = password;
        }

        /** Opens the document and shows it. */
        public void a() {
            load(this);
        }
    }

    private void load(Configurator configurator) {
        dropBitmaps();
        close();
        pages.removeAllViews();
        config = configurator;
        fitted = false;
        shown = false;
        try {
            descriptor = ParcelFileDescriptor.open(configurator.source.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException ex) {
            close();
            if (configurator.e != null) configurator.e.onLoadError(ex);
            return;
        }
        int count = renderer.getPageCount();
        pageWidths = new int[count];
        pageHeights = new int[count];
        tops = new int[count];
        bitmaps = new Bitmap[count];
        failed = new boolean[count];
        for (int n = 0; n < count; n++) {
            // A page that cannot be opened keeps an A4-shaped blank slot.
            pageWidths[n] = 210;
            pageHeights[n] = 297;
            try (PdfRenderer.Page page = renderer.openPage(n)) {
                pageWidths[n] = page.getWidth();
                pageHeights[n] = page.getHeight();
            } catch (RuntimeException ex) {
                pageFailed(n, ex);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            pages.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
        if (getWidth() > 0) fitPages(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Called inside a layout pass: the page slots are resized after it.
        if (renderer != null && w > 0 && w != oldw) post(() -> {
            if (renderer != null) fitPages(getWidth());
        });
    }

    /** Gives each page slot its height at the given width; the next layout opens at the page asked for. */
    private void fitPages(int width) {
        dropBitmaps();
        int top = 0;
        for (int n = 0; n < tops.length; n++) {
            int height = Math.max(1, (int) ((long) width * pageHeights[n] / Math.max(1, pageWidths[n])));
            tops[n] = top;
            top += height;
            pages.getChildAt(n).getLayoutParams().height = height;
        }
        fitted = true;
        pages.requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!fitted || renderer == null) return;
        fitted = false;
        if (!shown && tops.length > 0) {
            scrollTo(0, tops[Math.max(0, Math.min(config.h, tops.length - 1))]);
        }
        post(() -> {
            if (renderer == null) return;
            drawVisiblePages();
            if (!shown) {
                shown = true;
                if (config.f != null) config.f.onRendered(tops.length);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (shown) drawVisiblePages();
    }

    private void drawVisiblePages() {
        if (renderer == null) return;
        int from = getScrollY() - getHeight();
        int to = getScrollY() + 2 * getHeight();
        for (int n = 0; n < tops.length; n++) {
            ImageView image = (ImageView) pages.getChildAt(n);
            int height = image.getLayoutParams().height;
            boolean near = tops[n] + height > from && tops[n] < to;
            if (near && bitmaps[n] == null && !failed[n]) {
                try (PdfRenderer.Page page = renderer.openPage(n)) {
                    Bitmap bitmap = Bitmap.createBitmap(pages.getWidth() > 0 ? pages.getWidth() : getWidth(), height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    bitmaps[n] = bitmap;
                    image.setImageBitmap(bitmap);
                } catch (RuntimeException ex) {
                    pageFailed(n, ex);
                }
            } else if (!near && bitmaps[n] != null) {
                image.setImageDrawable(null);
                bitmaps[n].recycle();
                bitmaps[n] = null;
            }
        }
    }

    private void pageFailed(int page, Throwable error) {
        failed[page] = true;
        if (config.d != null) config.d.onPageError(page, error);
    }

    private void dropBitmaps() {
        if (bitmaps == null) return;
        for (int n = 0; n < bitmaps.length; n++) {
            if (bitmaps[n] == null) continue;
            ((ImageView) pages.getChildAt(n)).setImageDrawable(null);
            bitmaps[n].recycle();
            bitmaps[n] = null;
        }
    }

    // The document is closed when the view leaves the window (its callers build a new view each time).
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dropBitmaps();
        close();
    }

    private void close() {
        if (renderer != null) renderer.close();
        renderer = null;
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // Nothing is left to release.
            }
        }
        descriptor = null;
    }
}
