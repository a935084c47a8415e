/*
 * Draws a markdown table as the content of a BoxWithConstraints. The maximum width is turned into
 * whole pixels. An outer box fills the width, gets a tint, a 1-wide border in the theme colour and
 * a remembered draw-with-content step tied to toggleExpand, and scrolls horizontally. Inside it, a
 * grid node is measured by a GridMeasurePolicy built from the rows, the pixel width and the column
 * count. Each row emits exactly numCols centred, padded cell boxes. Each cell draws its edges with
 * an EdgeLineDrawer and shows its text parsed as inline markdown. The first row is bold, with a
 * background, when the table block has tokens.
 */
package app.core;
import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.DpCalls;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.material3.ButtonColors;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Holds the values captured from the enclosing composable. invoke reads them on every
 * recomposition and never reassigns them.
 */
public final class BoxConstraintsContent implements TripleFunction {
    public final ButtonColors $theme;
    public final ClickHandler $toggleExpand;
    public final ScrollState $widthModifier;
    public final MutableTaskList $cellRows;
    public final int $numCols;
    public final ParsedTokens $tableBlock;

    public BoxConstraintsContent(ButtonColors theme, ClickHandler toggleExpand, ScrollState widthModifier, MutableTaskList cellRows, int numCols, ParsedTokens tableBlock) {
        this.$theme = theme;
        this.$toggleExpand = toggleExpand;
        this.$widthModifier = widthModifier;
        this.$cellRows = cellRows;
        this.$numCols = numCols;
        this.$tableBlock = tableBlock;
    }

    @Override
    public final Object invoke(Object $this$BoxWithConstraints, Object composer, Object changed) {
        BoxConstraintsScope boxConstraintsScope = (BoxConstraintsScope) $this$BoxWithConstraints;
        Composer composer2 = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        AppUtilsKt2.checkParameterNotNull(boxConstraintsScope, "$this$BoxWithConstraints");
        // The scope's flag bits are still unknown when (changed & 6) is 0. The composer is asked,
        // and 4 is recorded for "changed" or 2 for "same".
        if (($changed & 6) == 0) {
            $changed |= composer2.changed(boxConstraintsScope) ? 4 : 2;
        }
        // Example: with changed = 16 on entry and an unchanged scope, changed becomes 18, and 18 &
        // 19 = 18. A skipping composer then takes the skipToGroupEnd branch.
        if (($changed & 19) != 18 || !composer2.getSkipping()) {
            // The pixel width is one of the keys of the remembered grid policy below. A new
            // maximum width therefore rebuilds the policy.
            int maxWidthPx = (int) DpCalls.roundToPx((Density) composer2.consume(CompositionLocalsKt.getLocalDensity()), boxConstraintsScope.maxWidth());
            Modifier $this$clip$iv = Modifier.Companion;
            Modifier $this$clip$iv2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth($this$clip$iv, 1.0f);
            ButtonColors buttonColors = this.$theme;
            Modifier modifier = ComposeUtils.withTint($this$clip$iv2, CornerRadii.uniform(6.0f));
            Modifier modifier2 = ConnectorUi.withBorder(modifier, 1.0f, buttonColors.borderColor, CornerRadii.uniform(6.0f));
            // The group keys on start and end must pair up. The lambda is rebuilt only on first
            // composition (the EMPTY sentinel) or when a different toggleExpand instance arrives.
            composer2.startReplaceableGroup(1038380091);
            boolean invalid$iv = composer2.changedInstance(this.$toggleExpand);
            Object it$iv2 = composer2.rememberedValue();
            Object value$iv = ComposerSentinel.EMPTY;
            if (invalid$iv || it$iv2 == value$iv) {
                it$iv2 = new EscapeDispatcher(6, this.$toggleExpand);
                composer2.updateRememberedValue(it$iv2);
            }
            UnaryFunction it$iv3 = (UnaryFunction) it$iv2;
            composer2.endReplaceGroup();
            Modifier drawnModifier = androidx.compose.ui.draw.DrawModifierKt.drawWithContent(modifier2, it$iv3);
            Modifier modifierMaterialize$iv = AppUtils.scrollHorizontal(drawnModifier, this.$widthModifier);
            // The outer box aligns its child at the top start.
            MeasurePolicy mcBoxMeasurePolicy$iv$iv = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.topStart, false);
            int currentCompositeKeyHash$iv$iv = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope$iv$iv = composer2.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize$iv$iv = ComposeUtils.rememberModifierScoped(composer2, modifierMaterialize$iv);
            ComposeNodeCompanion.INSTANCE.getClass();
            Function0 constructorAdapter$iv$iv = ComposeNodeSetters.constructor;
            // A node is created when the composer is inserting and reused otherwise. Its measure
            // policy, locals, key hash and modifier are then set in that order.
            composer2.startNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructorAdapter$iv$iv);
            } else {
                composer2.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            Updater.set(composer2, setMeasurePolicy, mcBoxMeasurePolicy$iv$iv);
            Function2 setLocalScope = ComposeNodeSetters.setLocalScope;
            Updater.set(composer2, setLocalScope, currentCompositionLocalScope$iv$iv);
            Function2 setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            // The composite key hash is written only on insert, or when the remembered hash
            // differs from the current one.
            if (composer2.getInserting() || !AppUtilsKt2.objectsEqual(composer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash$iv$iv))) {
                ComposerUtils.updateCompositeKeyHash(currentCompositeKeyHash$iv$iv, composer2, currentCompositeKeyHash$iv$iv, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeNodeSetters.setModifier;
            Updater.set(composer2, setModifier, modifierMaterialize$iv$iv);
            // One density-independent unit, rounded to pixels, is used as the line width for every
            // cell's edge drawer.
            float fPx = DpCalls.roundToPx((Density) composer2.consume(CompositionLocalsKt.getLocalDensity()), 1.0f);
            MutableTaskList value$iv2 = this.$cellRows;
            int rows$iv = value$iv2.getSize();
            composer2.startReplaceableGroup(436188409);
            // changedInstance compares the rows list by identity. A new list instance, a new width
            // or a new numCols rebuilds the grid policy.
            boolean invalid$iv$iv = composer2.changedInstance(value$iv2) | composer2.changed(maxWidthPx);
            int numCols = this.$numCols;
            invalid$iv$iv = invalid$iv$iv | composer2.changed(numCols);
            Object it$iv4 = composer2.rememberedValue();
            if (invalid$iv$iv || it$iv4 == value$iv) {
                it$iv4 = new GridMeasurePolicy(value$iv2, maxWidthPx, numCols);
                composer2.updateRememberedValue(it$iv4);
            }
            MeasurePolicy gridMeasurePolicy = (MeasurePolicy) it$iv4;
            composer2.endReplaceGroup();
            int currentCompositeKeyHash$iv$iv$iv = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalScope$iv$iv$iv = composer2.getCurrentCompositionLocalMap();
            // The grid node gets the bare Modifier, so all sizing comes from GridMeasurePolicy.
            Modifier modifierMaterialize$iv$iv$iv = ComposeUtils.rememberModifierScoped(composer2, $this$clip$iv);
            composer2.startNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructorAdapter$iv$iv);
            } else {
                composer2.useNode();
            }
            Updater.set(composer2, setMeasurePolicy, gridMeasurePolicy);
            Updater.set(composer2, setLocalScope, currentCompositionLocalScope$iv$iv$iv);
            if (composer2.getInserting() || !AppUtilsKt2.objectsEqual(composer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash$iv$iv$iv))) {
                ComposerUtils.updateCompositeKeyHash(currentCompositeKeyHash$iv$iv$iv, composer2, currentCompositeKeyHash$iv$iv$iv, setCompositeKeyHash);
            }
            Updater.set(composer2, setModifier, modifierMaterialize$iv$iv$iv);
            composer2.startReplaceableGroup(1453579896);
            ListIterator rowIterator = value$iv2.listIterator(0);
            int rowIdx = 0;
            while (rowIterator.hasNext()) {
                int nextRowIdx = rowIdx + 1;
                List list = (List) rowIterator.next();
                // the first row is rendered as a header when the table has header tokens
                boolean isHeader$iv = rowIdx == 0 && !this.$tableBlock.tokens.isEmpty();
                // Both this flag and isLastCol go to the edge drawer, so it knows where the cell
                // sits at the table's edges.
                boolean isLastRow$iv = rowIdx == rows$iv - 1;
                composer2.startReplaceableGroup(1453586512);
                // The loop runs over numCols, not the row's length. A row ["a","b"] with numCols 3
                // gets an empty third cell, and entries past numCols are never shown.
                for (int i2 = 0; i2 < numCols; i2++) {
                    boolean isLastCol = i2 == numCols - 1;
                    Modifier modifier3;
                    if (isHeader$iv) {
                        // Header cells get a background in the theme's borderStroke colour,
                        // clipped to headerShape. Other cells keep the plain Modifier.
                        Shape shape = ActionParser.headerShape;
                        modifier3 = UiCalls.background($this$clip$iv, buttonColors.borderStroke, shape);
                    } else {
                        modifier3 = $this$clip$iv;
                    }
                    composer2.startReplaceableGroup(1453595591);
                    boolean invalid$iv2 = composer2.changed(isLastCol);
                    long j = buttonColors.borderColor;
                    // The drawer is remembered per cell and rebuilt when its column or row
                    // position, the border colour or the stroke width changes.
                    boolean invalid$iv3 = invalid$iv2 | composer2.changed(j) | composer2.changed(fPx) | composer2.changed(isLastRow$iv);
                    Object it$iv6 = composer2.rememberedValue();
                    if (invalid$iv3 || it$iv6 == value$iv) {
                        it$iv6 = new EdgeLineDrawer(isLastCol, j, fPx, isLastRow$iv);
                        composer2.updateRememberedValue(it$iv6);
                    }
                    UnaryFunction edgeDrawer = (UnaryFunction) it$iv6;
                    composer2.endReplaceGroup();
                    Modifier modifierDrawBehind = androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier3, edgeDrawer);
                    // The padding (10 and 8) is applied after drawBehind, so the edge lines cover
                    // the full cell and the text sits inside the padding.
                    Modifier cellModifier = UiCalls.padding(modifierDrawBehind, 10.0f, 8.0f);
                    MeasurePolicy mcBoxMeasurePolicy$iv$iv$iv$iv = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.center, false);
                    int currentCompositeKeyHash$iv$iv$iv$iv = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope$iv$iv$iv$iv = composer2.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize$iv$iv$iv$iv = ComposeUtils.rememberModifierScoped(composer2, cellModifier);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    Function0 constructorAdapter$iv$iv$iv$iv = ComposeNodeSetters.constructor;
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructorAdapter$iv$iv$iv$iv);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, ComposeNodeSetters.setMeasurePolicy, mcBoxMeasurePolicy$iv$iv$iv$iv);
                    Updater.set(composer2, ComposeNodeSetters.setLocalScope, currentCompositionLocalScope$iv$iv$iv$iv);
                    Function2 setCompositeKeyHash2 = ComposeNodeSetters.setCompositeKeyHash;
                    if (composer2.getInserting() || !AppUtilsKt2.objectsEqual(composer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash$iv$iv$iv$iv))) {
                        ComposerUtils.updateCompositeKeyHash(currentCompositeKeyHash$iv$iv$iv$iv, composer2, currentCompositeKeyHash$iv$iv$iv$iv, setCompositeKeyHash2);
                    }
                    Updater.set(composer2, ComposeNodeSetters.setModifier, modifierMaterialize$iv$iv$iv$iv);
                    // A negative or too-large index yields "" instead of throwing, which covers
                    // rows shorter than numCols.
                    String cellRaw = (String) (i2 < 0 || i2 >= list.size() ? "" : list.get(i2));
                    MarkdownParseCache $this$parseInlineMarkdown$iv = MarkdownParseCache.INSTANCE;
                    // The same shared cache object parses the cell's annotated text and supplies
                    // its inline content. The inline content is remembered at a 14 size to match
                    // the text size.
                    AnnotatedString cellContent = $this$parseInlineMarkdown$iv.parseInline(cellRaw, buttonColors);
                    long cellFontSize = ComposeSupport.intToPackedFloat(14);
                    // A null weight leaves styledText to use its default for body cells.
                    FontWeight cellWeight = isHeader$iv ? FontWeight.Companion.getBold() : null;
                    Map $this$mapCapacity$iv = MarkdownRenderer.rememberInlineContent(ComposeSupport.intToPackedFloat(14), $this$parseInlineMarkdown$iv.inlineContentFor(cellRaw), composer2, 6);
                    MarkdownRenderer.styledText(cellContent, null, cellFontSize, 0L, cellWeight, buttonColors.textColor, 0, 0, $this$mapCapacity$iv, true, composer2, 805306752, 202);
                    // Closes the cell node opened at startNode above. Each cell must pair one
                    // startNode with one endNode.
                    composer2.endNode();
                }
                composer2.endReplaceGroup();
                rowIdx = nextRowIdx;
            }
            ComposeGroupUtils.writeFlags(composer2, false, true, true);
        } else {
            // Reached only when the flags showed no change and the composer is skipping. Nothing
            // is emitted and the existing slots are kept.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
