// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): kind 0 of
// PopupLayoutLambda's kind switch (app/core/PopupLayoutLambda.java), moved here unchanged. R8 merged this Compose
// lambda into the app's lambda class; the real library serves it:
// - kind 0: compose-animation's AnimatedEnterExitImpl layout lambda (AnimatedVisibility.kt, Modifier.layout
//   { measurable, constraints -> ... }); evidence: the child measured with the constraints, and while looking ahead a
//   child not visible at the transition's target state reports IntSize.Zero, else the placeable's size, placed at 0, 0.
package app.core;

abstract class PopupLayoutLambdaLibraryCopies {
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            // case 0 of PopupLayoutLambda.invoke: compose-animation's AnimatedEnterExitImpl layout lambda
            case 0:
                LayoutMeasurer2 measureScope = (LayoutMeasurer2) obj;
                Constraints measured = ((Measurable) obj2).measure(((PackedConstraints) obj3).value);
                if (measureScope.isLookingAhead()) {
                    Object value = ((Transition) this.target).state.getValue();
                    boolean visible = ((Boolean) ((UnaryFunction) this.callback).invoke(value)).booleanValue();
                    // During lookahead a hidden child reports a zero size.
                    long size = 0;
                    if (visible) {
                        size = (((long) measured.width) << 32) | (measured.height & 4294967295L);
                    }
                    return measureScope.layout((int) (size >> 32), (int) (size & 4294967295L), MapsKt.emptyMap(), new PlacementLambda(measured, 1));
                }
                return measureScope.layout(measured.width, measured.height, MapsKt.emptyMap(), new PlacementLambda(measured, 1));
        }
    }
}
