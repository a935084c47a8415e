// Kept out of the build: kind 3 (the rootfs card) of SettingsSectionContent2 (app/core/SettingsSectionContent2.java), moved here unchanged.
// It waits for RootfsCardSlots and AppUiHelpers.divider, in no file. (The default branch, the system accessibility
// row, and kind 2, all-files access, are back.)
package app.core;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import app.SnapshotBuilder;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.compose.foundation.layout.LayoutWeightElement;
import com.priviren.app.R;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * A three-argument composable body whose branch is chosen by kind. Only kind 3 is handled: it
 * draws the rootfs status card and, once installed, the cleanup and actions cards.
 */
public final class SettingsSectionContent2Other implements TripleFunction {
    public int kind;
    /**
     * Holds a RootfsManagementUiState that is read during composition, so a new value recomposes
     * the section and can add or drop the extra cards.
     */
    public MutableState settingsState;
    /**
     * Used only by the cleanup card's content.
     */
    public Context context;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 3: {
                ColumnScope scope4 = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                // The third argument is the Compose changed-flags word, boxed as a Number.
                int changedFlags = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(scope4, "$this$SettingsSection");
                // With flags 16, 16 & 17 gives 16, so while the composer is skipping, the previous
                // output is kept. Flags 17 or 0 fall through and redraw.
                if ((changedFlags & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipCurrentGroup();
                } else {
                    // The status card is always drawn first, and its body is StateLambda kind 3
                    // over the same state.
                    SurfaceCard.Card(RootfsCardSlots.statusHeadline, null, null, null, null, ActionParser.composableLambda(334490039, new StateLambda(settingsState, 3), composer4), SettingsWidgets.itemColors(composer4), 0.0f, 0.0f, composer4, 196614, 414);
                    // The two further cards, each preceded by a divider, appear only while
                    // isInstalled is true; otherwise the section is the status card alone.
                    if (((RootfsManagementUiState) settingsState.getValue()).isInstalled) {
                        AppUiHelpers.divider(null, composer4, 0);
                        SurfaceCard.Card(RootfsCardSlots.cleanupHeadline, null, null, null, null, ActionParser.composableLambda(1101164412, new LogCleanupContent(context, settingsState, 2), composer4), SettingsWidgets.itemColors(composer4), 0.0f, 0.0f, composer4, 196614, 414);
                        AppUiHelpers.divider(null, composer4, 0);
                        // Unlike the two cards above, this card passes its lambda in the fourth
                        // slot instead of the sixth, with StateLambda kind 4 as the body.
                        SurfaceCard.Card(RootfsCardSlots.actionsHeadline, null, null, ActionParser.composableLambda(-1102885785, new StateLambda(settingsState, 4), composer4), null, null, SettingsWidgets.itemColors(composer4), 0.0f, 0.0f, composer4, 3078, 438);
                    }
                }
                // Unit is returned on both the skip path and the draw path.
                return Unit.INSTANCE;
            }
        }
    }
}
