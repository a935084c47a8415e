/*
 * Zero-argument action with two modes fixed by the constructor used: mode 0 starts a connect job
 * on a ProviderRegistry from form state, mode 1 sends values through an EventBus, then sets a
 * Boolean state false and runs onDone. The Object-typed fields are shared between modes and hold
 * different types in each, so invoke casts them per branch and a field's name does not tell what
 * it holds in a given mode.
 */
package app.core;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 两种点击动作之一，按 state 选择 invoke 的分支，字段为所需的捕获值。 */
public final class DeferredAction4
        implements Thunk {
    public final int state; // 选择 invoke 的分支：0 或 1
    public final Object viewModel;
    public final Object settings;
    public final boolean flag;
    public final MutableState nameState;
    public final MutableState pathState;
    public final Object valueState;
    public final Object boolState;
    public final Object onDone;

    /**
     * Mode 0: nameState holds the chosen Backend, pathState the display name text, valueState the
     * start path text, boolState a Boolean, and onDone a one-argument callback.
     */
    public DeferredAction4(
            ProviderRegistry viewModel,
            SnapshotStateMap settings,
            boolean flag,
            MutableState nameState,
            MutableState pathState,
            MutableState valueState,
            MutableState boolState,
            UnaryFunction onDone) {
        this.state = 0;
        this.viewModel = viewModel;
        this.settings = settings;
        this.flag = flag;
        this.nameState = nameState;
        this.pathState = pathState;
        this.valueState = valueState;
        this.boolState = boolState;
        this.onDone = onDone;
    }

    /**
     * Mode 1: valueState and boolState are plain Strings, nameState holds a String, pathState a
     * Boolean, and onDone a no-argument Thunk.
     */
    public DeferredAction4(
            boolean flag,
            EventBus viewModel,
            ApiKeyEntry settings,
            String valueState,
            String boolState,
            Thunk onDone,
            MutableState nameState,
            MutableState pathState) {
        this.state = 1;
        this.flag = flag;
        this.viewModel = viewModel;
        this.settings = settings;
        this.valueState = valueState;
        this.boolState = boolState;
        this.onDone = onDone;
        this.nameState = nameState;
        this.pathState = pathState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object callback2Remember = this.onDone;
        MutableState mutableStateRemember2 = this.pathState;
        Object obj = this.boolState;
        Object obj2 = this.valueState;
        Object obj3 = this.settings;
        State value = this.nameState;
        Object obj4 = this.viewModel;
        boolean z = this.flag;
        switch (this.state) {
            case 0:
                {
                    String type = ((Backend) value.getValue()).type;
                    // The display name here and the start path below are both trimmed, so
                    // surrounding spaces never reach the job.
                    String displayName = StringUtils.trim((String) mutableStateRemember2.getValue()).toString();
                    RcloneRequest values = ((SnapshotStateMap) obj3).snapshot().request;
                    ProviderRegistry providerRegistry = (ProviderRegistry) obj4;
                    boolean booleanValue = ((Boolean) ((MutableState) obj).getValue()).booleanValue();
                    // With flag true no completion dispatcher is built and the job gets null;
                    // otherwise onDone is wrapped together with the registry.
                    LambdaDispatcher4 lambdaDispatcherV1 =
                            z ? null : new LambdaDispatcher4(providerRegistry, 0, (UnaryFunction) callback2Remember);
                    AppUtilsKt2.checkParameterNotNull(displayName, "displayName");
                    AppUtilsKt2.checkParameterNotNull(values, "values");
                    String startPath = StringUtils.trim((String) ((MutableState) obj2).getValue()).toString();
                    AppUtilsKt2.checkParameterNotNull(startPath, "startPath");
                    // The busy flag blocks a second start: while a job runs the click does
                    // nothing, otherwise busy is raised and old errors are reset before the job is
                    // launched with every value gathered above.
                    if (!((Boolean) providerRegistry.busy.getValue()).booleanValue()) {
                        providerRegistry.busy.setValue(null, Boolean.TRUE);
                        providerRegistry.errors.reset(null);
                        CoroutineLauncher.launch(
                                CardColors.scopeOf(providerRegistry), // scope.launch {…}
                                null,
                                null,
                                new RcloneConnectJob(
                                        providerRegistry,
                                        booleanValue,
                                        lambdaDispatcherV1,
                                        values,
                                        type,
                                        displayName,
                                        startPath,
                                        null),
                                3);
                    }
                    return unit;
                }
            default:
                {
                    EventBus eventBus = (EventBus) obj4;
                    // With flag set, the key of the settings entry is posted along with the name;
                    // otherwise the two captured strings and the name are published.
                    if (z) {
                        int i = SkillScreenKt.zero;
                        EventBus.post(
                                eventBus, (String) value.getValue(), ((ApiKeyEntry) obj3).key, 4);
                    } else {
                        int i2 = SkillScreenKt.zero;
                        eventBus.publish(
                                (String) obj2, (String) obj, (String) value.getValue());
                    }
                    // After either send the Boolean state is set false, and only then is onDone
                    // run.
                    mutableStateRemember2.setValue(Boolean.FALSE);
                    ((Thunk) callback2Remember).invoke();
                    return unit;
                }
        }
    }
}
