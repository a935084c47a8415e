/*
 * Places already-measured children inside a placement scope, one after another in array order.
 * Each child's x comes from its own alignment when its parent data carries one, otherwise from the
 * measure policy's alignment. Its y is read from offsets at the same position.
 */
package app.chat;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.Placeable.PlacementScope;

public final class PlaceChildren implements Function1 {
   public final Placeable[] children;
   public final MeasurePolicy measurePolicy;
   public final int constraintWidth;
   public final LayoutDirectionSource layoutDirectionSource;
   /**
    * Indexed by child position, so it needs at least children.length entries.
    */
   public final int[] offsets;

   public PlaceChildren(Placeable[] children, MeasurePolicy measurePolicy, int constraintWidth, LayoutDirectionSource layoutDirectionSource, int[] offsets) {
      this.children = children;
      this.measurePolicy = measurePolicy;
      this.constraintWidth = constraintWidth;
      this.layoutDirectionSource = layoutDirectionSource;
      this.offsets = offsets;
   }

   @Override
   public final Object invoke(Object scope) {
      PlacementScope placementScope = (PlacementScope)scope;
      Placeable[] children = this.children;
      int index = 0;
      int position = 0;

      for(int count = children.length; position < count; ++position) {
         int childIndex = index++;
         Placeable child = children[position];
         Intrinsics.checkNotNull(child);
         // Parent data of any other type is treated as absent, leaving the policy's alignment to
         // decide.
         Object data = child.parentData();
         ParentData parentData;
         if (data instanceof ParentData) {
            parentData = (ParentData)data;
         } else {
            parentData = null;
         }

         // Free horizontal space handed to the alignment, e.g. width 100 and child 60 give 40; it
         // goes negative when the child is wider than the constraint.
         int availableWidth = this.constraintWidth - child.width;
         LayoutDirection layoutDirection = this.layoutDirectionSource.getLayoutDirection();
         MeasurePolicy measurePolicy = this.measurePolicy;
         // Dereferences the policy up front, so a null policy fails here with a
         // NullPointerException.
         measurePolicy.getClass();

         Alignment alignment;
         if (parentData != null) {
            alignment = parentData.alignment;
         } else {
            alignment = null;
         }

         // A child's own alignment wins over the policy's default alignment.
         int x;
         if (alignment != null) {
            x = alignment.align(availableWidth, layoutDirection);
         } else {
            x = measurePolicy.alignment.align(0, availableWidth, layoutDirection);
         }

         // childIndex equals position, so offsets[i] is the y for children[i].
         PlacementScope.place(placementScope, child, x, this.offsets[childIndex]);
      }

      return Unit.INSTANCE;
   }
}
