/*
 * Compose content that draws a card with a title, optional body text and a set of text buttons. A
 * non-zero variant draws a Surface with radius-16 corners in the palette's container colour and
 * composes a new variant-0 copy of itself inside; variant 0 emits a full-width column holding the
 * title, the optional body, a height-16 box and the buttons. The buttons form a column of three
 * when actionLabel and onAction are both set, otherwise a row of two, and useErrorColor chooses
 * the error or accent colour for the secondary and action labels.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.material3.Typography;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.ui.layout.MeasurePolicy;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolResultContent implements Function2 {
    public final String $actionLabel;
    public final String $content;
    public final int variant;
    public final Thunk $onAction;
    public final Thunk $onPrimary;
    public final Thunk $onSecondary;
    public final String $primaryLabel;
    public final String $secondaryLabel;
    public final String $title;
    public final boolean $useErrorColor;

    /**
     * Arguments map straight onto fields, with variant last; the same ten values flow unchanged
     * from the surface variant into its inner copy.
     */
    public ToolResultContent(String title, String content, boolean useErrorColor, String actionLabel, Thunk onAction,
            Thunk onPrimary, Thunk onSecondary, String primaryLabel, String secondaryLabel, int variant) {
        this.variant = variant;
        this.$title = title;
        this.$content = content;
        this.$useErrorColor = useErrorColor;
        this.$actionLabel = actionLabel;
        this.$onAction = onAction;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$primaryLabel = primaryLabel;
        this.$secondaryLabel = secondaryLabel;
    }

    @Override
    public final Object invoke(Object changed, Object input) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) changed;
                // Nothing changed and the composer may skip this group.
                if ((((Number) input).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierBase modifier = ModifierBase.INSTANCE;
                    // The column fills the width and uses the shared column arrangement and
                    // alignment; the same arrangement is reused for the three-button column.
                    Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                    Arrangement.Vertical arrangement = Arrangements.columnArrangement;
                    MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(arrangement, Alignments.columnAlignment,
                            composer, 0);
                    // Key hash, composition locals and materialized modifier are gathered first
                    // and written onto the node by the setters after it is created or reused.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, fullWidth);
                    Function0 factory = ComposeNodeSetters.constructor;
                    // startReusableNode opens the outer column; the endNode at the bottom of this
                    // branch closes it, so the title, body, boxes and buttons in between become
                    // its children.
                    composer.startReusableNode();
                    // On first composition the node is built from the factory; on later runs the
                    // existing node is reused in place.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = ComposeNodeSetters.setMeasurePolicy;
                    NodeUpdater.set(composer, setPolicy, columnPolicy);
                    Function2 setLocals = ComposeNodeSetters.setLocalMap;
                    NodeUpdater.set(composer, setLocals, locals);
                    Function2 setKeyHash = ComposeNodeSetters.setKeyHash;
                    // The key hash is written only when inserting or when it differs from the
                    // remembered one, so an unchanged hash leaves the node untouched.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeNodeSetters.setModifier;
                    NodeUpdater.set(composer, setModifier, materialized);
                    ProvidableCompositionLocal typographyKey = TypographyLocal.LOCAL;
                    // Styles and colours come from composition locals, so the text follows
                    // whichever theme and palette are provided above this call.
                    TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getTitleMedium();
                    ProvidableCompositionLocal colorKey = ColorLocal.LOCAL;
                    long titleColor = ((ColorPalette) composer.consume(colorKey)).titleColor;
                    // 24 fills the first three padding slots for the title and 0 the fourth.
                    float padding = 24;
                    Modifier titlePadding = UiCalls.padding(modifier, padding, padding,
                            padding, 0.0F, 8);
                    TextComposables.text(this.$title, titlePadding, titleColor, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528);
                    // The body lives in its own replace group, so content switching between null
                    // and text replaces only this group and leaves the following slots aligned.
                    composer.startReplaceGroup(806916981);
                    String content = this.$content;
                    // A null content drops both the height-8 box and the body, so the title sits
                    // directly above the height-16 box.
                    if (content != null) {
                        SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier, 8));
                        TextStyle subtitleStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                        long subtitleColor = ((ColorPalette) composer.consume(colorKey)).subtitleColor;
                        // Body text uses bodyMedium and the palette's subtitle colour, against
                        // titleMedium and titleColor for the title.
                        TextComposables.text(content, UiCalls.padding(modifier, padding, 0.0F, 2),
                                subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                subtitleStyle, composer, 48, 0, 65528);
                    }
                    composer.endReplaceGroup();
                    SettingsWidgets.ColumnBox(composer, UiCalls.height(modifier, 16));
                    long labelColor;
                    // Each colour branch reads the palette inside its own keyed group, so flipping
                    // useErrorColor swaps groups instead of misaligning the stored slots.
                    if (this.$useErrorColor) {
                        composer.startReplaceGroup(-754877705);
                        labelColor = ((ColorPalette) composer.consume(colorKey)).errorColor;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-754801259);
                        labelColor = ((ColorPalette) composer.consume(colorKey)).accentColor;
                        composer.endReplaceGroup();
                    }
                    String actionLabel = this.$actionLabel;
                    Thunk onPrimary = this.$onPrimary;
                    Thunk onSecondary = this.$onSecondary;
                    String primaryLabel = this.$primaryLabel;
                    String secondaryLabel = this.$secondaryLabel;
                    Thunk onAction;
                    // onAction is read only when actionLabel is non-null; if either is null the
                    // row of two is drawn and no action button appears.
                    if (actionLabel != null && (onAction = this.$onAction) != null) {
                        // Three buttons stacked in a column.
                        composer.startReplaceGroup(-754637827);
                        Modifier buttonsWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                        // Both button blocks fill the width and get 8 of padding in the first two
                        // padding slots.
                        float buttonsPadding = 8;
                        Modifier buttonsModifier = UiCalls.padding(buttonsWidth,
                                buttonsPadding, buttonsPadding);
                        MeasurePolicy buttonsPolicy = ColumnLayout.measurePolicy(arrangement,
                                Alignments.buttonColumnAlignment, composer, 48);
                        int buttonsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
                        Modifier buttonsMaterialized = ModifierMaterializer.materialize(composer, buttonsModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setPolicy, buttonsPolicy);
                        NodeUpdater.set(composer, setLocals, buttonsLocals);
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), buttonsKeyHash)) {
                            ComposerUtils.applyKeyHash(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, buttonsMaterialized);
                        // The primary label is plain LabelText without a colour, so only the
                        // secondary and action labels follow useErrorColor.
                        Buttons.textButton(onPrimary, null, false, null, null, null, null, null, null,
                                ActionParser.composableLambda(1281976533, new LabelText(primaryLabel, 0), composer),
                                composer, 805306368, 510);
                        // Each button label is wrapped with its own fixed lambda key; the three
                        // keys here and the two in the row all differ from each other.
                        Buttons.textButton(onSecondary, null, false, null, null, null, null, null, null,
                                ActionParser.composableLambda(1311036876,
                                        new ColoredLabelText(labelColor, 0, secondaryLabel), composer),
                                composer, 805306368, 510);
                        // ColoredLabelText gets kind 1 for the action label, while the secondary
                        // label uses kind 0 here and kind 2 in the row.
                        Buttons.textButton(onAction, null, false, null, null, null, null, null, null,
                                ActionParser.composableLambda(-1545877555,
                                        new ColoredLabelText(labelColor, 1, actionLabel), composer),
                                composer, 805306368, 510);
                        // endNode closes the button column and endReplaceGroup the group keyed for
                        // this branch; both must run before the outer endNode at the end.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // Two buttons side by side in a row.
                        composer.startReplaceGroup(-753656460);
                        Modifier buttonsWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                        float buttonsPadding = 8;
                        Modifier buttonsModifier = UiCalls.padding(buttonsWidth,
                                buttonsPadding, buttonsPadding);
                        MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.rowArrangement,
                                Alignments.rowAlignment, composer, 6);
                        int buttonsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
                        Modifier buttonsMaterialized = ModifierMaterializer.materialize(composer, buttonsModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setPolicy, rowPolicy);
                        NodeUpdater.set(composer, setLocals, buttonsLocals);
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), buttonsKeyHash)) {
                            ComposerUtils.applyKeyHash(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, buttonsMaterialized);
                        // With no action the row holds only the primary and secondary buttons,
                        // separated by a box of width 4.
                        Buttons.textButton(onPrimary, null, false, null, null, null, null, null, null,
                                ActionParser.composableLambda(1892478988, new LabelText(primaryLabel, 1), composer),
                                composer, 805306368, 510);
                        SettingsWidgets.ColumnBox(composer, UiCalls.width(modifier, 4));
                        Buttons.textButton(onSecondary, null, false, null, null, null, null, null, null,
                                ActionParser.composableLambda(-612088829,
                                        new ColoredLabelText(labelColor, 2, secondaryLabel), composer),
                                composer, 805306368, 510);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    // Closes the outer column started before the title; every node opened above
                    // must already be closed.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) changed;
                // Bits 0 and 1 of the changed int equal 2 when no input changed; if the composer
                // also allows skipping, skipToGroupEnd keeps the earlier output and nothing below
                // runs.
                if ((((Number) input).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the shape and colour of the surface are set here; everything inside
                    // comes from the nested variant-0 instance.
                    RoundedCornerShape shape = CornerRadii.uniform(16.0F);
                    long containerColor = ((ColorPalette) composer.consume(ColorLocal.LOCAL)).containerColor;
                    String primaryLabel = this.$primaryLabel;
                    String secondaryLabel = this.$secondaryLabel;
                    // A new inner instance with variant 0 is built on each run of this branch, so
                    // the inner content draws the column rather than another surface.
                    Surfaces.surface(null, shape, containerColor, 0L, 6, 0.0F, null,
                            ActionParser.composableLambda(-775543755,
                                    new ToolResultContent(this.$title, this.$content, this.$useErrorColor,
                                            this.$actionLabel, this.$onAction, this.$onPrimary, this.$onSecondary,
                                            primaryLabel, secondaryLabel, 0),
                                    composer),
                            composer, 12607488, 105);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
