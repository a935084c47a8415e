/*
 * Renders the body of a settings scaffold for a connector and picks one of two views. With no
 * connector entity, it reads the current tool list, prompt list, enabled flag, name, version,
 * description and status from shared state holders. It then builds or reuses remembered callbacks
 * that write back into those holders and passes everything to ListFactory2.NewConnectorForm. With
 * an entity present, it shows ConnectorUi.ConnectorDetailScreen for that entity with the enabled
 * tools list. In both cases a box of fixed height follows; the caller owns the holders, and writes
 * through them make the composables that read them recompose.
 */
package app.core;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.data.db.ConnectorEntity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Works as a three-argument composable lambda: invoke receives the scaffold scope, the Composer
 * and the change bitmask, in that order.
 */
public final class ConnectorSettingsScreen implements TripleFunction {
    /**
     * Dependencies and state holders taken from the enclosing screen; invoke only reads them or
     * passes them on to remembered callbacks and child composables.
     */
    public final ConnectorEntity connector;
    public final ReflectionDao settings;
    public final CoroutineScope actions;
    public final ConnectorRepository session;
    public final Thunk onDismiss;
    public final MutableState toolList;
    public final MutableState promptList;
    public final MutableState enabledState;
    public final MutableState nameState;
    public final MutableState versionState;
    public final MutableState descriptionState;
    public final MutableState statusState;
    public final MutableState countState;
    public final MutableState filterState;
    public final MutableState sortState;
    public final MutableState searchState;
    public final MutableState pageState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableIntState onSelect;
    public final MutableState extraState;
    public final MutableState enabledTools;

    public ConnectorSettingsScreen(ConnectorEntity connector, ReflectionDao settings, CoroutineScope actions, ConnectorRepository session, Thunk onDismiss, MutableState toolList, MutableState promptList, MutableState enabledState, MutableState nameState, MutableState versionState, MutableState descriptionState, MutableState statusState, MutableState countState, MutableState filterState, MutableState sortState, MutableState searchState, MutableState pageState, MutableState errorState, MutableState loadingState, MutableIntState onSelect, MutableState extraState, MutableState enabledTools) {
        this.connector = connector;
        this.settings = settings;
        this.actions = actions;
        this.session = session;
        this.onDismiss = onDismiss;
        this.toolList = toolList;
        this.promptList = promptList;
        this.enabledState = enabledState;
        this.nameState = nameState;
        this.versionState = versionState;
        this.descriptionState = descriptionState;
        this.statusState = statusState;
        this.countState = countState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.searchState = searchState;
        this.pageState = pageState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.onSelect = onSelect;
        this.extraState = extraState;
        this.enabledTools = enabledTools;
    }

    /**
     * Casts its three arguments, then either emits content or skips; every path returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ScaffoldScope scope = (ScaffoldScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsScaffold");
        // Skips only when the change mask shows no change and the composer allows skipping. For
        // example, changed = 16 gives 16 & 17 = 16, so if getSkipping() is true the else branch
        // runs; changed = 17 gives 17, which is not 16, so the body runs.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            // Each remembered value below is compared by reference with this sentinel. A match
            // means the slot holds nothing yet, so the callback is created and stored with
            // updateRememberedValue.
            Object empty = ThemeDefaults2.defaultSpacing;
            ConnectorEntity connectorEntity = this.connector;
            // A null connector sends control to the new-connector form; otherwise the existing
            // connector's detail screen is shown.
            if (connectorEntity == null) {
                composer.startReplaceGroup(-783012220);
                List tools = (List) this.toolList.getValue();
                List prompts = (List) this.promptList.getValue();
                boolean enabled = ((Boolean) this.enabledState.getValue()).booleanValue();
                MutableState nameState = this.nameState;
                String name = (String) nameState.getValue();
                composer.startReplaceGroup(806030564);
                Object nameCallback = composer.rememberedValue();
                // No key is checked for setters that capture only a state holder, so each one is
                // created once and reused on every later recomposition.
                if (nameCallback == empty) {
                    nameCallback = new StateSetter(nameState, 12);
                    composer.updateRememberedValue(nameCallback);
                }
                UnaryFunction nameSetter = (UnaryFunction) nameCallback;
                composer.endReplaceGroup();
                MutableState versionState = this.versionState;
                VersionInfo version = (VersionInfo) versionState.getValue();
                composer.startReplaceGroup(806034279);
                Object versionCallback = composer.rememberedValue();
                if (versionCallback == empty) {
                    versionCallback = new StateSetter(versionState, 13);
                    composer.updateRememberedValue(versionCallback);
                }
                UnaryFunction versionSetter = (UnaryFunction) versionCallback;
                composer.endReplaceGroup();
                String description = (String) this.descriptionState.getValue();
                StatusInfo status = (StatusInfo) this.statusState.getValue();
                composer.startReplaceGroup(806039369);
                Object resetCallback = composer.rememberedValue();
                if (resetCallback == empty) {
                    MutableState filterState = this.filterState;
                    MutableState sortState = this.sortState;
                    MutableState countState = this.countState;
                    MutableState searchState = this.searchState;
                    MutableState pageState = this.pageState;
                    // The reset thunk captures the count, filter, sort, search and page holders.
                    // None of them is checked with changed, so it is built once for its slot.
                    resetCallback = new StatesThunk(countState, filterState, sortState, searchState, pageState);
                    composer.updateRememberedValue(resetCallback);
                }
                Thunk resetThunk = (Thunk) resetCallback;
                // The value that BackupUtils.writeAndRead returns stands in for rememberedValue
                // here and is tested against the same sentinel.
                Object errorCallback = BackupUtils.writeAndRead(806048161, composer, false);
                if (errorCallback == empty) {
                    MutableState errorState = this.errorState;
                    errorCallback = new StateSetter(errorState, 14);
                    composer.updateRememberedValue(errorCallback);
                }
                UnaryFunction errorSetter = (UnaryFunction) errorCallback;
                composer.endReplaceGroup();
                composer.startReplaceGroup(806049875);
                ReflectionDao settings = this.settings;
                // The settings action is rebuilt whenever the settings object differs from the one
                // seen in the previous composition, so it does not hold an outdated reference.
                boolean settingsChanged = composer.changed(settings);
                Object settingsCallback = composer.rememberedValue();
                if (settingsChanged || settingsCallback == empty) {
                    settingsCallback = new DaoAction(5, settings);
                    composer.updateRememberedValue(settingsCallback);
                }
                Function2 settingsAction = (Function2) settingsCallback;
                Object loadingCallback = BackupUtils.writeAndRead(806053064, composer, false);
                MutableState loadingState = this.loadingState;
                if (loadingCallback == empty) {
                    loadingCallback = new StateSetter(loadingState, 15);
                    composer.updateRememberedValue(loadingCallback);
                }
                UnaryFunction loadingSetter = (UnaryFunction) loadingCallback;
                composer.endReplaceGroup();
                composer.startReplaceGroup(806057749);
                // The non-short-circuit OR makes composer.changed run for both actions and session
                // on every pass, so each value is recorded. Only these two are keys; the state
                // holders that the save handler captures are passed in without being checked.
                boolean dependenciesChanged = composer.changed(this.actions) | composer.changed(this.session);
                Object saveCallback = composer.rememberedValue();
                if (dependenciesChanged || saveCallback == empty) {
                    MutableState filterState = this.filterState;
                    MutableState sortState = this.sortState;
                    CoroutineScope actions = this.actions;
                    MutableState descriptionState = this.descriptionState;
                    MutableState statusState = this.statusState;
                    ConnectorRepository session = this.session;
                    MutableIntState onSelect = this.onSelect;
                    MutableState countState = this.countState;
                    MutableState searchState = this.searchState;
                    MutableState extraState = this.extraState;
                    saveCallback = new ConnectorSaveHandler(actions, descriptionState, statusState, session, onSelect, loadingState, countState, filterState, sortState, searchState, extraState);
                    composer.updateRememberedValue(saveCallback);
                }
                UnaryFunction saveHandler = (UnaryFunction) saveCallback;
                composer.endReplaceGroup();
                // The form receives each current value together with its setter, so edits go back
                // into the holders and are read again on the next recomposition.
                ListFactory2.NewConnectorForm(this.settings, tools, prompts, enabled, name, nameSetter, version, versionSetter, description, status, resetThunk, errorSetter, settingsAction, loadingSetter, saveHandler, composer, 12779520, 3126);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-779348237);
                // A movable group keyed by the connector id ties the detail screen's remembered
                // state to that connector. Switching to a different id does not reuse slots from
                // the previous one.
                composer.startMovableGroup(806146290, connectorEntity.getId());
                List enabledToolList = (List) this.enabledTools.getValue();
                composer.startReplaceGroup(806152962);
                Object selectCallback = composer.rememberedValue();
                // The select thunk captures onSelect with argument 0 and has no key, so it is
                // built once.
                if (selectCallback == empty) {
                    MutableIntState onSelect = this.onSelect;
                    selectCallback = new IntStateAction(onSelect, 0);
                    composer.updateRememberedValue(selectCallback);
                }
                Thunk selectThunk = (Thunk) selectCallback;
                composer.endReplaceGroup();
                ConnectorUi.ConnectorDetailScreen(this.session, this.connector, enabledToolList, selectThunk, this.onDismiss, composer, 3072);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            // Emitted after both branches, so whenever the body runs the content ends with a box
            // of height 24.
            AetherUiUtils.ColumnBox(composer, UiCalls.height(Modifier.Companion, 24));
        } else {
            // Nothing changed and skipping is allowed, so the content emitted earlier is kept
            // unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
