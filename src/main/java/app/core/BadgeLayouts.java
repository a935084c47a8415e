package app.core;

import app.core.SM;
import app.core.Z01;
import app.core.xJ0;
import app.core.xs;

public abstract class BadgeLayouts {
    public final static float smallSize;
    public final static float largeSize;
    public final static float horizontalPadding;
    public final static float offset;


    /**
     * Draws a badge. With null content it is sized by BadgeSizes.emptySize and shows no label.
     * Otherwise it is sized by withContentSize and shows a label in contentColor.
     */
    public static final void Badge(Modifier2 modifier, long containerColor, long contentColor, TripleFunction content, SM composer, int changed) {
        composer.c0(1298144073);
        // $dirty always gets 6. When changed has no bit in 48, $dirty becomes changed | 22 (bits
        // 2, 4 and 16). When changed has no bit in 384, it also gains 128.
        int $dirty = changed | 6;
        if ((changed & 48) == 0) {
            $dirty = changed | 22;
        }
        if ((changed & 384) == 0) {
            $dirty |= 128;
        }
        if ((changed & 3072) == 0) {
            // content adds 2048 when composer.h(content) is true and 1024 otherwise.
            $dirty |= composer.h(content) ? 2048 : 1024;
        }
        // Worked example: changed 0 with 1024 gives $dirty 1174, and 1174 & 1171 is 1170, so only
        // that case can take this first branch. With 2048 the result is 146 instead.
        if ((($dirty & 1171) == 1170) && composer.D()) {
            composer.U();
        } else {
            composer.W();
            Modifier2 emptyModifier = EmptyModifier.INSTANCE;
            // In this branch the caller's modifier and both colors are replaced: modifier becomes
            // EmptyModifier, containerColor comes from ColorLocal.colorForToken, and contentColor
            // is derived from containerColor.
            if ((changed & 1) == 0 || composer.A()) {
                float defaultSize = BadgeSizes.withContentSize;
                containerColor = ColorLocal.colorForToken(2, composer);
                contentColor = ColorLocal.contentColorFor(containerColor, composer);
                modifier = emptyModifier;
            } else {
                composer.U();
            }
            composer.q();
            float size = (content != null) ? BadgeSizes.withContentSize : BadgeSizes.emptySize;
            TaskScheduler shape;
            if (content != null) {
                composer.a0(-1271801170);
                shape = ShapeTokens.shapeFor(5, composer);
                composer.p(false);
            } else {
                composer.a0(-1271743789);
                shape = ShapeTokens.shapeFor(5, composer);
                composer.p(false);
            }

            // smallSize is added through the second modifier only when content is present.
            Modifier2 badgeModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c.a(modifier, size, size), containerColor, shape)
                    .then(content != null ? androidx.compose.foundation.layout.a_2.p(emptyModifier, smallSize, 0.0F, 2) : emptyModifier);
            AlignmentVertical rowAlignment = LayoutTokens.rowAlignment;
            ColumnMeasure measurePolicy = RememberHelper.rememberCachedValue(AlignmentValues.rowArrangement, rowAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.T);
            ComposerNode localMap = composer.l();
            Modifier2 materialized = ModifierMaterializer.materializeModifierScoped(composer, badgeModifier);
            ComposeHelpers.instance.getClass();
            CompositionLocalDefaults factory = ComposeNodeSetters.nodeFactory;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }

            xJ0.O(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
            xJ0.O(composer, ComposeNodeSetters.setCompositionLocalMap, localMap);
            NodeSetter setHash = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.S || !AppUtilsKt2.areEqual(composer.O(), keyHash)) {
                ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setHash);
            }

            xJ0.O(composer, ComposeNodeSetters.setModifier, materialized);
            composer.a0(-1705294841);
            if (content != null) {
                // The label is emitted only for non-null content.
                AppUtils2.TintedLabel(contentColor, LocalColorScheme.styleFor(TypographyToken.LabelSmall, composer), ActionParser.rememberLambda(719214594, new ComposeContentLambda3(content, 1), composer), composer, 384);
            }

            composer.p(false);
            composer.p(true);
        }

        Z01 scope = composer.t();
        if (scope != null) {
            // The stored lambda receives the original changed, not $dirty. It also receives
            // modifier and the colors as they stand after any replacement above.
            scope.d = new RecomposeLambda(modifier, containerColor, contentColor, content, changed);
        }

    }

    static {
        smallSize = 4;
        largeSize = 12;
        horizontalPadding = 14;
        offset = 6;
    }

    /**
     * Lays out anchor and badge as two tagged children inside one box. The box's modifier and
     * measure policy share the four remembered float states.
     */
    public static final void BadgedBox(ComposableLambda4 badge, Modifier2 modifier, ComposableLambda4 anchor, SM composer, int changed) {
        composer.c0(1404022535);
        int $dirty = changed;
        if ((changed & 6) == 0) {
            $dirty |= composer.h(badge) ? 4 : 2;
        }

        // Bit 48 is always set, so only the badge and anchor bits decide the check below.
        $dirty |= 48;
        if ((changed & 384) == 0) {
            $dirty |= composer.h(anchor) ? 256 : 128;
        }

        // Worked example: with badge bit 2 and anchor bit 128, $dirty & 147 is 146 when bit 1 of
        // changed is clear. A 4 or 256 bit makes the result differ.
        if (($dirty & 147) == 146 && composer.D()) {
            composer.U();
        } else {
            // In this branch the passed modifier is replaced by EmptyModifier. That replacement is
            // what the box, anchor and badge modifiers are built from.
            modifier = EmptyModifier.INSTANCE;
            Object remembered = composer.O();
            AppServices3 emptyValue = ThemeDefaults2.defaultSpacing;
            // Each state is built only when the slot value equals ThemeDefaults2.defaultSpacing;
            // otherwise the stored object is cast and reused. The casts assume this read order
            // stays fixed.
            if (remembered == emptyValue) {
                remembered = new ParcelableFloatState(0.0F);
                composer.l0(remembered);
            }

            ParcelableFloatState firstFloat = (ParcelableFloatState) remembered;
            remembered = composer.O();
            if (remembered == emptyValue) {
                remembered = new ParcelableFloatState(0.0F);
                composer.l0(remembered);
            }

            ParcelableFloatState secondFloat = (ParcelableFloatState) remembered;
            remembered = composer.O();
            if (remembered == emptyValue) {
                // The third and fourth states start at positive and negative infinity, and the
                // first two start at zero.
                remembered = new ParcelableFloatState(Float.POSITIVE_INFINITY);
                composer.l0(remembered);
            }

            ParcelableFloatState positiveBound = (ParcelableFloatState) remembered;
            remembered = composer.O();
            if (remembered == emptyValue) {
                remembered = new ParcelableFloatState(Float.NEGATIVE_INFINITY);
                composer.l0(remembered);
            }

            ParcelableFloatState negativeBound = (ParcelableFloatState) remembered;
            remembered = composer.O();
            if (remembered == emptyValue) {
                BadgePlacementRecorder recorder = new BadgePlacementRecorder(firstFloat, secondFloat, positiveBound, negativeBound, 0);
                composer.l0(recorder);
                remembered = recorder;
            }

            Modifier2 boxModifier = androidx.compose.ui.layout.a_2.d(modifier, (UnaryFunction) remembered);
            remembered = composer.O();
            if (remembered == emptyValue) {
                // BadgeLayoutPolicy takes secondFloat before firstFloat, the reverse of
                // BadgePlacementRecorder's order.
                remembered = new BadgeLayoutPolicy(secondFloat, firstFloat, positiveBound, negativeBound);
                composer.l0(remembered);
            }

            IntrinsicMeasurePolicy boxPolicy = (IntrinsicMeasurePolicy) remembered;
            int boxHash = Long.hashCode(composer.T);
            ComposerNode boxLocals = composer.l();
            Modifier2 boxMaterialized = ModifierMaterializer.materializeModifierScoped(composer, boxModifier);
            ComposeHelpers.instance.getClass();
            CompositionLocalDefaults factory = ComposeNodeSetters.nodeFactory;
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }

            xJ0.O(composer, ComposeNodeSetters.setMeasurePolicy, boxPolicy);
            xJ0.O(composer, ComposeNodeSetters.setCompositionLocalMap, boxLocals);
            if (composer.S || !AppUtilsKt2.areEqual(composer.O(), boxHash)) {
                ComposerUtils.updateCompositeKeyHash(boxHash, composer, boxHash, ComposeNodeSetters.setCompositeKeyHash);
            }

            xJ0.O(composer, ComposeNodeSetters.setModifier, boxMaterialized);
            Modifier2 anchorModifier = androidx.compose.ui.layout.a_2.c(modifier, "anchor");
            AlignmentHorizontal anchorAlignment = LayoutTokens.anchorAlignment;
            // Worked example: anchor bit 256 becomes 2048 after << 3 & 7168, then 2102 with | 54,
            // then 38 after >> 6 & 112 | 6. Bit 128 gives 22.
            int anchorChanged = $dirty << 3 & 7168 | 54;
            IntrinsicMeasurePolicy anchorPolicy = xs.d(anchorAlignment, false);
            int anchorHash = Long.hashCode(composer.T);
            ComposerNode anchorLocals = composer.l();
            Modifier2 anchorMaterialized = ModifierMaterializer.materializeModifierScoped(composer, anchorModifier);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }

            xJ0.O(composer, ComposeNodeSetters.setMeasurePolicy, anchorPolicy);
            xJ0.O(composer, ComposeNodeSetters.setCompositionLocalMap, anchorLocals);
            if (composer.S || !AppUtilsKt2.areEqual(composer.O(), anchorHash)) {
                ComposerUtils.updateCompositeKeyHash(anchorHash, composer, anchorHash, ComposeNodeSetters.setCompositeKeyHash);
            }

            xJ0.O(composer, ComposeNodeSetters.setModifier, anchorMaterialized);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a_4;
            anchor.invoke(boxScope, composer, Integer.valueOf(anchorChanged >> 6 & 112 | 6));
            composer.p(true);
            Modifier2 badgeModifier = androidx.compose.ui.layout.a_2.c(modifier, "badge");
            // The badge uses the same mapping: bit 4 becomes 2048 after << 9 and ends as 38, while
            // bit 2 gives 22.
            int badgeChanged = $dirty << 9 & 7168 | 6;
            IntrinsicMeasurePolicy badgePolicy = xs.d(LayoutTokens.badgeAlignment, false);
            int badgeHash = Long.hashCode(composer.T);
            ComposerNode badgeLocals = composer.l();
            Modifier2 badgeMaterialized = ModifierMaterializer.materializeModifierScoped(composer, badgeModifier);
            composer.e0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.o0();
            }

            xJ0.O(composer, ComposeNodeSetters.setMeasurePolicy, badgePolicy);
            xJ0.O(composer, ComposeNodeSetters.setCompositionLocalMap, badgeLocals);
            if (composer.S || !AppUtilsKt2.areEqual(composer.O(), badgeHash)) {
                ComposerUtils.updateCompositeKeyHash(badgeHash, composer, badgeHash, ComposeNodeSetters.setCompositeKeyHash);
            }

            xJ0.O(composer, ComposeNodeSetters.setModifier, badgeMaterialized);
            badge.invoke(boxScope, composer, Integer.valueOf(badgeChanged >> 6 & 112 | 6));
            composer.p(true);
            composer.p(true);
        }

        Z01 scope = composer.t();
        if (scope != null) {
            // The stored invoker receives the original changed, not $dirty, together with the
            // replaced modifier.
            scope.d = new ComposableInvoker2(badge, modifier, anchor, changed, 1);
        }

    }

}
