// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): seven kinds of
// SwitchLambda's kind switch (held in SwitchLambdaOther.java), moved here unchanged. R8 merged these Compose lambdas
// into the app's lambda class; they are built only by other library copies, and the real library serves them:
// - kind 3: animation-core's InfiniteTransitionKt.animateValue DisposableEffect (addAnimation, then an onDispose that
//   removes it); built by MountUiOther.animatedFloat, a copy of InfiniteTransition.animateFloat; evidence: the
//   TransitionAnimationState added to the transition's animations with the refresh flag (refreshChildNeeded) set to true.
// - kinds 5 and 6: foundation's lazy grid measure policy lambdas (rememberLazyGridMeasurePolicy: the prefetch line
//   info retriever mapping each span of getLineConfiguration(line) to (item index, childConstraints(start, span)), and
//   the measured-line creation for one item); evidence: LazyGridSpanLayoutProvider's line configuration, slotsPerLine,
//   GridItemSpan packed values.
// - kind 19: foundation's OffsetNode placement (rtlAware -> placeRelative else place, x.roundToPx(), y.roundToPx());
//   built only by SizeModifier, a copy of OffsetNode.
// - kind 20: foundation's OffsetPxNode placement (offset(density) packed IntOffset, rtlAware -> placeRelativeWithLayer
//   else placeWithLayer).
// - kind 21: foundation's PaddingNode placement (rtlAware -> placeRelative else place at start.roundToPx(),
//   top.roundToPx()); built only by PaddingModifier2, a copy of PaddingNode.
// - kind 10: foundation's LinksTextMeasurePolicy.measure placement lambda (measure$lambda$1, capturing the measurables
//   list and the policy); evidence: measureWithTextRangeMeasureConstraints(shouldMeasureLinks) pairs each link
//   placeable with an optional offset thunk, placed at offset?.invoke() ?: zero.
package app.core;

abstract class SwitchLambdaLibraryCopies {
    public final Object invoke(Object arg) {
        boolean matches = true;
        switch(this.kind) {
            // case 3 of SwitchLambda.invoke: animation-core's InfiniteTransition.animateValue DisposableEffect
            // Maps each span on a line to an item index and a constraint for that span. For
            // example, spans [2, 1] with firstItemIndex 10 give item 10 at slot 0 (width 2) and
            // item 11 at slot 2 (width 1).
            case 3: {
                androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState slot = (androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState)this.second;
                ((AnimationGroup)this.first).animations.add(slot);
                ((AnimationGroup)this.first).running.setValue(Boolean.TRUE);
                // The returned action is built with the same group and slot, so the slot added
                // here can be removed later.
                return new DisposeAction(((AnimationGroup)this.first), 9, slot);
            }
            // case 5 of SwitchLambda.invoke: foundation's lazy grid prefetch line info lambda
            case 5: {
                int lineIndex = (int)(((Integer)arg));
                SpanLayoutProvider provider = (SpanLayoutProvider)this.first;
                MapStorage line = provider.lineConfiguration(lineIndex);
                List spans = line.spans;
                ArrayList result = new ArrayList(spans.size());
                int size = spans.size();
                int itemIndex = line.firstItemIndex;
                int startSlot = 0;
                for(int index = 0; index < size; ++index) {
                    int span = (int)((GridItemSpan)spans.get(index)).packedValue;
                    Integer item = itemIndex;
                    long constraints = ((ParagraphLayout)this.second).childConstraints(startSlot, span);
                    result.add(new Pair(item, new PackedConstraints(constraints)));
                    ++itemIndex;
                    startSlot += span;
                }
                return result;
            }
            // case 6 of SwitchLambda.invoke: foundation's lazy grid measured-line lambda
            case 6: {
                int index = (int)(((Integer)arg));
                ParagraphLayout layout = (ParagraphLayout)this.first;
                SpanLayoutProvider provider = layout.spanProvider;
                int slots = provider.slotsPerLine;
                int span = provider.spanOf(index);
                long constraints = layout.childConstraints(0, span);
                LineFactory factory = (LineFactory)this.second;
                return factory.createLine(index, 0, span, factory.spacing, constraints);
            }
            // case 19 of SwitchLambda.invoke: foundation's OffsetNode placement
            case 19: {
                if(((SizeModifier)this.first).fillWidth) {
                    // Sizes are converted through c0 before placing. fillWidth picks KR0.m over i.
                    KR0.m(((Placeable.PlacementScope)arg), ((Placeable)this.second), ((Placeable.PlacementScope)arg).c0(((SizeModifier)this.first).minWidth), ((Placeable.PlacementScope)arg).c0(((SizeModifier)this.first).minHeight));
                    return Unit.INSTANCE;
                }
                ((Placeable.PlacementScope)arg).i(((Placeable)this.second), ((Placeable.PlacementScope)arg).c0(((SizeModifier)this.first).minWidth), ((Placeable.PlacementScope)arg).c0(((SizeModifier)this.first).minHeight), 0.0f);
                return Unit.INSTANCE;
            }
            // case 20 of SwitchLambda.invoke: foundation's OffsetPxNode placement
            case 20: {
                // The high 32 bits hold x and the low 32 bits hold y. For example,
                // 0x0000000A_00000014 gives x=10 and y=20.
                long offset = ((Offset)((OffsetModifier)this.first).offset.invoke(((Placeable.PlacementScope)arg))).getPackedValue();
                if(((OffsetModifier)this.first).rtlAware) {
                    KR0.n(((Placeable.PlacementScope)arg), ((Placeable)this.second), ((int)(offset >> 0x20)), ((int)(offset & 0xFFFFFFFFL)));
                    return Unit.INSTANCE;
                }
                KR0.q(((Placeable.PlacementScope)arg), ((Placeable)this.second), ((int)(offset >> 0x20)), ((int)(offset & 0xFFFFFFFFL)), null, 12);
                return Unit.INSTANCE;
            }
            // case 21 of SwitchLambda.invoke: foundation's PaddingNode placement
            case 21: {
                if(((PaddingModifier2)this.first).rtl) {
                    KR0.m(((Placeable.PlacementScope)arg), ((Placeable)this.second), ((Placeable.PlacementScope)arg).c0(((PaddingModifier2)this.first).paddingStart), ((Placeable.PlacementScope)arg).c0(((PaddingModifier2)this.first).paddingEnd));
                    return Unit.INSTANCE;
                }
                ((Placeable.PlacementScope)arg).i(((Placeable)this.second), ((Placeable.PlacementScope)arg).c0(((PaddingModifier2)this.first).paddingStart), ((Placeable.PlacementScope)arg).c0(((PaddingModifier2)this.first).paddingEnd), 0.0f);
                return Unit.INSTANCE;
            }
            // case 10 of SwitchLambda.invoke: foundation's LinksTextMeasurePolicy placement
            case 10: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope)arg;
                Thunk supplier = (Thunk)((InitCoroutine)this.second).offsetSupplier;
                ArrayList pairs = PlaceableUtils.pairWithOffsets(((List)this.first), supplier);
                // When the pairing returns null, nothing is placed. A pair with no offset thunk is
                // placed at packed offset 0.
                if(pairs != null) {
                    int size = pairs.size();
                    for(int index = 0; index < size; ++index) {
                        Pair pair = (Pair)pairs.get(index);
                        Placeable node = (Placeable)pair.getFirst();
                        Thunk offset = (Thunk)pair.getSecond();
                        KR0.k(scope, node, offset != null ? ((Offset)offset.invoke()).getPackedValue() : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
