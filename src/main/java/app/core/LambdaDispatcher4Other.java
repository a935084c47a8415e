// Opcode 12 of LambdaDispatcher4 (app/core/LambdaDispatcher4.java, an R8-merged lambda class behind an opcode switch),
// which no file in the build constructs: Compose's selection magnifier centre (the anchor of the dragged selection
// handle), library code R8 merged into the app's lambda class. It waits for the library copies it reads (BoxedOffset,
// SelectionSpan, CursorType, SelectionManager's currentSelection and draggingHandle...) and belongs to
// LambdaDispatcher4: it moves back there, unchanged but for name joins, once these compile.
package app.core;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.foundation.text.selection.SelectionManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import com.priviren.app.AetherApp;
import com.priviren.app.data.db.ChatSessionEntity;
import com.priviren.app.data.db.TeamArtifactVersionFileEntity;
import com.priviren.app.data.db.TeamBotEntity;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.serialization.SealedClassSerializer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LambdaDispatcher4Other implements Thunk {
   public final int opcode;
   public final Object handler;
   public final Object target;

   public LambdaDispatcher4Other(Object value, int opcode, Object other) {
      this.opcode = opcode;
      this.target = value;
      this.handler = other;
   }

   @Override
   public final Object invoke() {
      switch (opcode) {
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
         default:
            throw new IllegalStateException("LambdaDispatcher4 opcode " + opcode);
      }
   }
}
