package app.core;

public final class ResettableSlot extends NodeHolder {
   public NodeReference handle;

   @Override
   public final void refreshHandle() {
      NodeReference current = this.handle;
      NodeBase node;
      NodeReference kept;
      // Keep the handle only while its node exists and is not attached yet.
      if (current != null && (node = current.node()) != null && !node.attached) {
         kept = this.handle;
         this.attachHandle(kept);
      } else {
         kept = null;
      }

      // Clearing the field here leaves releaseHandle with nothing to detach for that handle.
      this.handle = kept;
   }

   @Override
   public final void releaseHandle() {
      // handle is not cleared, so a later refreshHandle can still keep it or drop it.
      NodeReference current = this.handle;
      if (current != null) {
         this.detachHandle(current);
      }

   }
}
