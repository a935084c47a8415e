/*
 * Delegating node that holds one NodeReference and attaches or detaches it on refresh and release.
 */
package app.core;

import androidx.compose.ui.node.DelegatingNode;

import androidx.compose.ui.Modifier;

public final class ResettableSlot extends DelegatingNode {
   public NodeReference handle;

   @Override
   public final void refreshHandle() {
      NodeReference current = this.handle;
      Modifier.Node node;
      NodeReference kept;
      // Keep the handle only while its node exists and is not attached yet.
      if (current != null && (node = current.node()) != null && !node.isAttached()) {
         kept = this.handle;
         this.attachHandle(kept);
      } else {
         // Any other case clears the handle, including when the node is already attached.
         kept = null;
      }

      this.handle = kept;
   }

   @Override
   public final void releaseHandle() {
      NodeReference current = this.handle;
      if (current != null) {
         // Detaches without clearing the field; the next refreshHandle decides whether the handle
         // is kept.
         this.detachHandle(current);
      }

   }
}
