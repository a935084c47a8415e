/*
 * Holds layout sizes for a voice input bar and a composable that draws a row with a 14-wide
 * spinner, an 8-wide gap and a status text. The function uses the Compose runtime's restart-group
 * protocol. It first folds the caller's change flags into a dirty mask and skips when nothing
 * changed. Otherwise it emits a row layout node with its children. Finally it registers a restart
 * callback so the function can later be re-run on its own.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class VoiceInputKt {
    /**
     * Bar measurements as plain floats; nothing here converts them, so their unit is whatever the
     * reading code assumes.
     */
    public static final float barHeight = 56;
    public static final float horizontalPadding = 12;
    public static final float verticalPadding = 7;
    public static final float iconSize = 36;

    // Spinner followed by a single-line status message.
    public static final void showStatusText(String text, Composer composer, int changed) {
        composer.startRestartGroup(-1078624794);
        int dirty;
        // When the caller gave no change info for text, the composer compares it: 4 means changed,
        // 2 means unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(true) ? 32 : 16;
        }
        // Mask 0x13 keeps bits 0, 1 and 4; it equals 18 when text is unchanged (2) and the second
        // slot is unchanged (16) with bit 0 clear. Example: 2 | 16 = 18, so the group may be
        // skipped.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment.Vertical centerVertically = AlignmentValues.CENTER_VERTICALLY;
            Modifier.Companion emptyModifier = Modifier.Companion;
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, emptyModifier);
            Function0 constructor = ComposeNodeSetters.CONSTRUCTOR;
            composer.startNode();
            // A new node is built only on first insertion; later passes reuse the one already in
            // the tree.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.SET_MEASURE_POLICY, rowPolicy);
            Updater.set(composer, ComposeNodeSetters.SET_LOCAL_MAP, localMap);
            Function2 setKeyHash = ComposeNodeSetters.SET_COMPOSITE_KEY_HASH;
            // The key hash is only written when it is new or differs from the remembered value,
            // which avoids redundant updates.
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, ComposeNodeSetters.SET_MODIFIER, materialized);
            composer.startReplaceGroup(-719146824);
            ProgressIndicators.progressIndicator(UiCalls.size(emptyModifier, 14),
                    ColorRoles.onSurfaceVariant(Theme.colors(composer)), 2, 0L, 0, composer, 390, 24);
            Spacers.spacer(composer, UiCalls.width(emptyModifier, 8));
            composer.endReplaceGroup();
            long textSize = RuntimeHelpers.intSp(13);
            // dirty & 0xe passes on text's change bits, so the text call can skip too.
            Texts.text(text, null, ColorRoles.onSurfaceVariant(Theme.colors(composer)), textSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 1, 0, null, null, composer, dirty & 0xe | 0xc00, 3072, 122866);
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        // A null scope means there is nothing to restart; otherwise the callback re-invokes the
        // function with the same text and flags.
        if (restartScope != null) {
            restartScope.updateScope(new StatusTextRestart(text, changed, 4));
        }
    }
}
