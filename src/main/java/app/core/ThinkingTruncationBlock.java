package app.core;


import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiText;

import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.foundation.ScrollState;

import com.priviren.app.compose.ColorRoles;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThinkingTruncationBlock implements ComposableContent {
    public final int limit;
    public final ThinkingEntry block;
    public final boolean expanded;

    public ThinkingTruncationBlock(int limit, ThinkingEntry block, boolean expanded) {
        this.limit = limit;
        this.block = block;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        AnimatedVisibilityScope $this$AnimatedVisibility = (AnimatedVisibilityScope) p1;
        Composer $composer = (Composer) p2;
        ((Number) p3).intValue();
        AppUtilsKt2.checkParameterNotNull($this$AnimatedVisibility, "$this$AnimatedVisibility");
        ScrollState metricsLocal = AppUtils.rememberMetricsHolder($composer);
        int limit = this.limit;
        // Truncation and the hint both depend on limit rather than on the text: they apply only
        // when limit exceeds 8000, so a limit of 8500 keeps the text from about index 500 onward.
        boolean showHint = limit > 8000;
        $composer.startReplaceGroup(-1019610184);
        boolean changed = $composer.changed(limit);
        Object display$iv = $composer.rememberedValue();
        EmptySlot companion = SlotDefaults.EMPTY;
        ThinkingEntry block = this.block;
        // The display string is recomputed only when limit changes or nothing has been remembered
        // yet; otherwise the cached string is reused.
        if (changed || display$iv == companion) {
            String original = block.text;
            if (showHint) {
                // Show only the tail; start it at a line break when one lies close after the cut.
                int cutCandidate = limit - 8000;
                int newline = StringUtil.indexOfChar(original, '\n', cutCandidate, false, 4);
                int cut;
                String trimmed;
                String newDisplay;
                // With limit 8500, the cut candidate is 500. A newline at 600, which is below 700,
                // moves the cut to 601 and drops the partial line. A newline found only at 750
                // falls back to cutting at exactly 500. Either way, substring needs the text to be
                // at least as long as the cut.
                if (cutCandidate <= newline && newline < limit - 7800) {
                    cut = newline + 1;
                    trimmed = original.substring(cut);
                    AppUtilsKt2.requireNonNullNamed(trimmed, "substring(...)");
                    newDisplay = trimmed;
                } else {
                    cut = cutCandidate;
                    trimmed = original.substring(cut);
                    AppUtilsKt2.requireNonNullNamed(trimmed, "substring(...)");
                    newDisplay = trimmed;
                }
                display$iv = newDisplay;
            } else {
                display$iv = original;
            }
            $composer.updateRememberedValue(display$iv);
        }
        String display = (String) display$iv;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(-1019583375);
        String key2 = block.id;
        boolean changed2 = $composer.changed(key2);
        Object value$iv = $composer.rememberedValue();
        // The expanded state starts false and is recreated whenever block.id changes, so each new
        // block id starts with the flag false.
        if (changed2 || value$iv == companion) {
            value$iv = ComposeSupport.mutableStateOf(Boolean.FALSE);
            $composer.updateRememberedValue(value$iv);
        }
        MutableState expanded = (MutableState) value$iv;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(-1019579542);
        boolean changed3 = $composer.changed(metricsLocal) | $composer.changed(expanded);
        Object it$iv = $composer.rememberedValue();
        if (changed3 || it$iv == companion) {
            it$iv = new ThinkingScrollEffect(metricsLocal, expanded, null);
            $composer.updateRememberedValue(it$iv);
        }
        Function2 scrollEffect = (Function2) it$iv;
        $composer.endReplaceGroup();
        CoroutineLauncher.launchEffect(metricsLocal, key2, scrollEffect, $composer);
        boolean expandedFlag = this.expanded;
        // prev boxes the constructor's expanded flag for the flag-keyed launch. It is distinct
        // from the remembered state that is also named expanded.
        Boolean prev = expandedFlag;
        $composer.startReplaceGroup(-1019543715);
        // The expand effect is rebuilt when the incoming flag, the block, the remembered state or
        // the scroll state changes, so it captures the current values of all four.
        boolean changed4 = $composer.changed(expandedFlag) | $composer.changed(block) | $composer.changed(expanded) | $composer.changed(metricsLocal);
        Object it$iv2 = $composer.rememberedValue();
        if (changed4 || it$iv2 == companion) {
            ThinkingExpandEffect expandEffect = new ThinkingExpandEffect(this.expanded, block, metricsLocal, expanded, null);
            $composer.updateRememberedValue(expandEffect);
            it$iv2 = expandEffect;
        }
        Function2 expandEffect2 = (Function2) it$iv2;
        $composer.endReplaceGroup();
        CoroutineLauncher.launchEffectWithFlag(metricsLocal, key2, prev, expandEffect2, $composer);
        Modifier.Companion it = Modifier.Companion;
        Modifier columnModifier = AppUtils.withMetricsHolder(UiCalls.heightIn(UiCalls.padding(it, 0.0F, 6,
                0.0F, 0.0F, 13), 0.0F, 300, 1), metricsLocal);
        MeasurePolicy measurePolicy = LayoutFactory.columnPolicy(AlignmentValues.TOP, LayoutTokens.START, $composer, 0);
        int compositeHash = Long.hashCode($composer.getCompositeKeyHashCode());
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposeUtils.materializeModifier($composer, columnModifier);
        UiNodeHost.COMPANION.getClass();
        Function0 constructor = ComposeNodeKeys.CONSTRUCTOR;
        // The column node is created on insertion and reused otherwise. Measure policy, locals,
        // composite hash and modifier are then set, and the hash setter runs only when inserting
        // or when the stored hash differs.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        NodeUpdater.set($composer, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
        NodeUpdater.set($composer, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
        Function2 setHash = ComposeNodeKeys.SET_COMPOSITE_HASH;
        if ($composer.getInserting() || !AppUtilsKt2.objectsEqual($composer.rememberedValue(), compositeHash)) {
            ComposerUtils.applyCompositeHash(compositeHash, $composer, compositeHash, setHash);
        }
        NodeUpdater.set($composer, ComposeNodeKeys.SET_MODIFIER, materialized);
        $composer.startReplaceGroup(1109397605);
        if (showHint) {
            // Both numbers use integer division by 1000: a display of 8000 characters and a limit
            // of 8500 both show as 8.
            String hint = AppUiHelpers.getFormattedString(R.string.thinking_truncated_hint, new Object[]{display.length() / 1000, limit / 1000}, $composer);
            long hintSize = ComposeSupport.intToPackedFloat(11);
            long hintColor = Color2.withAlpha(ColorRoles.onSurface((ColorScheme) $composer.consume(ColorLocal.LOCAL)), 0.35F);
            UiText.Text(hint, UiCalls.padding(it, 12, 4), hintColor, hintSize, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, $composer, 3120, 0, 131056);
        }
        $composer.endReplaceGroup();
        long textSize = ComposeSupport.intToPackedFloat(13);
        // The body text is size 13 at 0.45 alpha of onSurface, while the hint above uses size 11
        // at 0.35 alpha, so the hint is fainter.
        UiText.Text(display, null, Color2.withAlpha(ColorRoles.onSurface((ColorScheme) $composer.consume(ColorLocal.LOCAL)), 0.45F), textSize, null, null, null, 0L, null, null, ComposeSupport.intToPackedFloat(19), 0, false, 0,
                0, null, null, $composer, 3072, 6, 130034);
        // Closes the column opened by startReusableNode; the hint and the text must be emitted
        // between the two calls.
        $composer.endNode();
        return Unit.INSTANCE;
    }
}
