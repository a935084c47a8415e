// Members of AppHelpers3 (app/core/AppHelpers3.java, an R8-merged class) that are copies of Compose foundation and ui
// code, moved unchanged from AppHelpers3Other.java. No file calls them. The real library serves what they stand for
// (javap of the foundation-android and ui-android 1.9.4 classes.jar of /work/main/target-all29/classpath.txt), so this
// file stays out of the build under "copy of a library class":
// - PagerLayout: foundation's internal Pager composable (androidx.compose.foundation.pager
//   .LazyLayoutPagerKt."Pager-eLwUrMk", behind HorizontalPager/VerticalPager): the same restart-group key -572816025,
//   the same skip masks 306783378/599186, the error "beyondViewportPageCount should be greater than or equal to 0, you
//   selected ", the replace-group keys -853761213/-853331429 around the beyond-bounds modifier and the same chain
//   (lazyLayoutBeyondBoundsModifier, lazyLayoutSemantics, scrollingContainer, nestedScroll, LazyLayout); the
//   orientation is fixed to Horizontal, as R8 specialises a constant argument. Its restart lambda is
//   app/core/ComposeUpdateAction.java (also a copy).
// - requestFocusCompat, toAndroidFocusDirection, toFocusDirection, getRectRelativeTo: ui's FocusInteropUtils.android.kt
//   (androidx.compose.ui.focus.FocusInteropUtils_androidKt.requestInteropFocus(View, Integer, Rect) - the same
//   requestFocus/isFocused/isFocusable/hasFocus/FocusFinder.findNextFocusFromRect order -,
//   toAndroidFocusDirection-3ESFkO8 and toFocusDirection(int) - Up 33, Down 130, Left 17, Right 66, Next 2,
//   Previous 1 -, and calculateBoundingRectRelativeTo(View, View) - both getLocationInWindow into the shared temp
//   array, then width/height).
// - resolveMaxHeight: foundation's text LayoutUtilsKt.finalConstraints-tfFHcEY(long, boolean, int, float) with
//   finalMaxWidth inlined (ellipsis overflows 2/4/5 and a bounded width keep maxWidth, minWidth == maxWidth keeps it,
//   else the width rounded up and clamped; Constraints.fitPrioritizingWidth(0, w, 0, maxHeight));
// - offsetAtPosition: foundation's private MultiWidgetSelectionDelegateKt.getOffsetForPosition-3MmeM6k(long,
//   TextLayoutResult): y <= 0 gives 0, y >= multiParagraph.height the text length, else getOffsetForPosition;
// - getDragOffset: ui's DragAndDrop_androidKt.getPositionInRoot(DragAndDropEvent): Offset(dragEvent.x, dragEvent.y)
//   packed from the raw float bits;
// - clampSelection: ui-text's EditingBufferKt.updateRangeAfterDelete-pWDy79M(long, long) (TextRange min/max/length,
//   the same intersect/contain cases, TextRange(start, end)).
// - createBitmap: ui-graphics' Api26Bitmap.createBitmap-x__-hDU(width, height, config, hasAlpha, colorSpace) with
//   ColorSpaceVerificationHelper.androidColorSpace inlined (the same ColorSpace.Named order SRGB ... SMPTE_C, then
//   BT2020_HLG/BT2020_PQ from API 34, else ColorSpace.Rgb from TransferParameters a..f, gamma or oetf/eotf), hasAlpha
//   true and sRGB fixed by R8;
// - createFont: ui-text's public FontKt.Font-YpTlLL0(resId, weight, style, loadingStrategy) = new ResourceFont(resId,
//   weight, style, FontVariation.Settings(), loadingStrategy), style and strategy fixed to 0;
// - registerWhenStarted, restoreSavedState, createSavedStateController: lifecycle-viewmodel-savedstate 2.9.4's
//   LegacySavedStateHandleController.tryToAddRecreator (private), attachHandleIfNeeded (tag
//   "androidx.lifecycle.savedstate.vm.tag") and create (consumeRestoredStateForKey, SavedStateHandle.createHandle
//   inlined, attachToLifecycle, then tryToAddRecreator).
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import com.priviren.app.compose.FocusCalls;

import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers for a horizontal pager composable, Android view focus interop, text constraints
 * and offsets, drag positions, selection ranges, bitmaps, fonts and saved-state controllers; the
 * class has no fields, so each method works from its arguments, plus SharedBuffers.LOCATION in
 * getRectRelativeTo.
 */
public abstract class AppHelpers3LibraryCopies {

    /**
     * Composable body of a horizontal pager. It records which arguments differ from the last
     * composition and skips all work when none do. Otherwise it remembers the page callbacks, item
     * provider, coroutine scope, measure policy, semantics, fling and bring-into-view objects,
     * builds the modifier chain and hands it to the lazy layout. changed and changed1 carry the
     * caller's change bits for each parameter.
     */
    public static final void PagerLayout(float pageSpacing, int beyondViewportPageCount, int changed, int changed1, Alignment.Vertical verticalAlignment, ComposableBlock pageContent, Composer sm, PagerStateModel state, UnaryFunction key, PageSize pageSize, Modifier modifier, ScrollConnection pageNestedScrollConnection,
            OverscrollHandle overscrollEffect, ContentPaddingSpec contentPadding, FlingSpec flingBehavior, SnapSpec snapPosition, boolean reverseLayout, boolean userScrollEnabled) {
        // Orientation is fixed to horizontal and feeds the beyond-bounds, semantics and scroll
        // modifiers below.
        AxisOrientation orientation = AxisOrientation.Horizontal;
        // Though constant, horizontalAlignment still takes a slot in dirtyB and is compared
        // through the composer like the other inputs.
        Alignment.Horizontal horizontalAlignment = Alignments.CENTER_HORIZONTALLY;
        // The restart group must be closed by endRestartGroup on both the execute path and the
        // skip path.
        sm.startRestartGroup(-572816025);
        int bit2 = 2;
        int dirty;
        // Each parameter owns a slot of bits in dirty. When the caller left the slot empty, the
        // composer is asked and marks it different (4 for modifier) or same (2); a slot the caller
        // already filled is kept.
        if ((changed & 6) == 0) {
            dirty = (sm.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int bit16 = 16;
        // This is the same scheme one slot up: state's slot is 0x70, so a differing state sets 32
        // and an unchanged one sets 16, which is what the later stateBits == 32 test reads.
        if ((changed & 0x30) == 0) {
            dirty |= sm.changed(state) ? 32 : 16;
        }
        int bit128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= sm.changed(contentPadding) ? 256 : 128;
        }
        int bit1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= sm.changed(reverseLayout) ? 2048 : 1024;
        }
        int bit8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= sm.changed(1) ? 16384 : 8192;
        }
        int bit65536 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= sm.changed(flingBehavior) ? 131072 : 65536;
        }
        int bit524288 = 524288;
        if ((changed & 0x180000) == 0) {
            dirty |= sm.changed(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= sm.changed(overscrollEffect) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= sm.changed(beyondViewportPageCount) ? 67108864 : 33554432;
        }
        // pageSpacing takes the last slot of the first word; the remaining parameters fill dirtyB
        // from changed1 in the same way.
        int dirtyA = (changed & 0x30000000) == 0 ? dirty | (sm.changed(pageSpacing) ? 536870912 : 268435456) : dirty;
        int dirtyB;
        if ((changed1 & 6) == 0) {
            dirtyB = changed1 | (sm.changed(pageSize) ? 4 : bit2);
        } else {
            dirtyB = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            // Lambdas and the nested-scroll connection are compared by instance rather than by
            // equality.
            dirtyB |= sm.changedInstance(pageNestedScrollConnection) ? 32 : bit16;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyB |= sm.changedInstance(key) ? 256 : bit128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyB |= sm.changed(horizontalAlignment) ? 2048 : bit1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirtyB |= sm.changed(verticalAlignment) ? 16384 : bit8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirtyB |= sm.changed(snapPosition) ? 131072 : bit65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirtyB |= sm.changedInstance(pageContent) ? 1048576 : bit524288;
        }
        // The body runs unless every slot has its same bit set and bit 0 of both words is clear,
        // or unless the composer requires execution; otherwise the previous output is reused.
        if (sm.shouldExecute((dirtyA & 0x12492493) != 306783378 || (0x92493 & dirtyB) != 599186, dirtyA & 1)) {
            // Only a negative count is rejected; zero is accepted.
            if (beyondViewportPageCount < 0) {
                Requirements.fail("beyondViewportPageCount should be greater than or equal to 0, you selected " + beyondViewportPageCount);
            }
            // stateBits isolates state's slot. A value of 32 means the state argument differs,
            // which rebuilds the callbacks and several remembered objects below.
            int stateBits = dirtyA & 0x70;
            int stateChanged = stateBits == 32 ? 1 : 0;
            // Remembered values are read by position. The order of these
            // rememberedValue/updateRememberedValue pairs, and of the groups between them, must
            // stay the same on every pass, or values reach the wrong reader.
            Object objO = sm.rememberedValue();
            EmptyMarker aVar = ComposerMarkers.EMPTY;
            // The callback is rebuilt when state differs, or on first composition while the slot
            // still holds the EMPTY marker.
            if (stateChanged != 0 || objO == aVar) {
                objO = new PageStateCallback(state, 0);
                sm.updateRememberedValue(objO);
            }
            Thunk pageCount = (Thunk) objO;
            // shifted3 moves state's slot down to bits 1 to 3 (0x70 >> 3 = 0xe), the position that
            // providerFlags and stateKeyChanged read.
            int shifted3 = dirtyA >> 3;
            int stateFlags = shifted3 & 0xe;
            int shifted15 = dirtyB >> 15;
            // providerFlags packs three slots into one word: state at 0xe, pageContent's slot
            // 0x380000 shifted right 15 into 0x70, and key's slot kept at 0x380. Only the state
            // slot is read below.
            int providerFlags = stateFlags | shifted15 & 0x70 | dirtyB & 0x380;
            // pageContent and key are wrapped in update-tracked states, and the derived providers
            // built below read them through these wrappers.
            MutableState contentState = StateFactory.updatedState(pageContent, sm);
            MutableState keyState = StateFactory.updatedState(key, sm);
            // An unknown state slot asks the composer, and a slot already marked different counts
            // as changed. The wrapper states and pageCount are compared directly.
            boolean providerChanged = ((providerFlags & 0xe ^ 6) > 4 && sm.changed(state) || (providerFlags & 6) == 4) | sm.changed(contentState) | sm.changed(keyState) | sm.changed(pageCount);
            Object objO2 = sm.rememberedValue();
            if (providerChanged || objO2 == aVar) {
                Class<State> ownerClass = State.class;
                PageSize policy = PageSize.STRUCTURAL_POLICY;
                // Both providers are derived values under the structural policy: itemProvider
                // combines content, key and pageCount, and latestProvider derives from
                // itemProvider and state. The property reference reads latestProvider's value; the
                // measure policy, the semantics call and the lazy layout all share this getter.
                DerivedValue itemProvider = StateFactory.derived(new PagerItemProviderFactory(contentState, keyState, pageCount), policy);
                DerivedValue latestProvider = StateFactory.derived(new DerivedProviderLambda(itemProvider, 14, state), policy);
                objO2 = new ValuePropertyRef(0, 1, ownerClass, latestProvider, "value", "getValue()Ljava/lang/Object;");
                sm.updateRememberedValue(objO2);
            }
            PropertyGetter pagerProvider = (PropertyGetter) objO2;
            Object objO3 = sm.rememberedValue();
            // The coroutine scope is created once, on first composition, and is never rebuilt. It
            // feeds the measure policy and the scroll semantics actions.
            if (objO3 == aVar) {
                objO3 = Effects.rememberScope(sm);
                sm.updateRememberedValue(objO3);
            }
            CoroutineScope coroutineScope = (CoroutineScope) objO3;
            int stateChanged2 = stateBits == 32 ? 1 : 0;
            Object objO4 = sm.rememberedValue();
            if (stateChanged2 != 0 || objO4 == aVar) {
                objO4 = new PageStateCallback(state, 1);
                sm.updateRememberedValue(objO4);
            }
            Thunk pageCountUpdated = (Thunk) objO4;
            int shifted9 = dirtyA >> 9;
            int shiftedLeft15 = dirtyB << 15;
            // policyFlags lines up the measure-policy inputs in one word. state, contentPadding,
            // reverseLayout and the constant keep their dirtyA slots. beyondViewportPageCount's
            // slot moves from 0xe000000 right 9 to 0x70000, and pageSpacing's moves from
            // 0x70000000 to 0x380000. pageSize, horizontalAlignment and verticalAlignment come
            // from dirtyB shifted left 21 and 15.
            int policyFlags = dirtyA & 0xfff0 | shifted9 & 0x70000 | shifted9 & 0x380000 | dirtyB << 21 & 0x1c00000 | shiftedLeft15 & 0xe000000
                    | shiftedLeft15 & 0x70000000;
            // Each term applies the unknown/different rule to one input. Because terms are joined
            // with a non-short-circuit |, every term is evaluated on each pass.
            boolean policyInputsChanged = ((policyFlags & 0x70 ^ 0x30) > 32 && sm.changed(state) || (policyFlags & 0x30) == 32)
                    | ((policyFlags & 0x380 ^ 0x180) > 256 && sm.changed(contentPadding) || (policyFlags & 0x180) == 256)
                    | ((policyFlags & 0x1c00 ^ 0xc00) > 2048 && sm.changed(reverseLayout) || (policyFlags & 0xc00) == 2048)
                    | ((0xe000 & policyFlags ^ 0x6000) > 16384 && sm.changed(1) || (policyFlags & 0x6000) == 16384)
                    | ((policyFlags & 0xe000000 ^ 0x6000000) > 67108864 && sm.changed(horizontalAlignment) || (policyFlags & 0x6000000) == 67108864)
                    | ((policyFlags & 0x70000000 ^ 0x30000000) > 536870912 && sm.changed(verticalAlignment) || (policyFlags & 0x30000000) == 536870912)
                    | ((policyFlags & 0x380000 ^ 0x180000) > 1048576 && sm.changed(pageSpacing) || (policyFlags & 0x180000) == 1048576)
                    | ((policyFlags & 0x1c00000 ^ 0xc00000) > 8388608 && sm.changed(pageSize) || (policyFlags & 0xc00000) == 8388608);
            // shifted15 brings snapPosition's dirtyB slot down from 0x70000 to 0xe.
            boolean snapChanged = ((shifted15 & 0xe ^ 6) > 4 && sm.changed(snapPosition) || (shifted15 & 6) == 4) | policyInputsChanged | sm.changed(pageCountUpdated);
            // The measure policy is rebuilt when any of its inputs, pageCountUpdated or the
            // coroutine scope is judged changed.
            boolean measureChanged = ((policyFlags & 0x70000 ^ 0x30000) > 131072 && sm.changed(beyondViewportPageCount) || (policyFlags & 0x30000) == 131072) | snapChanged | sm.changed(coroutineScope);
            Object objO5 = sm.rememberedValue();
            int one;
            if (!measureChanged && objO5 != aVar) {
                one = 1;
            } else {
                one = 1;
                // The policy receives pageCountUpdated, not pageCount, along with the current
                // arguments and the shared provider getter.
                PagerMeasurePolicy measurePolicy = new PagerMeasurePolicy(state, contentPadding, reverseLayout, pageSpacing, pageSize, pagerProvider, pageCountUpdated, verticalAlignment, beyondViewportPageCount, snapPosition, coroutineScope);
                sm.updateRememberedValue(measurePolicy);
                objO5 = measurePolicy;
            }
            LazyMeasurePolicy pagerMeasureBlock = (LazyMeasurePolicy) objO5;
            AxisOrientation vertical = AxisOrientation.Vertical;
            boolean stateKeyChanged = (stateFlags ^ 6) > 4 && sm.changed(state) || (shifted3 & 6) == 4;
            boolean semanticsChanged = sm.changed(false) | stateKeyChanged;
            Object objO6 = sm.rememberedValue();
            if (semanticsChanged || objO6 == aVar) {
                objO6 = new PagerSemanticsState(state, false, 0);
                sm.updateRememberedValue(objO6);
            }
            LazySemanticsState lazyLayoutSemantics = (LazySemanticsState) objO6;
            // Only slots already marked different count here; the composer is not asked, so an
            // unknown flingBehavior or state slot keeps the remembered fling object.
            int flingChanged = ((dirtyA & 0x70000) == 131072 ? 1 : 0) | (stateBits == 32 ? 1 : 0);
            Object objO7 = sm.rememberedValue();
            if (flingChanged != 0 || objO7 == aVar) {
                objO7 = new PagerFlingBehavior(flingBehavior, state);
                sm.updateRememberedValue(objO7);
            }
            PagerFlingBehavior pagerFling = (PagerFlingBehavior) objO7;
            // A new bring-into-view configuration from the composition, or a differing state,
            // rebuilds the helper.
            BringIntoViewConfig bringIntoViewConfig = (BringIntoViewConfig) sm.consume(BringIntoViewLocals.CONFIG);
            boolean stateIs32 = stateBits == 32;
            boolean bringChanged = sm.changed(bringIntoViewConfig) | stateIs32;
            Object objO8 = sm.rememberedValue();
            if (bringChanged || objO8 == aVar) {
                objO8 = new PagerBringIntoView(state, bringIntoViewConfig);
                sm.updateRememberedValue(objO8);
            }
            PagerBringIntoView bringIntoView = (PagerBringIntoView) objO8;
            androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            Modifier beyondBoundsModifier;
            // Both branches open and close a replace group with distinct keys. This keeps the
            // beyond-bounds branch's remembered slot apart, so the slots after it line up
            // whichever branch runs.
            if (userScrollEnabled) {
                sm.startReplaceGroup(-853761213);
                // boundsFlags places state at 0xe and beyondViewportPageCount's slot, shifted
                // right 21 from 0xe000000, at 0x70.
                int boundsFlags = stateFlags | dirtyA >> 21 & 0x70;
                // The beyond-bounds state is rebuilt when state or beyondViewportPageCount is
                // judged changed under the unknown/different rule.
                int boundsChanged = ((boundsFlags & 0xe ^ 6) > 4 && sm.changed(state) || (boundsFlags & 6) == 4 ? 1 : 0)
                        | (((boundsFlags & 0x70 ^ 0x30) <= 32 || !sm.changed(beyondViewportPageCount)) && (boundsFlags & 0x30) != 32 ? 0 : one);
                Object objO9 = sm.rememberedValue();
                if (boundsChanged != 0 || objO9 == aVar) {
                    objO9 = new PagerBeyondBoundsState(state, beyondViewportPageCount);
                    sm.updateRememberedValue(objO9);
                }
                // That state, state.beyondBoundsInfo, reverseLayout and the horizontal orientation
                // produce beyondBoundsModifier.
                beyondBoundsModifier = androidx.compose.foundation.lazy.layout.a_2.a((PagerBeyondBoundsState) objO9, state.beyondBoundsInfo, reverseLayout, orientation);
                sm.endReplaceGroup();
            } else {
                sm.startReplaceGroup(-853331429);
                sm.endReplaceGroup();
                beyondBoundsModifier = emptyModifier;
            }
            // The caller's modifier is followed by the state's remeasurement and await-layout
            // modifiers, then combined with the provider getter, semantics state, orientation and
            // both flags.
            Modifier modifierLazyLayoutSemantics = androidx.compose.foundation.lazy.layout.a_2.b(modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), pagerProvider, lazyLayoutSemantics, orientation, userScrollEnabled, reverseLayout);
            // The chain adds scroll semantics actions only when userScrollEnabled, then the
            // beyond-bounds modifier, then the a_2.l call with state, flags, fling, interaction
            // source, overscroll and bring-into-view, then pointer input, then nested scroll with
            // pageNestedScrollConnection. The lazy layout measures with the prefetch state and the
            // remembered policy.
            RuntimeHelpers.lazyLayout(pagerProvider, androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt.nestedScroll(androidx.compose.foundation.a_2.l((userScrollEnabled
                    ? modifierLazyLayoutSemantics.then(Semantics.modifier(emptyModifier, false, new PagerSemanticsActions(false, state, coroutineScope))) : modifierLazyLayoutSemantics.then(emptyModifier)).then(beyondBoundsModifier), state, orientation, userScrollEnabled, reverseLayout, pagerFling, state.interactionSource, false, overscrollEffect,
                    bringIntoView).then(PointerInput.modifier(emptyModifier, state, new PagerPointerHandler(3, state))), pageNestedScrollConnection, null), state.prefetchState, pagerMeasureBlock, sm, 0);
        } else {
            // Nothing changed, so the composer reuses this group's previous output.
            sm.skipToGroupEnd();
        }
        // A non-null scope lets this group recompose alone; PagerRestart re-invokes the function
        // with the same arguments and the original changed words.
        ScopeUpdateScope z16 = sm.endRestartGroup();
        if (z16 != null) {
            z16.updateScope(new PagerRestart(modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled, overscrollEffect, beyondViewportPageCount, pageSpacing, pageSize, pageNestedScrollConnection, key, verticalAlignment, snapPosition, pageContent, changed, changed1));
        }
    }

    /**
     * Focus is tried in this order. With no direction, a plain request is made. A non-group view
     * gets a request with direction and rect. A focused group returns true without a request. A
     * focusable group without focus requests itself. A view holder uses its own request. Otherwise
     * FocusFinder picks the next view, from rect when one is given, else from the focused child.
     */
    public static final boolean requestFocusCompat(View view, Integer num, Rect rect) {
        boolean requestFocus;
        if (num == null) {
            requestFocus = view.requestFocus();
        } else if (!(view instanceof ViewGroup)) {
            requestFocus = view.requestFocus(num.intValue(), rect);
        } else {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.isFocused()) {
                requestFocus = true;
            } else if (viewGroup.isFocusable() && !viewGroup.hasFocus()) {
                requestFocus = viewGroup.requestFocus(num.intValue(), rect);
            } else if (view instanceof AndroidViewHolder) {
                requestFocus = ((AndroidViewHolder) view).requestFocus(num.intValue(), rect);
            } else if (rect != null) {
                View next = FocusFinder.getInstance().findNextFocusFromRect(viewGroup, rect, num);
                // When FocusFinder finds nothing, the group itself is asked.
                requestFocus = next != null ? next.requestFocus(num.intValue(), rect)
                        : viewGroup.requestFocus(num.intValue(), rect);
            } else {
                // findFocus runs only when the group holds focus; otherwise the search starts with
                // no focused child.
                View focusedChild = viewGroup.hasFocus() ? viewGroup.findFocus() : null;
                View next = FocusFinder.getInstance().findNextFocus(viewGroup, focusedChild, num);
                // Unlike the rect path, these requests pass only the direction.
                requestFocus = next != null ? next.requestFocus(num.intValue())
                        : view.requestFocus(num.intValue());
            }
        }
        return requestFocus;
    }

    /**
     * Maps direction codes to View focus constants: 5 → FOCUS_UP (33), 6 → FOCUS_DOWN (130), 3 →
     * FOCUS_LEFT (17), 4 → FOCUS_RIGHT (66), 1 → FOCUS_FORWARD (2) and 2 → FOCUS_BACKWARD (1). Any
     * other code gives null, which requestFocusCompat treats as a plain request.
     */
    public static final Integer toAndroidFocusDirection(int direction) {
        return direction == 5 ? Integer.valueOf(33)
                : direction == 6 ? Integer.valueOf(130)
                : direction == 3 ? Integer.valueOf(17)
                : direction == 4 ? Integer.valueOf(66)
                : direction == 1 ? Integer.valueOf(2) : direction == 2 ? Integer.valueOf(1) : null;
    }

    /**
     * This is the inverse of toAndroidFocusDirection: 1 → 2, 2 → 1, 17 → 3, 33 → 5, 66 → 4 and 130
     * → 6, each wrapped by FocusCalls.focusDirection. Any other constant gives null.
     */
    public static final FocusDirection toFocusDirection(int direction) {
        return direction != 1
                ? direction != 2
                ? direction != 17 ? direction != 33 ? direction != 66 ? direction != 130 ? null : FocusCalls.focusDirection(6) : FocusCalls.focusDirection(4) : FocusCalls.focusDirection(5) : FocusCalls.focusDirection(3)
                : FocusCalls.focusDirection(1) : FocusCalls.focusDirection(2);
    }

    /**
     * Both window positions go into one shared buffer, so the view's x and y are copied out before
     * the host's call overwrites them. Example: a view at (120, 300), a host at (20, 100) and a
     * size of 50×40 give (100, 200, 150, 240).
     */
    public static final FloatRect getRectRelativeTo(View view, AndroidViewHolder hostView) {
        int[] iArr = SharedBuffers.LOCATION;
        view.getLocationInWindow(iArr);
        int viewX = iArr[0];
        int viewY = iArr[1];
        hostView.getLocationInWindow(iArr);
        int hostX = iArr[0];
        int hostY = iArr[1];
        float f = viewX - hostX;
        float f2 = viewY - hostY;
        return new FloatRect(f, f2, view.getWidth() + f, view.getHeight() + f2);
    }

    // Packs constraints whose width is rounded and clamped into the incoming min/max width range.
    public static final long resolveMaxHeight(long constraints, boolean softWrap, int overflow, float width) {
        // Because && binds tighter than ||, the width stays unbounded when neither soft wrap nor
        // overflow kinds 2, 4 or 5 apply, or when the incoming width is unbounded; otherwise the
        // incoming maxWidth caps it.
        int maxWidth;
        if (!softWrap && !OverflowKinds.matches(overflow, 2) && !OverflowKinds.matches(overflow, 4)
                && !OverflowKinds.matches(overflow, 5) || !ConstraintsOps.hasBoundedWidth(constraints)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = ConstraintsOps.maxWidth(constraints);
        }
        // If minWidth equals the chosen maxWidth, that width is used; otherwise the width is
        // rounded and clamped. Example: with min 0, max 200 and soft wrap, 150.4 gives 150 and
        // 230.7 gives 200. Zero minimums and the incoming maxHeight are passed along.
        return ConstraintPacking.fitWidthFirst(0, ConstraintsOps.minWidth(constraints) != maxWidth
                ? RangeMath.clampInt(NumberOps.roundToInt(width), ConstraintsOps.minWidth(constraints), maxWidth)
                : maxWidth, 0, ConstraintsOps.maxHeight(constraints));
    }

    public static final int offsetAtPosition(long position, TextLayoutInfo textLayoutResult) {
        // The low 32 bits hold y's float bits; the full packed position, x included, goes to
        // offsetForPosition.
        int yBits = (int) (0xffffffffL & position);
        int offset;
        // A point on or above the top gives 0, and one at or below the paragraphs' height gives
        // the text length. Example: with height 120, y = 130 returns the length; only y values in
        // between reach offsetForPosition.
        if (Float.intBitsToFloat(yBits) <= 0.0F) {
            offset = 0;
        } else {
            float y = Float.intBitsToFloat(yBits);
            ParagraphStack paragraphs = textLayoutResult.paragraphs;
            offset = y >= paragraphs.height ? textLayoutResult.input.text.value.length() : paragraphs.offsetForPosition(position);
        }
        return offset;
    }

    public static final long getDragOffset(DragEventHolder event) {
        DragEvent dragEvent = (DragEvent) event.event;
        float x = dragEvent.getX();
        float y = dragEvent.getY();
        // x fills the high 32 bits and y the low 32. Masking stops a negative y's sign from
        // spreading into x. Example: x = 1.0f and y = -1.0f pack to 0x3f800000bf800000.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    // Adjusts the range `selection` after the characters covered by `deleted` are removed.
    public static final long clampSelection(long selection, long deleted) {
        // min and max normalise both ranges, so a reversed selection comes back in forward order.
        int start = TextRanges.min(selection);
        int end = TextRanges.max(selection);
        int deletedStart = TextRanges.min(deleted);
        int selectionEnd = TextRanges.max(selection);
        int one = 1;
        int length;
        // Ranges overlap when the deletion starts before the selection ends and the selection
        // starts before the deletion ends; touching ranges do not overlap.
        if (((deletedStart < selectionEnd ? 1 : 0) & (TextRanges.min(selection) < TextRanges.max(deleted) ? 1 : 0)) != 0) {
            // When the deletion covers the whole selection, the selection collapses to the
            // deletion start. Example: [3,5) with [2,6) deleted becomes [2,2).
            if (((TextRanges.min(deleted) <= TextRanges.min(selection) ? 1 : 0) & (TextRanges.max(selection) <= TextRanges.max(deleted) ? 1 : 0)) != 0) {
                start = TextRanges.min(deleted);
                end = start;
            } else if (((TextRanges.min(selection) <= TextRanges.min(deleted) ? 1 : 0) & (TextRanges.max(deleted) > TextRanges.max(selection) ? 0 : one)) != 0) {
                length = TextRanges.length(deleted);
                end -= length;
            } else {
                int deletedStart2 = TextRanges.min(deleted);
                // These are the partial overlaps. Example: [2,8) with [6,10) deleted cuts the end
                // to 6, giving [2,6). Example: [5,9) with [3,7) deleted moves start to 3 and end
                // back by 4, giving [3,5).
                if (start >= TextRanges.max(deleted) || deletedStart2 > start) {
                    end = TextRanges.min(deleted);
                } else {
                    start = TextRanges.min(deleted);
                    length = TextRanges.length(deleted);
                    end -= length;
                }
            }
        } else if (end > TextRanges.min(deleted)) {
            start -= TextRanges.length(deleted);
            length = TextRanges.length(deleted);
            end -= length;
        }
        return NumberOps.packRange(start, end);
    }

    public static void registerWhenStarted(LifecycleHost lifecycleHost, StateRegistry registry) {
        LifecycleStage stage = lifecycleHost.currentState();
        // Recreation is scheduled at once when the host is INITIALIZED or at least STARTED. In any
        // other stage below STARTED, a StartObserver holding the host and registry is added
        // instead.
        if (stage != LifecycleStage.INITIALIZED && stage.compareTo(LifecycleStage.STARTED) < 0) {
            lifecycleHost.addObserver(new StartObserver(lifecycleHost, registry));
        } else {
            registry.scheduleRecreation();
        }
    }

    public static ResourceFontSpec createFont(int resId, FontWeightSpec weight) {
        // Style and loading strategy are fixed to 0, and each call gets a new, empty
        // FontVariations.
        return new ResourceFontSpec(resId, weight, 0, new FontVariations(), 0);
    }

    /**
     * i and i2 become the bitmap's width and height, and i3 selects its Bitmap.Config through
     * Effects.bitmapConfig. The colour space is resolved from color2Space first.
     */
    public static BitmapImage createBitmap(int i, int i2, int i3) {
        RgbSpace color2Space = ColorSpaces.SRGB;
        Effects.bitmapConfig(i3);
        int sdkInt = Build.VERSION.SDK_INT;
        Bitmap.Config bitmapConfig = Effects.bitmapConfig(i3);
        ColorSpace colorSpace;
        resolve: {
            // Each named space is compared in turn with Checks.same and mapped to the platform
            // ColorSpace.Named entry of the same name.
            if (Checks.same(color2Space, ColorSpaces.SRGB)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            } else if (Checks.same(color2Space, ColorSpaces.ACES)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.ACES);
            } else if (Checks.same(color2Space, ColorSpaces.ACESCG)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.ACESCG);
            } else if (Checks.same(color2Space, ColorSpaces.ADOBE_RGB)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
            } else if (Checks.same(color2Space, ColorSpaces.BT2020)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.BT2020);
            } else if (Checks.same(color2Space, ColorSpaces.BT709)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.BT709);
            } else if (Checks.same(color2Space, ColorSpaces.CIE_LAB)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.CIE_LAB);
            } else if (Checks.same(color2Space, ColorSpaces.CIE_XYZ)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
            } else if (Checks.same(color2Space, ColorSpaces.DCI_P3)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.DCI_P3);
            } else if (Checks.same(color2Space, ColorSpaces.DISPLAY_P3)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
            } else if (Checks.same(color2Space, ColorSpaces.EXTENDED_SRGB)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
            } else if (Checks.same(color2Space, ColorSpaces.LINEAR_EXTENDED_SRGB)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
            } else if (Checks.same(color2Space, ColorSpaces.LINEAR_SRGB)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
            } else if (Checks.same(color2Space, ColorSpaces.NTSC_1953)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.NTSC_1953);
            } else if (Checks.same(color2Space, ColorSpaces.PRO_PHOTO_RGB)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
            } else if (Checks.same(color2Space, ColorSpaces.SMPTE_C)) {
                colorSpace = ColorSpace.get(ColorSpace.Named.SMPTE_C);
            } else {
                ColorSpace.Rgb.TransferParameters transferParameters2 = null;
                // The HLG and PQ named spaces exist only from API 34, so they are checked only
                // there. A match leaves the labelled block; no match falls through to building a
                // custom space.
                if (sdkInt >= 34) {
                    if (Checks.same(color2Space, ColorSpaces.BT2020_HLG)) {
                        colorSpace = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
                    } else if (Checks.same(color2Space, ColorSpaces.BT2020_PQ)) {
                        colorSpace = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
                    } else {
                        colorSpace = null;
                    }
                    if (colorSpace != null) {
                        break resolve;
                    }
                }
                // A space with transfer parameters becomes a parametric ColorSpace.Rgb. One
                // without them is built from its oetf and eotf, wrapped as operators, plus its min
                // and max.
                if (color2Space != null) {
                    float[] whitePoint = color2Space.whitePoint.toXyz();
                    TransferCoefficients transferParameters = color2Space.transferParameters;
                    if (transferParameters != null) {
                        double coefD = transferParameters.coefD;
                        double coefE = transferParameters.coefE;
                        double coefA = transferParameters.coefA;
                        double coefB = transferParameters.coefB;
                        double coefC = transferParameters.coefC;
                        double coefF = transferParameters.coefF;
                        double gamma = transferParameters.gamma;
                        // The fields are read in a different order, but the constructor takes them
                        // as a, b, c, d, e, f, then gamma.
                        transferParameters2 = new ColorSpace.Rgb.TransferParameters(coefA, coefB, coefC, coefD, coefE, coefF, gamma);
                    }
                    if (transferParameters2 != null) {
                        String str = color2Space.name;
                        float[] primaries = color2Space.primaries;
                        colorSpace = new ColorSpace.Rgb(str, primaries, whitePoint, transferParameters2);
                    } else {
                        String str2 = color2Space.name;
                        TransferFunction oetf = color2Space.oetf;
                        TransferOperator oetfOperator = new TransferOperator(oetf, 0);
                        TransferFunction eotf = color2Space.eotf;
                        TransferOperator eotfOperator = new TransferOperator(eotf, 1);
                        float[] primaries = color2Space.primaries;
                        float min = color2Space.min;
                        float max = color2Space.max;
                        colorSpace = new ColorSpace.Rgb(str2, primaries, whitePoint, oetfOperator, eotfOperator, min, max);
                    }
                } else {
                    // A null space falls back to sRGB.
                    colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
                }
            }
        }
        // The platform Bitmap.createBitmap is called with no display metrics, hasAlpha true and
        // the resolved colour space.
        Bitmap bitmap = Bitmap.createBitmap(null, i, i2, bitmapConfig, true, colorSpace);

        return new BitmapImage(bitmap);
    }

    public static final void restoreSavedState(ViewModelBag viewModel, StateRegistry registry, LifecycleHost lifecycle) {
        Checks.paramNotNull(registry, "registry");
        Checks.paramNotNull(lifecycle, "lifecycle");
        // The controller is looked up by tag on the view model; a missing or already attached
        // controller is left untouched.
        SavedStateController controller = (SavedStateController) viewModel.getTag("androidx.lifecycle.savedstate.vm.tag");
        if (controller != null && !controller.attached) {
            controller.attach(lifecycle, registry);
            registerWhenStarted(lifecycle, registry);
        }
    }

    public static final SavedStateController createSavedStateController(StateRegistry registry, LifecycleHost lifecycle, String str, Bundle bundle) {
        Checks.paramNotNull(registry, "registry");
        Checks.paramNotNull(lifecycle, "lifecycle");
        // State restored in the registry under str takes precedence over the passed bundle; when
        // there is neither, the handle starts empty.
        Bundle bundleJ = registry.consumeRestored(str);
        if (bundleJ != null) {
            bundle = bundleJ;
        }
        SavedHandle handle;
        if (bundle == null) {
            handle = new SavedHandle();
        } else {
            ClassLoader classLoader = SavedHandle.class.getClassLoader();
            Checks.notNull(classLoader);
            // The class loader is set before values are read, so Parcelable values of app classes
            // stored in the bundle can be unmarshalled.
            bundle.setClassLoader(classLoader);
            int size = bundle.size();
            // Each entry is copied into a map sized to the bundle, with a null key rejected by
            // Checks.notNull.
            StringMapBuilder values = new StringMapBuilder(size);
            for (String entryKey : bundle.keySet()) {
                Checks.notNull(entryKey);
                values.put(entryKey, bundle.get(entryKey));
            }
            StringMapBuilder built = values.build();
            handle = new SavedHandle(built);
        }
        SavedStateController controller = new SavedStateController(str, handle);
        // The controller is attached before recreation is registered, in the same order
        // restoreSavedState uses.
        controller.attach(lifecycle, registry);
        registerWhenStarted(lifecycle, registry);
        return controller;
    }
}
