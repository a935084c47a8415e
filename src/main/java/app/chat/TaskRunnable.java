/*
 * Runs one of many small, unrelated tasks as a Function0: kind picks the branch, and target is
 * cast to the type that branch expects. A target of the wrong type fails with ClassCastException.
 * The branches cover preparing a config file path, parsing config, a local-socket accept loop that
 * starts a kind 3 worker thread per client, several Compose state and node callbacks, building a
 * deduplicated locale list and sending a RemoteAction's intent. Any kind without its own case goes
 * to the default branch, which treats target as an AnnotatedTextNode.
 */
package app.chat;
import kotlin.coroutines.Continuation;

import androidx.compose.foundation.OverscrollFactory;
import app.core.PendingRequest;
import app.core.ResourceHolder;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.priviren.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.collection.MutableVector;
import com.priviren.app.compose.UiStyles;

public final class TaskRunnable implements Function0 {

    /**
     * Chooses the branch in invoke and so also fixes which type target must have.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Returns the mounted-folders file under the app's files directory. It creates the
                // parent directories first but never the file itself, and it ignores the mkdirs
                // result.
                File file = new File(
                        ((MountedFolderStore) this.target).context.getFilesDir(),
                        "aether-config/mounted-folders.json");
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                return file;
            }
            case 1:
                // Reads the raw text from the source and returns the parsed config.
                return (ParsedConfig) ConfigParser.parse(
                        ((ConfigSource) this.target).read());
            case 2: {
                // Blocks in accept and hands each client to its own worker thread running kind 3
                // with that socket. The loop ends only when accept throws, which is logged and
                // returns Unit.
                LocalServerSocket server = (LocalServerSocket) this.target;
                while (true) {
                    final LocalSocket socket;
                    try {
                        socket = server.accept();
                    } catch (Exception exception) {
                        Log.i(
                                "NativeOffloadServer",
                                "accept loop terminated: "
                                        + exception.getMessage());
                        return Unit.INSTANCE;
                    }
                    Log.d(
                            "NativeOffloadServer",
                            "accepted client from proot extension");
                    ChannelUtils.startThread(true,
                            "native-offload-worker",
                            new TaskRunnable(
                                    3,
                                    socket));
                }
            }
            case 3: {
                // Serves one client; any worker error is logged rather than rethrown, and the
                // finally block closes the socket on every path, ignoring errors from close.
                LocalSocket socket = (LocalSocket) this.target;
                try {
                    NativeOffloadWorker ns = NativeOffloadWorker.INSTANCE;
                    NullChecks.checkNotNull(socket);
                    NativeOffloadWorker.serve(socket);
                } catch (Exception exception) {
                    Log.w(
                            "NativeOffloadServer",
                            "worker error: " + exception.getMessage(),
                            exception);
                } finally {
                    try {
                        socket.close();
                    } catch (Exception ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            // case 4: moved to TaskRunnableLibraryCopies.java (kotlinx-serialization's PolymorphicSerializer descriptor lazy lambda)
            case 5: {
                // Releases the resource held by the target.
                Releaser.release(
                        ((ResourceHolder) this.target).resource);
                return Unit.INSTANCE;
            }
            case 6: {
                // Cancels the request's job and drops its handler.
                PendingRequest provider = (PendingRequest) this.target;
                provider.job.cancel(null);
                provider.handler = null;
                return Unit.INSTANCE;
            }
            case 7: {
                VoiceStrings state = (VoiceStrings) this.target;
                // Returns two localized voice-link strings as a pair.
                return new TextPair(
                        state.context.getString(R.string.voice_link_to_host),
                        state.context.getString(R.string.voice_bare_link));
            }
            case 8: {
                // The frame awaiter is taken under the recomposer's lock. Once the state is at or
                // below ShuttingDown, a cancellation carrying closeCause is thrown instead.
                RecompositionLoop recomposer = (RecompositionLoop) this.target;
                PendingResume frameOr;
                synchronized (recomposer.lock) {
                    frameOr = recomposer.takeFrameAwaiter();
                    if (((LoopState) recomposer.state.getValue())
                            .compareTo(
                                    LoopState.ShuttingDown) <= 0) {
                        throw ErrorFormatter.cancellation(
                                "Recomposer shutdown; frame clock awaiter will never resume",
                                recomposer.closeCause);
                    }
                }
                // Resuming happens after the lock is released, so the continuation's code does not
                // run while the lock is held.
                if (frameOr != null) {
                    Object fr = frameOr;
                    Unit frame = Unit.INSTANCE;
                    Continuation pr = (Continuation) fr;
                    pr.resumeWith(frame);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                IndexHolder base = (IndexHolder) this.target;
                // True when a selected index is present.
                return base.selectedIndex.getValue() != null;
            }
            case 10: {
                SaveableEntry owner = (SaveableEntry) this.target;
                ValueSaver saver = owner.saver;
                Object value = owner.value;
                // Saving needs a value, so a null value fails with IllegalArgumentException.
                if (value == null) {
                    throw new IllegalArgumentException("Value should be initialized");
                }
                return saver.save(owner, value);
            }
            case 11: {
                StateBundleOwner owner = (StateBundleOwner) this.target;
                // The registry writes into a fresh empty bundle; null is returned when nothing was
                // written.
                Bundle bundle = Bundles.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                owner.registry.writeTo(bundle);
                return !bundle.isEmpty() ? bundle : null;
            }
            case 12: {
                State state = (State) this.target;
                return Derivations.compute(state);
            }
            case 13: {
                LifecycleSource owner = (OwnerNode) this.target;
                // Registers a LifecycleWatcher for the owner on its lifecycle.
                owner.lifecycle().addObserver(new LifecycleWatcher(0, owner));
                return Unit.INSTANCE;
            }
            case 14: {
                Function2 action = (Function2) this.target;
                // Invokes the action with two null arguments.
                action.invoke(null, null);
                return Unit.INSTANCE;
            }
            case 15: {
                NodeState node = (NodeState) this.target;
                return node.current;
            }
            case 16: {
                OverscrollNode node = (OverscrollNode) this.target;
                // Reads the overscroll settings local, stores it and rebuilds the factory from its
                // context, density, color and padding. When no settings are present, the factory
                // becomes null.
                OverscrollSettings value = (OverscrollSettings) NodeLocals.currentValueOf(
                        node, androidx.compose.foundation.e.a_3);
                node.settings = value;
                OverscrollFactory next = null;
                if (value != null) {
                    Context context = value.context;
                    Padding paddingValues = value.padding;
                    Density density = value.density;
                    long constraints = value.color;
                    next = new OverscrollFactory(context, density, constraints, paddingValues);
                }
                node.factory = next;
                return Unit.INSTANCE;
            }
            case 17: {
                ProgressTracker state = (ProgressTracker) this.target;
                TimedSource source = state.source;
                // Records the source's elapsed value, or 0 when there is no source.
                long sourceTime = source != null ? ((Number) source.elapsed.getValue()).longValue() : 0L;
                state.lastValue = sourceTime;
                return Unit.INSTANCE;
            }
            case 18:
                // Returns the target itself unchanged.
                return this.target;
            // case 19: moved to TaskRunnableLibraryCopies.java (kotlinx-serialization's SerialDescriptorImpl hash-code lazy lambda)
            case 20: {
                // Finishes the task only if it is not already finished, so a repeat call has no
                // effect; Unit is returned either way.
                CompletableTask complete = (CompletableTaskImpl) this.target;
                if (!complete.isFinished()) {
                    Unit completeValue = Unit.INSTANCE;
                    complete.finish(completeValue);
                }
                Unit finishValue = Unit.INSTANCE;
                return finishValue;
            }
            case 21: {
                SizeTracker registry = (SizeTracker) this.target;
                Object parentCoordinates = null;
                // The size is converted only when its packed value differs from the constant
                // compared here and is not empty; otherwise the result is null.
                if (((Size) registry.size.getValue()).getPackedValue() != 9205357640488583168L
                        && !UiStyles.sizeIsEmpty(
                        ((Size) registry.size.getValue()).getPackedValue())) {
                    parentCoordinates = registry.converter.convert(
                            ((Size) registry.size.getValue()).getPackedValue());
                }
                return parentCoordinates;
            }
            case 22: {
                // Each pass takes the lock and, unless another call is already notifying, reports
                // every changed key to its scope and then clears that scope's set. When another
                // call is notifying, the pass does nothing and only rechecks for pending changes.
                // The loop returns once hasPendingChanges is false.
                ObserverRegistry registry = (ObserverRegistry) this.target;
                while (true) {
                    synchronized (registry.lock) {
                        if (!registry.isNotifying) {
                            registry.isNotifying = true;
                            try {
                                MutableVector states = registry.observers;
                                Object[] list = states.getContent();
                                int size = states.getSize();
                                for (int i = 0; i < size; i++) {
                                    ObservedScope state = (ObservedScope) list[i];
                                    HashSlots snapshotSet = state.changedSet;
                                    Object[] keys = snapshotSet.keys;
                                    long[] metadata = snapshotSet.metadata;
                                    // A metadata array shorter than 2 longs gives a negative
                                    // lastIndex and is skipped.
                                    int lastIndex = metadata.length - 2;
                                    if (lastIndex >= 0) {
                                        int index = 0;
                                        // Scan each 8-slot metadata group and report every occupied slot
                                        while (true) {
                                            long metaValue = metadata[index];
                                            long hasSpecial = (
                                                    ~(metaValue << 7)) & metaValue & -9187201950435737472L;
                                            if (hasSpecial != -9187201950435737472L) {
                                                // The shift is 0 while index is below lastIndex and
                                                // 1 at lastIndex, so every group scans 8 slots
                                                // except the last, which scans 7.
                                                int slotCount = 8 - (~(index - lastIndex) >>> 31);
                                                for (int slot = 0; slot < slotCount; slot++) {
                                                    // A slot whose low byte is below 128 holds a key;
                                                    // shifting by 8 moves to the next slot's byte.
                                                    if ((metaValue & 255L) < 128L) {
                                                        // Group index and slot give the key position, for
                                                        // example group 2, slot 5 gives keys[21].
                                                        Object key = keys[
                                                                (index << 3) + slot];
                                                        state.onChanged.invoke(key);
                                                    }
                                                    metaValue >>= 8;
                                                }
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (index == lastIndex) {
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                    // Clearing after reporting keeps the same keys from being
                                    // reported on the next pass.
                                    state.changedSet.clear();
                                }
                            } finally {
                                // The flag is reset in finally, so a throwing onChanged does not
                                // leave the registry stuck as notifying.
                                registry.isNotifying = false;
                            }
                        }
                    }
                    if (!registry.hasPendingChanges()) {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 23:
                // Returns the first element of the array.
                return ((ValueRef[]) this.target)[0];
            case 24: {
                LanguageSettings loader = (LanguageSettings) this.target;
                // Builds the device locale's tag followed by 17 fixed locales, then drops later
                // entries whose language tag was already seen. For example, if the first entry's
                // tag is en-US, the fixed en-US is skipped and 17 locales remain.
                Locale locale = Locale.getDefault();
                NullChecks.checkExpressionValue(locale, "getDefault(...)");
                Locale[] localeArray = new Locale[18];
                localeArray[0] = Locale.forLanguageTag(
                        LanguageSettings.languageTag(locale));
                localeArray[1] = Locale.forLanguageTag("en-US");
                localeArray[2] = Locale.forLanguageTag("zh-CN");
                localeArray[3] = Locale.forLanguageTag("zh-TW");
                localeArray[4] = Locale.forLanguageTag("ja-JP");
                localeArray[5] = Locale.forLanguageTag("ko-KR");
                localeArray[6] = Locale.forLanguageTag("es-ES");
                localeArray[7] = Locale.forLanguageTag("fr-FR");
                localeArray[8] = Locale.forLanguageTag("de-DE");
                localeArray[9] = Locale.forLanguageTag("it-IT");
                localeArray[10] = Locale.forLanguageTag("pt-BR");
                localeArray[11] = Locale.forLanguageTag("ru-RU");
                localeArray[12] = Locale.forLanguageTag("ar-SA");
                localeArray[13] = Locale.forLanguageTag("hi-IN");
                localeArray[14] = Locale.forLanguageTag("id-ID");
                localeArray[15] = Locale.forLanguageTag("th-TH");
                localeArray[16] = Locale.forLanguageTag("vi-VN");
                localeArray[17] = Locale.forLanguageTag("tr-TR");
                Iterable unique = ArrayViews.asIterable(localeArray);
                Object destination = new ArrayList();
                Collection destinationList =
                        ((Collection) destination);
                HashSet seenLanguages = new HashSet();
                for (Object element : unique) {
                    Object candidate = element;
                    if (seenLanguages.add(
                            ((Locale) candidate)
                                    .toLanguageTag())) {
                        destinationList.add(candidate);
                    }
                }
                return destination;
            }
            case 25: {
                // Drops the cached layout, then asks the node for remeasure, redraw and a
                // semantics refresh, and returns true.
                TextLayoutNode state = (TextLayoutNode) this.target;
                state.layoutCache = null;
                FileEditTool.requireLayoutNode(state).requestRemeasure();
                FileEditTool.requireLayoutNode(state).requestRedraw();
                FileEditTool.refreshSemantics(state);
                boolean taskResult = true;
                return taskResult;
            }
            case 26: {
                RemoteAction action = (RemoteAction) this.target;
                PendingIntent pendingIntent = action.getActionIntent();
                // On API 34 and above, the intent is sent with options that allow a background
                // start, and a cancellation is only logged. Below API 34, a cancellation is
                // rethrown unchecked.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(
                                LaunchOptions.allowBackgroundStart(
                                        ActivityOptions.makeBasic()).toBundle());
                    } catch (PendingIntent.CanceledException exception) {
                        Log.e(
                                "TextClassification",
                                "error sending pendingIntent: "
                                        + pendingIntent
                                        + " error: "
                                        + exception);
                    }
                } else {
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException exception) {
                        throw sneakyThrow(exception);
                    }
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Modifier.Node node = (MenuNode) this.target;
                Object menuData;
                // A detached node yields the empty menu instead of collecting items.
                if (node.isAttached()) {
                    menuData = ContextMenus.collect(node);
                } else {
                    menuData = MenuItems.EMPTY;
                }
                return menuData;
            }
            case 28: {
                OffsetSource manager = (OffsetSource) this.target;
                // Wraps the manager's current packed offset.
                return new PackedOffset(manager.current());
            }
            default: {
                // Handles the same refresh steps as kind 25 for annotated text and returns true.
                AnnotatedTextNode state = (AnnotatedTextNode) this.target;
                state.layoutCache = null;
                FileEditTool.requireLayoutNode(state).requestRemeasure();
                FileEditTool.requireLayoutNode(state).requestRedraw();
                FileEditTool.refreshSemantics(state);
                return Boolean.TRUE;
            }
        }
    }

    /**
     * Builds a kind 5 task for the given holder.
     */
    public TaskRunnable(Releaser releaser, ResourceHolder target) {
        this.kind = 5;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
