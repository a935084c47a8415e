// Opcodes of LambdaDispatcher4 (app/core/LambdaDispatcher4.java, an R8-merged lambda class behind an opcode switch) that
// no file in the build constructs. Opcodes 2, 3, 7 to 9, 13, 15, 19, 21, 22 and 24 need classes that no file holds
// (RemoteStore, StateMachineSet, PickedOption, HistoryChoice, RunHistoryEntry, MutableStateSaver, StoreKeyProbe,
// ChosenEntry, SessionLabel, MarkdownNode, ResumeTaskJob, FileDiffItem). Opcode 12 is Compose's selection magnifier
// centre (the anchor of the dragged selection handle), library code R8 merged into the app's lambda class; it waits
// for the library copies it reads (BoxedOffset, SelectionSpan, CursorType, SelectionManager's currentSelection and
// draggingHandle...). All belong to LambdaDispatcher4: they move back there, bodies unchanged but for name joins, once
// these compile.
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
         case 2: {
            String remoteName = ((RcloneRemote) this.handler).name;
            ProviderRegistry registry = (ProviderRegistry) this.target;
            AppUtilsKt2.checkParameterNotNull(remoteName, "name");
            RemoteStore store = registry.store;
            store.getClass();
            Iterable iterable = store.load();
            ArrayList destination = new ArrayList();

            // Every remote with a matching name is dropped, so duplicates are removed together.
            // The prefs key for that name is removed after the list is saved, and refresh runs
            // last.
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
            Object[] array = set.elements;
            long[] metadata = set.metadata;
            // The last metadata word is never read, because lastGroup indexes the second-to-last
            // word. Metadata with fewer than two words skips the walk.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
               int group = 0;

               // Walks the packed metadata words and visits every occupied slot.
               while (true) {
                  long word = metadata[group];
                  // A group whose test yields the full mask is passed over without reading its
                  // slots.
                  if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                     // Every group before lastGroup has 8 slots and lastGroup has 7. For
                     // lastGroup, group minus lastGroup is 0, its complement is -1, and -1>>>31 is
                     // 1.
                     int slotCount = 8 - (~(group - lastGroup) >>> 31);
                     int slot = 0;

                     while (slot < slotCount) {
                        // A low byte below 128 marks an occupied slot, and the word shifts 8 bits
                        // for each slot.
                        if ((word & 255L) < 128L) {
                           Object element = array[(group << 3) + slot];
                           ((ScopeOwner) this.handler).visit(element);
                        }

                        word >>= 8;
                        ++slot;
                     }

                     // Only the last group has fewer than 8 slots, so the walk ends there.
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
            // The lookup runs on the background dispatcher, not on the caller's thread.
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
            // Resume starts only while the view model is not busy and has a conversation;
            // otherwise the call does nothing.
            if (!(Boolean) viewModel.busy.getValue()) {
               if (viewModel.conversationId != null) {
                  ChatViewModelStore store = ChatViewModelStore.INSTANCE;
                  String taskId = checkpoint.taskId;
                  synchronized (store) {
                     AppUtilsKt2.checkParameterNotNull(taskId, "taskId");
                     // The add under the store lock claims the task id. A repeat call with an id
                     // still in claimedTaskIds returns here and launches nothing.
                     if (!ChatViewModelStore.claimedTaskIds.add(taskId)) {
                        return Unit.INSTANCE;
                     }
                  }

                  viewModel.resumingTaskId = checkpoint.taskId;
                  CoroutineLauncher.launch(ComposeLambda9.scopeOf(viewModel), null, null, new ResumeTaskJob(checkpoint, viewModel, null), 3);
               }
            }

            return Unit.INSTANCE;
         }
         case 24:
            ((UnaryFunction) this.handler).invoke((FileDiffItem) this.target);
            return Unit.INSTANCE;
         // case 12: moved unchanged to LambdaDispatcher4LibraryCopies.java (foundation's selection magnifier centre)
         default:
            throw new IllegalStateException("LambdaDispatcher4 opcode " + opcode);
      }
   }
}
