/*
 * Turns the link annotations of a source into clickable, hoverable regions inside a Compose
 * layout. The constructor runs every range of a RangeBuilder through a Mapper, swaps the builder's
 * ranges for the resulting segments, and stores the built result in source. render then walks the
 * annotations of source and lays out one interactive box for each non-empty segment. When a
 * segment's StyledLink carries styles, render reads its interaction flags and passes them, with
 * the styles, to attachEffects, which registers an effect over those values. copyWithinWindow is a
 * standalone helper that clips a segment at a text layout's last line.
 */
package app.core;
import com.priviren.app.compose.UiCalls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.AnnotatedString.Range;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class AttachmentListView {

    public uh source;
    public final MutableState state = cJ0.R(null);
    public final SnapshotStateList cache;

    public AttachmentListView(uh annotatedString) {
        // Mapper(5) expands each builder range into a list of segments. A range mapped to an empty
        // list disappears, and one mapped to several becomes several.
        Mapper mapper = new Mapper(5);
        // Dereferences the argument, so a null source fails here with a NullPointerException
        // before any building starts.
        annotatedString.getClass();
        RangeBuilder rangeBuilder = new RangeBuilder(annotatedString);
        ArrayList arrayList = rangeBuilder.ranges;
        // Expanded ranges are collected in a separate list so the builder's own list is not
        // changed while it is being iterated.
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            List list = (List) mapper.invoke(((MutableRange) arrayList.get(i)).toRange(Integer.MIN_VALUE));
            ArrayList arrayList3 = new ArrayList(list.size());
            int size2 = list.size();
            for (int i2 = 0; i2 < size2; i2++) {
                Segment segment = (Segment) list.get(i2);
                // Each segment is turned back into a MutableRange that keeps its start, end,
                // annotation and tag, so the builder can hold it.
                arrayList3.add(new MutableRange(segment.start, segment.end, segment.annotation, segment.tag));
            }
            CollectionAdds.addAllTo(arrayList2, arrayList3);
        }
        // The list is replaced in place because build() reads rangeBuilder.ranges. Without the
        // clear, the original ranges would be built alongside their expansions.
        arrayList.clear();
        arrayList.addAll(arrayList2);
        this.source = rangeBuilder.build();
        this.cache = new ChangeList();
    }

    /**
     * Clips segment at the offset that lineOf reports for the last line of axisScale's layout.
     * With that offset at 30, a segment 10..50 comes back as a copy ending at 30, and 10..20 is
     * copied unchanged. A segment starting at 30 or later yields null, so callers must handle a
     * null result.
     */
    public static Segment copyWithinWindow(Segment segment, AxisScale axisScale) {
        TextLayoutFloats textLayoutFloats = axisScale.layout;
        int lineOf = textLayoutFloats.lineOf(textLayoutFloats.lineCount - 1, false);
        if (segment.start < lineOf) {
            return Segment.copy(segment, null, Math.min(segment.end, lineOf), 11);
        }
        return null;
    }

    /**
     * Emits one interactive box per non-empty segment of source, and reads the link handler from a
     * composition local so each click lambda can capture it.
     */
    public final void render(int i, Composer composer) {
        int i2;
        composer.startRestartGroup(1154651354);
        // Bits 1 to 3 of i describe this. When they are unset, the instance is compared with the
        // previous composition and marked changed (4) or unchanged (2). The body is skipped only
        // when it is unchanged and the force bit 0 is clear.
        if ((i & 6) == 0) {
            i2 = i | (composer.changedInstance(this) ? 4 : 2);
        } else {
            i2 = i;
        }
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            LinkHandler linkHandler = (LinkHandler) composer.j(CompositionLocals.r);
            uh annotatedString = this.source;
            List ranges = annotatedString.a(annotatedString.b.length());
            int size = ranges.size();
            for (int i3 = 0; i3 < size; i3++) {
                Segment segment = (Segment) ranges.get(i3);
                // A zero-length segment still opens a replace group, with its own key, so the
                // group structure stays stable when a segment shrinks to empty or grows back.
                if (segment.start != segment.end) {
                    composer.startReplaceGroup(725478935);
                    Object rememberedValue = composer.rememberedValue();
                    Object obj = ThemeDefaults2.EMPTY;
                    // A remembered value equals ThemeDefaults2.EMPTY only on first composition at
                    // that slot, so each object here is created once and then reused. The
                    // InteractionHub goes to both hoverable and combinedClickable, so both report
                    // into the same hub.
                    if (rememberedValue == obj) {
                        rememberedValue = StringBuilders.createState(composer);
                    }
                    InteractionHub interactionHub = (InteractionHub) rememberedValue;
                    Modifier pointerModifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(Modifier.Companion, new AnimatedBoxLambda(this, 17, segment));
                    Object rememberedValue1 = composer.rememberedValue();
                    if (rememberedValue1 == obj) {
                        rememberedValue1 = new Mapper(6);
                        composer.updateRememberedValue(rememberedValue1);
                    }
                    Modifier g = androidx.compose.foundation.HoverableKt.hoverable(SemanticsModifiers.appendSemantics(pointerModifier, false, (UnaryFunction) rememberedValue1).chain(new SelfHolder(new SegmentAction(this, segment))), interactionHub, true);
                    ModelDefaults.DEFAULTS.getClass();
                    Modifier hover = AppUtils3.withHoverIcon(g, ComparisonHelper.hoverIcon);
                    // The click lambda is rebuilt whenever this, the segment or the link handler
                    // differs from the last composition. Otherwise clicks would reach an old
                    // segment or handler.
                    boolean changed = composer.changedInstance(this) | composer.f(segment) | composer.h(linkHandler);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed || rememberedValue2 == obj) {
                        rememberedValue2 = new ClickLambda(this, segment, linkHandler, 3);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Modifier clickableWith = UiCalls.combinedClickable(hover, interactionHub, null, null, (Thunk) rememberedValue2, 508);
                    CardFactory.layoutBox(clickableWith, composer, 0);
                    StyledLink annotation = (StyledLink) segment.annotation;
                    Range b = annotation.styles();
                    // When styles is null, or all four of its slots are null, an empty group takes
                    // the place of the interaction tracking.
                    if (b == null || (b.first == null && b.second == null && b.third == null && b.fourth == null)) {
                        composer.startReplaceGroup(728331710);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(726303039);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (rememberedValue3 == obj) {
                            rememberedValue3 = new InteractionTracker(interactionHub);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        InteractionTracker tracker = (InteractionTracker) rememberedValue3;
                        Object rememberedValue4 = composer.rememberedValue();
                        if (rememberedValue4 == obj) {
                            rememberedValue4 = new InteractionCollector(tracker, null);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        // InteractionCollector is built over tracker and launched through
                        // launchEffect. tracker.flags is then read three times, testing bits 2, 1
                        // and 4 into z, z2 and z3.
                        CoroutineLauncher.launchEffect(composer, (Function2) rememberedValue4, Unit.INSTANCE);
                        boolean z = (tracker.flags.get() & 2) != 0;
                        IntFlags intFlags = tracker.flags;
                        boolean z2 = (intFlags.get() & 1) != 0;
                        boolean z3 = (intFlags.get() & 4) != 0;
                        Range b2 = annotation.styles();
                        TextStyleSpec ejFirst = b2 != null ? b2.first : null;
                        Range b3 = annotation.styles();
                        TextStyleSpec ejSecond = b3 != null ? b3.second : null;
                        Range b4 = annotation.styles();
                        TextStyleSpec ejThird = b4 != null ? b4.third : null;
                        Range b5 = annotation.styles();
                        // Seven values go to attachEffects: the three flag bits and the four style
                        // slots. A change in any one of them is seen there as a changed array.
                        Object[] objArr = {Boolean.valueOf(z), Boolean.valueOf(z2), Boolean.valueOf(z3), ejFirst, ejSecond, ejThird, b5 != null ? (TextStyleSpec) b5.fourth : null};
                        boolean z4 = composer.changedInstance(this) | composer.f(segment);
                        Object rememberedValue5 = composer.rememberedValue();
                        if (z4 || rememberedValue5 == obj) {
                            rememberedValue5 = new LinkStateLambda(this, segment, tracker, 14);
                            composer.updateRememberedValue(rememberedValue5);
                        }
                        // (i2 << 6) & 896 moves the change bits of this from bits 1 to 3 into bits
                        // 7 to 9, where attachEffects expects them for its receiver. For example,
                        // unchanged 2 becomes 128 and changed 4 becomes 256.
                        attachEffects(objArr, (UnaryFunction) rememberedValue5, composer, (i2 << 6) & 896);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(728345598);
                    composer.endReplaceGroup();
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a lambda that reruns render with the same flags when this scope is
            // invalidated.
            endRestartGroup.updateScope(new RecomposeLambda(i, 24, this));
        }
    }

    /**
     * Registers one effect whose input array is rd followed by every element of objArr. The flags
     * use the same slot layout as render: bits 4 to 6 for rd, bits 7 to 9 for this, and bit 2 set
     * when the array length or any element changed.
     */
    public final void attachEffects(Object[] objArr, UnaryFunction rd, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-2083052099);
        if ((i & 48) == 0) {
            i2 = (composer.changedInstance(rd) ? 32 : 16) | i;
        } else {
            i2 = i;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(this) ? 256 : 128;
        }
        // The elements are compared inside a movable group keyed by the array length, so arrays of
        // different lengths are tracked in separate groups.
        composer.startMovableGroup(-358305778, objArr.length);
        int length = i2 | (composer.changed(objArr.length) ? 4 : 0);
        for (Object obj : objArr) {
            length |= composer.changedInstance(obj) ? 4 : 0;
        }
        composer.endReplaceGroup();
        // If nothing marked the array as changed, it is recorded as unchanged (2) rather than left
        // uncertain.
        if ((length & 14) == 0) {
            length |= 2;
        }
        // 147 keeps the force bit plus the lowest bit of each of the three slots. The body is
        // skipped only when the result is 146, meaning all three slots report unchanged and
        // nothing forces a rerun.
        if (composer.shouldExecute((length & 147) != 146, length & 1)) {
            ArrayList arrayList = new ArrayList(2);
            arrayList.add(rd);
            if (objArr.length > 0) {
                arrayList.ensureCapacity(arrayList.size() + objArr.length);
                Collections.addAll(arrayList, objArr);
            }
            Object[] array = arrayList.toArray(new Object[arrayList.size()]);
            // (length & 112) == 32 holds when rd's slot says changed. A new rd or a new this
            // therefore rebuilds the effect lambda, and otherwise the remembered one is reused.
            boolean z = composer.changedInstance(this) | ((length & 112) == 32);
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ThemeDefaults2.EMPTY) {
                rememberedValue = new EffectLambda(this, rd, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            CoroutineLauncher.registerEffect(array, (UnaryFunction) rememberedValue, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the original arguments, so recomposing this scope alone
            // repeats the registration.
            endRestartGroup.updateScope(new ArgsRecomposeLambda(this, objArr, rd, i, 12));
        }
    }
}
