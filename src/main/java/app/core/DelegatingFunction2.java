/*
 * Compose callback that captures up to eight arguments plus an int of changed flags. Each time it
 * is called with a Composer, it re-invokes the composable chosen by kind with the captured
 * arguments. Each constructor puts its arguments into the slots that the matching invoke case
 * reads, so slot order differs per kind. Kinds 0 through 5 have their own case, and any other
 * kind, including 6, reaches the audio input settings.
 */
package app.core;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

public final class DelegatingFunction2 implements Function2 {
    /**
     * Selects the call in invoke: 0 is the provider picker, 1 is PopUntilScaffoldChange, 2 is the
     * chat screens, 3 is the assistant block, 4 is the add-connector dialog, 5 is the app
     * scaffold, and any other value is the audio input settings.
     */
    public final int kind;
    /**
     * The slots arg0 to arg7 hold differently typed values per kind. Their meaning is fixed only
     * by the constructor that filled them and the case that casts them.
     */
    public final Object arg0;
    public final Object arg5;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg6;
    public final Object arg7;
    /**
     * Changed flags from the composable's own call, passed back with bit 0 set.
     */
    public final int flags;

    /**
     * General constructor for any kind. The caller must fill the slots with the types that kind's
     * invoke case casts to, or invoke throws ClassCastException.
     */
    public DelegatingFunction2(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, AnyFunction arg6, Object arg7, int flags, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        Unit unit = Unit.INSTANCE;
        Object arg7 = this.arg7;
        Object arg4 = this.arg4;
        Object arg2 = this.arg2;
        int flags = this.flags;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        Object arg6 = this.arg6;
        Object arg5 = this.arg5;
        Object arg3 = this.arg3;
        switch (this.kind) {
            case 0:
                // flags | 1 sets the lowest bit before updateChangedFlags adjusts the flags for
                // the re-invocation. For example, stored flags of 6 become 7.
                ProviderPicker.show((ProviderKind) arg0, (PresetChoice) arg1, (ProviderType) arg2, (SettingsStore) arg3, (PresetList) arg4, (Function0) arg5, (Function0) arg6, (Function0) arg7, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                ComparisonHelper.PopUntilScaffoldChange((Callbacks) arg0, (ComposableLambdaImpl) arg1, (ComposableLambdaImpl) arg2, (Modifier) arg3, (TripleFunction) arg4, (String) arg5, (Function4) arg6, (PagerStateHolder) arg7, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 2:
                // The slots are passed out of numeric order: arg3, the settings store, goes
                // second, matching where the kind 2 constructor stored it.
                ChatScreens.show((ChatRepository) arg0, (SettingsStore) arg3, (ScreenConfig) arg1, (ScreenController) arg2, (ReflectionDao) arg4, (ScreenStateHolder) arg5, (NavHostController) arg6, (OffsetMath) arg7, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 3:
                ListFactory2.showBlock((AssistantBlock) arg0, (List) arg1, (Function0) arg5, (Function0) arg6, (UnaryFunction) arg2, (UnaryFunction) arg3, (Function0) arg7, (Function0) arg4, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 4:
                ConnectorUi.AddConnectorDialog((ConnectorRepository) arg0, (Function0) arg5, (UnaryFunction) arg1, (CoroutineScope) arg2, (String) arg3, (String) arg4, (String) arg6, (ConnectorDialogState) arg7, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 5:
                AppUtils4.AppScaffold((PaneLayoutDirective) arg0, (PaneValue) arg1, (ComposableLambdaImpl) arg2, (ComposableLambdaImpl) arg3, (Modifier) arg4, (TripleFunction) arg5, (Function4) arg6, (PagerStateHolder) arg7, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            default:
                InputKind inputKind = InputKind.AUDIO_INPUT;
                // Reached for kind 6 through the dedicated constructor, which put the settings
                // store in arg3 and the select handler in arg7 to line up with this call.
                ComposeSupport.AudioInputSettings((SettingsStore) arg3, (String) arg0, (InputOptions) arg1, (String) arg2, (String) arg4, (UnaryFunction) arg7, (Function0) arg5, (Function0) arg6, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
        }
    }

    /**
     * Builds the kind 6 variant, which invoke sends through the default branch.
     */
    public DelegatingFunction2(SettingsStore settingsStore, String title, InputOptions inputOptions, String label, String description, UnaryFunction onSelect, Function0 onConfirm, Function0 onDismiss, int flags) {
        this.kind = 6;
        InputKind inputKind = InputKind.AUDIO_INPUT;
        this.arg3 = settingsStore;
        this.arg0 = title;
        this.arg1 = inputOptions;
        this.arg2 = label;
        this.arg4 = description;
        this.arg7 = onSelect;
        this.arg5 = onConfirm;
        this.arg6 = onDismiss;
        this.flags = flags;
    }

    /**
     * Kind 4 variant for the add-connector dialog. Its three strings go into arg3, arg4 and arg6.
     */
    public DelegatingFunction2(ConnectorRepository connectorRepository, Function0 onDismiss, UnaryFunction onResult, CoroutineScope scope, String first, String second, String third, ConnectorDialogState dialogState, int flags) {
        this.kind = 4;
        this.arg0 = connectorRepository;
        this.arg5 = onDismiss;
        this.arg1 = onResult;
        this.arg2 = scope;
        this.arg3 = first;
        this.arg4 = second;
        this.arg6 = third;
        this.arg7 = dialogState;
        this.flags = flags;
    }

    /**
     * Kind 3 variant. The four actions and two handlers are spread over arg2 to arg7 so that
     * invoke can pass them in showBlock's parameter order.
     */
    public DelegatingFunction2(AssistantBlock assistantBlock, List list, Function0 firstAction, Function0 secondAction, UnaryFunction firstHandler, UnaryFunction secondHandler, Function0 thirdAction, Function0 fourthAction, int flags) {
        this.kind = 3;
        this.arg0 = assistantBlock;
        this.arg1 = list;
        this.arg5 = firstAction;
        this.arg6 = secondAction;
        this.arg2 = firstHandler;
        this.arg3 = secondHandler;
        this.arg7 = thirdAction;
        this.arg4 = fourthAction;
        this.flags = flags;
    }

    /**
     * Kind 2 variant. settingsStore sits in arg3 because invoke passes it second to
     * ChatScreens.show.
     */
    public DelegatingFunction2(ChatRepository chatRepository3, SettingsStore settingsStore, ScreenConfig screenConfig, ScreenController screenController, ReflectionDao reflectionDao, ScreenStateHolder screenStateHolder, NavHostController stableState, OffsetMath offsetMath, int flags) {
        this.kind = 2;
        this.arg0 = chatRepository3;
        this.arg3 = settingsStore;
        this.arg1 = screenConfig;
        this.arg2 = screenController;
        this.arg4 = reflectionDao;
        this.arg5 = screenStateHolder;
        this.arg6 = stableState;
        this.arg7 = offsetMath;
        this.flags = flags;
    }
}
