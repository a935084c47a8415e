/*
 * Composable content lambda that draws a full-width scrollable box with a monospace "$ " header
 * line built from $label, followed by $item.content as annotated text when that content is not
 * empty. When MarkdownRenderer.clickHandlerLocal provides a link-click handler, URLs in the
 * content are linkified; otherwise the text stays plain. The annotated string is remembered and
 * rebuilt only when the content or the handler changes.
 */
package app.core;


import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.collections.CollectionsKt;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceLabel implements Function2 {
    public final AssistantBlock $item;
    public final String $label;
    public final ScrollState $shape;
    public final float $topPadding;

    public PriceLabel(ScrollState $shape, float $topPadding, String $label, AssistantBlock $item) {
        this.$shape = $shape;
        this.$topPadding = $topPadding;
        this.$label = $label;
        this.$item = $item;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        // When the low two bits of $changed equal 2 and the composer reports skipping, the earlier
        // output is kept by jumping to the group end.
        if ((((Number) $changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Modifier chain: full width, scrolling tied to $shape, padding 14, then a second
            // padding call whose fourth value is $topPadding with the first three given as zero.
            Modifier modifier = UiCalls.padding(UiCalls.padding(AppUtils.scrollModifierWithFling(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), this.$shape), 14), 0.0f, 0.0f, 0.0f, this.$topPadding, 7);
            MeasurePolicy layoutPolicy = LayoutFactory.box(AlignmentValues.topStart, LayoutTokens.innerPadding, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNode = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.rememberModifierScoped(composer, modifier);
            ComposeHelpers.helperMarker.getClass();
            Function0 factory = ComposeNodeSetters.factory;
            // The box node is created on first composition and reused afterwards; endNode at the
            // end closes it, so both text children are placed inside this box.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeNodeSetters.measurePolicyKey, layoutPolicy);
            NodeUpdater.set(composer, ComposeNodeSetters.nodeKey, composerNode);
            Function2 keyHashSetter = ComposeNodeSetters.keyHashSetter;
            // The composite key hash is pushed to the node only on insertion or when it differs
            // from the remembered value, which avoids repeating the same update.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                NodeKeyHelpers.applyKeyHash(hashCode, composer, hashCode, keyHashSetter);
            }
            NodeUpdater.set(composer, ComposeNodeSetters.modifierKey, materialized);
            String it = new StringBuilder("$ ").append(this.$label).toString();
            long fontSize = ComposeSupport.intToPackedFloat(13);
            TextOverflowMode overflow = TextOverflowMode.ellipsis;
            FontFamilyRef monospace = FontFamilies.monospace;
            com.priviren.app.compose.UiText.Text(it, null, Color2.textColor, fontSize, null, overflow, monospace, 0L, null, null, ComposeSupport.intToPackedFloat(18), 0, false, 0, 0, null, null, composer, 200064, 6, 129938);
            // This replace group opens whatever the content is and closes after the if-block, so
            // the groups stay balanced when the content is empty.
            composer.startReplaceGroup(342971671);
            String content = this.$item.content;
            // Empty content shows only the header line.
            if (content.length() > 0) {
                UnaryFunction onLinkClick = (UnaryFunction) composer.consume(MarkdownRenderer.clickHandlerLocal);
                composer.startReplaceGroup(342986660);
                boolean invalid = composer.changed(content) | composer.changed(onLinkClick);
                Object local2 = composer.rememberedValue();
                // Rebuilds when the content or the handler changed, or when the remembered slot
                // still equals ThemeDefaults2.defaultSpacing, which is treated as nothing
                // remembered yet.
                if (invalid || local2 == ThemeDefaults2.defaultSpacing) {
                    if (onLinkClick != null) {
                        local2 = AppUtilsKt.linkifyUrls(content, onLinkClick, AppUtilsKt2.shiftToHighBits(4286366975L));
                    } else {
                        local2 = new AnnotatedString(content, CollectionsKt.emptyList(), CollectionsKt.emptyList());
                    }
                    composer.updateRememberedValue(local2);
                }
                AnnotatedString local = (AnnotatedString) local2;
                // Closes the inner group before the text call, matching the startReplaceGroup just
                // after the handler lookup.
                composer.endReplaceGroup();
                long contentFontSize = ComposeSupport.intToPackedFloat(13);
                TextCalls.annotatedTextFieldWithMap(local, null, AppUtilsKt2.shiftToHighBits(4282425387L), contentFontSize, null, null, monospace, 0L, null, null, ComposeSupport.intToPackedFloat(18), 0, false, 0, 0, null, null, null, composer, 3456, 6, 261042);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
