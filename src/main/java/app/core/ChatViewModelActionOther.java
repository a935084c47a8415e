// Kinds 0-2, 4, 6-12, 14 and 16-20 of ChatViewModelAction (app/core/ChatViewModelAction.java, an R8-merged Thunk
// class behind a kind switch). No file constructs them (14 and 20 only kinds 16 and 18 here), and each needs members
// or classes that no file holds: the chat view model's overlay, edit, pending-input, loading, compaction and team-bot
// states (overlayVisible, secondaryOverlayVisible, busy2, attachmentsFlow, awaitingUser, pendingText, draft,
// flushPendingInput, loadingFlow, _cancelFlow, compactJob, activeTeamBot, alertBuilder), CardContent.resetCardContent,
// RuntimeHelpers.prefixed, ConnectorToolSession, AlertBuilder, GlobalStore, the safe-mode retry's scope and
// dispatchers (CancellableScope, ColorSchemeKey, Dispatchers2/3), and a mount entry with a label
// (ModelEntry2; this version's MountedFolderEntry has none). They belong to ChatViewModelAction and move back there,
// bodies unchanged but for name joins, once these exist. ChatViewModel2 is ChatViewModel.
package app.core;
import kotlin.collections.EmptyList;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import android.content.Context;
import com.priviren.app.AetherApp;
import com.priviren.app.data.db.TeamBotEntity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Each instance is bound to one view model and one kind, and invoke runs the branch for that kind
 * on each call. Most kinds reset or flip that view model's state and return Unit. Kinds 10, 14 and
 * 16 to 18 return a value, and kind 20 returns a list.
 */
public final class ChatViewModelActionOther implements Thunk {
    /**
     * Only kinds 0-2, 4, 6-12, 14 and 16-20 have branches; any other value, such as 3, 5, 13 or
     * 15, reaches the default branch and throws.
     */
    public final int kind;
    public final ChatViewModel2 viewModel;

    public ChatViewModelActionOther(ChatViewModel2 chatViewModel2, int i) {
        this.kind = i;
        this.viewModel = chatViewModel2;
    }

    @Override // app.core.Thunk
    public final Object invoke() {
        // This stays null unless kind 16 finds an AetherApp, so that kind returns null on any
        // other application context.
        ConnectorToolSession connectorToolSession = null;
        switch (this.kind) {
            case 0: {
                ChatViewModel2 viewModel = this.viewModel;
                Boolean value = Boolean.FALSE;
                MutableState overlay = viewModel.overlayVisible;
                // getClass is a bare null check: a null state field throws NullPointerException
                // here instead of being skipped.
                overlay.getClass();
                overlay.setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {
                ChatViewModel2 viewModel = this.viewModel;
                Boolean value = Boolean.FALSE;
                MutableState overlay = viewModel.secondaryOverlayVisible;
                overlay.getClass();
                overlay.setValue(value);
                return Unit.INSTANCE;
            }
            case 2:
                CardContent.resetCardContent(this.viewModel);
                return Unit.INSTANCE;
            // Attachments are cleared only when an edit was in progress. The edit state and the
            // input text are cleared in every case, so calling this twice is harmless.
            case 4: {
                ChatViewModel2 viewModel = this.viewModel;
                MutableState editState = viewModel.busy2;
                if (editState.getValue() != null) {
                    Logger3.logger.d("ChatVMStream", "\u270f\ufe0f cancelEdit");
                    EmptyList emptyList = EmptyList.INSTANCE;
                    MutableState mutableState = viewModel.attachmentsFlow;
                    mutableState.getClass();
                    mutableState.setValue(emptyList);
                }
                editState.setValue(null);
                viewModel.setInputText("");
                return Unit.INSTANCE;
            }
            case 6: {
                ChatViewModel2 viewModel = this.viewModel;
                Boolean value = Boolean.FALSE;
                MutableState awaiting = viewModel.awaitingUser;
                awaiting.getClass();
                awaiting.setValue(value);
                // The pending text goes back into the draft for the user to change, and is then
                // dropped either way; kind 8 sends it instead.
                String pending = viewModel.pendingText;
                if (pending != null) {
                    MutableState draft = viewModel.draft;
                    draft.getClass();
                    draft.setValue(pending);
                }
                viewModel.pendingText = null;
                return Unit.INSTANCE;
            }
            case 7: {
                ChatViewModel2 viewModel = this.viewModel;
                Set set = ChatViewModel2.ACTIVE_STATUSES;
                // Kinds 7 and 9 differ only in the flag passed to flushPendingInput.
                viewModel.flushPendingInput(false);
                return Unit.INSTANCE;
            }
            case 8: {
                ChatViewModel2 viewModel = this.viewModel;
                Boolean value = Boolean.FALSE;
                MutableState awaiting = viewModel.awaitingUser;
                awaiting.getClass();
                awaiting.setValue(value);
                String pending = viewModel.pendingText;
                // Nothing is sent when no text is pending. pendingText is cleared before
                // sendMessage runs, so the same text is not left queued after the send.
                if (pending != null) {
                    viewModel.pendingText = null;
                    viewModel.sendMessage(pending, true);
                }
                return Unit.INSTANCE;
            }
            case 9:
                this.viewModel.flushPendingInput(true);
                return Unit.INSTANCE;
            case 10: {
                // The loading flag is unboxed through getClass, so a null value throws instead of
                // being returned.
                Boolean bool = (Boolean) ((MutableState) this.viewModel.loadingFlow.state).getValue();
                bool.getClass();
                return bool;
            }
            case 11:
                this.viewModel._cancelFlow.setValue(null);
                return Unit.INSTANCE;
            case 12: {
                // Only a job that is still active is cancelled. The message on the
                // CancellationException marks the stop as a user cancellation.
                AuthorityDecision job = this.viewModel.compactJob;
                if (job != null && job.isActive()) {
                    Logger3.logger.d("ChatViewModel", "[Compact] cancelled by user");
                    job.cancel(new CancellationException("compact cancelled by user"));
                }
                return Unit.INSTANCE;
            }
            case 14: {
                TeamBotEntity teamBotEntity = (TeamBotEntity) this.viewModel.activeTeamBot.getValue();
                if (teamBotEntity != null) {
                    // The principal is "bot:" with the active team bot's id when the helper gives
                    // a non-null key. With no bot, or a null key, it falls back to "main", the
                    // same two shapes ChatViewModel.connectorPrincipal uses.
                    String key = RuntimeHelpers.prefixed("bot:", teamBotEntity.getId());
                    if (key != null) {
                        return key;
                    }
                }
                return "main";
            }
            case 16: {
                ChatViewModel2 viewModel = this.viewModel;
                // The app's connector registry, grant index, write approval and audit sink are
                // read from AetherApp's state holders at the moment this kind runs.
                Context applicationContext = viewModel.appContext.getApplicationContext();
                AetherApp aetherApp = applicationContext instanceof AetherApp ? (AetherApp) applicationContext : null;
                if (aetherApp != null) {
                    AppState value = (AppState) aetherApp.appState.getValue();
                    ConnectorGrantIndex connectorGrantIndex = (ConnectorGrantIndex) aetherApp.grantIndex.getValue();
                    ConnectorWriteApproval connectorWriteApproval = (ConnectorWriteApproval) aetherApp.writeApproval.getValue();
                    AuditSink auditSink = (AuditSink) aetherApp.auditSink.getValue();
                    // Kind 14 (the principal) and kind 15 (the session id) are handed over as
                    // thunks, not as computed values.
                    ChatViewModelAction activeBotKeyProvider = new ChatViewModelAction(viewModel, 14);
                    ChatViewModelAction sessionIdProvider = new ChatViewModelAction(viewModel, 15);
                    String sessionId = viewModel.sessionId2;
                    connectorToolSession = new ConnectorToolSession(sessionId, value, connectorGrantIndex, connectorWriteApproval, auditSink, activeBotKeyProvider, sessionIdProvider);
                }
                return connectorToolSession;
            }
            case 17: {
                ChatViewModel2 viewModel = this.viewModel;
                // The builder is stored on the view model and the same instance is returned. Its
                // session id comes from resolveSessionId, which gives the opening key while the
                // chat has no stored session yet.
                AlertBuilder alertBuilder = new AlertBuilder(viewModel.appContext);
                alertBuilder.setSessionId(viewModel.resolveSessionId());
                alertBuilder.callback = new ChatCallback(viewModel, 10);
                viewModel.alertBuilder = alertBuilder;
                return alertBuilder;
            }
            case 18: {
                Object companion = GlobalStore.Companion;
                ChatViewModel2 viewModel = this.viewModel;
                // The global store lives in the "aether-global" directory under the app's files
                // dir. Kind 20 supplies its mount entries.
                File file = new File(viewModel.appContext.getApplicationContext().getFilesDir(), "aether-global");
                return new GlobalStore(file, new ChatViewModelAction(viewModel, 20));
            }
            case 19: {
                ChatViewModel2 viewModel = this.viewModel;
                CancellableScope vmScope = ActionParser.scopeFor(viewModel);
                ColorSchemeKey colorSchemeKey = Dispatchers2.INSTANCE;
                // The retry runs in the view model's scope and this call returns at once, without
                // waiting for it.
                CoroutineLauncher.launch(vmScope, Dispatchers3.INSTANCE, null, new SafeModeRetryCoroutine(viewModel, null), 2);
                return Unit.INSTANCE;
            }
            case 20: {
                ChatViewModel2 viewModel = this.viewModel;
                FileLocator fileLocator = FileLocator.INSTANCE;
                Context applicationContext = viewModel.appContext.getApplicationContext();
                StringUtils2.requireNonNullNamed(applicationContext, "getApplicationContext(...)");
                // With no current tool state the result is an empty list, not null.
                ToolState toolState = FileLocator.currentTools;
                Object result;
                if (toolState == null) {
                    result = EmptyList.INSTANCE;
                } else {
                    // The entries are the state's value at this moment; later changes are not seen
                    // by this call.
                    Iterable iterable = (Iterable) ((MutableState) toolState.entries.state).getValue();
                    ArrayList arrayList = new ArrayList();
                    for (ModelEntry2 modelEntry : (Iterable<ModelEntry2>) iterable) {
                        String path = modelEntry.path;
                        MountEntry2 mountEntry = null;
                        // A stored path wins; only an entry without one is looked up by name
                        // through FileLocator.resolvePath.
                        if (path == null) {
                            FileLocator locator = FileLocator.INSTANCE;
                            path = FileLocator.resolvePath(applicationContext, modelEntry.name);
                        }
                        // entries whose path cannot be resolved are skipped
                        if (path != null) {
                            String label = modelEntry.label;
                            mountEntry = new MountEntry2(new File(path), label);
                        }
                        if (mountEntry != null) {
                            arrayList.add(mountEntry);
                        }
                    }
                    result = arrayList;
                }
                return result;
            }
            default:
                // The kind is put in the message so a bad value can be identified.
                throw new IllegalStateException("ChatViewModelAction kind " + this.kind);
        }
    }
}
