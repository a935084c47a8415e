/*
 * Zero-argument action on a layout node, chosen by kind. Kind 0 flags the node's child delegates
 * as dirty for measuring and lookahead, and any other kind returns the parent's inner coordinator.
 */
package app.core;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import app.core.uw0;
import kotlin.jvm.internal.Lambda;

public final class PopupAction extends Lambda implements Thunk {
  public final int kind;
  public final LayoutNode node;

  public PopupAction(int kind, LayoutNode depthNode) {
    super(0);
    this.kind = kind;
    this.node = depthNode;
  }

  @Override
  public final Object invoke() {
      switch (kind) {
    case 0 :
          // Marks the child delegates of both passes as dirty.
          LayoutDelegate layoutDelegate = this.node.layoutDelegate;
          layoutDelegate.measurePassDelegate.childDelegatesDirty = true;
          uw0 lookaheadPassDelegate = layoutDelegate.lookaheadPassDelegate;
          // A node without a lookahead delegate only gets the measure-pass flag.
          if (lookaheadPassDelegate != null) {
            lookaheadPassDelegate.A = true;
          }
          return Unit.INSTANCE;
    default :

          LayoutNode depthNode = this.node.parent();
          // Throws when the node has no parent. Below, the cast fails unless the coordinator is a
          // LayoutModifierNodeWrapper, and getClass() throws if it is null.
          AppUtilsKt2.checkNotNullValue(depthNode);
          LayoutModifierNodeWrapper layoutModifierNodeWrapper = (LayoutModifierNodeWrapper) depthNode.nodes.innerCoordinator;
          layoutModifierNodeWrapper.getClass();
          return layoutModifierNodeWrapper;}

  }
}
