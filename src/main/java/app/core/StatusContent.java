/*
 * Composable content lambda that, for kind 0, draws an empty-conversation status screen. The
 * screen is a full-size Box with an optional back button at top-start, plus a centered, padded
 * Column showing the profile avatar, the profile name and a subtitle string resource. Every kind
 * other than 0 throws IllegalStateException. The profile comes from collecting
 * ChatSender.soulState as state, so profile changes recompose the screen. The avatar bitmap and
 * its display size are remembered and recomputed only when the icon string, the bitmap or the
 * density change.
 */
package app.core;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.UiBrushes;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import com.priviren.app.compose.DpCalls;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.SizeKt;

import com.priviren.app.R;

import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;

public final class StatusContent implements Function2 {
    /**
     * Selects the branch in invoke; only 0 draws content in this class.
     */
    public final int kind;
    /**
     * Passed, together with 2, to ToggleIconContent for the back button's icon.
     */
    public final boolean compact;
    /**
     * For kind 0 it is the back action as a Thunk; null leaves the back button out.
     */
    public final Object payload;

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        boolean compact = this.compact;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) arg0;
                    // Skips the whole group when no input changed (low bits equal 2) and the
                    // composer allows skipping.
                    if ((((Number) arg1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion emptyModifier = Modifier.Companion;
                        // The root Box fills the screen. The same fillMaxSize modifier is reused
                        // below as the base of the column modifier.
                        androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                        Alignment topStart = Alignments.topStart;
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, fillMaxSize);
                        ComposeHelpers.companion.getClass();
                        Function0 nodeFactory = ComposeNodeKeys.nodeFactory;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
                        ComposeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                        Function2 setLocalMap = ComposeNodeKeys.setLocalMap;
                        ComposeUpdater.set(composer, setLocalMap, localMap);
                        Function2 setKeyHash = ComposeNodeKeys.setKeyHash;
                        if (composer.getInserting() || !AppUtilsKt.objectsEqual(composer.rememberedValue(), keyHash)) {
                            ComposerUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeNodeKeys.setModifier;
                        ComposeUpdater.set(composer, setModifier, materialized);
                        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                        // The back button has its own replace group, so its presence or absence
                        // does not disturb the groups that follow.
                        composer.startReplaceGroup(356324481);
                        Thunk onBack = (Thunk) payload;
                        if (onBack != null) {
                            // The button box is aligned to the root Box's top-start corner, with a
                            // height of 64 plus the given padding.
                            Modifier buttonModifier = UiCalls.padding(
                                    UiCalls.height(boxScope.align(emptyModifier, topStart), 64), 4,
                                    0.0F, 2);
                            MeasurePolicy buttonBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.center, false);
                            int buttonKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap buttonLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier buttonMaterialized = ModifierMaterializer.materialize(composer, buttonModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeUpdater.set(composer, setMeasurePolicy, buttonBoxPolicy);
                            ComposeUpdater.set(composer, setLocalMap, buttonLocalMap);
                            if (composer.getInserting() || !AppUtilsKt.objectsEqual(composer.rememberedValue(), buttonKeyHash)) {
                                ComposerUtils.updateKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash);
                            }
                            ComposeUpdater.set(composer, setModifier, buttonMaterialized);
                            // onBack is the button's click action, and the icon content is a
                            // remembered ToggleIconContent built from compact.
                            IconButtons.iconButton(onBack, null, false, null, null,
                                    ActionParser.rememberLambda(-355320742, new ToggleIconContent(compact, 2), composer),
                                    composer, 196608, 30);
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                        // The column fills the screen with padding 32 and centers its children
                        // both vertically and horizontally.
                        Modifier columnModifier = UiCalls.padding(fillMaxSize, 32);
                        MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangements.center,
                                Alignments.centerHorizontally, composer, 54);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        ComposeUpdater.set(composer, setLocalMap, columnLocalMap);
                        if (composer.getInserting() || !AppUtilsKt.objectsEqual(composer.rememberedValue(), columnKeyHash)) {
                            ComposerUtils.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        ComposeUpdater.set(composer, setModifier, columnMaterialized);
                        // Reading the collected state here ties this composition to soulState, so
                        // the avatar and name follow profile updates.
                        State profileState = ResultKt.collectAsState(ChatSender.soulState, composer);
                        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                        String avatar = ((Defaults9) profileState.getValue()).icon;
                        composer.startReplaceGroup(1449072323);
                        // The bitmap is decoded again only when the icon string changes; a null
                        // result is handled in the size step.
                        boolean avatarChanged = composer.changed(avatar);
                        Object bitmapValue = composer.rememberedValue();
                        Object empty = ThemeDefaults2.defaultSpacing;
                        if (avatarChanged || bitmapValue == empty) {
                            List presets = EmojiAvatarUtils.emojis;
                            bitmapValue = EmojiAvatarUtils.decodeAvatarBitmap(((Defaults9) profileState.getValue()).icon);
                            composer.updateRememberedValue(bitmapValue);
                        }
                        Bitmap bitmap = (Bitmap) bitmapValue;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1449076834);
                        boolean sizeChanged = composer.changed(bitmap) | composer.changed(density);
                        Object sizeValue = composer.rememberedValue();
                        if (sizeChanged || sizeValue == empty) {
                            float size;
                            // With no bitmap the size is Dimens.avatarSize. Otherwise it is the
                            // smaller of avatarSize and the bitmap width converted from pixels to
                            // dp. Example: at density 2 a 100-pixel-wide bitmap is 50 dp, so any
                            // avatarSize above 50 dp gives 50 dp.
                            if (bitmap == null) {
                                size = Dimens.avatarSize;
                            } else {
                                float maxAvatarSize = Dimens.avatarSize;
                                Dp maxSize = (Dp) DpCalls.box(maxAvatarSize);
                                float bitmapWidth = DpCalls.toDp(density, bitmap.getWidth());
                                size = ((Dp) Ordering.min(maxSize, DpCalls.box(bitmapWidth))).getValue();
                            }
                            // Stored as a boxed Dp and keyed on the bitmap and the density, so a
                            // density change redoes the pixel-to-dp conversion.
                            sizeValue = DpCalls.box(size);
                            composer.updateRememberedValue(sizeValue);
                        }
                        float avatarSize = ((Dp) sizeValue).getValue();
                        composer.endReplaceGroup();
                        String avatarText = ((Defaults9) profileState.getValue()).icon;
                        // The font size comes from the fixed Dimens.avatarSize, not the computed
                        // avatarSize, so it does not shrink with a small bitmap. Example: 60 sp
                        // scales to 49.2 sp.
                        long fontSize = DpCalls.toSp(density, Dimens.avatarSize);
                        ResultKt.checkArithmetic(fontSize);
                        // Keep the unit bits and scale the font size value to 82 %
                        long scaledFontSize = ResultKt.packTextUnit(0xff00000000L & fontSize,
                                TextUnits.value(fontSize) * 0.82F);
                        // The avatar background is a two-stop linear gradient running from
                        // gradientStart to gradientEnd.
                        androidx.compose.ui.graphics.Color[] colors = new androidx.compose.ui.graphics.Color[2];
                        long gradientStart = ChatScreenKt.gradientStart;
                        colors[0] = Color2.box(gradientStart);
                        long gradientEnd = ChatScreenKt.gradientEnd;
                        colors[1] = Color2.box(gradientEnd);
                        List colorList = Lists.listOf(colors);
                        AppUtilsSoulSettings.SoulAvatar(avatarText, avatarSize, scaledFontSize,
                                UiBrushes.linearGradient(colorList, null, 0L, 9187343241974906880L, 0), composer, 3072, 0);
                        // A gap of height 10 separates the avatar from the name.
                        Spacers.spacer(composer, UiCalls.height(emptyModifier, 10));
                        String name = ((Defaults9) profileState.getValue()).name;
                        // A blank profile name falls back to the name of Defaults9.DEFAULT.
                        String title = StringUtil.isBlank(name) ? Defaults9.DEFAULT.name : name;
                        ProvidableCompositionLocal localTypography = TypographyLocal.localTypography;
                        // The title uses the theme's titleLarge style, read from the typography
                        // composition local.
                        TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getTitleLarge();
                        Texts.text(title, null, 0L, 0L, null, null, null, 0L, null, UiBrushes.textAlign(3), 0L, 0, false, 0,
                                0, null, titleStyle, composer, 0, 0, 65022);
                        // The subtitle uses the bodyMedium style and the onSurfaceVariant color,
                        // with padding values 0, 8, 0, 0.
                        String subtitle = StringResources.stringResource(R.string.split_no_conversation_subtitle, composer);
                        TextStyle subtitleStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
                        long subtitleColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.localColorScheme));
                        Texts.text(subtitle, UiCalls.padding(emptyModifier, 0.0F, 8, 0.0F, 0.0F, 13),
                                subtitleColor, 0L, null, null, null, 0L, null, UiBrushes.textAlign(3), 0L, 0, false, 0, 0,
                                null, subtitleStyle, composer, 48, 0, 65016);
                        // The first endNode closes the column and the second closes the root Box;
                        // the button node was closed inside its own group.
                        composer.endNode();
                        composer.endNode();
                    }
                    return unit;
                }
            // Kinds 1 to 4 and the default kind, built by no file in the build, wait in StatusContentOther.java.
            default:
                // Example: kind 3 fails with the message "StatusContent kind 3".
                throw new IllegalStateException("StatusContent kind " + this.kind);
        }
    }

    /**
     * The arguments come in the order compact, kind, payload, which differs from the field order;
     * nothing is validated.
     */
    public StatusContent(boolean compact, int kind, Thunk payload) {
        this.kind = kind;
        this.payload = payload;
        this.compact = compact;
    }
}
