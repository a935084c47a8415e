/*
 * Composable content lambda that renders one of several small pieces of log or rootfs cleanup UI;
 * the variant given at construction selects which one. Each piece reads sizeProvider during
 * composition, so a change to that state recomposes it.
 */
package app.core;

import com.priviren.app.compose.UiText;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.text.format.Formatter;

import com.priviren.app.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LogCleanupContent implements Function2 {
    public final int variant;
    public final Context context;
    /**
     * Holds a Long byte count for variant 1 and a RootfsManagementUiState for variant 2; the cast
     * must match the variant.
     */
    public final MutableState sizeProvider;

    public LogCleanupContent(Context context, MutableState mutableState2, int i) {
        this.variant = i;
        this.context = context;
        this.sizeProvider = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // In the Compose calling convention, a changed value whose low two bits equal 2
                // means no input changed, so a skipping composer can reuse the earlier output.
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Object[] objArr = new Object[1];
                    // Formats the byte count into a readable size and fills it into the
                    // confirmation string.
                    long size = ((Number) this.sizeProvider.getValue()).longValue();
                    objArr[0] = Formatter.formatFileSize(this.context, size);
                    UiText.Text(AppUiHelpers.getFormattedString(R.string.log_delete_confirm_text, objArr, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else if (((RootfsManagementUiState) this.sizeProvider.getValue()).rootfsSize > 0) {
                    // The two branches use different group keys so Compose keeps their slots apart
                    // when the display switches between them.
                    composer3.startReplaceGroup(-1146613687);
                    long rootfsSize = ((RootfsManagementUiState) this.sizeProvider.getValue()).rootfsSize;
                    String sizeStr = Formatter.formatFileSize(this.context, rootfsSize);
                    AppUtilsKt2.requireNonNullNamed(sizeStr, "formatFileSize(...)");
                    UiText.Text(sizeStr, null, ColorRoles.onSurfaceVariant((ColorScheme) composer3.consume(ColorLocal.colorsLocal)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131066);
                    composer3.endReplaceGroup();
                } else {
                    composer3.startReplaceGroup(-1146334253);
                    ArcDrawer.drawArc(UiCalls.size(Modifier.Companion, 16), 0L, 2, 0L, 0, composer3, 390, 26);
                    composer3.endReplaceGroup();
                }
                return Unit.INSTANCE;
            // Variant 0 and the default (two buttons, each running a LogCleanupAction) wait in
            // LogCleanupContentOther.java.
            default:
                // Any variant without a case here fails fast, naming the variant in the message.
                throw new IllegalArgumentException("LogCleanupContent variant " + this.variant);
        }
    }
}
