// Variants 0, 1, 3, 4 and 5 of ActionRunner4 (app/core/ActionRunner4.java, an R8-merged Thunk class behind a variant
// switch), with the constructors that fix them. No file constructs them, and each needs classes or members that no
// file holds: 0 an OAuth provider's addition (SettingsStore.addProvider/saveProviderKey, SaveProviderTask); 1 a model
// pick (ChatViewModel2.selectModelEntry, SelectionResult/SelectionSuccess/SelectionError, NameRepository,
// ValidateModelSwitch, ModelGroupUtil); 3 a connector sync (ConnectorSyncTask here is another version's class, not
// the suspend lambda this launches); 4 the voice engine's resolution (ContextHolder2.reload/sync, StateObserver,
// SettingsStore.loadConfig); 5 a provider sign-in (ProviderSignInCoroutine). They belong to ActionRunner4 and move
// back there, bodies unchanged but for name joins, once these exist.
package app.core;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;
import com.priviren.app.data.db.ConnectorEntity;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.State;

/**
 * A Thunk whose invoke branches on variant. Each constructor fixes the variant and places its
 * arguments into eight untyped slots. Parameter names often differ from the field they land in
 * (variant 3's ConnectorRepository parameter is named callback but is stored in input), so
 * invoke's casts follow the constructor's assignments, not the names.
 */
public final class ActionRunner4Other implements Thunk {
    /**
     * The constructors set it only to 0, 1, 3, 4 or 5; invoke throws IllegalStateException for any
     * value it does not match.
     */
    public final int variant;
    public final Object payload;
    public final Object context;
    public final Object scope;
    /**
     * loading and error are the only typed slots, and their contents differ by variant: a Boolean
     * guard in variants 3 and 5, a text state in variant 0, and the config state in variant 1.
     */
    public final MutableState loading;
    public final MutableState error;
    public final Object callback;
    public final Object busy;
    public final Object input;

    /**
     * Variant 3 stores the coroutine scope in scope, the repository in input, the connector in
     * payload, the completion thunk in callback, an extra state in busy and the Android Context in
     * context.
     */
    public ActionRunner4Other(CoroutineScope input, MutableState loading, MutableState error, ConnectorRepository callback, ConnectorEntity busy, Thunk context, MutableState scope, Context payload) {
        this.variant = 3;
        this.scope = input;
        this.loading = loading;
        this.error = error;
        this.input = callback;
        this.payload = busy;
        this.callback = context;
        this.busy = scope;
        this.context = payload;
    }

    /**
     * Variant 1 stores the chosen entry in input, the view model in payload, the settings store in
     * context, the config state in loading and the error handler in callback; error and busy are
     * the two states reset after the pick.
     */
    public ActionRunner4Other(ModelEntry input, ChatViewModel2 payload, CoroutineScope scope, SettingsStore loading, MutableState callback, NameRepository error, MutableState busy, MutableState context) {
        this.variant = 1;
        this.input = input;
        this.payload = payload;
        this.scope = scope;
        this.context = loading;
        this.loading = callback;
        this.callback = error;
        this.error = busy;
        this.busy = context;
    }

    /**
     * Variant 0 stores the name string in input, the provider kind in payload, the store in
     * context, the coroutine scope in scope and the thunk run last in callback; loading and busy
     * are text states, and error holds a Boolean.
     */
    public ActionRunner4Other(String providerKind, ProviderKind loading, SettingsStore callback, CoroutineScope busy, Thunk context, MutableState payload, MutableState scope, MutableState input) {
        this.variant = 0;
        this.input = providerKind;
        this.payload = loading;
        this.context = callback;
        this.scope = busy;
        this.callback = context;
        this.loading = payload;
        this.error = scope;
        this.busy = input;
    }

    /**
     * Variant 5 stores the provider in input, the Context in payload and the store in context;
     * error, busy and callback are states, and callback receives the launched job.
     */
    public ActionRunner4Other(CoroutineScope input, MutableState loading, ProviderInstance callback, Context payload, SettingsStore context, MutableState error, MutableState busy, MutableState scope) {
        this.variant = 5;
        this.scope = input;
        this.loading = loading;
        this.input = callback;
        this.payload = payload;
        this.context = context;
        this.error = error;
        this.busy = busy;
        this.callback = scope;
    }

    /**
     * Variant 4 resets loading, error and busy first; it stores the store in context, the source
     * and target text states in payload and scope, the key string in input, and the function
     * handed to the observer in callback.
     */
    public ActionRunner4Other(MutableState loading, MutableState error, MutableState busy, SettingsStore callback, MutableState payload, MutableState scope, String context, UnaryFunction input) {
        this.variant = 4;
        this.loading = loading;
        this.error = error;
        this.busy = busy;
        this.context = callback;
        this.payload = payload;
        this.scope = scope;
        this.input = context;
        this.callback = input;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Builds and stores a new OAuth provider under a fresh id. The name falls back to the
            // kind's display name when input is blank, and the error state's Boolean is passed as
            // a flag. The trimmed text from busy is saved as that id's key before the save job is
            // launched. callback then runs without waiting for that job.
            case 0: {
                String strTrim = StringUtils.trim((String) this.loading.getValue()).toString();
                String strRandomUuidLike = Strings.randomUuidLike("toString(...)");
                String str = (String) this.input;
                ProviderType OAUTH = ProviderType.oauth;
                boolean blank = StringUtils.isBlank(str);
                ProviderKind providerKind = (ProviderKind) this.payload;
                String strName = blank ? providerKind.displayName : str;
                // An empty trimmed text becomes null: "  " is stored as null, while " abc "
                // becomes "abc".
                String str2 = strTrim.length() == 0 ? null : strTrim;
                Boolean valueOf = (Boolean) this.error.getValue();
                ProviderInstance providerInstance = new ProviderInstance(strRandomUuidLike, strName, providerKind, OAUTH, false, str2, valueOf.booleanValue(), null, false, false, false, null, 32560);
                SettingsStore settingsStore = (SettingsStore) this.context;
                settingsStore.addProvider(providerInstance);
                settingsStore.saveProviderKey(strRandomUuidLike, StringUtils.trim((String) ((MutableState) this.busy).getValue()).toString());
                // The two nulls and the mask 3 follow Kotlin's $default convention: bits 1 and 2
                // leave the first two optional arguments at their defaults.
                CoroutineLauncher.launch$default((CoroutineScope) this.scope, null, null, new SaveProviderTask(settingsStore, providerInstance, null), 3);
                ((Thunk) this.callback).invoke();
                return Unit.INSTANCE;
            }
            // The entry's id goes to the view model. On success, the returned model's key is
            // looked up in the config state, and only if it is found are the store's model groups
            // updated with the config's groups and its default primary group id. On error, a
            // validation job is launched with the error handler. Any other result type throws
            // NoWhenBranchMatchedException.
            case 1: {
                ModelEntry modelEntry = (ModelEntry) this.input;
                if (!(modelEntry instanceof ModelEntry)) {
                    throw new NoWhenBranchMatchedException();
                }
                SelectionResult selectionResultSelectModelEntry = ((ChatViewModel2) this.payload).selectModelEntry(modelEntry.entryId);
                if (selectionResultSelectModelEntry instanceof SelectionSuccess) {
                    ModelEntry3 modelEntry3 = ((SelectionSuccess) selectionResultSelectModelEntry).model;
                    SettingsStore settingsStore3 = (SettingsStore) this.context;
                    MutableState configState = this.loading;
                    ModelEntry3 modelEntry3FindEntryById = ModelPickerScreen.findEntryById(configState, modelEntry3.key);
                    if (modelEntry3FindEntryById != null) {
                        ModelGroupUtil.updateModelGroup(settingsStore3, ((ProviderConfig) configState.getValue()).modelGroups, ((ProviderConfig) configState.getValue()).defaultPrimaryGroupId, modelEntry3FindEntryById);
                    }
                } else {
                    if (!(selectionResultSelectModelEntry instanceof SelectionError)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    NameRepository onError = (NameRepository) this.callback;
                    CoroutineLauncher.launch$default((CoroutineScope) this.scope, null, null, new ValidateModelSwitch(onError, selectionResultSelectModelEntry, null), 3);
                }
                // Runs after either branch; on the error branch it runs right after the launch,
                // without waiting for the job.
                this.error.setValue(null);
                MutableState busyState = (MutableState) this.busy;
                float spacing = UiTokens.spacing;
                busyState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // loading guards against a second sync: when it is already true the call does nothing.
            // Otherwise it is set to true and error is cleared before the task starts; the task
            // receives loading, error and busy.
            case 3: {
                MutableState mutableState29 = this.loading;
                if (!((Boolean) mutableState29.getValue()).booleanValue()) {
                    mutableState29.setValue(Boolean.TRUE);
                    MutableState mutableState211 = this.error;
                    mutableState211.setValue(null);
                    CoroutineLauncher.launch$default((CoroutineScope) this.scope, null, null, new ConnectorSyncTask((ConnectorRepository) this.input, (ConnectorEntity) this.payload, (Thunk) this.callback, mutableState211, (MutableState) this.busy, (Context) this.context, mutableState29, null), 3);
                }
                return Unit.INSTANCE;
            }
            // Clears loading and sets error and busy to false before resolving the engine; these
            // resets happen even when the engine does not change.
            case 4: {
                this.loading.setValue(null);
                Boolean b1 = Boolean.FALSE;
                this.error.setValue(b1);
                ((MutableState) this.busy).setValue(b1);
                Context appContext = ContextHolder2.context;
                // The choice iterates a copy of the sources, while the refresh lookup below walks
                // ContextHolder2.sources directly.
                Iterable sources = CollectionUtils.copyOf(ContextHolder2.sources);
                // Prefer a ready local engine, then a ready system engine, then the configured provider,
                // then any ready engine.
                String resolvedId = "local";
                QuestionSource localSource = null;
                for (Object candidate : sources) {
                    if (((QuestionSource) candidate).getId().equals("local")) {
                        localSource = (QuestionSource) candidate;
                        break;
                    }
                }
                if (localSource == null || !localSource.isReady()) {
                    QuestionSource systemSource = null;
                    for (Object candidate : sources) {
                        if (((QuestionSource) candidate).getId().equals("system")) {
                            systemSource = (QuestionSource) candidate;
                            break;
                        }
                    }
                    if (systemSource != null && systemSource.isReady()) {
                        resolvedId = "system";
                    } else if (((SettingsStore) this.context).loadConfig().provider != null) {
                        resolvedId = "provider";
                    } else {
                        QuestionSource readySource = null;
                        for (Object candidate : sources) {
                            if (((QuestionSource) candidate).isReady()) {
                                readySource = (QuestionSource) candidate;
                                break;
                            }
                        }
                        if (readySource != null) {
                            resolvedId = readySource.getId();
                        }
                    }
                }
                MutableStateFlow selectedEngine = ContextHolder2.selectedEngine;
                // When the resolved id already equals the selected engine, everything up to the
                // sync is skipped, so preferences are not rewritten and nothing is reloaded.
                if (!AppUtilsKt2.objectsEqual(selectedEngine.getValue(), resolvedId)) {
                    selectedEngine.setValue(resolvedId);
                    SharedPreferences sharedPreferences = ContextHolder2.prefs;
                    // A null prefs ends the call with an exception; if the helper returned, throw
                    // null would raise a NullPointerException, so the edit is never reached.
                    if (sharedPreferences == null) {
                        AppUtilsKt2.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // apply writes the choice in the background, so the refresh and reload below
                    // do not wait for disk.
                    sharedPreferences.edit().putString("engineId", resolvedId).apply();
                    QuestionSource selectedSource = null;
                    Iterator it4 = ContextHolder2.sources.iterator();
                    while (it4.hasNext()) {
                        Object next2 = it4.next();
                        if (((QuestionSource) next2).getId().equals(resolvedId)) {
                            selectedSource = (QuestionSource) next2;
                            break;
                        }
                    }
                    // A resolved id with no matching source, such as "provider", skips the refresh
                    // but still reloads and syncs.
                    if (selectedSource != null) {
                        selectedSource.refresh();
                    }
                    ContextHolder2.reload();
                    ContextHolder2.sync();
                }
                // After the engine step, the draft state is overwritten with the current text. The
                // observer is then registered with the draft, key, callback and text, together
                // with a reset action over error and loading.
                State textState = (MutableState) this.payload;
                String str4 = (String) textState.getValue();
                MutableState draftState = (MutableState) this.scope;
                draftState.setValue(str4);
                Context appContext2 = ContextHolder2.context;
                String key = (String) this.input;
                UnaryFunction onSaved = (UnaryFunction) this.callback;
                ContextHolder2.observe(new StateObserver(draftState, key, onSaved, textState, 2), new ResetAction(1, this.error, this.loading));
                return Unit.INSTANCE;
            }
            // Uses the same guard as variant 3. The launched job's handle is stored in the
            // callback state; when loading is already true, the earlier handle stays.
            case 5: {
                MutableState mutableState214 = this.loading;
                if (!((Boolean) mutableState214.getValue()).booleanValue()) {
                    mutableState214.setValue(Boolean.TRUE);
                    ExceptionForwarder exceptionForwarderLaunch = CoroutineLauncher.launch$default((CoroutineScope) this.scope, null, null, new ProviderSignInCoroutine((ProviderInstance) this.input, (Context) this.payload, (SettingsStore) this.context, this.error, (MutableState) this.busy, mutableState214, null), 3);
                    MutableState pendingJobState = (MutableState) this.callback;
                    pendingJobState.setValue(exceptionForwarderLaunch);
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0, 1, 3, 4 and 5 ends here.
            default:
                throw new IllegalStateException("ActionRunner4 kind " + this.variant);
        }
    }
}

/*
 * ActionRunner4's invoke (variants 2 and 8) and the constructors of variants 2 and 8 (built by no in-build file),
 * moved here unchanged. Variant 2 waits for ConfigAuditEntry and SubmitAuditTask, variant 8 for AppendLogTask.
 */
final class ActionRunner4OtherProviderVariants {
    /**
     * Variant 2 stores the audit entry in payload and the coroutine scope in scope; loading is
     * cleared on each run. input, context, callback and busy hold four strings passed to the task
     * in that order, and the task also receives the error state.
     */
    public ActionRunner4(ConfigAuditEntry composer, CoroutineScope input, MutableState loading, String callback, String payload, String context, String busy, MutableState scope) {
        this.variant = 2;
        this.payload = composer;
        this.scope = input;
        this.loading = loading;
        this.input = callback;
        this.context = payload;
        this.callback = context;
        this.busy = busy;
        this.error = scope;
    }

    /**
     * Variant 8 stores two files in payload and context, a string in input, and two long states in
     * callback and busy; all of them go to the append task along with error.
     */
    public ActionRunner4(CoroutineScope input, MutableState loading, MutableState error, File callback, String context, File busy, MutableLongState payload, MutableLongState scope) {
        this.variant = 8;
        this.scope = input;
        this.loading = loading;
        this.error = error;
        this.payload = callback;
        this.input = context;
        this.context = busy;
        this.callback = payload;
        this.busy = scope;
    }

    @Override
    public final Object invoke() {
        // Only variant 2 is matched; every other value, not just 8, takes the default branch.
        switch (this.variant) {
            case 2: {
                this.loading.setValue(null);
                ConfigAuditEntry auditEntry = (ConfigAuditEntry) this.payload;
                SubmitAuditTask submitAuditTask = new SubmitAuditTask((String) this.input, (String) this.context, (String) this.callback, (String) this.busy, auditEntry, this.error, null);
                CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, submitAuditTask, 3);
                return Unit.INSTANCE;
            }
            default: {
                // Sets loading to false and error to true before the launch, so both flags change
                // before the task runs.
                this.loading.setValue(Boolean.FALSE);
                MutableState mutableState218 = this.error;
                mutableState218.setValue(Boolean.TRUE);
                CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, new AppendLogTask((File) this.payload, (String) this.input, (File) this.context, (MutableLongState) this.callback, (MutableLongState) this.busy, mutableState218, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
