/*
 * Column-scope composable body for a font settings section. It shows a font-scale item with a
 * lazily built vector icon, then three font-size rows for chat input, messages and the app base
 * size. Each row is bound to its own MutableIntState and to a remembered FontSizeSaver that writes
 * through the shared SharedPreferences. When $showAdvanced is set, it also emits a full-width
 * column node holding a text button. That button's action captures the preferences and all three
 * font states.
 */
package app.core;


import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.foundation.layout.ColumnScope;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.SharedPreferences;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FontSettingsSection implements TripleFunction {
    public final MutableIntState $baseFont;
    public final MutableIntState $chatFont;
    public final long $fontScale;
    public final MutableIntState $messageFont;
    public final SharedPreferences $p;
    public final boolean $showAdvanced;

    public FontSettingsSection(long fontScale, SharedPreferences p, boolean showAdvanced, MutableIntState chatFont, MutableIntState messageFont, MutableIntState baseFont) {
        this.$fontScale = fontScale;
        this.$p = p;
        this.$showAdvanced = showAdvanced;
        this.$chatFont = chatFont;
        this.$messageFont = messageFont;
        this.$baseFont = baseFont;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
        // Here the skip test uses the mask 17 and the value 16, because this lambda has three
        // parameters. The body runs unless nothing changed and the composer can skip.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            // The format-size icon is built once and cached
            ImageVector formatSizeIcon = IconCache.formatSize;
            // The icon lives in the static IconCache.formatSize. The first composition to find it
            // null builds the 24x24 path and stores it, and later compositions reuse the built
            // ImageVector instead of rebuilding it.
            if (formatSizeIcon == null) {
                ImageVector.Builder builder = UiCalls.imageVectorBuilder("Outlined.FormatSize", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = VectorDefaults.defaultFillType;
                SolidColor fill = UiCalls.solidColor(Color2.black);
                PathBuilder path = new PathBuilder();
                path.moveTo(9.0f, 4.0f);
                path.verticalLineToRelative(3.0f);
                path.horizontalLineToRelative(5.0f);
                path.verticalLineToRelative(12.0f);
                ComposerUtils.pathSegment(path, 3.0f, 17.0f, 7.0f, 5.0f);
                PathHelpers.pathLines(path, 22.0f, 4.0f, 9.0f, 4.0f);
                FormatUtils.pathSubpath(path, 3.0f, 12.0f, 3.0f, 7.0f);
                path.horizontalLineToRelative(3.0f);
                path.verticalLineToRelative(-7.0f);
                path.horizontalLineToRelative(3.0f);
                path.lineTo(12.0f, 9.0f);
                ComposerUtils.pathClosingSegment(path, 3.0f, 9.0f, 3.0f);
                UiCalls.addPath(builder, path.getNodes(), 0, "", fill, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                formatSizeIcon = builder.build();
                IconCache.formatSize = formatSizeIcon;
            }
            // The setting item shows the title and subtitle strings, the cached icon and the
            // captured $fontScale value.
            SettingsWidgets.SettingsItem(AppUiHelpers.getStringRes(R.string.appearance_font_scale_title, composer), AppUiHelpers.getStringRes(R.string.appearance_font_scale_subtitle, composer), null, formatSizeIcon, this.$fontScale, null, false, true, 0L, null, null, 0.0f, composer, 14376960, 0, 3844);
            String chatInputLabel = AppUiHelpers.getStringRes(R.string.appearance_font_chat_input, composer);
            float rowSpacing = AppearanceKt.maxContentWidth;
            MutableIntState chatFont = this.$chatFont;
            int chatFontSize = chatFont.getIntValue();
            // Each saver is remembered inside its own replaceable group with a distinct key, so
            // the three remembered slots stay apart and are not confused with one another.
            composer.startReplaceableGroup(-1457337411);
            SharedPreferences p = this.$p;
            // A saver is rebuilt only when the SharedPreferences instance changes; otherwise the
            // remembered one is reused across recompositions. The trailing index passed to
            // FontSizeSaver is 0 for chat, 1 for message and 2 for base, each paired with its
            // matching state.
            boolean chatChanged = composer.changed(p);
            Object chatSaver = composer.rememberedValue();
            if (chatChanged || chatSaver == ThemeDefaults2.empty) {
                chatSaver = new FontSizeSaver(p, chatFont, 0);
                composer.updateRememberedValue(chatSaver);
            }
            UnaryFunction onChatFontChange = (UnaryFunction) chatSaver;
            composer.endReplaceGroup();
            // The row displays the value read from the state during this composition, so a write
            // to chatFont triggers recomposition with the new size.
            AppearanceKt.FontSizeRow(chatInputLabel, chatFontSize, onChatFontChange, true, composer, 3072);
            String messageLabel = AppUiHelpers.getStringRes(R.string.appearance_font_message, composer);
            MutableIntState messageFont = this.$messageFont;
            int messageFontSize = messageFont.getIntValue();
            composer.startReplaceableGroup(-1457325896);
            boolean messageChanged = composer.changed(p);
            Object messageSaver = composer.rememberedValue();
            if (messageChanged || messageSaver == ThemeDefaults2.empty) {
                messageSaver = new FontSizeSaver(p, messageFont, 1);
                composer.updateRememberedValue(messageSaver);
            }
            UnaryFunction onMessageFontChange = (UnaryFunction) messageSaver;
            composer.endReplaceGroup();
            AppearanceKt.FontSizeRow(messageLabel, messageFontSize, onMessageFontChange, true, composer, 3072);
            String baseLabel = AppUiHelpers.getStringRes(R.string.appearance_font_app_base, composer);
            MutableIntState baseFont = this.$baseFont;
            int baseFontSize = baseFont.getIntValue();
            composer.startReplaceableGroup(-1457314503);
            boolean baseChanged = composer.changed(p);
            Object baseSaver = composer.rememberedValue();
            if (baseChanged || baseSaver == ThemeDefaults2.empty) {
                baseSaver = new FontSizeSaver(p, baseFont, 2);
                composer.updateRememberedValue(baseSaver);
            }
            UnaryFunction onBaseFontChange = (UnaryFunction) baseSaver;
            composer.endReplaceGroup();
            // Unlike the chat and message rows, which always pass true here, the base row passes
            // $showAdvanced.
            AppearanceKt.FontSizeRow(baseLabel, baseFontSize, onBaseFontChange, this.$showAdvanced, composer, 0);
            if (this.$showAdvanced) {
                Modifier modifier2F = UiCalls.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 4, 1);
                // The column measure policy is remembered, so recompositions keep the same policy
                // object unless its inputs change.
                MeasurePolicy columnMeasureRememberCachedValue = RememberHelper.rememberCachedValue(AlignmentValues.center, LayoutTokens.columnPolicy, composer, 6);
                int iCurrentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposeUtils.rememberModifierScoped(composer, modifier2F);
                ComposeHelpers.materializer.getClass();
                Function0 constructor = ComposeNodeSetters.constructor;
                // A layout node is emitted by hand. While inserting, a new node is created from
                // the constructor; otherwise the existing node is reused. In both cases the
                // measure policy, composition locals and modifier are applied through Updater.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, columnMeasureRememberCachedValue);
                Updater.set(composer, ComposeNodeSetters.setCompositionLocals, compositionLocalMap);
                Function2 property = ComposeNodeSetters.setHash;
                // The composite key hash is written only on insert, or when the stored value
                // differs from the current hash. This avoids redundant node updates.
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                    ComposerUtils.initCompositeHash(iCurrentCompositeKeyHash, composer, iCurrentCompositeKeyHash, property);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, materializedModifier);
                composer.startReplaceableGroup(-1030161891);
                boolean zChanged = composer.changed(p);
                Object value = composer.rememberedValue();
                if (zChanged || value == ThemeDefaults2.empty) {
                    // The click action captures the preferences and all three font states and is
                    // remembered the same way as the savers, rebuilt only when the preferences
                    // change.
                    value = new ActionLambda5((Object) p, (Object) chatFont, (Object) messageFont, (Object) baseFont, 6);
                    composer.updateRememberedValue(value);
                }
                Function0 onClick = (Function0) value;
                composer.endReplaceGroup();
                ComposeUtils.textButton(onClick, null, false, null, null, null, null, null, null, IconHolder.icon, composer, 805306368, 510);
                // This closes the node opened by startReusableNode. The two calls must stay
                // paired, or the composer's group structure breaks.
                composer.endNode();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
