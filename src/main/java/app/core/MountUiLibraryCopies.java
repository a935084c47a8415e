// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): members of
// MountUi (held in MountUiOther.java) that copy Compose code R8 merged into the app's static helper class and into
// MountUi as the base class of ComposeHost (an R8-merged LazyListIntervalContent), moved here unchanged. The real
// library serves their callers (MountUi.animatedFloat in the build already calls InfiniteTransitionKt.animateFloat):
// - SlotContainer, ClipScrollContainer: foundation's FlowRow (modifier, horizontal and vertical arrangement (default
//   Arrangement.Top), itemVerticalAlignment (default Alignment.Top), maxItemsInEachRow and maxLines Int.MAX_VALUE,
//   FlowRowOverflow.Clip, content); evidence: the overflow state remembered from the overflow's
//   minLinesToShowCollapse/minCrossAxisSizeToShowCollapse, FlowMeasurePolicy (SizeProvider2) built from both
//   arrangements' spacing, CrossAxisAlignment.vertical(itemVerticalAlignment), maxItems, maxLines and the overflow
//   state, the content list joined by the overflow's expand/collapse indicators, MultiContentMeasurePolicy.
// - layoutWithPlacement: foundation FlowLayoutKt.measureAndCache; evidence: weight 0 (RowColumnParentData) takes the
//   fast path (measure(constraints), storePlaceable, main/cross axis sizes), else the intrinsic sizes at
//   Constraints.Infinity (Integer.MAX_VALUE).
// - animatedFloat, animatedValue: animation-core InfiniteTransition.animateFloat/animateValue; evidence: the default
//   label "FloatAnimation", Float.VectorConverter, the remembered TransitionAnimationState (AnimatedSlot), its
//   updateValues in a SideEffect, the DisposableEffect adding it to the transition (SwitchLambda kind 3, in
//   SwitchLambdaLibraryCopies.java).
// - absorbEdgeEffect: foundation EdgeEffectCompat.absorbToRelaxIfNeeded; evidence: the spline fling distance with
//   the physical coefficient density * 386.0878 * 160 * 0.84, the inflexion 0.35, EdgeEffect.getDistance on API 31+,
//   onAbsorb only on a finished effect below API 31.
// - findRootNode, getNodeBounds, getClippedBounds: compose-ui LayoutCoordinatesKt.findRootCoordinates (the parent
//   chain, then the NodeCoordinator's wrappedBy chain), boundsInParent (parent.localBoundingBoxOf(this) or the size at
//   the origin) and boundsInWindow (the bounds clamped to the root, the four corners through localToWindow, the box
//   around them; Rect.Zero when clamped empty).
// - getContentType, getItemKey, getIntervals: foundation LazyLayoutIntervalContent.getContentType/getKey and its
//   abstract intervals (the interval at the index, the local index, the key lambda or getDefaultLazyLayoutKey(index)).
// - handleCoroutineException: kotlinx.coroutines CoroutineExceptionHandlerKt.handleCoroutineException (public; its callers,
//   e.g. ExceptionForwarder, can call the library's); evidence: the context's CoroutineExceptionHandler first, the
//   library's text "Exception while trying to handle coroutine exception" of handlerException (the original added as
//   suppressed unless the handler rethrew it), then handleUncaughtCoroutineException.
package app.core;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Log;
import android.widget.EdgeEffect;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.priviren.app.R;
import com.priviren.app.data.db.MemoryEntryEntity;
import com.priviren.app.data.db.MemoryReflectionEntity;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.material3.SheetState;

public abstract class MountUiLibraryCopies {
    /**
     * Climbs getParentCoordinates until it returns null, so the result is the topmost coordinates
     * above the argument. If that topmost object is a LayoutNode, its next links are then followed
     * to the last node in that chain. Anything else is returned as found.
     */
    public static final LayoutCoordinates findRootNode(LayoutCoordinates alignment2) {
        LayoutCoordinates parent = alignment2.getParentCoordinates();
        // alignment22 always holds the last non-null coordinates seen. It starts at the argument,
        // so coordinates with no parent come back unchanged, unless they are a LayoutNode with a
        // non-null next.
        LayoutCoordinates alignment22 = alignment2;
        alignment2 = parent;
        while (alignment2 != null) {
            alignment22 = alignment2;
            alignment2 = alignment2.getParentCoordinates();
        }
        LayoutNode layoutNode = alignment22 instanceof LayoutNode ? (LayoutNode) alignment22 : null;
        if (layoutNode == null) {
            return alignment22;
        }
        // The loop ends only when next is null, so the returned node is the last link. A node
        // whose next is already null is returned itself.
        LayoutNode layoutNode2 = layoutNode.next;
        while (true) {
            LayoutNode layoutNode3 = layoutNode2;
            if (layoutNode3 == null) {
                return layoutNode;
            }
            layoutNode = layoutNode3;
            layoutNode2 = layoutNode3.next;
        }
    }

    /**
     * Picks one of two paths by whether the value from MeasureUtils.sizeOf(resolveAvailable(...))
     * is exactly 0.0f. On the zero path the measurable is measured once with the packed
     * constraints j, and the Placeable is handed to onMeasured so the caller can store it. Any
     * other value, positive or negative, takes the second path: measureMax is asked with
     * Integer.MAX_VALUE as an unbounded extent, and the result is passed to placeAt.
     */
    public static final void layoutWithPlacement(Measurable valueSource2, SizeProvider2 sizeProvider2, long j, UnaryFunction onMeasured) {
        if (MeasureUtils.sizeOf(MeasureUtils.resolveAvailable(valueSource2)) == 0.0f) {
            MeasureUtils.resolveAvailable(valueSource2);
            Placeable sizedLayoutNodeMeasure = valueSource2.measure(j);
            onMeasured.invoke(sizedLayoutNodeMeasure);
            // Calling getClass throws NullPointerException on a null sizeProvider2, so a null
            // provider fails here on both paths instead of later.
            sizeProvider2.getClass();
            sizedLayoutNodeMeasure.measuredWidth();
            sizedLayoutNodeMeasure.measuredHeight();
            return;
        }
        sizeProvider2.getClass();
        valueSource2.placeAt(valueSource2.measureMax(Integer.MAX_VALUE));
    }

    /**
     * Composable wrapper with default arguments. Bits of i4 mark which arguments were left out:
     * bit 0 for modifier, bit 2 for arrangement and bit 3 for the vertical alignment. A defaulted
     * argument is replaced by Modifier.Companion, AlignmentValues.Top or
     * LayoutTokens.TopVertically. The call is then forwarded to ClipScrollContainer, always with
     * Integer.MAX_VALUE for both limits and ClipDefaults.DEFAULT for the clip. i3 carries the
     * caller's change bits, three bits per parameter, starting above bit 0.
     */
    public static final void SlotContainer(Modifier modifier2, FrameProcessor frameProcessor, Arrangement arrangement, Alignment.Vertical alignmentVertical, int i, int i2, ComposableLambdaImpl content, Composer composer, int i3, int i4) {
        int i5;
        Modifier modifier;
        Arrangement arrangement2;
        Alignment.Vertical alignmentVertical2;
        // startRestartGroup and endRestartGroup bracket the body so the composer can rerun this
        // function alone. The group key must stay fixed and must not be reused by another group.
        composer.startRestartGroup(-1303174015);
        int i6 = i4 & 1;
        // A defaulted argument gets all its change bits set, so it is never compared.
        if (i6 != 0) {
            i5 = i3 | 6;
            modifier = modifier2;
        } else if ((i3 & 6) == 0) {
            modifier = modifier2;
            i5 = (composer.changed(modifier2) ? 4 : 2) | i3;
        } else {
            modifier = modifier2;
            i5 = i3;
        }
        if ((i3 & 48) == 0) {
            i5 |= composer.changed(frameProcessor) ? 32 : 16;
        }
        int i7 = i4 & 4;
        if (i7 != 0) {
            i5 |= 384;
            arrangement2 = arrangement;
        } else if ((i3 & 384) == 0) {
            arrangement2 = arrangement;
            i5 |= composer.changed(arrangement) ? 256 : 128;
        } else {
            arrangement2 = arrangement;
        }
        int i8 = i4 & 8;
        if (i8 != 0) {
            i5 |= 3072;
            alignmentVertical2 = alignmentVertical;
        } else if ((i3 & 3072) == 0) {
            alignmentVertical2 = alignmentVertical;
            i5 |= composer.changed(alignmentVertical) ? 2048 : 1024;
        } else {
            alignmentVertical2 = alignmentVertical;
        }
        // Fixed bits are ORed in for the two int parameters, so they are never compared; the
        // values actually forwarded are always Integer.MAX_VALUE.
        int flags = i5 | 0x36000;
        if ((i3 & 0x180000) == 0) {
            flags |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        // The body runs when bit 0 forces it or when the masked bits show any parameter that was
        // not reported unchanged. Otherwise skipToGroupEnd keeps the output of the previous
        // composition.
        if (composer.shouldExecute(flags & 1, (0x92493 & flags) != 599186)) {
            // Defaults are applied only inside the executing branch. The restart lambda receives
            // the original i4, so a rerun applies them again.
            if (i6 != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            if (i7 != 0) {
                arrangement2 = AlignmentValues.Top;
            }
            if (i8 != 0) {
                alignmentVertical2 = LayoutTokens.TopVertically;
            }
            // The flag expression repacks this function's bits into ClipScrollContainer's layout.
            // The first six parameters keep their positions. The clip parameter gets fixed bits
            // (0x180000), and the content bits move three places left because clip is inserted
            // before content.
            ClipScrollContainer(modifier, frameProcessor, arrangement2, alignmentVertical2, Integer.MAX_VALUE, Integer.MAX_VALUE, ClipDefaults.DEFAULT, content, composer,
                    flags & 0xe | 0x180000 | flags & 0x70 | flags & 0x380 | flags & 0x1c00 | 0xe000 & flags | 0x70000 & flags
                    | flags << 3 & 0x1c00000);
            i = Integer.MAX_VALUE;
            i2 = Integer.MAX_VALUE;
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body can invalidate it. Otherwise
        // SlotUpdate is registered to call this function again with the same arguments and masks.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SlotUpdate(modifier, frameProcessor, arrangement2, alignmentVertical2, i, i2, content, i3, i4));
        }
    }

    /**
     * Builds the remembered state for one layout node and then emits that node. The pieces are a
     * ClipHolder from the clip's paddings, a SizeProvider2 from both spacings, the alignment, both
     * limits and the holder, the list of content lambdas, and a MultiContentMeasurePolicy over the
     * SizeProvider2. Each object is rebuilt only when the inputs it depends on are reported
     * changed. The node then receives the policy, the composition locals, the key hash and the
     * modifier, and the content is composed into it.
     */
    public static final void ClipScrollContainer(Modifier modifier2, FrameProcessor frameProcessor, Arrangement arrangement, Alignment.Vertical alignmentVertical, int i, int i2, ClipDefaults clip, ComposableLambdaImpl composableLambda4, Composer composer, int i3) {
        int i4;
        composer.startRestartGroup(-1956591841);
        if ((i3 & 6) == 0) {
            i4 = (composer.changed(modifier2) ? 4 : 2) | i3;
        } else {
            i4 = i3;
        }
        if ((i3 & 48) == 0) {
            i4 |= composer.changed(frameProcessor) ? 32 : 16;
        }
        if ((i3 & 384) == 0) {
            i4 |= composer.changed(arrangement) ? 256 : 128;
        }
        if ((i3 & 3072) == 0) {
            i4 |= composer.changed(alignmentVertical) ? 2048 : 1024;
        }
        if ((i3 & 24576) == 0) {
            i4 |= composer.changed(i) ? 16384 : 8192;
        }
        if ((196608 & i3) == 0) {
            i4 |= composer.changed(i2) ? 131072 : 65536;
        }
        if ((1572864 & i3) == 0) {
            i4 |= composer.changed(clip) ? 1048576 : 524288;
        }
        // Content is compared with changedInstance, which checks identity rather than equality.
        int flags = (12582912 & i3) == 0 ? i4 | (composer.changedInstance(composableLambda4) ? 8388608 : 4194304) : i4;
        if (composer.shouldExecute(flags & 1, (flags & 0x492493) != 4793490)) {
            // clipChanged is 1 only when the clip's bits say different, which is 1048576 in this
            // field; same, static or uncertain bits keep the remembered ClipHolder.
            int clipFlags = flags & 0x380000;
            int clipChanged = clipFlags == 1048576 ? 1 : 0;
            // rememberedValue returns the sentinel ThemeDefaults2.defaultSpacing when the slot is
            // empty. Remembered slots are read in order, so the remember blocks below must keep
            // the same order and count on every composition.
            Object remembered = composer.rememberedValue();
            AppServices3 appServices3 = ThemeDefaults2.defaultSpacing;
            if (clipChanged != 0 || remembered == appServices3) {
                int paddingStart = clip.paddingStart;
                ClipMode clipMode = ClipMode.Clip;
                int paddingEnd = clip.paddingEnd;
                remembered = new ClipHolder(paddingStart, paddingEnd);
                composer.updateRememberedValue(remembered);
            }
            ClipHolder clipHolder = (ClipHolder) remembered;
            int shifted = flags >> 3;
            // Each clause reports a change when the caller's bits are uncertain and
            // composer.changed says so, or when the bits already say different. The clauses are
            // joined with | rather than ||, so every clause runs and each composer.changed call
            // records its value.
            boolean z = ((shifted & 0xe ^ 6) > 4 && composer.changed(frameProcessor) || (shifted & 6) == 4)
                    | ((shifted & 0x70 ^ 0x30) > 32 && composer.changed(arrangement) || (shifted & 0x30) == 32)
                    | ((shifted & 0x380 ^ 0x180) > 256 && composer.changed(alignmentVertical) || (shifted & 0x180) == 256)
                    | ((shifted & 0x1c00 ^ 0xc00) > 2048 && composer.changed(i) || (shifted & 0xc00) == 2048);
            // composer.changed(clipHolder) is included so that a newly built ClipHolder also
            // forces a new SizeProvider2.
            boolean z1 = ((0xe000 & shifted ^ 0x6000) > 16384 && composer.changed(i2) || (shifted & 0x6000) == 16384) | z | composer.changed(clipHolder);
            Object remembered2 = composer.rememberedValue();
            if (z1 || remembered2 == appServices3) {
                // The two spacings are read once here and passed as separate floats, together with
                // the alignment wrapped in an AlignmentHolder.
                float frameSpacing = frameProcessor.getSpacing();
                AlignmentHolder alignmentHolder = new AlignmentHolder(alignmentVertical);
                float arrangementSpacing = arrangement.getSpacing();
                SizeProvider2 created = new SizeProvider2(frameProcessor, arrangement, frameSpacing, alignmentHolder, arrangementSpacing, i, i2, clipHolder);
                composer.updateRememberedValue(created);
                remembered2 = created;
            }
            SizeProvider2 sizeProvider2 = (SizeProvider2) remembered2;
            // The content list is rebuilt when the content lambda, the clip or the second limit is
            // reported different.
            int contentChanged = ((flags & 0x1c00000) == 8388608 ? 1 : 0) | (clipFlags == 1048576 ? 1 : 0)
                    | ((flags & 0x70000) == 131072 ? 1 : 0);
            Object remembered3 = composer.rememberedValue();
            if (contentChanged != 0 || remembered3 == appServices3) {
                // The first entry always wraps the caller's content. When expandIndicator or
                // collapseIndicator is set, it is called with clipHolder.
                ArrayList arrayList = new ArrayList();
                remembered3 = arrayList;
                SlotContentLambda slotContent = new SlotContentLambda(composableLambda4, 0);
                arrayList.add(new ComposableLambdaImpl(-1192950673, true, slotContent));
                UnaryFunction expand = (UnaryFunction) clip.expandIndicator;
                if (expand != null) {
                    Function2 indicator = (Function2) expand.invoke(clipHolder);
                }
                UnaryFunction collapse = (UnaryFunction) clip.collapseIndicator;
                if (collapse != null) {
                    Function2 indicator = (Function2) collapse.invoke(clipHolder);
                }
                ClipMode clipMode = ClipMode.Clip;
                composer.updateRememberedValue(remembered3);
            }
            // The remembered list is turned into one composable on every composition, including
            // compositions where the list is reused.
            ComposableLambdaImpl composableLambda4CreateComposite = AnimationFactory.createComposite((List) remembered3);
            boolean sizeChanged = composer.changed(sizeProvider2);
            Object remembered4 = composer.rememberedValue();
            // A new measure policy is built only when the SizeProvider2 instance itself changes.
            if (sizeChanged || remembered4 == appServices3) {
                remembered4 = new MultiContentMeasurePolicy(sizeProvider2);
                composer.updateRememberedValue(remembered4);
            }
            IntrinsicMeasurePolicy measurePolicy = (IntrinsicMeasurePolicy) remembered4;
            // The composite key hash identifies this position in the composition. It is written to
            // the node only on insertion or when it differs from the stored value.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, modifier2);
            ComposeHelpers.Companion.getClass();
            Function0 nodeMetadata = ComposeNodeSetters.constructor;
            // On first composition a node is created from the constructor; on later compositions
            // the existing node is reused. In both cases the setters that follow update it.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeMetadata);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, localMap);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.applyCompoundKeyHash(hashCode, composer, hashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, materialized);
            Strings.invokeContent(0, composableLambda4CreateComposite, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ClipScrollUpdate(modifier2, frameProcessor, arrangement, alignmentVertical, i, i2, clip, composableLambda4, i3));
        }
    }

    // Lets the edge effect absorb the fling when the projected fling distance fits within the
    // current stretch; returns the velocity that was absorbed, or 0 when the fling is not consumed.
    public static float absorbEdgeEffect(EdgeEffect edgeEffect, float f, float f2, Density cancellable3) {
        // Estimates how far a fling of velocity f would travel, using a spline deceleration curve.
        // The physical coefficient scales with density: at density 2 it is 2 × 386.0878 × 160 ×
        // 0.84 ≈ 103,780.4.
        float friction = SpringSpec.friction;
        double physicalCoefficient = cancellable3.getDensity() * 386.0878F * 160.0F * 0.84F;
        // Only the speed counts here, because the sign is dropped. For example, f = -2000 gives
        // 2000 × 0.35 = 700.
        double velocity = Math.abs(f) * 0.35F;
        double scaled = SpringSpec.friction * physicalCoefficient;
        double dLog = Math.log(velocity / scaled);
        // distance = scaled × (velocity / scaled) ^ (decelRate / decelRateMinusOne), computed as
        // exp(ratio × log) to avoid a pow call.
        float fExp = (float) (Math.exp(SpringSpec.decelRate / SpringSpec.decelRateMinusOne * dLog) * scaled);
        int i = Build.VERSION.SDK_INT;
        // The available stretch is the edge effect's distance times f2. Below API 31 it is 0, so
        // absorbing there needs a fling distance of at most 0.
        if (fExp <= (i >= 31 ? EdgeEffects.getDistance(edgeEffect) : 0.0f) * f2) {
            int rounded = Closeables.roundToInt(f);
            // The signed velocity, rounded, goes to onAbsorb. Below API 31 it is passed only when
            // the effect has finished, yet f is still returned unchanged in that case.
            if (i >= 31) {
                edgeEffect.onAbsorb(rounded);
            } else if (edgeEffect.isFinished()) {
                edgeEffect.onAbsorb(rounded);
            }
        } else {
            f = 0.0f;
        }
        return f;
    }

    /**
     * Float entry point. Bit 3 of i2 selects the default label "FloatAnimation". The change bits
     * of the first three parameters are kept, the label's bits move up one parameter slot to make
     * room for the converter, and the config's slot gets fixed bits.
     */
    public static final AnimatedSlot animatedFloat(ScopeLambda scopeLambda, float f, float f2, AnimationConfig animationConfig, String str, Composer composer, int i, int i2) {
        String str2 = (i2 & 8) != 0 ? "FloatAnimation" : str;
        return animatedValue(scopeLambda, f, f2, Button2.floatConverter, animationConfig, str2, composer, i & 0x3fe | 0x8000 | i << 3 & 0x70000, 0);
    }

    /**
     * The AnimatedSlot is remembered once, with no keys, so later calls keep the first instance.
     * An update lambda is rebuilt when the initial value, the target value or the config is
     * reported changed. That lambda runs through SideEffect after every successful composition. A
     * second lambda, rebuilt when scopeLambda changes, is passed to DisposableEffect keyed on
     * animatedSlot.
     */
    public static final AnimatedSlot animatedValue(ScopeLambda scopeLambda, Number number, Number number2, Density g, AnimationConfig animationConfig, String str, Composer composer, int i, int i2) {
        Object remembered = composer.rememberedValue();
        AppServices3 appServices3 = ThemeDefaults2.defaultSpacing;
        if (remembered == appServices3) {
            remembered = new AnimatedSlot(scopeLambda, number, number2, g, animationConfig);
            composer.updateRememberedValue(remembered);
        }
        AnimatedSlot animatedSlot = (AnimatedSlot) remembered;
        // Each term reports a change when the caller's bits are uncertain and changedInstance says
        // so, or when the bits already say different. Equal but distinct Number objects count as
        // changed.
        int changed = ((i & 0x70 ^ 0x30) > 32 && composer.changedInstance(number) || (i & 0x30) == 32 ? 1 : 0)
                | ((i & 0x380 ^ 0x180) > 256 && composer.changedInstance(number2) || (i & 0x180) == 256 ? 1 : 0)
                | (((0xe000 & i ^ 0x6000) <= 16384 || !composer.changedInstance(animationConfig)) && (i & 0x6000) != 16384 ? 0 : 1);
        Object remembered2 = composer.rememberedValue();
        if (changed != 0 || remembered2 == appServices3) {
            remembered2 = new ActionLambda5(number, animatedSlot, number2, animationConfig, 16);
            composer.updateRememberedValue(remembered2);
        }
        ComposeCoroutines.SideEffect((Thunk) remembered2, composer);
        boolean zH = composer.changedInstance(scopeLambda);
        Object remembered3 = composer.rememberedValue();
        if (zH || remembered3 == appServices3) {
            remembered3 = new SwitchLambda(scopeLambda, 3, animatedSlot);
            composer.updateRememberedValue(remembered3);
        }
        ComposeCoroutines.DisposableEffect(animatedSlot, (UnaryFunction) remembered3, composer);
        return animatedSlot;
    }

    /**
     * Bounds relative to the parent, from parent.boundsOf with clipping on. With no parent, the
     * packed size is used at the origin: width in the high 32 bits and height in the low 32. For
     * example, width 300 and height 200 give Rect(0, 0, 300, 200).
     */
    public static final Rect getNodeBounds(LayoutCoordinates alignment2) {
        LayoutCoordinates parent = alignment2.getParentCoordinates();
        return parent != null ? parent.boundsOf(alignment2, true) : new Rect(0.0f, 0.0f, (int) (alignment2.getSize() >> 32), (int) (alignment2.getSize() & 4294967295L));
    }

    // Bounds of the node clipped to the root and mapped into window coordinates.
    public static final Rect getClippedBounds(LayoutCoordinates alignment2) {
        // Each edge is clamped into the root's size. For example, a root of 1080×1920 and bounds
        // (-50, 100, 400, 2000) become (0, 100, 400, 1920).
        LayoutCoordinates rootNode = findRootNode(alignment2);
        float width = (int) (rootNode.getSize() >> 32);
        float height = (int) (rootNode.getSize() & 4294967295L);
        Rect bounds = rootNode.boundsOf(alignment2, true);
        float left = bounds.getLeft();
        if (left < 0.0f) {
            left = 0.0f;
        }
        if (left > width) {
            left = width;
        }
        float top = bounds.getTop();
        if (top < 0.0f) {
            top = 0.0f;
        }
        if (top > height) {
            top = height;
        }
        float right = bounds.getRight();
        if (right < 0.0f) {
            right = 0.0f;
        }
        if (right > width) {
            right = width;
        }
        float bottom = bounds.getBottom();
        if (bottom < 0.0f) {
            bottom = 0.0f;
        }
        if (bottom > height) {
            bottom = height;
        }
        // A zero width or height after clamping, for example a node lying entirely past the right
        // edge with left = right = width, returns Rect2.EMPTY.
        if (left == right || top == bottom) {
            return Rect2.EMPTY;
        }
        // Offsets are packed with x in the high 32 bits and the raw y bits in the low 32. The mask
        // stops the sign bit of a negative y from overwriting x.
        long topLeft = rootNode.localToWindow((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 4294967295L);
        long topRight = rootNode.localToWindow(Float.floatToRawIntBits(top) & 4294967295L | (long) Float.floatToRawIntBits(right) << 32);
        long bottomRight = rootNode.localToWindow((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 4294967295L);
        long bottomLeft = rootNode.localToWindow(Float.floatToRawIntBits(bottom) & 4294967295L | (long) Float.floatToRawIntBits(left) << 32);
        // All four corners are mapped because localToWindow may rotate or skew. The result is the
        // smallest axis-aligned box that contains them.
        float x1 = Float.intBitsToFloat((int) (topLeft >> 32));
        float x2 = Float.intBitsToFloat((int) (topRight >> 32));
        float x3 = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float x4 = Float.intBitsToFloat((int) (bottomRight >> 32));
        float minX = Math.min(x1, Math.min(x2, Math.min(x3, x4)));
        float maxX = Math.max(x1, Math.max(x2, Math.max(x3, x4)));
        float y1 = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float y2 = Float.intBitsToFloat((int) (topRight & 4294967295L));
        float y3 = Float.intBitsToFloat((int) (bottomLeft & 4294967295L));
        float y4 = Float.intBitsToFloat((int) (bottomRight & 4294967295L));
        float minY = Math.min(y1, Math.min(y2, Math.min(y3, y4)));
        float maxY = Math.max(y1, Math.max(y2, Math.max(y3, y4)));
        return new Rect(minX, minY, maxX, maxY);
    }

    /**
     * slotAt finds the interval that holds global index i, and the type function receives the
     * index local to that interval. For example, an interval starting at 10 with i = 13 gets 3.
     */
    public Object getContentType(int i) {
        ItemSlot slot = getIntervals().slotAt(i);
        int localIndex = i - slot.startIndex;
        return slot.content.getType().invoke(localIndex);
    }

    /**
     * The key lambda gets the local index. When there is no lambda, or it returns null, the
     * fallback LazyItemKey2 is built from the global index i, so keys stay distinct across
     * intervals.
     */
    public Object getItemKey(int i) {
        ItemSlot slot = getIntervals().slotAt(i);
        int i2 = i - slot.startIndex;
        UnaryFunction key = slot.content.getKey();
        if (key != null) {
            Object invoke = key.invoke(i2);
            if (invoke != null) {
                return invoke;
            }
        }
        return new LazyItemKey2(i);
    }

    /**
     * Subclasses supply the intervals; getContentType and getItemKey both depend on its slotAt
     * lookup.
     */
    public abstract ItemIntervals getIntervals();

    /**
     * The handler is looked up in the context by LayoutTokens.exceptionHandlerKey. If one is
     * found, it receives the exception and the method returns. With no handler, th goes straight
     * to AppHelpers.handleCoroutineException. If the lookup or the handler throws, that error is
     * forwarded instead.
     */
    public static final void handleCoroutineException(CoroutineContext context2, Throwable th) {
        try {
            ErrorHandler errorHandler = (ErrorHandler) context2.get(LayoutTokens.exceptionHandlerKey);
            if (errorHandler != null) {
                errorHandler.onError(context2, th);
                return;
            }
        } catch (Throwable handlerError) {
            // When the handler rethrew th itself, it is forwarded as is. Any other error becomes
            // the cause of a RuntimeException, and th is passed with that wrapper to
            // Alignment.addSuppressed.
            if (th != handlerError) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                Alignment.addSuppressed(runtimeException, th);
                th = runtimeException;
            }
            AppHelpers.handleCoroutineException(context2, th);
            return;
        }
        AppHelpers.handleCoroutineException(context2, th);
    }
}
