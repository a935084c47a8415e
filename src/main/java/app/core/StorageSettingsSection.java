/*
 * Renders the clear-storage row inside a settings section column. The row is a full-width
 * clickable Row node emitted by hand: the node is created or reused, then its measure policy,
 * locals, key hash and modifier are set in turn. Clicks run a StateSetter2 bound to confirmState
 * that is remembered once. While clearingState is true the row shows a small progress arc and a
 * status text. Otherwise it shows a weighted label, colored by enabled, followed by the formatted
 * size when enabled.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.TextStyle;

import com.priviren.app.compose.UiText;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.material3.Typography;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StorageSettingsSection implements TripleFunction {
    public final boolean enabled;
    /**
     * Read twice per composition: once for clickability and once to pick the branch.
     */
    public final MutableState clearingState;
    public final MutableState confirmState;
    public final Context context;
    /**
     * Byte count passed to Android's Formatter.formatFileSize, which turns it into a
     * human-readable size string for the context's locale.
     */
    public final long sizeBytes;

    public StorageSettingsSection(boolean enabled, MutableState clearingState, MutableState confirmState, Context context, long sizeBytes) {
        this.enabled = enabled;
        this.clearingState = clearingState;
        this.confirmState = confirmState;
        this.context = context;
        this.sizeBytes = sizeBytes;
    }

    @Override
    public final Object invoke(Object obj, Object obj_2, Object obj_3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj_2;
        int changed = ((Number) obj_3).intValue();
        AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier2 = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier2, 1.0f);
            State clearing = this.clearingState;
            boolean enabled = this.enabled;
            // The row is clickable only while clearing is possible and not already running.
            boolean clickable = enabled && !((Boolean) clearing.getValue()).booleanValue();
            composer.startReplaceGroup(-1576970491);
            Object remembered = composer.rememberedValue();
            // The handler is remembered with no keys, so it is built on first composition and
            // keeps the confirmState captured then.
            if (remembered == ThemeDefaults2.defaultSpacing) {
                remembered = new StateSetter2(this.confirmState, 27);
                composer.updateRememberedValue(remembered);
            }
            Thunk thunk = (Thunk) remembered;
            composer.endReplaceGroup();
            // Clicks are disabled while clearing runs or when the row is not enabled. The handler
            // stays attached in both cases.
            Modifier clickableModifier = UiCalls.clickable(fullWidth, clickable, null, thunk, 14);
            // 16 is used both for the row padding and for the progress arc's size.
            float f = 16;
            Modifier paddedModifier = UiCalls.padding(clickableModifier, f, 12);
            AlignmentDirection alignmentDirection = Alignments.verticalCenter;
            // Row measure policy with start arrangement and vertical centering.
            MeasurePolicy rowMeasure = RememberHelper.rememberCachedValue(AlignmentValues.start, alignmentDirection, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier scopedModifier = ComposeUtils.rememberModifierScoped(composer, paddedModifier);
            ComposeHelpers.Companion.getClass();
            Function0 nodeFactory = ComposeNodeSetters.constructor;
            // startReusableNode pairs with endNode at the end of this block. A new node is created
            // only while inserting, and otherwise the existing one is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowMeasure);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is applied only on insert or when it differs from the remembered one,
            // which avoids redundant node updates.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtils.applyKeyHash(keyHash, composer, keyHash, nodeSetter);
            }
            // The modifier is set last, after the measure policy, locals and key hash.
            Updater.set(composer, ComposeNodeSetters.setModifier, scopedModifier);
            // The two branch groups have different keys, so switching between clearing and idle
            // replaces the row's children.
            if (((Boolean) clearing.getValue()).booleanValue()) {
                composer.startReplaceGroup(-15449551);
                // A small progress arc sized 16, followed by a 10-wide spacer before the status
                // text.
                ArcDrawer.draw(UiCalls.size(modifier2, f), 0L, 2, 0L, 0, composer, 390, 26);
                SpacerUtils.ColumnBox(composer, UiCalls.width(modifier2, 10));
                String stringRes = AppUiHelpers.getStringRes(R.string.storage_clearing_status, composer);
                TextStyle textStyle = ((Typography) composer.consume(LocalColorScheme.local)).getBodyMedium();
                UiText.Text(stringRes, null, ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.local)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-15012885);
                String stringRes2 = AppUiHelpers.getStringRes(R.string.storage_clear_session_button, composer);
                ProvidableCompositionLocal localColorScheme2 = LocalColorScheme.local;
                TextStyle textStyle2 = ((Typography) composer.consume(localColorScheme2)).getBodyMedium();
                long color;
                // Enabled labels use the primary color. Disabled ones use onSurfaceVariant at 40%
                // alpha.
                if (enabled) {
                    composer.startReplaceGroup(1800638159);
                    color = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.local));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1800640668);
                    color = Color2.copyWithAlpha(ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.local)), 0.4f);
                    composer.endReplaceGroup();
                }
                // Weight 1 must be positive. It lets the label take the remaining width, which
                // pushes the size text to the row's end.
                if (!(1.0F > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                UiText.Text(stringRes2, new LayoutWeightElement(RangeUtils.coerceAtMost(1.0f, Float.MAX_VALUE), true), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65528);
                // The size text appears only when enabled. The byte count is formatted on each
                // composition that reaches here.
                if (enabled) {
                    String formattedSize = Formatter.formatFileSize(this.context, this.sizeBytes);
                    AppUtilsKt2.requireNonNullNamed(formattedSize, "formatFileSize(...)");
                    TextStyle captionStyle = ((Typography) composer.consume(localColorScheme2)).getBodySmall();
                    UiText.Text(formattedSize, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.local)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
                }
                composer.endReplaceGroup();
            }
            // Closes the node opened by startReusableNode. The replace groups inside have already
            // ended.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
