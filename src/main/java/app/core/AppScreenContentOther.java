// Kinds of AppScreenContent (app/core/AppScreenContent.java) moved here unchanged with their constants; this file stays out.
// No file in the build constructs them (their users AnimationSpecs, TextStyles2 and the web-app screen are out), and
// each waits on a name no file holds: kind 2 ComparisonHelper.getArchiveIcon (Filled.Archive, not in
// material-icons-core), kinds 10 and 12 ActionParser.getCardIcon, kind 19 AppTheme.getColors(composer).i, kind 23
// CoroutineLauncher.getQuickTestIcon, kind 25 ImageIcons.Icon over WebAppIconSource.icon. They move back into
// AppScreenContent's switch once those compile.
package app.core;

import androidx.compose.foundation.layout.BoxKt;

import app.SnapshotBuilder;
import com.priviren.app.compose.UiIcon;

import com.priviren.app.compose.UiText;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.graphics.Color;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.core.ColorSchemeLocal;
import kotlin.Unit;
import app.core.ComposerAndNavCalls;
import app.core.BoxPolicies;

import com.priviren.app.R;
import kotlin.jvm.functions.Function0;

/**
 * Compose lambda of two arguments, the Composer and the boxed change flags, that draws one small
 * piece of UI picked by screenId; the six constants are AppScreenContent objects created with the
 * same kind numbers this switch handles.
 */
public final class AppScreenContentOther implements Function2 {
    public static final AppScreenContent ProjectNavigationSheet = new AppScreenContent(2);
    public static final AppScreenContent EmptyContentPlaceholder = new AppScreenContent(10);
    public static final AppScreenContent UsageDetailsPlaceholder = new AppScreenContent(12);
    public static final AppScreenContent ThinkingRulesDivider = new AppScreenContent(19);
    public static final AppScreenContent QuickTestButton = new AppScreenContent(23);
    public static final AppScreenContent WebAppIcon = new AppScreenContent(25);
    /**
     * Fixed at construction and read on every invoke; a value outside 2, 10, 12, 19, 23 and 25
     * reaches the default branch, which draws nothing and returns Unit.
     */
    public final int screenId;

    public AppScreenContentOther(int n) {
        this.screenId = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.screenId) {
            case 2: {
                final Composer composer28 = (Composer)object;
                // Each branch begins with the same skip test: when the low two bits of the flags
                // equal 2, as for flags 2 or 6, and the composer reports skipping, the group is
                // skipped and the earlier output stays; flags 0, 1 or 3 always draw.
                if ((((Number)object2).intValue() & 0x3) == 2 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Draws the archive icon with a null content description, so it carries no
                // accessibility label.
                UiIcon.Icon(ComparisonHelper.getArchiveIcon(), null, null, 0L, composer28, 48, 12);
                return Unit.INSTANCE;
            }
            case 10: {
                final Composer composer20 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Kinds 10 and 12 draw the same card icon with identical arguments; only the kind
                // number tells them apart.
                UiIcon.Icon(ActionParser.getCardIcon(), null, null, 0L, composer20, 48, 12);
                return Unit.INSTANCE;
            }
            case 12: {
                final Composer composer18 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                UiIcon.Icon(ActionParser.getCardIcon(), null, null, 0L, composer18, 48, 12);
                return Unit.INSTANCE;
            }
            case 19: {
                final Composer composer11 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                final Modifier.Companion base = Modifier.Companion;
                // A full-width row padded on its sides that holds one centred bar; n2, the value
                // 4, serves both as a padding argument and as the bar's height.
                final Modifier n = SizeKt.fillMaxWidth(base, 1.0f);
                final float n2 = 4;
                final Modifier r = UiCalls.padding(n, 0.0f, 6, 0.0f, n2, 5);
                // The outer Box centres its child; its layout node is built by hand in the steps
                // below.
                final MeasurePolicy box = BoxPolicies.d(LayoutTokens.CenterAlignment, false);
                // The 64-bit composite key hash is folded to an int by Long.hashCode so it can be
                // compared with the remembered value further down.
                final int l = Long.hashCode(composer11.getCompositeKeyHashCode());
                final CompositionLocalMap l2 = composer11.getCurrentCompositionLocalMap();
                final Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer11, r);
                ComposeHelpers.companion.getClass();
                final Function0 b = ComposeNodeSetters.nodeFactory;
                // On first composition a new layout node comes from the factory; on recomposition
                // the existing node is reused, and endNode below closes whichever was opened.
                composer11.startReusableNode();
                if (composer11.getInserting()) {
                    composer11.createNode(b);
                }
                else {
                    composer11.useNode();
                }
                ComposerAndNavCalls.O(composer11, ComposeNodeSetters.setMeasurePolicy, box);
                ComposerAndNavCalls.O(composer11, ComposeNodeSetters.setLocalMap, l2);
                final Function2 g = ComposeNodeSetters.setKeyHash;
                // The key hash is written only on insert or when it differs from the remembered
                // one, so a recomposition with the same key leaves the node untouched.
                if (composer11.getInserting() || !AppUtilsKt2.objectsEqual(composer11.rememberedValue(), l)) {
                    ComposerUtils.applyKeyHash(l, composer11, l, g);
                }
                ComposerAndNavCalls.O(composer11, ComposeNodeSetters.setModifier, rememberModifierScoped);
                // The bar itself: 32 wide, 4 high, corners rounded by 2, filled with the theme's
                // onSecondaryContainer colour at 40 percent alpha.
                BoxKt.Box(UiCalls.background(UiCalls.height(UiCalls.width(base, 32), n2), Color2.withAlpha(ColorRoles.onSecondaryContainer(AppTheme.getColors(composer11)), 0.4f), CornerRadii.uniform(2)), composer11, 0);
                composer11.endNode();
                return Unit.INSTANCE;
            }
            case 23: {
                final Composer composer7 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // A size-18 icon labelled by the localised quicktest_button string and tinted with
                // the colour scheme's primary colour.
                final ImageVector quickTestIcon = CoroutineLauncher.getQuickTestIcon();
                final String stringRes = AppUiHelpers.getStringRes(R.string.quicktest_button, composer7);
                // The tint is read from the a_4 field of the value that j(ColorSchemeLocal.a_4) returns on each
                // call, not from a stored constant.
                final long tint = ColorRoles.primary((ColorScheme) composer7.consume(ColorSchemeLocal.a_4));
                UiIcon.Icon(quickTestIcon, stringRes, UiCalls.size(Modifier.Companion, 18), tint, composer7, 384, 0);
                return Unit.INSTANCE;
            }
            case 25: {
                final Composer composer5 = (Composer)object;
                if ((((Number)object2).intValue() & 0x3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Draws WebAppIconSource.icon through ImageIcons.Icon, passing null or zero for
                // every other argument.
                ImageIcons.Icon(WebAppIconSource.icon, null, null, null, 0.0f, null, null, composer5, 6, 254);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
