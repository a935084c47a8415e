// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): four kinds of
// MultiActionHandler's kind switch (app/core/MultiActionHandler.java), moved here unchanged. R8 merged these Compose
// lambdas into the app's Function2 class; the real library serves them:
// - kind 1: foundation's BoxWithConstraints measure lambda (SubcomposeLayout { constraints -> ... }); evidence: a
//   BoxWithConstraintsScopeImpl(this, constraints) made, subcompose(Unit) { scope.content() }, then
//   measurePolicy.measure(this, measurables, constraints).
// - kind 3: the Compose runtime's SlotWriter.deactivateCurrentGroup forAllData lambda (ComposerKt's private static
//   deactivateCurrentGroup$lambda$3(RememberManager, SlotWriter, slotIndex, slot), not removeCurrentGroup's, whose
//   lambda captures no SlotWriter and removes no data); evidence: the node lifecycle callback is handed to the remember
//   manager, a remember-observer holder whose wrapped value is not a ReusableRememberObserver is cleared from its slot
//   (removeData on the captured writer) and forgotten, a RecomposeScopeImpl cleared and released.
// - kind 4: foundation's LazyVerticalGrid rememberColumnWidthSums lambda (Density, Constraints); evidence: the error
//   "LazyVerticalGrid's width should be bound by parent.", calculateCellsCrossAxisSizeImpl's split of the width less
//   the spacing, the remainder spread over the first cells, arrange(...) into the positions.
// - kind 5: foundation's LazyLayout measure lambda (MeasureScope, Constraints); evidence:
//   LazyLayoutMeasureScopeImpl(itemContentFactory, this) then the measure policy called with the constraints.
package app.core;

abstract class MultiActionHandlerLibraryCopies {
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.second;
        switch (i) {
            // case 1 of MultiActionHandler.invoke: foundation's BoxWithConstraints SubcomposeLayout measure lambda
            case 1: {
                MeasureScope subcompose = (MeasureScope) obj;
                Constraints constraints = (Constraints) obj2;
                BoxConstraintsScope boxConstraintsScope = new BoxConstraintsScope(subcompose, constraints.packed);
                Unit unit = Unit.INSTANCE;
                ComposableContent2 content = new ComposableContent2((ComposableLambdaImpl) obj3, 5, boxConstraintsScope);
                // Children are subcomposed with a scope holding the incoming constraints, then
                // measured by the policy held in first.
                List list = subcompose.subcompose(new ComposableLambdaImpl(-431986394, true, content), unit);
                return ((IntrinsicMeasurePolicy) this.first).measure(subcompose, list, constraints.packed);
            }
            // case 3 of MultiActionHandler.invoke: the Compose runtime's SlotWriter.deactivateCurrentGroup forAllData lambda
            case 3: {
                final int i2 = ((Number) obj).intValue();
                boolean z2 = obj2 instanceof ChangeEvent;
                Composition composition = (Composition) this.first;
                // ChangeEvents are queued. A ScopeEvent aimed at a ServiceCallback is ignored; any
                // other is recorded and applied. A ScopeState is recorded and released, and any
                // other type does nothing.
                if (z2) {
                    ChangeEvent scope2 = (ChangeEvent) obj2;
                    composition.processChangeList.add(scope2);
                } else if (obj2 instanceof ScopeEvent) {
                    ScopeEvent s = (ScopeEvent) obj2;
                    if (!(s.target instanceof ServiceCallback)) {
                        Preconditions3.record((PagingSource) obj3, i2, obj2);
                        composition.apply(s);
                    }
                } else if (obj2 instanceof ScopeState) {
                    Preconditions3.record((PagingSource) obj3, i2, obj2);
                    ((ScopeState) obj2).release();
                }
                return Unit.INSTANCE;
            }
            // case 4 of MultiActionHandler.invoke: foundation's LazyVerticalGrid rememberColumnWidthSums lambda
            case 4: {
                Density density = (Density) obj;
                Constraints constraints = (Constraints) obj2;
                // Column widths are split from the full width, so an unbounded width is rejected.
                if (Constraints.widthOf(constraints.packed) == Integer.MAX_VALUE) {
                    ErrorHelpers.illegalArgument("LazyVerticalGrid's width should be bound by parent.");
                }
                int width = Constraints.widthOf(constraints.packed);
                FrameProcessor processor = (FrameProcessor) obj3;
                int spacing = density.roundToPx(processor.getScale());
                int columns = ((GridConfig) this.first).columns;
                // For example, width 100, 3 columns and spacing 4 give available 92, base 30 and
                // remainder 2, so the sizes are 31, 31 and 30. columns must be at least 1 or the
                // division throws.
                int available = width - (columns - 1) * spacing;
                int baseSize = available / columns;
                int remainder = available % columns;
                // The first "remainder" columns get one extra pixel
                ArrayList list = new ArrayList<>(columns);
                for (int column = 0; column < columns; column++) {
                    list.add(Integer.valueOf((column < remainder ? 1 : 0) + baseSize));
                }
                int[] sizes = CollectionUtils.toIntArray(list);
                int[] positions = new int[sizes.length];
                processor.arrange(density, width, sizes, LayoutDirection.Ltr, positions);
                return new GridSlotSizes(sizes, positions);
            }
            // case 5 of MultiActionHandler.invoke: foundation's LazyLayout measure lambda
            case 5: {
                MeasureScope measure = (MeasureScope) obj;
                Constraints constraints = (Constraints) obj2;
                DelegatingMeasureScope provider = new DelegatingMeasureScope((ItemProviderFactory) this.first, measure);
                long packed2 = constraints.packed;
                return ((LazyLayoutMeasurer) obj3).measureItems(provider, packed2);
            }
        }
    }
}
