/*
 * Composable content for a BoxWithConstraints that draws a file attachment card inside one outer
 * column. At the top is a header row with an icon, the file path and a parenthesized size label.
 * Below it are a divider and an attachment preview built from the MIME type, URI and colors. When
 * $edited is false and a title or subtitle exists, a weighted gap, a second divider and an
 * "Edited" block with the title and subtitle follow. Every node is emitted by hand with the same
 * start, create-or-reuse, set-properties and end sequence. Ordering the start and end calls
 * correctly keeps the composer's node tree consistent.
 */
package app.core;


import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiText;

import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FileAttachmentCard implements TripleFunction {
    public final long $borderColor;
    public final ScrollState $bubbleShape;
    public final long $dividerColor;
    public final boolean $edited;
    public final long $iconColor;
    public final long $labelColor;
    public final String $mimeType;
    public final String $path;
    public final String $sizeLabel;
    public final String $subtitle;
    public final long $surfaceColor;
    public final long $textColor;
    public final String $title;
    public final String $uri;

    public FileAttachmentCard(long borderColor, long surfaceColor, boolean edited, String title, String subtitle, String path, String sizeLabel, ScrollState bubbleShape, String mimeType, String uri, long textColor, long labelColor, long iconColor, long dividerColor) {
        this.$borderColor = borderColor;
        this.$surfaceColor = surfaceColor;
        this.$edited = edited;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$path = path;
        this.$sizeLabel = sizeLabel;
        this.$bubbleShape = bubbleShape;
        this.$mimeType = mimeType;
        this.$uri = uri;
        this.$textColor = textColor;
        this.$labelColor = labelColor;
        this.$iconColor = iconColor;
        this.$dividerColor = dividerColor;
    }

    @Override // app.core.TripleFunction
    public final Object invoke(Object obj, Object composerObj, Object changedObj) {
        int flags;
        BoxConstraintsScope boxConstraintsScope = (BoxConstraintsScope) obj;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        AppUtilsKt2.checkParameterNotNull(boxConstraintsScope, "$this$BoxWithConstraints");
        // The receiver scope is the only input tested here. Recomposition may be skipped when its
        // flags report it unchanged and the composer is skipping.
        if ((changed & 6) == 0) {
            flags = changed | (composer.changed(boxConstraintsScope) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((flags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Three quarters of the box's maximum height goes to heightIn for the outer column.
            // For example, a box max height of 400 gives 300.
            float maxHeight = (boxConstraintsScope.maxHeight() * 3.0f) / 4.0f;
            Modifier.Companion emptyModifier = Modifier.Companion;
            // The outer modifier fills width and height, passes the computed height to heightIn,
            // and clips to a uniform corner radius of 10. It then paints $borderColor behind the
            // content.
            Modifier backgroundModifier = UiCalls.background(ComposeUtils.clip(UiCalls.heightIn(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 1.0f), maxHeight, 0.0f, 2), CornerRadii.uniform(10)), this.$borderColor, ActionParser.defaultShape);
            float borderWidth = 0.5f;
            // The 0.5 stroke in $surfaceColor uses the same radius 10 shape as the clip. The same
            // 0.5 width is reused for the dividers below.
            Modifier border = ConnectorUi.withBorder(backgroundModifier, borderWidth, this.$surfaceColor, CornerRadii.uniform(10));
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(AlignmentValues.top, LayoutTokens.columnAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, border);
            ComposeHelpers.companion.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.nodeFactory;
            // Each node follows this pattern. A reusable node is started, then created from the
            // factory only while inserting and reused otherwise. Next the measure policy,
            // composition locals, key hash and modifier are set, and the node is finally closed by
            // endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeNodeSetters.measurePolicySetter, columnPolicy);
            NodeUpdater.set(composer, ComposeNodeSetters.localMapSetter, localMap);
            Function2 nodeSetter = ComposeNodeSetters.keyHashSetter;
            // The composite key hash is applied only on insertion or when it differs from the
            // remembered value. This avoids rewriting it on each recomposition.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                ComposerUtils.applyCompositeKeyHash(hashCode, composer, hashCode, nodeSetter);
            }
            Function2 modifierSetter = ComposeNodeSetters.modifierSetter;
            NodeUpdater.set(composer, modifierSetter, rememberModifierScoped);
            // The header row fills the width over the theme's header background. Its padding is 12
            // horizontally and 8 vertically, going by the argument order.
            Modifier headerModifier = UiCalls.background(SizeKt.fillMaxWidth(emptyModifier, 1.0f), AppTheme.colors(composer).headerBackground, ActionParser.defaultShape);
            float headerSpacing = 12;
            float verticalPadding = 8;
            RowMeasureSpec rowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.start, LayoutTokens.rowAlignment, composer, 48);
            int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposeUtils.rememberModifierScoped(composer, UiCalls.padding(headerModifier, headerSpacing, verticalPadding));
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeNodeSetters.measurePolicySetter, rowPolicy);
            NodeUpdater.set(composer, ComposeNodeSetters.localMapSetter, rowLocalMap);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(rowHashCode))) {
                ComposerUtils.applyCompositeKeyHash(rowHashCode, composer, rowHashCode, nodeSetter);
            }
            NodeUpdater.set(composer, modifierSetter, rowModifier);
            LayoutWeightModifier layoutWeightModifier = LayoutWeightModifier.INSTANCE;
            // The edit-note icon is drawn at size 12, the same value used for the header padding,
            // in a fixed packed color.
            AppHelpers4.PreferenceText(AppUtils4.getEditNoteIcon(), null, UiCalls.size(emptyModifier, headerSpacing), AppUtilsKt2.shiftToHighBits(4294861835L), composer, 3504, 0);
            float spacerWidth = 6;
            // A box 6 wide separates the icon from the path; the same width separates the path
            // from the size label.
            SettingsWidgets.ColumnBox(composer, UiCalls.width(emptyModifier, spacerWidth));
            String str = this.$path;
            // An empty path is shown as "(file)" so the header never renders blank text.
            if (str.length() <= 0) {
                str = "(file)";
            }
            // The path receives a weight modifier from LayoutWeightModifier, so it takes the row's
            // remaining width. It is drawn in 13-size medium monospace.
            UiText.Text(str, layoutWeightModifier.transform(emptyModifier, false), AppTheme.colors(composer).primaryText, ComposeSupport.intToPackedFloat(13), null, FontWeights.medium, FontFamilies.monospace, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120720);
            SettingsWidgets.ColumnBox(composer, UiCalls.width(emptyModifier, spacerWidth));
            // For example, a size label of "12 KB" is shown as "(12 KB)".
            String sizeText = StringBuilders.appendAndBuild(new StringBuilder("("), this.$sizeLabel, ")");
            long intToPackedFloat = ComposeSupport.intToPackedFloat(11);
            // The theme color is read only in the not-edited case. Wrapping the choice in a
            // replace group keeps the composition slots aligned whichever branch runs.
            composer.startReplaceGroup(1401621556);
            long sizeColor = this.$edited ? AppUtilsKt2.shiftToHighBits(3439223819L) : AppTheme.colors(composer).mutedText;
            composer.endReplaceGroup();
            UiText.Text(sizeText, null, sizeColor, intToPackedFloat, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.endNode();
            // The divider closes off the header and uses the same 0.5 width and $surfaceColor as
            // the card border.
            Dividers.divider(null, borderWidth, this.$surfaceColor, composer, 48, 1);
            // The preview is passed as a keyed composable lambda capturing $bubbleShape, the MIME
            // type, the URI and four colors. It therefore recomposes with those captured values.
            ContentBoxes.ContentBox(null, ActionParser.composableLambda(-1463417233, new AttachmentPreviewContent(this.$bubbleShape, this.$mimeType, this.$uri, this.$textColor, this.$labelColor, this.$iconColor, this.$dividerColor), composer), composer, 48, 1);
            // This replace group wraps the optional bottom block, so the block's appearing or
            // disappearing does not shift slots belonging to later content.
            composer.startReplaceGroup(575684650);
            if (!this.$edited) {
                String title = this.$title;
                // The block is drawn only when the title is non-empty or a subtitle exists. An
                // empty title with a null subtitle adds nothing below the preview.
                if (title.length() > 0 || this.$subtitle != null) {
                    if (!(1.0f > 0.0d)) {
                        IllegalArgument.raise("invalid weight; must be greater than zero");
                    }
                    // A weight of 1.0 with fill enabled makes this box take the leftover height of
                    // the outer column. Everything after it therefore sits at the bottom of the
                    // card.
                    SettingsWidgets.ColumnBox(composer, new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true));
                    Dividers.divider(null, borderWidth, this.$surfaceColor, composer, 48, 1);
                    // The bottom block is padded 14 and 10, and it holds a column with a row for
                    // the label and title.
                    Modifier editedModifier = UiCalls.padding(emptyModifier, 14, 10);
                    MeasurePolicy editedColumnPolicy = ColumnLayout.measurePolicy(AlignmentValues.top, LayoutTokens.columnAlignment, composer, 0);
                    int editedHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap editedLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier editedColumnModifier = ComposeUtils.rememberModifierScoped(composer, editedModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(compositionLocalDefaults);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.measurePolicySetter, editedColumnPolicy);
                    NodeUpdater.set(composer, ComposeNodeSetters.localMapSetter, editedLocalMap);
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(editedHashCode))) {
                        ComposerUtils.applyCompositeKeyHash(editedHashCode, composer, editedHashCode, nodeSetter);
                    }
                    NodeUpdater.set(composer, modifierSetter, editedColumnModifier);
                    RowMeasureSpec editedRowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.start, LayoutTokens.rowAlignment, composer, 48);
                    int editedRowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap editedRowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier editedRowModifier = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(compositionLocalDefaults);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeNodeSetters.measurePolicySetter, editedRowPolicy);
                    NodeUpdater.set(composer, ComposeNodeSetters.localMapSetter, editedRowLocalMap);
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(editedRowHashCode))) {
                        ComposerUtils.applyCompositeKeyHash(editedRowHashCode, composer, editedRowHashCode, nodeSetter);
                    }
                    NodeUpdater.set(composer, modifierSetter, editedRowModifier);
                    UiText.Text("Edited", null, AppTheme.colors(composer).primaryText, ComposeSupport.intToPackedFloat(13), null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    composer.startReplaceGroup(343448831);
                    // The title and its 6-wide spacer appear only when the title is non-empty.
                    // Otherwise the row shows just "Edited".
                    if (title.length() > 0) {
                        SettingsWidgets.ColumnBox(composer, UiCalls.width(emptyModifier, spacerWidth));
                        UiText.Text(title, layoutWeightModifier.transform(emptyModifier, true), AppTheme.colors(composer).secondaryText, ComposeSupport.intToPackedFloat(12), null, null, FontFamilies.monospace, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120752);
                    }
                    GroupHelpers.endAndStart(1401798608, composer, false, true);
                    String subtitle = this.$subtitle;
                    // A null subtitle is skipped. A non-null one is drawn in muted 12-size text
                    // with 2 of padding applied through the padding helper.
                    if (subtitle != null) {
                        UiText.Text(subtitle, UiCalls.padding(emptyModifier, 0.0f, 2, 0.0f, 0.0f, 13), AppTheme.colors(composer).mutedText, ComposeSupport.intToPackedFloat(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
            }
            composer.endReplaceGroup();
            // This ends the outer column node opened before the header row, so every child above,
            // including the optional block, belongs to it.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
