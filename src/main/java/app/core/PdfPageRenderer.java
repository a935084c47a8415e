/*
 * Coroutine body that renders a file's PDF pages into bitmaps and publishes them to Compose state.
 * It opens a file descriptor, builds a PdfRenderer over it and renders the pages in order. It
 * closes page, renderer and descriptor from the inside out, passing along any throwable that is
 * already in flight. On success the list goes into pages; any Exception is logged and its message,
 * or a fallback text, goes into error. The body never suspends, so invoke does all of the
 * rendering on the calling thread.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.util.ArrayList;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PdfPageRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileItem request;
    public final MutableState pages;
    public final MutableState error;

    public PdfPageRenderer(FileItem fileItem, MutableState pagesState, MutableState errorState, Continuation u3) {
        super(2, u3);
        this.request = fileItem;
        this.pages = pagesState;
        this.error = errorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation u3) {
        MutableState pagesState = this.pages;
        return new PdfPageRenderer(this.request, pagesState, this.error, u3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PdfPageRenderer pdfPageRenderer = (PdfPageRenderer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pdfPageRenderer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FileItem fileItem = this.request;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        try {
            ParcelFileDescriptor parcelFileDescriptorOpen = ParcelFileDescriptor.open(fileItem.file, 268435456);
            try {
                PdfRenderer pdfRenderer = new PdfRenderer(parcelFileDescriptorOpen);
                try {
                    ArrayList arrayList = new ArrayList(pdfRenderer.getPageCount());
                    // Renders at most 50 pages, each 1600 px wide
                    int pageLimit = Math.min(pdfRenderer.getPageCount(), 50);
                    for (int i = 0; i < pageLimit; i++) {
                        PdfRenderer.Page pageOpenPage = pdfRenderer.openPage(i);
                        try {
                            // The height keeps the page's aspect ratio at a width of 1600 px: a
                            // 612 by 792 page gives 1600 * 792 / 612 ≈ 2070.6, which the int cast
                            // cuts to 2070.
                            Bitmap bitmap = Bitmap.createBitmap(1600, (int) (1600f * pageOpenPage.getHeight() / pageOpenPage.getWidth()), Bitmap.Config.ARGB_8888);
                            // Fills the whole bitmap with one opaque color first, so blank areas
                            // of the page do not stay transparent.
                            bitmap.eraseColor(-1);
                            // With no clip and no transform, the whole page is scaled to fill the
                            // bitmap.
                            pageOpenPage.render(bitmap, null, null, 1);
                            arrayList.add(bitmap);
                        } catch (Throwable th) {
                            // On failure the page is closed with the throwable attached and the
                            // throwable is rethrown; on success it is closed right after. Either
                            // way each page is closed before the next one opens, because the
                            // renderer allows only one open page at a time.
                            UiHelpers.closeAutoCloseable(pageOpenPage, th);
                            throw th;
                        }
                        UiHelpers.closeAutoCloseable(pageOpenPage, null);
                    }
                    Set<String> set = FilePreview.imageExtensions;
                    // Set only after every page has rendered; a failure partway leaves pages
                    // unchanged. An Error such as running out of memory is not caught, so neither
                    // state is set.
                    this.pages.setValue(arrayList);
                } catch (Throwable th) {
                    UiHelpers.closeAutoCloseable(pdfRenderer, th);
                    throw th;
                }
                UiHelpers.closeAutoCloseable(pdfRenderer, null);
            } catch (Throwable th) {
                UiHelpers.closeWithException(parcelFileDescriptorOpen, th);
                throw th;
            }
            UiHelpers.closeWithException(parcelFileDescriptorOpen, null);
        } catch (Exception e) {
            Logger3.INSTANCE.info("FilePreview", FormatUtils.concat("PdfRenderer failed for ", fileItem.name, ": ", e.getMessage()));
            String message2 = e.getMessage();
            // An exception with no message falls back to a fixed text, so error is never set to
            // null.
            if (message2 == null) {
                message2 = "Failed to render PDF";
            }
            Set<String> set2 = FilePreview.imageExtensions;
            this.error.setValue(message2);
        }
        return Unit.INSTANCE;
    }
}
