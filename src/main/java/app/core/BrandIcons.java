/*
 * Draws a brand badge in Compose. BrandBadge picks a tint for the given BrandInfo, emits a sized
 * box with a rounded, faintly tinted background, and centres that brand's vector icon in it
 * through drawBrandIcon; one brand gets AetherLogo instead. The vectors are SVG path strings that
 * createIconPainter turns into 24x24 images, and they sit in lazy fields. Both composables follow
 * the restart-group protocol: they compare their arguments to decide whether to skip. They also
 * register a lambda that calls them again with the same arguments when their scope is invalidated.
 */
package app.core;

import androidx.compose.ui.graphics.vector.PathParser;

import androidx.compose.runtime.ScopeUpdateScope;
import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;

public abstract class BrandIcons {
    /**
     * Nothing is parsed until getValue is first read.
     */
    public static final kotlin.Lazy brandIconTwo = OffsetMath.lazyOf(new LazyProvider(19));
    public static final kotlin.Lazy brandIconThree = OffsetMath.lazyOf(new LazyProvider(20));
    public static final kotlin.Lazy brandIconOne = OffsetMath.lazyOf(new LazyProvider(21));
    public static final kotlin.Lazy brandIconFour = OffsetMath.lazyOf(new LazyProvider(22));

    /**
     * Draws icon at 55% of size, so a 40-unit badge gets a 22-unit icon. Bit 0 of i forces
     * recomposition, and each parameter owns a three-bit slot starting at bit 1: icon at mask 6,
     * tint at 48, size at 384.
     */
    public static final void drawBrandIcon(ImageVector icon, long tint, float size, Composer composer, int i) {
        composer.startRestartGroup(753721268);
        int dirty;
        // A zero slot means the caller didn't know whether the argument changed. The argument is
        // then compared here and stored as 4, 32 or 256 when changed, or as 2, 16 or 128 when not.
        if ((i & 6) == 0) {
            dirty = (composer.changed(icon) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(tint) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changed(size) ? 256 : 128;
        }
        // A result of 146 under mask 147 means all three arguments are reported unchanged and
        // nothing forces recomposition.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Icon's slot stays where it is, 48 marks the null description as static, and tint's
            // slot shifts from bits 4-6 to bits 10-12 because tint is Icon's fourth parameter.
            UiIcon.Icon(icon, null, UiCalls.size(Modifier.Companion, 0.55f * size), tint, composer, (dirty & 14) | 48 | ((dirty << 6) & 7168), 0);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the caller's flags i, not dirty.
            endRestartGroup.updateScope(new DrawBrandIconLambda(icon, tint, size, i));
        }
    }

    public static final void BrandBadge(BrandInfo brand, float size, Composer composer, int i) {
        AppUtilsKt2.checkParameterNotNull(brand, "brand");
        composer.startRestartGroup(-449564315);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changed(brand) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(size) ? 32 : 16;
        }
        // A result of 18 under mask 19 means brand and size are reported unchanged and nothing
        // forces recomposition.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-312372961);
            // The logo branch closes its replaceable group and the restart group itself before
            // returning, which keeps group starts and ends balanced.
            if (brand == BrandInfo.PRIVIREN) {
                // (dirty >> 3) & 14 moves size's slot down to bits 1-3 because size is
                // AetherLogo's first parameter; the corner radius matches the 28% used for the
                // badge square.
                AetherLogoKt.AetherLogo(size, null, CornerRadii.uniform(size * 0.28f), composer, (dirty >> 3) & 14, 2);
                composer.endReplaceGroup();
                ScopeUpdateScope logoScope = composer.endRestartGroup();
                if (logoScope != null) {
                    logoScope.updateScope(new BrandBadgeLambda(brand, size, i, 0));
                }
                return;
            }
            composer.endReplaceGroup();
            composer.startReplaceableGroup(-312368071);
            composer.startReplaceableGroup(-312368055);
            // Only the brand tested here, and only in a dark theme, takes the colour scheme's
            // primary. Every other case gets a fixed ARGB value by ordinal, and ordinals 0 and 2
            // share one value.
            boolean openAiDark = brand == BrandInfo.OPENAI && AppTheme.themeState(composer).dark;
            composer.endReplaceGroup();
            long iconTint;
            if (openAiDark) {
                iconTint = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.LocalColorScheme));
            } else {
                switch (brand.ordinal()) {
                    case 0:
                        iconTint = AppUtilsKt2.argbColor(4283263998L);
                        break;
                    case 1:
                        iconTint = AppUtilsKt2.argbColor(4279308561L);
                        break;
                    case 2:
                        iconTint = AppUtilsKt2.argbColor(4283263998L);
                        break;
                    case 3:
                        iconTint = AppUtilsKt2.argbColor(4292441943L);
                        break;
                    case 4:
                        iconTint = AppUtilsKt2.argbColor(4282549748L);
                        break;
                    case 5:
                        iconTint = AppUtilsKt2.argbColor(4287401889L);
                        break;
                    default:
                        // An ordinal outside 0-5 throws, so a new BrandInfo value needs a tint
                        // here and a case in the icon switch below.
                        throw new NoWhenBranchMatchedException();
                }
            }
            composer.endReplaceGroup();
            Modifier.Companion modifier = Modifier.Companion;
            // Rounded square with the brand colour at 10% alpha behind the icon
            Modifier badgeModifier = UiCalls.background(ComposeUtils.withTint(UiCalls.size(modifier, size), CornerRadii.uniform(0.28f * size)), Color2.withAlpha(iconTint, 0.1f), CardColors.defaultShape);
            MeasurePolicy measurePolicy$iv = CardFactory.boxMeasurePolicy(LayoutTokens.centerAlignment, false);
            int i$iv$iv$iv = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap$iv$iv$iv = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, badgeModifier);
            Function0 factory$iv$iv$iv = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            // The first composition creates the layout node; recomposition reuses it, and only the
            // setters below update it.
            if (composer.getInserting()) {
                composer.createNode(factory$iv$iv$iv);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy$iv);
            NodeUpdater.set(composer, ComposeNodeSetters.setCompositionLocalMap, currentCompositionLocalMap$iv$iv$iv);
            Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is written only on insert or when it differs from the remembered one.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), i$iv$iv$iv)) {
                ComposerUtils.updateCompositeKeyHash(i$iv$iv$iv, composer, i$iv$iv$iv, setKeyHash);
            }
            NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
            // Ordinal 0 emits an empty group, leaving only the tinted square. Ordinals 1-4 draw a
            // lazy vector through drawBrandIcon, and ordinal 5 draws brandIconFive at half the
            // size.
            switch (brand.ordinal()) {
                case 0:
                    composer.startReplaceableGroup(711640090);
                    composer.endReplaceGroup();
                    break;
                case 1:
                    composer.startReplaceableGroup(711630328);
                    // (dirty << 3) & 896 shifts size's slot to bits 7-9 because size is
                    // drawBrandIcon's third parameter; icon and tint slots stay zero, so
                    // drawBrandIcon compares them itself.
                    drawBrandIcon((ImageVector) brandIconOne.getValue(), iconTint, size, composer, (dirty << 3) & 896);
                    composer.endReplaceGroup();
                    break;
                case 2:
                    composer.startReplaceableGroup(711623258);
                    drawBrandIcon((ImageVector) brandIconTwo.getValue(), iconTint, size, composer, (dirty << 3) & 896);
                    composer.endReplaceGroup();
                    break;
                case 3:
                    composer.startReplaceableGroup(711625691);
                    drawBrandIcon((ImageVector) BrandIcons.brandIconThree.getValue(), iconTint, size, composer, (dirty << 3) & 896);
                    composer.endReplaceGroup();
                    break;
                case 4:
                    composer.startReplaceableGroup(711628056);
                    drawBrandIcon((ImageVector) brandIconFour.getValue(), iconTint, size, composer, (dirty << 3) & 896);
                    composer.endReplaceGroup();
                    break;
                case 5:
                    composer.startReplaceableGroup(585779144);
                    UiIcon.Icon(OffsetMath.brandIconFive(), null, UiCalls.size(modifier, 0.5f * size), iconTint, composer, 48, 0);
                    composer.endReplaceGroup();
                    break;
                default:
                    throw ComposerUtils.unknownBrandError(711622120, composer, false);
            }
            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BrandBadgeLambda(brand, size, i, 1));
        }
    }

    /**
     * Builds a 24x24 vector with a matching 24x24 viewport, so path coordinates use a 0-24 grid,
     * and fills the single path with solid Color2.DEFAULT_COLOR.
     */
    public static final ImageVector createIconPainter(String name, String pathData) {
        ImageVector.Builder builder = UiCalls.imageVectorBuilder(name, 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        int id = IconIdGen.nextId;
        List iconPathNodes = EmptyList.INSTANCE;
        PathParser scaler = new PathParser();
        List arrayList3 = scaler.parsePathString(pathData).toNodes();
        // A null node list falls back to the empty list, which gives an icon with an empty path
        // instead of a failure.
        UiCalls.addPath(builder, arrayList3 != null ? arrayList3 : iconPathNodes, 0, null, UiCalls.solidColor(Color2.DEFAULT_COLOR), 0.0f, 0.0f, 0.0f, 0, 0.0f, 16374);
        return builder.build();
    }

    /** The same icon builder under the name LazyProvider (kinds 19-22, the brand icons) calls it. */
    public static final ImageVector fromPath(String name, String pathData) {
        return createIconPainter(name, pathData);
    }
}
