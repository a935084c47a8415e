/*
 * Runs one of many small callbacks through a single no-argument function: invoke switches on kind
 * and casts receiver and payload to whatever that case uses. Several cases forward a field of the
 * payload to a receiver Function1; others launch coroutines, reset a terminal, edit state cells or
 * start an activity. The three-argument constructor accepts any kind, and kinds outside 0 to 24
 * land in the default branch. Any Throwable raised inside a case leaves invoke unchanged through
 * rethrowUnchecked.
 */
package app.chat;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.core.ChatViewModel;
import app.core.DispatcherHolder;
import app.core.PrefsListener;
import app.core.TerminalEmulator;
import app.core.TerminalSession;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.priviren.app.AetherApp;
import com.priviren.app.MainActivity;
import com.priviren.app.data.db.ChatSessionEntity;
import com.priviren.app.webapp.WebAppActivity;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * A single Function0<Any?> serving many callbacks. kind picks the case and fixes what receiver and payload
 * must be; a wrong pairing fails with ClassCastException when invoked.
 */
public final class DispatchedAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object payload;

    /**
     * Always kind 19. block must be a SuspendBody.
     */
    public DispatchedAction(CoroutineScope scope, Function1 block) {
        this.kind = 19;
        this.receiver = scope;
        this.payload = block;
    }

    @Override
    public final Object invoke() {
        try {
            // Two NaN floats packed into one long, meaning no position.
            long position = 9205357640488583168L;
            String strFormat;
            switch (this.kind) {
                // Kinds 0, 1 and 8 hand the whole payload to the receiver function; kinds 2, 10,
                // 11 and 13 hand over one string field of it instead.
                case 0:
                    ((Function1) this.receiver).invoke((PickerEntry) this.payload);
                    return Unit.INSTANCE;
                case 1:
                    ((Function1) this.receiver).invoke((OptionEntry) this.payload);
                    return Unit.INSTANCE;
                case 2: {
                    String text = ((OptionValue) this.payload).text;
                    // The text is checked for null before the receiver sees it.
                    NullChecks.checkNotNull(text);
                    ((Function1) this.receiver).invoke(text);
                    return Unit.INSTANCE;
                }
                // Detaches the payload listener from the receiver store's SharedPreferences.
                case 3:
                    ((PrefsStore) this.receiver).prefs.unregisterOnSharedPreferenceChangeListener((PrefsListener) this.payload);
                    return Unit.INSTANCE;
                // Kinds 4 (kotlinx.serialization's SealedClassSerializer descriptor lazy initializer) and 5 (foundation's
                // SelectionManager magnifier center) are library code that R8 merged in: moved to DispatchedActionLibraryCopies.java.
                case 4:
                case 5:
                    throw new IllegalStateException("DispatchedAction kind " + this.kind + " stands in DispatchedActionLibraryCopies");
                case 6: {
                    final String id = ((ChatSessionEntity) this.payload).getId();
                    final FolderManager folderManager = (FolderManager) this.receiver;
                    // The id is checked before the scope is looked up or any job is launched.
                    NullChecks.checkParameter(id, "id");
                    final CoroutineContextRef scope = ScopeKt.scopeOf(folderManager);
                    final DispatcherHolder dispatchers = DispatcherProvider.dispatchers;
                    // Starts SessionJob for this id on the folder manager's scope, using
                    // IoDispatcher.
                    CoroutineLauncher.launch(scope, IoDispatcher.dispatcher, null, new SessionJob(folderManager, id, null), 2);
                    return Unit.INSTANCE;
                }
                case 7: {
                    ConcurrentHashMap entries = SessionRegistry.entries;
                    // The registry entry is removed before the payload callback runs, so that
                    // callback already sees the session gone.
                    SessionRegistry.remove(((ChatSessionEntity) this.receiver).getId());
                    ((Function0) this.payload).invoke();
                    return Unit.INSTANCE;
                }
                case 8:
                    ((Function1) this.receiver).invoke((ChoiceEntry) this.payload);
                    return Unit.INSTANCE;
                case 9: {
                    int version = ProviderConstants.version;
                    // The sink gets the pending string only if it is non-null, and the cell is
                    // cleared afterwards either way, so each value is delivered at most once.
                    final String str = (String) ((StateCell) this.receiver).getValue();
                    if (str != null) {
                        ((TextInputSink) this.payload).accept(str);
                    }
                    ((StateCell) this.receiver).setValue(null);
                    return Unit.INSTANCE;
                }
                case 10: {
                    final String name = ((NamedItem) this.payload).name;
                    ((Function1) this.receiver).invoke(name);
                    return Unit.INSTANCE;
                }
                case 11: {
                    final String label = ((LabeledItem) this.payload).label;
                    ((Function1) this.receiver).invoke(label);
                    return Unit.INSTANCE;
                }
                // Logs the file path under tag MdStream, then sets the payload cell to true.
                case 12: {
                    final File file = (File) this.receiver;
                    final StringBuilder sb = new StringBuilder("open fullscreen video for ");
                    // A null file still logs, as "open fullscreen video for null", because
                    // StringBuilder appends a null String as "null".
                    if (file != null) {
                        strFormat = file.getAbsolutePath();
                    } else {
                        strFormat = null;
                    }
                    sb.append(strFormat);
                    Log.d("MdStream", sb.toString());
                    ((StateCell) this.payload).setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                case 13: {
                    final String text = ((TextActionArg) this.payload).text;
                    ((Function1) this.receiver).invoke(text);
                    return Unit.INSTANCE;
                }
                case 14: {
                    final ChatViewModel chatViewModel = (ChatViewModel) this.receiver;
                    final TaskSnapshot taskSnapshot = ((TaskEvent) this.payload).task;
                    // Follows up on a task only while the view model is not streaming and has a
                    // provider.
                    if (!(Boolean) chatViewModel.streamingState.getValue() && chatViewModel.provider != null) {
                        final TaskTracker tracker = TaskTracker.INSTANCE;
                        final String taskId = taskSnapshot.id;
                        boolean added;
                        // Claiming the id under the tracker's lock makes add the single test: a
                        // second event for the same task finds the id already claimed, add returns
                        // false, and no second follow-up starts.
                        synchronized (tracker) {
                            NullChecks.checkParameter(taskId, "taskId");
                            added = TaskTracker.claimed.add(taskId);
                        }
                        if (added) {
                            // Only the event that claimed the id sets agentName to it.
                            chatViewModel.agentName = taskSnapshot.id;
                            CoroutineLauncher.launch(ScopeKt.scopeOf(chatViewModel), null, null, new TaskFollowUp(taskSnapshot, chatViewModel, null), 3);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    final TaskSnapshot taskSnapshot2 = ((TaskEvent) this.payload).task;
                    final AetherApp app = (AetherApp) this.receiver;
                    final String taskId2 = taskSnapshot2.id;
                    NullChecks.checkParameter(taskId2, "taskId");
                    final AppTaskJob job = new AppTaskJob(app, taskId2, null);
                    // Unlike kind 14, this launches for every event, with no claim check, in the
                    // app's own scope.
                    CoroutineLauncher.launch(app.appScope, null, null, job, 3);
                    return Unit.INSTANCE;
                }
                // Resets the session before the payload callback runs.
                case 16:
                    ((TerminalSession) this.receiver).reset();
                    ((Function0) this.payload).invoke();
                    return Unit.INSTANCE;
                case 17: {
                    // Ctrl+U, then ESC c (full terminal reset).
                    final byte[] ctrlU = {21};
                    final TerminalSession session = (TerminalSession) this.receiver;
                    // The Ctrl+U byte goes to the session, while the reset sequence below is fed
                    // only to the local emulator held in payload.
                    session.send(ctrlU);
                    final FlowCell generation = session.generation;
                    // Bumps the session's generation counter by one, for example from 4 to 5.
                    generation.update(null, ((Number) generation.getValue()).intValue() + 1);
                    final byte[] bytes = "\u001bc".getBytes(TextCharsets.UTF_8);
                    NullChecks.checkExpression(bytes, "getBytes(...)");
                    TerminalEmulator.feed((TerminalEmulator) this.payload, bytes);
                    return Unit.INSTANCE;
                }
                // Kind 18 (foundation's TextClassificationHelper34.sendPendingIntent) is library code that R8 merged in:
                // moved to DispatchedActionLibraryCopies.java.
                case 18:
                    throw new IllegalStateException("DispatchedAction kind " + this.kind + " stands in DispatchedActionLibraryCopies");
                case 19:
                    // Runs the payload block as a LaunchedBlock in the receiver scope; this is the
                    // kind the two-argument constructor always builds.
                    CoroutineLauncher.launch((CoroutineScope) this.receiver, null, StartMode.UNDISPATCHED, new LaunchedBlock((Function1) this.payload, null), 1);
                    return Unit.INSTANCE;
                // Kind 20 (foundation's TextFieldSelectionManager magnifier center) is library code that R8 merged in: moved to
                // DispatchedActionLibraryCopies.java.
                case 20:
                    throw new IllegalStateException("DispatchedAction kind " + this.kind + " stands in DispatchedActionLibraryCopies");
                case 21: {
                    final PresetKind presetKind = PresetKind.CUSTOM;
                    final Preset preset = (Preset) this.receiver;
                    // Duplicates the receiver preset as a CUSTOM preset named after the original,
                    // so a preset called Focus becomes Copy of Focus; the copy is then stored in
                    // the payload cell as a new PresetDraft.
                    final Preset copy = Preset.copyWith(preset, presetKind, null, null, "Copy of " + preset.name, 46);
                    ((StateCell) this.payload).setValue(new PresetDraft(null, copy, true));
                    return Unit.INSTANCE;
                }
                case 22:
                    ((Function1) this.receiver).invoke(null);
                    ((Function0) this.payload).invoke();
                    return Unit.INSTANCE;
                case 23: {
                    int state = WebAppActivity.state;
                    final WebAppActivity webAppActivity = (WebAppActivity) this.receiver;
                    Intent intent2 = new Intent(webAppActivity, MainActivity.class);
                    intent2.addFlags(335544320);
                    String str3 = (String) this.payload;
                    // The extra is added only when the payload is non-null, so otherwise
                    // MainActivity gets no target_session_id.
                    if (str3 != null) {
                        intent2.putExtra("target_session_id", str3);
                    }
                    webAppActivity.startActivity(intent2);
                    webAppActivity.finish();
                    return Unit.INSTANCE;
                }
                case 24: {
                    String link = ((PlayerRelease) this.payload).link();
                    // Opens the release's link, with the receiver serving as the Context.
                    LinkOpener.open((Context) this.receiver, link);
                    return Unit.INSTANCE;
                }
                default: {
                    Function0 action0 = (Function0) this.receiver;
                    // The receiver runs when present and otherwise the payload, never both; the
                    // log line records which of the two ran.
                    if (action0 != null) {
                        AppLogger.INSTANCE.debug("WebPreviewFullscreen", "back \u2192 collapse to sheet");
                        action0.invoke();
                    } else {
                        AppLogger.INSTANCE.debug("WebPreviewFullscreen", "back \u2192 dismiss");
                        ((Function0) this.payload).invoke();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword only completes the statement, since rethrowUnchecked always throws
            // first.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Unlike the two-argument constructor, this one takes the kind as given, with no check on its
     * range.
     */
    public DispatchedAction(Object receiver, int kind, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable, checked or
        // not, is thrown as it is.
        throw (T) thrown;
    }
}
