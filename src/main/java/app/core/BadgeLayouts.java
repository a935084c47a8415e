/*
 * Draws a badge and a box that lays a badge over an anchor by driving the Compose Composer
 * directly, with no higher-level layout calls. Badge picks its minimum size, padding and optional
 * tinted label by whether content is null. BadgedBox remembers four float states and a placement
 * recorder attached as an onGloballyPositioned callback. It also remembers a BadgeLayoutPolicy
 * built on the same four states, then emits a parent node with two children tagged "anchor" and
 * "badge". Every node is emitted in the same order: start a reusable node, create or reuse it,
 * then set the measure policy, the locals, the key hash (only when needed) and the modifier, then
 * the children, then endNode.
 */
package app.core;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.MutableFloatState;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.tokens.ShapeTokens;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.foundation.layout.BoxScope;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.core.ComposerAndNavCalls;
import app.core.BoxPolicies;
import kotlin.jvm.functions.Function2;

public abstract class BadgeLayouts {
    /**
     * Assigned once in the static initializer to 4, 12, 14 and 6. Badge passes smallSize to
     * UiCalls.padding when it has content.
     */
    public final static float smallSize;
    public final static float largeSize;
    public final static float horizontalPadding;
    public final static float offset;


    /**
     * The restart group lets Compose re-run Badge alone through the RecomposeLambda registered at
     * the end. Only content is compared with changedInstance: the same instance sets 1024 and a
     * new one sets 2048. The other slots get fixed bits, apart from bits the caller passes in
     * changed.
     */
    public static final void Badge(Modifier modifier, long containerColor, long contentColor, TripleFunction content, Composer composer, int changed) {
        composer.startRestartGroup(1298144073);
        int $dirty = changed | 6;
        if ((changed & 48) == 0) {
            $dirty = changed | 22;
        }
        if ((changed & 384) == 0) {
            $dirty |= 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // The body is skipped only when the masked flags match the unchanged pattern (content the
        // same instance, bit 0 of changed clear) and the composer allows skipping. The previous
        // node tree is then kept as it is.
        if ((($dirty & 1171) == 1170) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            Modifier emptyModifier = Modifier.Companion;
            // In this branch the caller's modifier and both colors are replaced: modifier becomes
            // Modifier.Companion, containerColor comes from ColorLocal.colorForToken, and contentColor
            // is derived from containerColor.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                float defaultSize = BadgeSizes.withContentSize;
                containerColor = ColorLocal.colorForToken(2, composer);
                contentColor = ColorLocal.contentColorFor(containerColor, composer);
                modifier = emptyModifier;
            } else {
                // When the caller passed explicit values (bit 0 of changed set) and the defaults
                // are still valid, the defaults group is skipped, so the caller's modifier and
                // colors stay in use.
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // With content the badge uses withContentSize as both minimum width and height, and
            // without content it uses emptySize. The same value feeds defaultMinSize for both
            // axes.
            float size = (content != null) ? BadgeSizes.withContentSize : BadgeSizes.emptySize;
            TaskScheduler shape;
            // Both branches ask for shape token 5, but each sits in a replace group with its own
            // key. Switching content between null and non-null therefore replaces the group
            // instead of reusing the other branch's slots.
            if (content != null) {
                composer.startReplaceGroup(-1271801170);
                shape = ShapeTokens.shapeFor(5, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1271743789);
                shape = ShapeTokens.shapeFor(5, composer);
                composer.endReplaceGroup();
            }

            // The minimum size and the background come first and the padding is chained after
            // them. The background fills the whole badge, and only the label inside it is inset.
            // The padding is added only when there is content.
            Modifier badgeModifier = UiCalls.background(UiCalls.defaultMinSize(modifier, size, size), containerColor, shape)
                    .then(content != null ? UiCalls.padding(emptyModifier, smallSize, 0.0F, 2) : emptyModifier);
            Alignment.Vertical rowAlignment = LayoutTokens.rowAlignment;
            // The row measure policy is remembered against the arrangement and alignment values,
            // so it is not rebuilt on every recomposition.
            MeasurePolicy measurePolicy = RememberHelper.rememberCachedValue(AlignmentValues.rowArrangement, rowAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materializeModifierScoped(composer, badgeModifier);
            ComposeHelpers.instance.getClass();
            CompositionLocalDefaults factory = ComposeNodeSetters.nodeFactory;
            // The node is created only while the composer is inserting. On recomposition the
            // existing node is reused and only its setters run again.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            ComposerAndNavCalls.O(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
            ComposerAndNavCalls.O(composer, ComposeNodeSetters.setCompositionLocalMap, localMap);
            Function2 setHash = ComposeNodeSetters.setCompositeKeyHash;
            // The composite key hash is written only for a new node or when the remembered hash
            // differs, so an unchanged node is not rewritten.
            if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), keyHash)) {
                ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setHash);
            }

            ComposerAndNavCalls.O(composer, ComposeNodeSetters.setModifier, materialized);
            // The optional label sits in its own replace group, so adding or removing content
            // changes only this group's children.
            composer.startReplaceGroup(-1705294841);
            if (content != null) {
                // The label is tinted with contentColor and styled with LabelSmall. The content
                // lambda is remembered under a fixed key, so it is not rebuilt on each pass.
                AppUtils2.TintedLabel(contentColor, LocalColorScheme.styleFor(TypographyToken.LabelSmall, composer), ActionParser.rememberLambda(719214594, new ComposeContentLambda3(content, 1), composer), composer, 384);
            }

            composer.endReplaceGroup();
            composer.endNode();
        }

        // endRestartGroup returns null when the body read no state. Otherwise the scope is given a
        // lambda that calls Badge again with the current modifier, the colors, content and the
        // original changed flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeLambda(modifier, containerColor, contentColor, content, changed));
        }

    }

    static {
        smallSize = 4;
        largeSize = 12;
        horizontalPadding = 14;
        offset = 6;
    }

    /**
     * Only badge and anchor are compared by instance. The modifier slot is always ORed with 48, so
     * it never blocks a skip. Skipping needs both lambdas unchanged, bit 0 of changed clear and a
     * composer that allows skipping.
     */
    public static final void BadgedBox(ComposableLambdaImpl badge, Modifier modifier, ComposableLambdaImpl anchor, Composer composer, int changed) {
        composer.startRestartGroup(1404022535);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= composer.changedInstance(badge) ? 4 : 2;
        }

        $dirty |= 48;
        if ((changed & 384) == 0) {
            $dirty |= composer.changedInstance(anchor) ? 256 : 128;
        }

        if (($dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // In this branch the passed modifier is replaced by Modifier.Companion. That replacement is
            // what the box, anchor and badge modifiers are built from.
            modifier = Modifier.Companion;
            // Composer slots are positional, so these remembered reads must keep their order;
            // swapping two would hand a state the object stored for another. An identity match
            // with ThemeDefaults2.defaultSpacing marks a slot that has not been filled yet.
            Object remembered = composer.rememberedValue();
            Object emptyValue = ThemeDefaults2.defaultSpacing;
            if (remembered == emptyValue) {
                remembered = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(remembered);
            }

            MutableFloatState firstFloat = (MutableFloatState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == emptyValue) {
                remembered = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(remembered);
            }

            MutableFloatState secondFloat = (MutableFloatState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == emptyValue) {
                // Of the four states, the first two start at 0, this one at positive infinity and
                // the next at negative infinity.
                remembered = PrimitiveSnapshotStateKt.mutableFloatStateOf(Float.POSITIVE_INFINITY);
                composer.updateRememberedValue(remembered);
            }

            MutableFloatState positiveBound = (MutableFloatState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == emptyValue) {
                remembered = PrimitiveSnapshotStateKt.mutableFloatStateOf(Float.NEGATIVE_INFINITY);
                composer.updateRememberedValue(remembered);
            }

            MutableFloatState negativeBound = (MutableFloatState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == emptyValue) {
                // The recorder gets the states in the order first, second, positive, negative. The
                // policy below takes secondFloat before firstFloat, so each call's argument order
                // must match its own constructor.
                BadgePlacementRecorder recorder = new BadgePlacementRecorder(firstFloat, secondFloat, positiveBound, negativeBound, 0);
                composer.updateRememberedValue(recorder);
                remembered = recorder;
            }

            // The recorder and the layout policy share the same four MutableFloatState objects.
            // Any value the positioning callback stores is therefore seen by the policy on a later
            // measure pass.
            Modifier boxModifier = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, (UnaryFunction) remembered);
            remembered = composer.rememberedValue();
            if (remembered == emptyValue) {
                remembered = new BadgeLayoutPolicy(secondFloat, firstFloat, positiveBound, negativeBound);
                composer.updateRememberedValue(remembered);
            }

            MeasurePolicy boxPolicy = (MeasurePolicy) remembered;
            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materializeModifierScoped(composer, boxModifier);
            ComposeHelpers.instance.getClass();
            CompositionLocalDefaults factory = ComposeNodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            ComposerAndNavCalls.O(composer, ComposeNodeSetters.setMeasurePolicy, boxPolicy);
            ComposerAndNavCalls.O(composer, ComposeNodeSetters.setCompositionLocalMap, boxLocals);
            if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), boxHash)) {
                ComposerUtils.updateCompositeKeyHash(boxHash, composer, boxHash, ComposeNodeSetters.setCompositeKeyHash);
            }

            ComposerAndNavCalls.O(composer, ComposeNodeSetters.setModifier, boxMaterialized);
            // The layoutId tags let the parent policy tell the two children apart. The anchor is
            // emitted first and then the badge.
            Modifier anchorModifier = androidx.compose.ui.layout.LayoutIdKt.layoutId(modifier, "anchor");
            Alignment.Horizontal anchorAlignment = LayoutTokens.anchorAlignment;
            // The anchor's changed bits are moved into the slot the child lambda reads. If the
            // anchor is unchanged, $dirty holds 128; shifted left by 3 that is 1024, and after
            // ORing 54, shifting right by 6, masking with 112 and ORing 6, the anchor receives 22.
            int anchorChanged = $dirty << 3 & 7168 | 54;
            MeasurePolicy anchorPolicy = BoxPolicies.d(anchorAlignment, false);
            int anchorHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap anchorLocals = composer.getCurrentCompositionLocalMap();
            Modifier anchorMaterialized = ModifierMaterializer.materializeModifierScoped(composer, anchorModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            ComposerAndNavCalls.O(composer, ComposeNodeSetters.setMeasurePolicy, anchorPolicy);
            ComposerAndNavCalls.O(composer, ComposeNodeSetters.setCompositionLocalMap, anchorLocals);
            if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), anchorHash)) {
                ComposerUtils.updateCompositeKeyHash(anchorHash, composer, anchorHash, ComposeNodeSetters.setCompositeKeyHash);
            }

            ComposerAndNavCalls.O(composer, ComposeNodeSetters.setModifier, anchorMaterialized);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            anchor.invoke(boxScope, composer, Integer.valueOf(anchorChanged >> 6 & 112 | 6));
            composer.endNode();
            Modifier badgeModifier = androidx.compose.ui.layout.LayoutIdKt.layoutId(modifier, "badge");
            // The badge's bits go through the same path from a larger shift. A changed badge sets
            // 4; shifted left by 9 that is 2048, ORed with 6 it is 2054, and shifting right by 6,
            // masking with 112 and ORing 6 gives 38.
            int badgeChanged = $dirty << 9 & 7168 | 6;
            MeasurePolicy badgePolicy = BoxPolicies.d(LayoutTokens.badgeAlignment, false);
            int badgeHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = ModifierMaterializer.materializeModifierScoped(composer, badgeModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            ComposerAndNavCalls.O(composer, ComposeNodeSetters.setMeasurePolicy, badgePolicy);
            ComposerAndNavCalls.O(composer, ComposeNodeSetters.setCompositionLocalMap, badgeLocals);
            if (composer.getInserting() || !AppUtilsKt2.areEqual(composer.rememberedValue(), badgeHash)) {
                ComposerUtils.updateCompositeKeyHash(badgeHash, composer, badgeHash, ComposeNodeSetters.setCompositeKeyHash);
            }

            ComposerAndNavCalls.O(composer, ComposeNodeSetters.setModifier, badgeMaterialized);
            badge.invoke(boxScope, composer, Integer.valueOf(badgeChanged >> 6 & 112 | 6));
            composer.endNode();
            // The first endNode closes the badge child and the second closes the parent box opened
            // earlier.
            composer.endNode();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Recomposition calls BadgedBox again with the same badge and anchor lambdas and the
            // original changed flags. It passes the modifier as it stands now, already replaced by
            // Modifier.Companion.
            scope.updateScope(new ComposableInvoker2(badge, modifier, anchor, changed, 1));
        }

    }

}
