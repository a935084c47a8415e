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
         case 0: {
            ProviderRegistry registry = (ProviderRegistry) this.target;
            UnaryFunction onDone = (UnaryFunction) this.handler;
            AppUtilsKt2.checkParameterNotNull(onDone, "onDone");
            Object value = registry.connectState.getValue();
            // Without a current connection the action does nothing, and onDone is then never
            // called.
            if (value != null) {
               registry.withRemote(((ConnectResult) value).path, new ProviderCallbackImpl(onDone, (ConnectResult) value, 1));
            }

            return Unit.INSTANCE;
         }
         case 1: {
            String remote = StringHelpers.extractBySeparator('/', ((ConnectResult) this.handler).path, "");
            ((ProviderRegistry) this.target).browse(remote);
            return Unit.INSTANCE;
         }
         // Opcodes 2, 3, 7 to 9, 13, 15, 19, 21, 22 and 24 need classes that no file holds (RemoteStore,
         // StateMachineSet, PickedOption, HistoryChoice, RunHistoryEntry, MutableStateSaver, StoreKeyProbe,
         // ChosenEntry, SessionLabel, MarkdownNode, ResumeTaskJob, FileDiffItem), and no file constructs them:
         // they stand in LambdaDispatcher4Other.java.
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
         case 4: {
            ChatSessionViewModelState state = ((ReorderScope) this.target).state;
            ViewportSize snapshot = state.savedSnapshot();
            IntOffset savedPosition = null;
            if (snapshot != null) {
               long savedScrollY = snapshot.packedPosition();
               savedPosition = (IntOffset) UiStyles.boxIntOffset(savedScrollY);
            }

            ViewportSize snapshot1 = state.savedSnapshot();
            Integer savedArchived = null;
            if (snapshot1 != null) {
               savedArchived = snapshot1.index();
            }

            MutableState visibleIds = state.draggedKey;
            // The dragged key is copied to restoredKey before draggedKey is cleared below.
            // Reversing the order would copy null.
            if (savedArchived != null) {
               Object savedVisibleIds = visibleIds.getValue();
               state.restoredKey.setValue(savedVisibleIds);
               long scrollOffset = state.scrollOffset();
               CoroutineLauncher.launch(state.scope, null, null, new CoroutineScopeJob(state, scrollOffset, null), 3);
            }

            Offset origin = new PackedOffset(0L);
            state.dragOffset.setValue(origin);
            visibleIds.setValue(null);
            // Without a saved snapshot the scroll position resets to 0.
            long resolvedScrollY = savedPosition != null ? savedPosition.getPackedValue() : 0L;
            IntOffset restoredPosition = (IntOffset) UiStyles.boxIntOffset(resolvedScrollY);
            state.scrollPosition.setValue(restoredPosition);
            ScrollFlingController fling = state.flingController;
            CoroutineLauncher.launch(fling.scope, null, null, new RefreshJob(fling, null), 3);
            state.dragStartItem.setValue(null);
            state.dragTargetItem.setValue(null);
            ((Thunk) this.handler).invoke();
            return Unit.INSTANCE;
         }
         case 5: {
            Object current = ((ChatSessionViewModelState) this.handler).draggedKey.getValue();
            return AppUtilsKt2.objectsEqual((String) this.target, current);
         }
         case 6: {
            Number value = ((DateSelection) this.target).selection();
            if (value != null) {
               long selection = value.longValue();
               // The selection is read in UTC so its calendar day does not shift. It is then
               // rebuilt as midnight of that day in the default zone. Fields 1, 2 and 5 are
               // Calendar.YEAR, MONTH and DAY_OF_MONTH.
               Calendar c1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
               c1.setTimeInMillis(selection);
               Calendar c2 = Calendar.getInstance();
               // clear() drops the current milliseconds, which set() alone would keep.
               c2.clear();
               c2.set(c1.get(1), c1.get(2), c1.get(5), 0, 0, 0);
               Long midnight = c2.getTimeInMillis();
               ((UnaryFunction) this.handler).invoke(midnight);
            }

            return Unit.INSTANCE;
         }
         case 10:
            ((ScheduleStore) this.target).prefs.unregisterOnSharedPreferenceChangeListener((TasksPrefsListener) this.handler);
            return Unit.INSTANCE;
         // Opcode 11 (kotlinx.serialization's SealedClassSerializer descriptor lazy initializer, library code that R8
         // merged in) stands in LambdaDispatcher4LibraryCopies.java; no file in the build constructs it.
         case 11:
            throw new IllegalStateException("LambdaDispatcher4 opcode " + opcode + " stands in LambdaDispatcher4LibraryCopies");
         // Opcode 12 (Compose's selection magnifier centre, from the dragged handle's anchor, library
         // code that R8 merged in) stands in LambdaDispatcher4Other.java; no file in the build constructs it.
         case 12:
            throw new IllegalStateException("LambdaDispatcher4 opcode " + opcode + " stands in LambdaDispatcher4Other");
         case 14: {
            ConcurrentHashMap timings = PerfTracker.timings;
            // Timing stops before the callback runs.
            PerfTracker.end(((ChatSessionEntity) this.target).getId());
            ((Thunk) this.handler).invoke();
            return Unit.INSTANCE;
         }
         case 16: {
            ShizukuGrantCheck check = new ShizukuGrantCheck((Context) this.handler, null);
            CoroutineLauncher.launch((CoroutineScope) this.target, null, null, check, 3);
            return Unit.INSTANCE;
         }
         case 17: {
            int marker = ComposableLambda9.marker;
            MutableState pending = (MutableState) this.target;
            String value = (String) pending.getValue();
            if (value != null) {
               ((TextSubmitter) this.handler).submit(value);
            }

            // pending is cleared even when it held nothing, and only after any submit.
            pending.setValue(null);
            return Unit.INSTANCE;
         }
         case 18: {
            String key = ((ApiKeyEntry) this.target).key;
            ((UnaryFunction) this.handler).invoke(key);
            return Unit.INSTANCE;
         }
         case 20: {
            File videoFile = (File) this.target;
            // A null file logs null as its path and still opens fullscreen.
            Log.d("MdStream", "open fullscreen video for " + (videoFile != null ? videoFile.getAbsolutePath() : null));
            ((MutableState) this.handler).setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         }
         case 23: {
            TaskCheckpoint checkpoint = ((ResumableTaskEntry) this.handler).checkpoint;
            AetherApp app = (AetherApp) this.target;
            String taskId = checkpoint.taskId;
            AppUtilsKt2.checkParameterNotNull(taskId, "taskId");
            AppLaunchJob job = new AppLaunchJob(app, taskId, null);
            CoroutineLauncher.launch(app.appScope, null, null, job, 3);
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
         case 28: {
            TerminalSession session = (TerminalSession) this.target;
            // The session is shut down before the callback runs.
            session.shutdown();
            ((Thunk) this.handler).invoke();
            return Unit.INSTANCE;
         }
         default: {
            // Sends Ctrl+U, then the ESC c full-reset sequence.
            byte[] interrupt = new byte[]{21};
            TerminalSession session = (TerminalSession) this.target;
            session.write(interrupt);
            CounterState counter = session.resetCounter;
            // The reset counter goes up by one between the two writes.
            counter.update(null, ((Number) counter.getValue()).intValue() + 1);
            byte[] bytes = "\u001bc".getBytes(CharsetHolder.DEFAULT);
            AppUtilsKt2.requireNonNullNamed(bytes, "getBytes(...)");
            TerminalEmulator.send((TerminalEmulator) this.handler, bytes);
            return Unit.INSTANCE;
         }
      }
   }
}
