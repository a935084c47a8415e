// Tasks of DispatchTask that no file in the build constructs (0-26, 28, default and the (QuestionGate,
// ViewModelState) constructor), moved here unchanged. They wait for the classes their casts and calls name
// (SG0, vm0, HostState, ReflectionDao...) and move back into DispatchTask.invoke once these compile.
// Tasks 4, 7, 12, 19, 20, 22 and 25 (library lambdas: kotlinx.serialization's lazy initializers, foundation's mouse-wheel sumOrNull and overscroll attach, the Recomposer's
// frame-clock awaiter, SeekableTransitionState's duration update, SnapshotStateObserver.sendNotifications) moved
// unchanged to DispatchTaskLibraryCopies.java (copy of a library class; the real library serves them), with the default
// branch (foundation's TextAnnotatedStringNode clearTextSubstitution semantics action).
package app.core;
import kotlin.jvm.functions.Function0;

import app.SnapshotBuilder;
import app.core.ListCalls;
import androidx.compose.runtime.collection.MutableVector;
import kotlin.jvm.functions.Function2;
import app.core.cJ0;
import kotlin.Unit;
import app.core.vm0;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import com.priviren.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;

/**
 * Runs one of several unrelated zero-argument jobs, chosen by taskId, with each job reading its
 * input from payload. This lets one class serve as many Function0 callbacks.
 */
public final class DispatchTaskOther implements Function0 {
    /**
     * Picks which branch of invoke runs. It is set once, in the constructor.
     */
    public final int taskId;
    /**
     * Each branch casts this to the type it expects. A payload of the wrong type for the id raises
     * ClassCastException, which invoke rethrows unchanged.
     */
    public final Object payload;

    public DispatchTaskOther(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // The whole switch sits inside one try, so any Throwable, checked or not, leaves through
        // rethrow without being wrapped.
        try {
            switch (this.taskId) {
                case 0:
                    {
                        // Returns a new input connection on the host's view on every invoke. The
                        // false argument marks it as not a full editor, per the Android
                        // BaseInputConnection constructor.
                        View view = ((HostState) this.payload).view;
                        return new BaseInputConnection(view, false);
                    }
                case 1:
                    {
                        Context context = (Context) ((ReflectionDao) this.payload).context;
                        // A null context fails here, before any helper is built.
                        AppUtilsKt2.checkParameterNotNull(context, "context");
                        // Builds a new helper on every invoke and returns its writable database. A
                        // failure to open the database propagates through rethrow.
                        return new AppDatabaseHelper(context, "mcp.db", null, 1, 1).getWritableDatabase();
                    }
                case 2:
                    return cJ0.R((Set) this.payload);
                case 3:
                    {
                        // The path lies under the app's private files directory, in a subfolder.
                        File dir = ((ToolState) this.payload).context.getFilesDir();
                        File file = new File(dir, "aether-config/mounted-folders.json");
                        File parentFile = file.getParentFile();
                        // Only the parent folder is made, and the mkdirs result is ignored. The
                        // JSON file itself is not created, so the returned path may not exist yet.
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }

                        return file;
                    }
                // case 4: moved to DispatchTaskLibraryCopies.java (foundation's MouseWheelScrollingLogic.sumOrNull lambda)
                case 5:
                    {
                        // Blocks in accept and hands each client to a thread of its own, so a slow
                        // client does not hold up the next accept.
                        LocalServerSocket server = (LocalServerSocket) this.payload;
                        while (true) {
                            while (true) {
                                LocalSocket client;
                                try {
                                    // The loops end only when accept throws, for instance once the
                                    // server socket is closed. That exception is logged at info
                                    // level and the task returns Unit instead of failing.
                                    client = server.accept();
                                } catch (Exception e) {
                                    Log.i("NativeOffloadServer", "accept loop terminated: " + e.getMessage());
                                    return Unit.INSTANCE;
                                }
                                Log.d("NativeOffloadServer", "accepted client from proot extension");
                                // Each client runs as task 6 of DispatchTask on a thread named
                                // native-offload-worker.
                                SnapshotBuilder.startNamedThread(true, "native-offload-worker", new DispatchTask(6, client));
                            }
                        }
                    }
                case 6:
                    {
                        LocalSocket client = (LocalSocket) this.payload;
                        // Errors from handling are logged with their stack trace and not rethrown,
                        // so one failing client ends only its own worker.
                        try {
                            NativeOffloadWorker worker = NativeOffloadWorker.INSTANCE;
                            AppUtilsKt2.checkNotNullValue(client);
                            NativeOffloadWorker.handle(client);
                        } catch (Exception e) {
                            Log.w("NativeOffloadServer", "worker error: " + e.getMessage(), e);
                        } finally {
                            // close runs whether handle finished or threw. An error while closing
                            // is swallowed so it cannot replace the earlier outcome.
                            try {
                                client.close();
                            } catch (Exception ignored) {
                            }
                        }

                        return Unit.INSTANCE;
                    }
                // case 7: moved to DispatchTaskLibraryCopies.java (kotlinx.serialization's PolymorphicSerializer descriptor lazy initializer)
                case 8:
                    {
                        PackInstaller installer = (PackInstaller) this.payload;
                        // A missing pack gives an empty list, so the loop below runs zero times.
                        InstalledPack3 pack = installer.findPack("priviren.pack.free-starter");
                        List skillIds = pack != null ? pack.skillIds : EmptyItems.INSTANCE;
                        for (String skillId : (List<String>) skillIds) {
                            // Each removal has its own try, so a failure for one skill id does not
                            // stop removal of the ones after it.
                            try {
                                installer.store.removeFileAsync(skillId);
                            } catch (Throwable e) {
                                cJ0.B(e);
                            }
                        }
                        skillIds.size();
                        return Unit.INSTANCE;
                    }
                case 9:
                    // Cancels through QuestionGate, using the value held by the state payload.
                    QuestionGate.cancel(((ViewModelState) this.payload).value);
                    return Unit.INSTANCE;
                case 10:
                    {
                        ProviderRegistry registry = (ProviderRegistry) this.payload;
                        // Cancels the cache with a null cause, then clears the pending provider.
                        // Both happen on every invoke.
                        registry.cache.cancel(null);
                        registry.pendingProvider = null;
                        return Unit.INSTANCE;
                    }
                case 11:
                    {
                        ReadAloudManager manager = (ReadAloudManager) this.payload;
                        // Both strings are checked non-null before the pair is built. Their order
                        // in the HostFormat constructor is link-to-host first, then bare link.
                        String linkToHost = manager.appContext.getString(R.string.voice_link_to_host);
                        AppUtilsKt2.checkNotNullExpressionValue(linkToHost, "getString(...)");
                        String bareLink = manager.appContext.getString(R.string.voice_bare_link);
                        AppUtilsKt2.checkNotNullExpressionValue(bareLink, "getString(...)");
                        return new HostFormat(linkToHost, bareLink);
                    }
                // case 12: moved to DispatchTaskLibraryCopies.java (runtime's Recomposer broadcastFrameClock awaiter lambda)
                case 13:
                    {
                        TransformHolder holder = (TransformHolder) this.payload;
                        ValueTransformer transformer = holder.transformer;
                        Object value = holder.value;
                        // A holder whose value is still null fails with IllegalArgumentException
                        // before the transformer is called.
                        if (value == null) {
                            throw new IllegalArgumentException("Value should be initialized");
                        }
                        return transformer.transform(holder, value);
                    }
                case 14:
                    {
                        // Starts from an empty bundle built from zero pairs and lets the registry
                        // write into it. If the registry saved nothing, it returns null instead of
                        // an empty bundle.
                        Bundle bundle = CardColors.toBundle(Arrays.copyOf(new KeyValuePair[0], 0));
                        ((SaveableState) this.payload).registry.save(bundle);
                        return !bundle.isEmpty() ? bundle : null;
                    }
                case 15:
                    // Delegates wholly to ListFactory.toSaveableList.
                    return ListFactory.toSaveableList((HasState) this.payload);
                case 16:
                    {
                        StateOwner owner = (SavedStateEntry) this.payload;
                        // Adds a new StateObserver of kind 0, bound to this owner, every time it
                        // runs.
                        owner.getState().addObserver(new StateObserver(0, owner));
                        return Unit.INSTANCE;
                    }
                case 17:
                    ((Function2) this.payload).invoke(null, null);
                    return Unit.INSTANCE;
                case 18:
                    // Returns the theme field of the render context as it stands now.
                    return ((RenderContext) this.payload).theme;
                // case 19: moved to DispatchTaskLibraryCopies.java (foundation's ScrollingContainerNode.attachOverscrollNodeIfNeeded lambda)
                // case 20: moved to DispatchTaskLibraryCopies.java (animation-core's SeekableTransitionState.recalculateTotalDurationNanos lambda)
                case 21:
                    // An identity task: it hands back its payload as is.
                    return this.payload;
                // case 22: moved to DispatchTaskLibraryCopies.java (kotlinx.serialization's SerialDescriptorImpl lazy initializer)
                case 23:
                    {
                        vm0 source = (SuspendSource) this.payload;
                        // Z is called with Unit only when X returns false; Unit is returned either
                        // way.
                        boolean resumed = source.X();
                        Unit unit = Unit.INSTANCE;
                        if (!resumed) {
                            source.Z(unit);
                        }
                        return unit;
                    }
                case 24:
                    {
                        PositionTracker tracker = (PositionTracker) this.payload;
                        Object mapped = null;
                        // 9205357640488583168L marks a value that is not set.
                        if (((SizeValue) tracker.position.getValue()).packedValue != 9205357640488583168L) {
                            // A set position is passed to the mapper only if it is also valid.
                            // Otherwise the task returns null.
                            if (!SizeValue.isInvalid(((SizeValue) tracker.position.getValue()).packedValue)) {
                                long packedValue = ((SizeValue) tracker.position.getValue()).packedValue;
                                mapped = tracker.mapper.map(packedValue);
                            }
                        }
                        return mapped;
                    }
                // case 25: moved to DispatchTaskLibraryCopies.java (runtime's SnapshotStateObserver.sendNotifications lambda)
                case 26:
                    // Returns the first element. An empty array throws
                    // ArrayIndexOutOfBoundsException, which is rethrown unchanged.
                    return ((Alignment2[]) this.payload)[0];
                case 28:
                    ((MutableInt) this.payload).value++;
                    return Unit.INSTANCE;
                // default: moved to DispatchTaskLibraryCopies.java (foundation's TextAnnotatedStringNode clearTextSubstitution semantics action)
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw here tells the compiler this path
            // ends.
            throw rethrow(thrown);
        }
    }

    /**
     * Fixes the task id at 9 with the state as payload, so invoke routes it to the
     * QuestionGate.cancel branch.
     */
    public DispatchTaskOther(QuestionGate gate, ViewModelState state) {
        this.taskId = 9;
        this.payload = state;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked. The original throwable,
        // checked or not, propagates without wrapping.
        throw (T) thrown;
    }
}
