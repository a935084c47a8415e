// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): opcode 11 of
// LambdaDispatcher4's opcode switch (app/core/LambdaDispatcher4.java), moved here unchanged with the import only it used.
// R8 merged this kotlinx.serialization lambda into the app's Thunk class; no file in the build constructs it, and the real
// kotlinx-serialization-core (1.9.0) serves it:
// - opcode 11: SealedClassSerializer's descriptor lazy initializer, { buildSerialDescriptor(serialName,
//   PolymorphicKind.SEALED) {...} }; evidence: it captures the serial name and the serializer and calls only the
//   library's own static SealedClassSerializer.descriptor_delegate$lambda$3(String, SealedClassSerializer) (R8's "c"),
//   like DispatchedAction kind 4 (DispatchedActionLibraryCopies.java).
package app.core;

import kotlinx.serialization.SealedClassSerializer;

abstract class LambdaDispatcher4LibraryCopies {
   public final int opcode;
   public final Object handler;
   public final Object target;

   public final Object invoke() {
      switch (opcode) {
         // opcode 11 of LambdaDispatcher4.invoke: SealedClassSerializer's descriptor initializer
         case 11: {
            String type = (String) this.target;
            return SealedClassSerializer.c(type, (SealedClassSerializer) this.handler);
         }
      }
      return null;
   }
}
