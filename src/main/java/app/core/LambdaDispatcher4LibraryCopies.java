// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): opcode 11 of
// LambdaDispatcher4's opcode switch (app/core/LambdaDispatcher4.java), moved here unchanged with the import only it used.
// R8 merged this kotlinx.serialization lambda into the app's Thunk class; no file in the build constructs it, and the real
// kotlinx-serialization-core (1.9.0) serves it:
// - opcode 11: SealedClassSerializer's descriptor lazy initializer, { buildSerialDescriptor(serialName,
//   PolymorphicKind.SEALED) {...} }; evidence: it captures the serial name and the serializer and calls only the
//   library's own static SealedClassSerializer.descriptor_delegate$lambda$3(String, SealedClassSerializer) (R8's "c"),
//   like DispatchedAction kind 4 (DispatchedActionLibraryCopies.java).
// - opcode 12 (moved from LambdaDispatcher4Other.java): foundation's calculateSelectionMagnifierCenterAndroid, the
//   selection magnifier centre: no selection or no dragged handle gives Offset.Unspecified (9205357640488583168L), the
//   start or end handle the anchor of the selection's start or end, the cursor handle throws the library's own
//   "SelectionContainer does not support cursor"; it reads SelectionManager's selection and draggingHandle.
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
         case 12: {
            long clickPointOffset = ((BoxedOffset) ((MutableState) this.handler).getValue()).packed;
            SelectionManager delegate = (SelectionManager) this.target;
            SelectionSpan anchors = delegate.currentSelection();
            long anchor;
            if (anchors != null) {
               CursorType screenType = delegate.draggingHandle();
               int handleIndex;
               if (screenType == null) {
                  handleIndex = -1;
               } else {
                  handleIndex = SelectionWhenMappings.$SwitchMap$core$CursorType[screenType.ordinal()];
               }

               // Mapping 1 anchors on the selection start and 2 on its end. 3 throws because a
               // cursor handle is rejected here, and 0 or any unlisted value also throws.
               switch (handleIndex) {
                  case -1:
                     anchor = 9205357640488583168L;
                     break;
                  case 0:
                  default:
                     throw new IllegalStateError(0);
                  case 1:
                     anchor = AppHelpers4.anchorOffset(delegate, clickPointOffset, anchors.start);
                     break;
                  case 2:
                     anchor = AppHelpers4.anchorOffset(delegate, clickPointOffset, anchors.end);
                     break;
                  case 3:
                     throw new IllegalStateException("SelectionContainer does not support cursor");
               }
            } else {
               // No selection gives the same anchor as no dragged handle.
               anchor = 9205357640488583168L;
            }

            return new PackedOffset(anchor);
         }
      }
      return null;
   }
}
