package app.core;

import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

public final class StorageSettingsSection implements TripleFunction {
    public final boolean enabled;
    public final MutableState2 clearingState;
    public final MutableState2 confirmState;
    public final Context context;
    public final long sizeBytes;

    public StorageSettingsSection(boolean enabled, MutableState2 clearingState, MutableState2 confirmState, Context context, long sizeBytes) {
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
            Modifier2 modifier2 = EmptyModifier.INSTANCE;
            Modifier2 fullWidth = androidx.compose.foundation.layout.c.e(modifier2, 1.0f);
            ValueHolder2 clearing = this.clearingState;
            boolean enabled = this.enabled;
            // The row is clickable only while clearing is possible and not already running.
            boolean clickable = enabled && !((Boolean) clearing.getValue()).booleanValue();
            composer.startReplaceGroup(-1576970491);
            Object remembered = composer.rememberedValue();
            if (remembered == ThemeDefaults2.defaultSpacing) {
                remembered = new StateSetter2(this.confirmState, 27);
                composer.updateRememberedValue(remembered);
            }
            Thunk thunk = (Thunk) remembered;
            composer.end(false);
            Modifier2 clickableModifier = androidx.compose.foundation.a_2.e(fullWidth, clickable, null, thunk, 14);
            float f = 16;
            Modifier2 paddedModifier = androidx.compose.foundation.layout.a_2.o(clickableModifier, f, 12);
            AlignmentDirection alignmentDirection = Alignments.verticalCenter;
            ColumnMeasure rowMeasure = RememberHelper.rememberCachedValue(AlignmentValues.start, alignmentDirection, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerNode localMap = composer.currentLocalMap();
            Modifier2 scopedModifier = ComposeUtils.rememberModifierScoped(composer, paddedModifier);
            ComposeHelpers.Companion.getClass();
            CompositionLocalDefaults nodeFactory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowMeasure);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
            NodeSetter nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.inserting || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtils.applyKeyHash(keyHash, composer, keyHash, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, scopedModifier);
            if (((Boolean) clearing.getValue()).booleanValue()) {
                composer.startReplaceGroup(-15449551);
                ArcDrawer.draw(androidx.compose.foundation.layout.c.o(modifier2, f), 0L, 2, 0L, 0, composer, 390, 26);
                SpacerUtils.ColumnBox(composer, androidx.compose.foundation.layout.c.s(modifier2, 10));
                String stringRes = AppUiHelpers.getStringRes(R.string.storage_clearing_status, composer);
                TextStyle textStyle = ((Typography) composer.consume(LocalColorScheme.local)).bodyStyle;
                ComposeUtils2.textField(stringRes, null, ((ColorScheme2) composer.consume(ColorLocal.local)).accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-15012885);
                String stringRes2 = AppUiHelpers.getStringRes(R.string.storage_clear_session_button, composer);
                ProducerFactory localColorScheme2 = LocalColorScheme.local;
                TextStyle textStyle2 = ((Typography) composer.consume(localColorScheme2)).bodyStyle;
                long color;
                if (enabled) {
                    composer.startReplaceGroup(1800638159);
                    color = ((ColorScheme2) composer.consume(ColorLocal.local)).accent;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1800640668);
                    color = Color2.copyWithAlpha(((ColorScheme2) composer.consume(ColorLocal.local)).secondaryText, 0.4f);
                    composer.end(false);
                }
                if (!(1.0F > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                ComposeUtils2.textField(stringRes2, new LayoutWeightElement(RangeUtils.coerceAtMost(1.0f, Float.MAX_VALUE), true), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65528);
                if (enabled) {
                    String formattedSize = Formatter.formatFileSize(this.context, this.sizeBytes);
                    AppUtilsKt2.requireNonNullNamed(formattedSize, "formatFileSize(...)");
                    TextStyle captionStyle = ((Typography) composer.consume(localColorScheme2)).captionStyle;
                    ComposeUtils2.textField(formattedSize, null, ((ColorScheme2) composer.consume(ColorLocal.local)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
                }
                composer.end(false);
            }
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
