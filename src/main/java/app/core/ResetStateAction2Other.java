// Kinds 1 and 17 of ResetStateAction2 (app/core/ResetStateAction2.java, an R8-merged Thunk class behind a kind
// switch), which no file constructs, moved here unchanged: kind 1 reads UiDimens.spacing (UiDimens is in no file),
// kind 17 closes LocalCallbackServer's socket through its field, which the Kotlin class keeps private. They belong
// to ResetStateAction2 and move back there once these compile.
package app.core;
import androidx.compose.runtime.MutableState;

import java.io.IOException;
import java.net.ServerSocket;

import kotlin.Unit;

final class ResetStateAction2Other {
   final int classId;
   final MutableState state;

   ResetStateAction2Other(MutableState state, int classId) {
      this.classId = classId;
      this.state = state;
   }

   final Object invoke() {
      int classId = this.classId;
      MutableState state = this.state;
      switch (classId) {
         case 1:
            float spacing = UiDimens.spacing;
            Boolean shown = true;
            state.setValue(shown);
            return Unit.INSTANCE;
         case 17:
            // Closes the held server's socket but leaves the state value itself in place. A failed
            // close is ignored and the field is nulled either way, so a second call finds null and
            // does nothing.
            LocalCallbackServer server = (LocalCallbackServer)state.getValue();
            if (server != null) {
               ServerSocket socket = server.serverSocket;
               if (socket != null) {
                  try {
                     socket.close();
                  } catch (IOException ignored) {
                  }
               }

               server.serverSocket = null;
            }

            return Unit.INSTANCE;
      }
      return Unit.INSTANCE;
   }
}
