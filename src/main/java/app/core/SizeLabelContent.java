/*
 * Renders one of two text labels for a FileEntry in Compose. Variant 0 shows the entry's name in a
 * small monospace style, and any other variant shows its size formatted for the current Android
 * context.
 */
package app.core;
import com.priviren.app.compose.UiStyles;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiText;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.text.format.Formatter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SizeLabelContent implements Function2 {
    public final int variant;
    public final FileEntry entry;

    public SizeLabelContent(FileEntry fileEntry, int variant) {
        this.variant = variant;
        this.entry = fileEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips when the low two change bits equal 2 and the composer is skipping. For
                // example, 2 skips, while 3 (lowest bit set) or 0 redraws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String name = this.entry.name;
                    // The style starts from the consumed local's bodySmall and is copied with a 12
                    // sp size and the monospace family.
                    UiText.Text(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, UiStyles.copyTextStyle(((Typography) composer.consume(LocalColorScheme.INSTANCE)).getBodySmall(), 0L, ComposeSupport.sp(12), null, FontFamilies.monospace, 0L, 0, 0L, null, null, 16777181), composer, 0, 3072, 57342);
                }
                return Unit.INSTANCE;
            default:
                Composer sizeComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && sizeComposer.getSkipping()) {
                    sizeComposer.skipToGroupEnd();
                } else {
                    // Formatter.formatFileSize turns the byte count in entry.size into a short
                    // localized string, using the Context read from LocalContext through the
                    // composer.
                    String sizeText = Formatter.formatFileSize((Context) sizeComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), this.entry.size);
                    AppUtilsKt2.requireNonNullNamed(sizeText, "formatFileSize(...)");
                    UiText.Text(sizeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, sizeComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
