/*
 * Composable content for two kinds of title text, chosen by the constructor. The (boolean, int)
 * form builds kind 0, the session list title. The (int, boolean) form builds kind 1, where count
 * holds a string resource id and selectionMode picks the text color. invoke sends kind 1 to
 * invokeText, and every other kind renders the session list title in one of two replace groups.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * 标题栏内容：kind 0 为会话列表标题（选择模式下显示已选数量，否则显示应用名），
 * kind 1 为按字符串资源 id 显示的描述文本。
 */
public final class TitleContent implements Function2 {
    public final int kind;
    public final boolean selectionMode;
    public final int count;

    public TitleContent(boolean selectionMode, int count) { kind = 0; this.selectionMode = selectionMode; this.count = count; }

    /** 描述文本：stringResId 为字符串资源 id，isMuted 决定文字颜色。 */
    public TitleContent(int stringResId, boolean isMuted) { kind = 1; count = stringResId; selectionMode = isMuted; }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 1: return invokeText((Composer) composerArg, ((Number) changedArg).intValue());
            default:
        Composer composer = (Composer) composerArg;
        // When the low two bits of the changed value equal 2 and the composer reports it may skip,
        // the whole body is skipped.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (selectionMode) {
            // In selection mode, a count of 0 shows the plain select title. Otherwise, for example
            // with a count of 3, it formats sessionlist_n_selected with 3. Both texts use size 20
            // and TextWeight.TITLE.
            composer.startReplaceGroup(-1706778022);
            final String titleTop;
            if (count == 0) {
                titleTop = StringBuilders.stringInGroup(composer, -1706720021, R.string.sessionlist_select_title, composer, false);
            } else {
                composer.startReplaceGroup(-1706617442);
                titleTop = AppUiHelpers.getFormattedString(R.string.sessionlist_n_selected, new Object[]{Integer.valueOf(count)}, composer);
                composer.endReplaceGroup();
            }
            TextComponents.textField(titleTop, null, 0L, ComposeSupport.intToPackedFloat(20), null, TextWeight.TITLE, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
            composer.endReplaceGroup();
        } else {
            // Otherwise it emits a column layout node holding the header icon and the app name,
            // built directly with startReusableNode and endNode.
            composer.startReplaceGroup(-1706374774);
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy policy = LayoutFactory.columnPolicy(AlignmentValues.columnArrangement, LayoutTokens.columnAlignment, composer, 0);
            final int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            MaterializedModifier materialized = ComposeUtils.materializeModifier(composer, modifier);
            NodeSetterHolder.COMPANION.getClass();
            Function0 constructor = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
            NodeUpdater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
            Function2 keyHashSetter = ComposeNodeSetters.setCompositeKeyHash;
            // The composite key hash is applied again only when inserting or when the remembered
            // value differs from the current hash.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtils.applyCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }

            NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
            // Children emitted between node setup and endNode become the column's content: first
            // the icon, then the app name.
            HeaderIcon.show(6, 0L, composer, null);
            String appName = AppUiHelpers.getStringRes(R.string.app_name, composer);
            TextComponents.textField(appName, null, 0L, ComposeSupport.intToPackedFloat(20), null, TextWeight.TITLE, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
            composer.endNode();
            composer.endReplaceGroup();
        }

        return Unit.INSTANCE;
    }
}

    /** 描述文本：按 selectionMode 选取文字颜色。 */
    private Object invokeText(Composer composer, int changed) {
        // Same skip rule as in invoke.
        if ((changed & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); return Unit.INSTANCE; }
        // count is read as the string resource id here.
        final String s = AppUiHelpers.getStringRes(count, composer);
        final TextStyle style = ((Typography) composer.consume(TypographyLocal.CURRENT)).getBodySmall();
        final long color;
        // When selectionMode is true the text takes primaryColor, otherwise variantColor, each
        // read in its own replace group with a different key.
        if (selectionMode) {
            composer.startReplaceGroup(399135425);
            color = ((AppColors) composer.consume(ColorSchemeLocals.CURRENT)).primaryColor;
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(399137567);
            color = ((AppColors) composer.consume(ColorSchemeLocals.CURRENT)).variantColor;
            composer.endReplaceGroup();
        }
        TextComponents.textField(s, null, color, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        return Unit.INSTANCE;
    }
}
