// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): nine kinds of
// app/chat/SwitchLambda2's switching_field switch, moved here unchanged with the imports only they use. R8 merged these
// Compose lambdas into the app's lambda class; no file builds these kinds, and the real library serves them:
// - case 0: foundation's lazy grid measured-line lambda (the same code as SwitchLambda kind 6, in
//   SwitchLambdaLibraryCopies.java); evidence: the item's span from the span layout provider, childConstraints(0, span),
//   then the line factory's create(index, 0, span, spacing, constraints).
// - case 4: foundation's LinksTextMeasurePolicy.measure placement lambda (SwitchLambda kind 10); evidence: each link
//   placeable paired with an optional offset thunk (measureWithTextRangeMeasureConstraints), placed at offset?.invoke()
//   ?: 0L through PlacementScope.place.
// - cases 13, 14, 15: foundation's OffsetNode, OffsetPxNode and PaddingNode placement (SwitchLambda kinds 19, 20, 21);
//   evidence: rtlAware picks placeRelative over place at x.roundToPx(), y.roundToPx(); the OffsetPx form reads the
//   packed IntOffset from offset(density) and picks placeRelativeWithLayer over placeWithLayer(..., null, 12).
// - case 16: foundation's lazy layout measure result placement (LazyListMeasure's layout block); evidence:
//   withMotionFrameOfReferencePlacement inlined (the scope flag set true around the items' placement, then false), then
//   the placement scope invalidator's state read (ObservableScopeInvalidator.attachToScope).
// - case 24: runtime's Recomposer.writeObserverOf lambda; evidence: composition.recordWriteOf(value), then
//   modifiedValues?.add(value) on the nullable scatter set.
// - case 25: runtime's Recomposer effect job completion (runnerJob.invokeOnCompletion); evidence: under stateLock,
//   closeCause = throwable with the runner's non-cancellation cause added as suppressed, then _state = State.ShutDown.
// - case 28: foundation's ScrollableNode.drag forEachDelta lambda (scrollByWithOverscroll inlined); evidence: the delta's
//   singleAxisOffset by orientation (Horizontal -> copy(y = 0f)), latestScrollSource = UserInput (1), the overscroll
//   effect's applyToScroll when the state can scroll forward or backward, else performScroll(latestScrollScope, ...).
package app.chat;

import java.util.concurrent.CancellationException;
import app.chat.CQ0;
import app.chat.Kv0;
import app.chat.Mv0;
import app.chat.R80;
import app.chat.aH;
import app.chat.ee0;
import app.chat.fR;
import app.chat.fe0;
import app.chat.hM;
import app.chat.hs0;
import app.chat.hz0;
import androidx.compose.ui.layout.Placeable;
import app.chat.nC0;
import app.chat.qe0;
import app.chat.qy0;
import app.chat.tJ0;
import app.chat.xh0;
import kotlin.jvm.functions.Function0;
import app.chat.yJ0;
import app.chat.zQ0;
import app.chat.zy0;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

abstract class SwitchLambda2LibraryCopies {
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            // case 0 of SwitchLambda2.invoke: foundation's lazy grid measured-line lambda
            case 0:
                int lineIndex = (Integer) obj;
                fe0 segmentSource = (fe0) this.first;
                qe0 segmentMeta = segmentSource.e;
                int firstIndex = segmentMeta.f;
                // The span comes from segmentMeta for this line and is used both for the
                // constraints and for the write to segmentWriter.
                int span = segmentMeta.g(lineIndex);
                long constraints = segmentSource.a(0, span);
                ee0 segmentWriter = (ee0) this.second;
                return segmentWriter.q(lineIndex, 0, span, segmentWriter.d, constraints);
            // case 4 of SwitchLambda2.invoke: foundation's LinksTextMeasurePolicy placement
            case 4:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                Function0 offsetProvider = (Function0) ((xh0) this.second).b;
                // A null result means nothing is placed.
                ArrayList placements = x90.z((List) this.first, offsetProvider);
                if (placements != null) {
                    int size = placements.size();
                    for (int placementIndex = 0; placementIndex < size; placementIndex++) {
                        hz0 pair = (hz0) placements.get(placementIndex);
                        nC0 placeable = (nC0) pair.f;
                        Function0 offsetLambda = (Function0) pair.g;
                        // Items without an offset lambda are placed at packed offset 0L.
                        mC0.l(placementScope, placeable, offsetLambda != null ? ((R80) offsetLambda.invoke()).a_3 : 0L);
                    }
                    break;
                }
                break;
            // case 13 of SwitchLambda2.invoke: foundation's OffsetNode placement
            case 13:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                Kv0 offsetSpec = (Kv0) this.first;
                if (offsetSpec.v) {
                    // Both coordinates go through placementScope2.j, and the flag v picks mC0.m
                    // over h.
                    mC0.m(placementScope2, (nC0) this.second, placementScope2.j(offsetSpec.t), placementScope2.j(offsetSpec.u));
                    break;
                } else {
                    placementScope2.h((nC0) this.second, placementScope2.j(offsetSpec.t), placementScope2.j(offsetSpec.u), 0.0f);
                    break;
                }
            // case 14 of SwitchLambda2.invoke: foundation's OffsetPxNode placement
            case 14:
                Placeable.PlacementScope placementScope3 = (Placeable.PlacementScope) obj;
                Mv0 sizeSpec = (Mv0) this.first;
                long packedOffset = ((R80) sizeSpec.t.invoke(placementScope3)).a_3;
                if (sizeSpec.u) {
                    // The high 32 bits give the first coordinate and the low 32 bits the second,
                    // each read as a signed int. For example, (3L << 32) | 0xFFFFFFFFL yields 3
                    // and -1.
                    mC0.n(placementScope3, (nC0) this.second, (int) (packedOffset >> 32), (int) (packedOffset & 4294967295L));
                    break;
                } else {
                    mC0.r(placementScope3, (nC0) this.second, (int) (packedOffset >> 32), (int) (packedOffset & 4294967295L), null, 12);
                    break;
                }
            // case 15 of SwitchLambda2.invoke: foundation's PaddingNode placement
            case 15:
                Placeable.PlacementScope placementScope4 = (Placeable.PlacementScope) obj;
                zy0 alignSpec = (zy0) this.first;
                if (alignSpec.x) {
                    // Same as case 13, with x choosing between mC0.m and h.
                    mC0.m(placementScope4, (nC0) this.second, placementScope4.j(alignSpec.t), placementScope4.j(alignSpec.u));
                    break;
                } else {
                    placementScope4.h((nC0) this.second, placementScope4.j(alignSpec.t), placementScope4.j(alignSpec.u), 0.0f);
                    break;
                }
            // case 16 of SwitchLambda2.invoke: foundation's lazy list measure result placement
            case 16:
                Placeable.PlacementScope placementScope5 = (Placeable.PlacementScope) obj;
                PlacementAction placementAction = new PlacementAction((ArrayList) this.second, 5);
                // f is true only while placementAction runs.
                placementScope5.f = true;
                placementAction.invoke(placementScope5);
                placementScope5.f = false;
                ((MutableState) this.first).getValue();
                break;
            // case 24 of SwitchLambda2.invoke: runtime's Recomposer.writeObserverOf
            case 24:
                ((aH) this.first).A(obj);
                // first always receives the value before readSet, and a null readSet is skipped.
                hs0 readSet = (hs0) this.second;
                if (readSet != null) {
                    readSet.a(obj);
                    break;
                }
                break;
            // case 25 of SwitchLambda2.invoke: runtime's Recomposer effect job completion (ShutDown)
            case 25:
                Throwable error = (Throwable) obj;
                yJ0 recomposer = (yJ0) this.first;
                Throwable closeCause = (Throwable) this.second;
                // Everything below runs under recomposer.b, so d and the ShutDown state are set
                // together.
                synchronized (recomposer.b) {
                    // The error is kept only when a close cause exists and the error is non-null
                    // and not a cancellation. It is then passed to hM.l together with the close
                    // cause.
                    if (closeCause == null || error == null || (error instanceof CancellationException)) {
                        error = null;
                    }
                    if (error != null) {
                        hM.l(closeCause, error);
                    }
                    recomposer.d = closeCause;
                    v11 stateFlow = recomposer.t;
                    stateFlow.j(null, tJ0.ShutDown);
                }
                break;
            // case 28 of SwitchLambda2.invoke: foundation's ScrollableNode drag delta
            case 28:
                long available = ((fR) obj).a;
                // The axis argument follows the scroller's orientation: 1 for Horizontal, 2
                // otherwise.
                long delta = ((CQ0) this.second).d == Rx0.Horizontal ? Hv0.b(0.0f, 1, available) : Hv0.b(0.0f, 2, available);
                CQ0 scroller = ((zQ0) this.first).a;
                // j is set before either path, and the fling path reads it.
                scroller.j = 1;
                qy0 flingAnimation = scroller.b_2;
                // The fling animation takes the delta only if it exists and a_3.b() or a_3.c()
                // holds. Otherwise the delta goes to scroller.c.
                if (flingAnimation != null) {
                    if (scroller.a_3.b() || scroller.a_3.c()) {
                        flingAnimation.a(delta, scroller.j, scroller.m);
                        break;
                    }
                }
                scroller.c(scroller.k, delta, 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
