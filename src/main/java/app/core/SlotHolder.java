/*
 * A modifier node that returns itself as the child's parent data, so a parent layout that reads
 * that data sees the three motion-token fields set on this node.
 */
package app.core;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;

import androidx.compose.ui.unit.Density;

public final class SlotHolder extends Modifier.Node implements ParentDataModifierNode {

   public MotionSchemeKeyTokens primary;
   public MotionSchemeKeyTokens secondary;
   public MotionSchemeKeyTokens tertiary;

   @Override
   public final Object modifyParentData(Density scope, Object parentData) {
      // Ignores the incoming parentData and returns this node.
      return this;
   }
}
