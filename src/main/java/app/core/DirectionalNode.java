/*
 * Modifier node that keeps a DirectionalLayout delegate in sync with drag state, orientation,
 * density and an effective reverse flag, and also delegates to a node created by the current
 * FlexDirection. That direction is either the one passed to update or, when useLocal is set,
 * localDirection; a change in the observed focus target drops and rebuilds the direction delegate.
 * onAttach creates the layout once, and update, onLayoutDirectionChange and onObservedReadsChanged
 * afterwards push the current settings into it. effectiveReverse is always set from
 * computeReverse, which combines orientation, reverse and the layout direction.
 */
package app.core;

import androidx.compose.foundation.gestures.DraggableState;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.focus.FocusTargetNode;

import androidx.compose.ui.node.DelegatingNode;

import androidx.compose.ui.unit.Density;

import androidx.compose.foundation.gestures.Orientation;

import androidx.compose.ui.unit.LayoutDirection;

public final class DirectionalNode extends DelegatingNode implements LayoutDirectionAwareNode, ObserverNode {
   public DirectionalLayout layout;
   public Modifier.Node delegateNode;
   /**
    * Cached result of computeReverse and the value the layout receives as its reverse argument,
    * while reverse keeps the caller's own setting.
    */
   public boolean effectiveReverse;
   public boolean enabled;
   public boolean useLocal;
   public boolean reverse;
   public DraggableState state;
   public Orientation orientation;
   public Density density;
   public CacheTask cacheTask;
   public ScrollDeltaClamp deltaClamp;
   public FlexDirection providedDirection;
   public FocusTargetNode focusTarget;
   public LocalFlexDirection localDirection;

   @Override
   public final void onLayoutDirectionChange() {
      // Only a real change triggers work; update then recomputes the same value and hands the
      // unchanged settings on to the layout.
      boolean reverse = this.computeReverse();
      if (this.effectiveReverse != reverse) {
         this.effectiveReverse = reverse;
         DraggableState state = this.state;
         Orientation orientation = this.orientation;
         boolean useLocal = this.useLocal;
         FlexDirection direction = this.currentDirection();
         boolean enabled = this.enabled;
         boolean reverseSetting = this.reverse;
         Density density = this.density;
         CacheTask cacheTask = this.cacheTask;
         this.update(this.deltaClamp, density, cacheTask, orientation, direction, state, useLocal, enabled, reverseSetting);
      }
   }

   @Override
   public final boolean shouldAutoInvalidate() {
      // Returning false means the node is not invalidated automatically; new settings reach it
      // only through update.
      return false;
   }

   @Override
   public final void onAttach() {
      // Computed before the layout exists so a new DirectionalLayout starts with the right reverse
      // flag; the layout is built only on the first attach and is kept across detach.
      this.effectiveReverse = this.computeReverse();
      this.ensureDelegate();
      if (this.layout == null) {
         DraggableState state = this.state;
         FlexDirection direction = this.currentDirection();
         Density density = this.density;
         Orientation orientation = this.orientation;
         boolean enabled = this.enabled;
         boolean reverse = this.effectiveReverse;
         CacheTask cacheTask = this.cacheTask;
         ScrollDeltaClamp deltaClamp = this.deltaClamp;
         DirectionalLayout layout = new DirectionalLayout(deltaClamp, density, cacheTask, orientation, direction, state, enabled, reverse);
         this.delegate(layout);
         this.layout = layout;
      }
   }

   @Override
   public final void onDetach() {
      // Only the direction delegate is removed, and delegateNode stays set, so ensureDelegate on
      // the next attach re-delegates the same node instead of creating one.
      Modifier.Node node = this.delegateNode;
      if (node != null) {
         this.undelegate(node);
      }
   }

   @Override
   public final void onObservedReadsChanged() {
      // Resolves the focus target from the node's current composition locals; only a changed value
      // clears localDirection, replaces the direction delegate and refreshes the layout.
      FocusTargetNode target = (FocusTargetNode) AppHelpers2.currentValueOf(this, androidx.compose.foundation.e.a_4);
      if (!AppUtilsKt2.objectsEqual(target, this.focusTarget)) {
         this.focusTarget = target;
         this.localDirection = null;
         Modifier.Node node = this.delegateNode;
         if (node != null) {
            this.undelegate(node);
         }

         this.delegateNode = null;
         this.ensureDelegate();
         DirectionalLayout layout = this.layout;
         if (layout != null) {
            DraggableState state = this.state;
            Orientation orientation = this.orientation;
            FlexDirection direction = this.currentDirection();
            boolean enabled = this.enabled;
            boolean reverse = this.effectiveReverse;
            Density density = this.density;
            CacheTask cacheTask = this.cacheTask;
            layout.update(this.deltaClamp, density, cacheTask, orientation, direction, state, enabled, reverse);
         }
      }
   }

   public final FlexDirection currentDirection() {
      return this.useLocal ? this.localDirection : this.providedDirection;
   }

   // Inverts the reverse flag, except for horizontal right-to-left layouts.
   public final boolean computeReverse() {
      // Examples: Ltr, horizontal and reverse false give true; Rtl, horizontal and reverse false
      // give false; Rtl and vertical give the inverse of reverse. A detached node is treated as
      // Ltr because it has no layout node to ask.
      LayoutDirection direction;
      if (this.isAttached) {
         direction = LayoutNodes.requireLayoutNode(this).layoutDirection;
      } else {
         direction = LayoutDirection.Ltr;
      }

      Orientation orientation = this.orientation;
      boolean reverse = this.reverse;
      if (direction != LayoutDirection.Rtl || orientation == Orientation.Vertical) {
         return !reverse;
      }
      return reverse;
   }

   public final void update(ScrollDeltaClamp deltaClamp, Density density, CacheTask cacheTask, Orientation orientation, FlexDirection direction, DraggableState state, boolean useLocal, boolean enabled, boolean reverse) {
      this.state = state;
      this.orientation = orientation;
      boolean localChanged;
      if (this.useLocal != useLocal) {
         this.useLocal = useLocal;
         localChanged = true;
      } else {
         localChanged = false;
      }

      boolean directionChanged;
      if (!AppUtilsKt2.objectsEqual(this.providedDirection, direction)) {
         this.providedDirection = direction;
         directionChanged = true;
      } else {
         directionChanged = false;
      }

      // The direction delegate is rebuilt when the direction source switches, or when the provided
      // direction changes while it is the one in use; a provided change while useLocal is set is
      // only recorded.
      if (localChanged || directionChanged && !useLocal) {
         Modifier.Node node = this.delegateNode;
         if (node != null) {
            this.undelegate(node);
         }

         this.delegateNode = null;
         this.ensureDelegate();
      }

      this.enabled = enabled;
      this.reverse = reverse;
      this.density = density;
      this.cacheTask = cacheTask;
      this.deltaClamp = deltaClamp;
      // computeReverse reads orientation and reverse, so it must run after both are assigned
      // above.
      this.effectiveReverse = this.computeReverse();
      DirectionalLayout layout = this.layout;
      if (layout != null) {
         layout.update(deltaClamp, density, cacheTask, orientation, this.currentDirection(), state, enabled, this.effectiveReverse);
      }
   }

   public final void ensureDelegate() {
      Modifier.Node node = this.delegateNode;
      // With useLocal, reads are observed first so later changes reach onObservedReadsChanged. A
      // null direction leaves the node without a direction delegate, and a created node that is
      // already attached is neither delegated nor stored.
      if (node == null) {
         if (this.useLocal) {
            NodeObservation.observeReads(this, new NodeLambda(19, this));
         }

         FlexDirection direction = this.currentDirection();
         if (direction != null) {
            Modifier.Node created = direction.createNode();
            if (!created.getNode().isAttached) {
               this.delegate(created);
               this.delegateNode = created;
            }
         }
      } else if (!node.getNode().isAttached) {
         this.delegate(node);
      }
   }
}
