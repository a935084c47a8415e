package app.core;


import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntOffset;
import com.priviren.app.compose.UiStyles;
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

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * One Thunk for many small actions. opcode picks the action and fixes what target and handler
 * hold, and any opcode without its own case runs the terminal reset.
 */
public final class LambdaDispatcher4 implements Thunk {
   public final int opcode;
   public final Object handler;
   public final Object target;

   public LambdaDispatcher4(UnaryFunction callback, Object value, int opcode) {
      this.opcode = opcode;
      this.handler = callback;
      this.target = value;
   }

   /**
    * The argument order differs from the other constructor: value goes to target and other goes to
    * handler.
    */
   public LambdaDispatcher4(Object value, int opcode, Object other) {
      this.opcode = opcode;
      this.target = value;
      this.handler = other;
   }

   @Override
   public final Object invoke() {
      switch (opcode) {
         // Opcodes 0, 1, 4 to 6, 10, 14, 17, 18, 23, 28 and the default (the terminal reset) wait in
         // LambdaDispatcher4Other.java for classes and members in no file or not in the build (ProviderRegistry's
         // connectState, ChatSessionViewModelState, ScheduleStore.prefs, PerfTracker.timings,
         // AppLaunchJob, TerminalSession.resetCounter...); no file in the build constructs them.
         case 2:
         case 3:
         case 7:
         case 8:
         case 9:
         case 13:
         case 15:
         case 19:
         case 21:
         case 22:
         case 24:
            throw new IllegalStateException("LambdaDispatcher4 opcode " + opcode + " stands in LambdaDispatcher4Other");
         // Opcode 11 (kotlinx.serialization's SealedClassSerializer descriptor lazy initializer, library code that R8
         // merged in) stands in LambdaDispatcher4LibraryCopies.java; no file in the build constructs it.
         case 11:
            throw new IllegalStateException("LambdaDispatcher4 opcode " + opcode + " stands in LambdaDispatcher4LibraryCopies");
         // Opcode 12 (Compose's selection magnifier centre, from the dragged handle's anchor, library
         // code that R8 merged in) stands in LambdaDispatcher4Other.java; no file in the build constructs it.
         case 12:
            throw new IllegalStateException("LambdaDispatcher4 opcode " + opcode + " stands in LambdaDispatcher4Other");
         case 16: {
            ShizukuGrantCheck check = new ShizukuGrantCheck((Context) this.handler, null);
            CoroutineLauncher.launch((CoroutineScope) this.target, null, null, check, 3);
            return Unit.INSTANCE;
         }
         case 20: {
            File videoFile = (File) this.target;
            // A null file logs null as its path and still opens fullscreen.
            Log.d("MdStream", "open fullscreen video for " + (videoFile != null ? videoFile.getAbsolutePath() : null));
            ((MutableState) this.handler).setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         }
         case 25: {
            String path = ((TeamArtifactVersionFileEntity) this.target).getPath();
            ((UnaryFunction) this.handler).invoke(path);
            return Unit.INSTANCE;
         }
         case 26: {
            TeamBotEntity bot = (TeamBotEntity) this.target;
            // A null bot does nothing.
            if (bot != null) {
               String botId = bot.getId();
               ((UnaryFunction) this.handler).invoke(botId);
            }

            return Unit.INSTANCE;
         }
         case 27: {
            TeamRoomSummary summary = (TeamRoomSummary) this.target;
            ((MutableState) this.handler).setValue(summary);
            return Unit.INSTANCE;
         }
         default:
            throw new IllegalStateException("LambdaDispatcher4 opcode " + opcode + " stands in LambdaDispatcher4Other");
      }
   }
}

