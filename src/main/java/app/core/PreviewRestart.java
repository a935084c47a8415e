/*
 * Renders one FilePreview screen for one item when Compose invokes this object with a composer.
 * The stored tag picks which preview composable runs, and the stored changed flags are passed on
 * after an adjustment. The fields never change, so each invocation renders the same item on the
 * same screen.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of one FilePreview screen that takes only the item: the screen of its tag again with its arguments. */
public final class PreviewRestart implements Function2 {
    public final FileItem item;
    public final int changed;
    public final int tag;

    public PreviewRestart(FileItem item, int changed, int tag) {
        this.item = item;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObject, Object ignored) {
        Composer composer = (Composer) composerObject;
        // Sets bit 1 of the stored flags, which Compose reads as a forced call, and lets
        // updateChangedFlags adjust the other bits before any branch uses them.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Tags 0 to 12 each pick their own preview; every other tag falls to ArchivePreview.
        switch (tag) {
            case 0: FilePreview.VideoPreview(item, composer, flags); break;
            case 1: FilePreview.JsonPreview(item, composer, flags); break;
            case 2: FilePreview.SpreadsheetPreview(item, composer, flags); break;
            case 3: FilePreview.HtmlPreview(item, composer, flags); break;
            case 4: FilePreview.PdfPreview(item, composer, flags); break;
            case 5: FilePreview.TextPreview(item, composer, flags); break;
            case 6: FilePreview.OfficePreview(item, composer, flags); break;
            case 7: FilePreview.MarkdownPreview(item, composer, flags); break;
            case 8: FilePreview.showMetadata(item, composer, flags); break;
            case 9: FilePreview.ImagePreview(item, composer, flags); break;
            case 10: FilePreview.ApkPreview(item, composer, flags); break;
            case 11: FilePreview.GenericPreview(item, composer, flags); break;
            case 12: FilePreview.AudioPreview(item, composer, flags); break;
            // Catches every tag outside 0 to 12, such as 13 or -1, so no tag is left without a
            // screen.
            default: FilePreview.ArchivePreview(item, composer, flags); break;
        }
        return Unit.INSTANCE;
    }
}
