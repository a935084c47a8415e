/*
 * Thunk that defers one of three PluginGeneratedSerialDescriptor lookups; kind chooses which one
 * when invoke runs.
 */
package app.core;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DescriptorAccessor implements Thunk {
   public final int kind;
   public final PluginGeneratedSerialDescriptor descriptor;

   public DescriptorAccessor(PluginGeneratedSerialDescriptor descriptor, int kind) {
      this.kind = kind;
      this.descriptor = descriptor;
   }

   @Override
   public final Object invoke() {
      Object result;
      // kind 0 calls d and kind 1 calls c. Any other value, such as 2 or -1, falls through to b.
      switch (this.kind) {
         case 0:
            result = PluginGeneratedSerialDescriptor.d(this.descriptor);
            break;
         case 1:
            result = PluginGeneratedSerialDescriptor.c(this.descriptor);
            break;
         default:
            result = PluginGeneratedSerialDescriptor.b(this.descriptor);
      }

      return result;
   }
}
