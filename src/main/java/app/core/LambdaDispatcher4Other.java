// Opcodes of LambdaDispatcher4 (app/core/LambdaDispatcher4.java, an R8-merged lambda class behind an opcode switch) that
// no file in the build constructs. Opcodes 2, 3, 7 to 9, 13, 15, 19, 21, 22 and 24 need classes that no file holds
// (RemoteStore, StateMachineSet, PickedOption, HistoryChoice, RunHistoryEntry, MutableStateSaver, StoreKeyProbe,
// ChosenEntry, SessionLabel, MarkdownNode, ResumeTaskJob, FileDiffItem). Opcode 12 is Compose's selection magnifier
// centre (the anchor of the dragged selection handle), library code R8 merged into the app's lambda class; it waits
// for the library copies it reads (BoxedOffset, SelectionSpan, CursorType, SelectionManager's currentSelection and
// draggingHandle...). All belong to LambdaDispatcher4: they move back there, bodies unchanged but for name joins, once
// these compile.
// Opcodes 0, 1, 4 to 6, 10, 14, 17, 18 (16 is back), 23, 28 and the default (the terminal reset) moved here unchanged when
// LambdaDispatcher4 came into the build with the opcodes that compile: they wait for ProviderRegistry.connectState,
// ChatSessionViewModelState, ViewportSize, ScheduleStore.prefs (private), PerfTracker.timings, ShizukuGrantCheck,
// AppLaunchJob, AetherApp.appScope (private) and TerminalSession.resetCounter.
// Opcode 12 now stands, unchanged, in LambdaDispatcher4LibraryCopies.java (kept out: the real foundation serves it).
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
   /**
    * Selects the branch of invoke. Any opcode without its own case, 12 included, falls to the
    * default terminal reset at the end of the switch.
    */
   public final int opcode;
   /**
    * Holds the constructor's third argument. Each branch casts it to its own type, most often a
    * callback (UnaryFunction or Thunk) run after the branch's work.
    */
   public final Object handler;
   /**
    * Holds the constructor's first argument, the object most branches act on (registry, view
    * model, session or state holder), cast per opcode.
    */
   public final Object target;

   /**
    * The argument order differs from the field order: value becomes target and other becomes
    * handler, so callers pass the acted-on object first.
    */
   public LambdaDispatcher4Other(Object value, int opcode, Object other) {
      this.opcode = opcode;
      this.target = value;
      this.handler = other;
   }

   @Override
   public final Object invoke() {
      switch (opcode) {
         // Removes a remote by name. The stored list is reloaded and every entry whose name
         // differs is kept. The filtered list is saved, the remote's preference key is dropped,
         // and then the registry refreshes. Duplicate names are all removed, and an unknown name
         // saves the list unchanged.
         case 2: {
            String remoteName = ((RcloneRemote) this.handler).name;
            ProviderRegistry registry = (ProviderRegistry) this.target;
            AppUtilsKt2.checkParameterNotNull(remoteName, "name");
            RemoteStore store = registry.store;
            store.getClass();
            Iterable iterable = store.load();
            ArrayList destination = new ArrayList();

            for (Object element : iterable) {
               if (!AppUtilsKt2.objectsEqual(((RcloneRemote) element).name, remoteName)) {
                  destination.add(element);
               }
            }

            store.save(destination);
            ((SharedPreferences) store.prefs.getValue()).edit().remove(remoteName).apply();
            AppLog.INSTANCE.debug("Rclone", "[Rclone] remote removed: " + remoteName);
            registry.refresh();
            return Unit.INSTANCE;
         }
         case 3: {
            StateMachineSet set = (StateMachineSet) this.target;
            // Each metadata long packs eight one-byte slot entries, lowest byte first, and array
            // holds the matching elements at group * 8 + slot. lastGroup is the length minus 2, so
            // the final word is never walked, and a length below 2 makes lastGroup negative so
            // nothing is visited.
            Object[] array = set.elements;
            long[] metadata = set.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
               int group = 0;

               // Walks the packed metadata words and visits every occupied slot.
               while (true) {
                  long word = metadata[group];
                  // A group whose word passes this mask test is skipped without reading its bytes.
                  // Otherwise its slots are scanned one byte at a time.
                  if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                     // Gives 8 slots for every group before lastGroup and 7 for lastGroup itself.
                     // With group 0 and lastGroup 2, ~(-2) is 1 and 1 >>> 31 is 0. With group
                     // equal to lastGroup, ~0 is -1 and -1 >>> 31 is 1.
                     int slotCount = 8 - (~(group - lastGroup) >>> 31);
                     int slot = 0;

                     while (slot < slotCount) {
                        // A low byte below 128 marks the slot occupied, so its element is passed
                        // to the handler's visit.
                        if ((word & 255L) < 128L) {
                           Object element = array[(group << 3) + slot];
                           ((ScopeOwner) this.handler).visit(element);
                        }

                        // Shifting right by one byte brings the next slot's entry into the low
                        // byte.
                        word >>= 8;
                        ++slot;
                     }

                     // Only the last group has fewer than 8 slots, so the walk ends after it.
                     if (slotCount != 8) {
                        break;
                     }
                  }

                  if (group == lastGroup) {
                     break;
                  }

                  ++group;
               }
            }

            return Unit.INSTANCE;
         }
         case 7:
            ((UnaryFunction) this.handler).invoke((PickedOption) this.target);
            return Unit.INSTANCE;
         case 8:
            ((UnaryFunction) this.handler).invoke((HistoryChoice) this.target);
            return Unit.INSTANCE;
         case 9: {
            String runId = ((RunHistoryEntry) this.target).runId;
            // The run id must be non-null before it is handed to the callback.
            AppUtilsKt2.checkNotNullValue(runId);
            ((UnaryFunction) this.handler).invoke(runId);
            return Unit.INSTANCE;
         }
         case 13: {
            String id = ((ChatSessionEntity) this.handler).getId();
            SessionListViewModel vm = (SessionListViewModel) this.target;
            AppUtilsKt2.checkParameterNotNull(id, "id");
            CancellableScope scope = ComposeLambda9.scopeOf(vm);
            MutableStateSaver defaultSaver = TaskScheduler.DEFAULT;
            // Launches StoreKeyProbe for the session id on the view model's scope with the
            // background dispatcher, so this call returns while the probe runs.
            CoroutineLauncher.launch(scope, DispatcherHolder2.background, null, new StoreKeyProbe(vm, id, null), 2);
            return Unit.INSTANCE;
         }
         case 15:
            ((UnaryFunction) this.handler).invoke((ChosenEntry) this.target);
            return Unit.INSTANCE;
         case 19: {
            String text = ((SessionLabel) this.target).text;
            ((UnaryFunction) this.handler).invoke(text);
            return Unit.INSTANCE;
         }
         case 21: {
            String source = ((MarkdownImage) ((MarkdownNode) this.target)).source;
            ((UnaryFunction) this.handler).invoke(source);
            return Unit.INSTANCE;
         }
         case 22: {
            ChatViewModel viewModel = (ChatViewModel) this.target;
            TaskCheckpoint checkpoint = ((ResumableTaskEntry) this.handler).checkpoint;
            // A resume starts only when the view model is not busy and has a conversation id;
            // otherwise the call does nothing.
            if (!(Boolean) viewModel.busy.getValue()) {
               if (viewModel.conversationId != null) {
                  ChatViewModelStore store = ChatViewModelStore.INSTANCE;
                  String taskId = checkpoint.taskId;
                  // Claiming under the store's lock makes the check and the insert one step. A
                  // later call with the same task id, from this or another view model, finds it
                  // claimed and returns before launching, so each task id is resumed once while it
                  // stays in the set.
                  synchronized (store) {
                     AppUtilsKt2.checkParameterNotNull(taskId, "taskId");
                     if (!ChatViewModelStore.claimedTaskIds.add(taskId)) {
                        return Unit.INSTANCE;
                     }
                  }

                  // Recorded before the launch, so the job's task id is already stored on the view
                  // model when the job starts.
                  viewModel.resumingTaskId = checkpoint.taskId;
                  CoroutineLauncher.launch(ComposeLambda9.scopeOf(viewModel), null, null, new ResumeTaskJob(checkpoint, viewModel, null), 3);
               }
            }

            return Unit.INSTANCE;
         }
         case 24:
            ((UnaryFunction) this.handler).invoke((FileDiffItem) this.target);
            return Unit.INSTANCE;
         case 0: {
            ProviderRegistry registry = (ProviderRegistry) this.target;
            UnaryFunction onDone = (UnaryFunction) this.handler;
            AppUtilsKt2.checkParameterNotNull(onDone, "onDone");
            // Nothing happens until connectState holds a result; then its path and the onDone
            // callback go to withRemote.
            Object value = registry.connectState.getValue();
            if (value != null) {
               registry.withRemote(((ConnectResult) value).path, new ProviderCallbackImpl(onDone, (ConnectResult) value, 1));
            }

            return Unit.INSTANCE;
         }
         case 1: {
            // The connection result's path is split by extractBySeparator on '/', with an empty
            // default, to give the remote to browse.
            String remote = StringHelpers.extractBySeparator('/', ((ConnectResult) this.handler).path, "");
            ((ProviderRegistry) this.target).browse(remote);
            return Unit.INSTANCE;
         }
         // Opcodes 2, 3, 7 to 9, 13, 15, 19, 21, 22 and 24 need classes that no file holds (RemoteStore,
         // StateMachineSet, PickedOption, HistoryChoice, RunHistoryEntry, MutableStateSaver, StoreKeyProbe,
         // ChosenEntry, SessionLabel, MarkdownNode, ResumeTaskJob, FileDiffItem), and no file constructs them:
         // they stand in LambdaDispatcher4Other.java.
         case 4: {
            // Ends a drag. It reads the saved viewport snapshot for a position and an index,
            // resets the drag state, and then runs the handler's thunk last.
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
            // Only a snapshot with an index copies the dragged key to restoredKey and launches a
            // scroll job with the current scroll offset. This read must come before draggedKey is
            // cleared below.
            if (savedArchived != null) {
               Object savedVisibleIds = visibleIds.getValue();
               state.restoredKey.setValue(savedVisibleIds);
               long scrollOffset = state.scrollOffset();
               CoroutineLauncher.launch(state.scope, null, null, new CoroutineScopeJob(state, scrollOffset, null), 3);
            }

            // The drag offset is reset to zero and draggedKey to null whatever the snapshot held.
            // The scroll position becomes the saved one, or packed 0 when there is no snapshot.
            Offset origin = new PackedOffset(0L);
            state.dragOffset.setValue(origin);
            visibleIds.setValue(null);
            long resolvedScrollY = savedPosition != null ? savedPosition.getPackedValue() : 0L;
            IntOffset restoredPosition = (IntOffset) UiStyles.boxIntOffset(resolvedScrollY);
            state.scrollPosition.setValue(restoredPosition);
            ScrollFlingController fling = state.flingController;
            // The fling controller refreshes on its own scope, and both drag item markers are
            // cleared before the caller's thunk runs.
            CoroutineLauncher.launch(fling.scope, null, null, new RefreshJob(fling, null), 3);
            state.dragStartItem.setValue(null);
            state.dragTargetItem.setValue(null);
            ((Thunk) this.handler).invoke();
            return Unit.INSTANCE;
         }
         case 5: {
            Object current = ((ChatSessionViewModelState) this.handler).draggedKey.getValue();
            // True only when this row's key string equals the current dragged key.
            return AppUtilsKt2.objectsEqual((String) this.target, current);
         }
         case 6: {
            Number value = ((DateSelection) this.target).selection();
            // A null selection does nothing.
            if (value != null) {
               long selection = value.longValue();
               // The selection is read in UTC, so its year, month and day (Calendar fields 1, 2
               // and 5) are the picked date. That date is rebuilt at 00:00:00 in the device's
               // default zone. With the device two hours ahead of UTC, a selection at UTC midnight
               // yields a value two hours earlier.
               Calendar c1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
               c1.setTimeInMillis(selection);
               Calendar c2 = Calendar.getInstance();
               // clear() zeroes the milliseconds and the other fields that set(...) leaves
               // untouched, so the result falls exactly on the second.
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
         case 14: {
            ConcurrentHashMap timings = PerfTracker.timings;
            // Ends the timing recorded under the session id before the caller's thunk runs.
            PerfTracker.end(((ChatSessionEntity) this.target).getId());
            ((Thunk) this.handler).invoke();
            return Unit.INSTANCE;
         }
         case 17: {
            int marker = ComposableLambda9.marker;
            MutableState pending = (MutableState) this.target;
            // Submits a pending text once. The state is cleared afterwards in every case, so a
            // null value only resets it.
            String value = (String) pending.getValue();
            if (value != null) {
               ((TextSubmitter) this.handler).submit(value);
            }

            pending.setValue(null);
            return Unit.INSTANCE;
         }
         case 18: {
            String key = ((ApiKeyEntry) this.target).key;
            ((UnaryFunction) this.handler).invoke(key);
            return Unit.INSTANCE;
         }
         case 23: {
            TaskCheckpoint checkpoint = ((ResumableTaskEntry) this.handler).checkpoint;
            AetherApp app = (AetherApp) this.target;
            String taskId = checkpoint.taskId;
            AppUtilsKt2.checkParameterNotNull(taskId, "taskId");
            // Starts AppLaunchJob for the checkpoint's task id on the app's appScope rather than
            // on a view model scope.
            AppLaunchJob job = new AppLaunchJob(app, taskId, null);
            CoroutineLauncher.launch(app.appScope, null, null, job, 3);
            return Unit.INSTANCE;
         }
         case 28: {
            TerminalSession session = (TerminalSession) this.target;
            // Shuts the session down before the caller's thunk runs.
            session.shutdown();
            ((Thunk) this.handler).invoke();
            return Unit.INSTANCE;
         }
         default: {
            // Sends Ctrl+U, then the ESC c full-reset sequence.
            byte[] interrupt = new byte[]{21};
            TerminalSession session = (TerminalSession) this.target;
            session.write(interrupt);
            // The reset counter is raised by one between the two writes. Ctrl+U goes straight to
            // the session, while the reset string is encoded with CharsetHolder.DEFAULT and sent
            // through the emulator held in handler.
            CounterState counter = session.resetCounter;
            counter.update(null, ((Number) counter.getValue()).intValue() + 1);
            byte[] bytes = "\u001bc".getBytes(CharsetHolder.DEFAULT);
            AppUtilsKt2.requireNonNullNamed(bytes, "getBytes(...)");
            TerminalEmulator.send((TerminalEmulator) this.handler, bytes);
            return Unit.INSTANCE;
         }
         // case 12: moved unchanged to LambdaDispatcher4LibraryCopies.java (foundation's selection magnifier centre)
      }
   }
}
