/*
 * Coroutine body that makes sure the repository state names an existing voice input group and an
 * existing voice output group. When either is missing, it creates a default group from built-in
 * system speech entries and saves the state. It then initializes `VoiceRuntime`, launches
 * `VoiceRuntimeLambda` in the runtime's scope, publishes the selected provider id, expands the
 * panel on the first run only, and refreshes `FlutterMethodCall`. Nothing in the body suspends,
 * and `invoke` runs it directly.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;
import app.core.ModelGroup;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.util.Log;

import java.util.List;
import app.core.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.core.Lists;

public final class VoiceGroupSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ModelRepository $repository;
    public final Context $context;
    public final String $selectedProviderId;
    public final MutableState $selectedProviderState;
    public final MutableState $statusState;

    /**
     * Captured values are stored as given, with no null checks.
     */
    public VoiceGroupSetup(ModelRepository modelRepository, Context context, String string, MutableState mutableState, MutableState mutableState1, Continuation continuation) {
        super(2, continuation);
        this.$repository = modelRepository;
        this.$context = context;
        this.$selectedProviderId = string;
        this.$selectedProviderState = mutableState;
        this.$statusState = mutableState1;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        JK coroutineSingletons = JK.COROUTINE_SUSPENDED;
        // Checked before any work, so a failed resume value stops the body here.
        ResultUtils.checkResult(object);



        // Auto-create default Voice Input group if none exists


        Object inputLock = this.$repository.lock;
        ModelRepository modelRepository = this.$repository;
        // The load, the existence check, the append and the save all run under the repository
        // lock. Code holding the same lock therefore never sees a group added before its id is
        // recorded and saved.
        synchronized (inputLock) {
            modelRepository.ensureLoaded();
            ModelState modelState = modelRepository.getState();
            String voiceInputId = modelState.voiceInputGroupId;
            // An id that is set but matches no group in the list counts as missing, so a dangling
            // id causes a new group to be created.
            boolean alreadyExists = voiceInputId != null && ((List<ModelGroup>) modelState.groups).stream().anyMatch(g -> Intrinsics.areEqual(g.id, voiceInputId));
            if (!alreadyExists) {
                ModelGroup group = new ModelGroup(
                        "Voice Input",
                        Lists.arrayToList(new String[]{"__builtin_system_speech__" + "/system-asr-online", "__builtin_system_speech__" + "/system-asr-offline"}),
                        null, null, null, null, 249
                );

                modelState.groups.add(group);
                // The new group's id is recorded so a later run finds it and does not create
                // another one.
                modelState.voiceInputGroupId = group.id;
                modelRepository.saveState(modelState);
                // Only the first 8 characters of the new id are logged.
                Log.i("ProviderRepo", "[Voice] auto-created default Voice Input group " + StringUtils.takeFirst(8, group.id) + " [System ASR online+offline]");
            }
        }


        // Auto-create default Voice Output group if none exists
        Object outputLock = this.$repository.lock;
        ModelRepository outputRepository = this.$repository;
        // The lock is taken again on its own, and the state is re-read, so the output check sees
        // the input group already saved.
        synchronized (outputLock) {
            outputRepository.ensureLoaded();
            ModelState modelState = outputRepository.getState();
            String outputId = modelState.voiceOutputGroupId;
            boolean exists = outputId != null && ((List<ModelGroup>) modelState.groups).stream().anyMatch(g -> Intrinsics.areEqual(g.id, outputId));
            // As with input, the group is created when the id is null or points at no existing
            // group.
            if (!exists) {
                ModelGroup group = new ModelGroup(
                        "Voice Output",
                        Lists.arrayToList(new String[]{"__builtin_system_speech__" + "/system-tts"}),
                        null, null, null, null, 249
                );

                modelState.groups.add(group);
                modelState.voiceOutputGroupId = group.id;
                outputRepository.saveState(modelState);
                Log.i("ProviderRepo", "[Voice] auto-created default Voice Output group " + StringUtils.takeFirst(8, group.id) + " [System Voice (Auto)]");
            }
        }


        // `initialize` runs before the launch, so the launched work finds the runtime set up with
        // this context.
        VoiceRuntime.INSTANCE.initialize(this.$context);
        CoroutineLauncher.start(VoiceRuntime.scope, null, null, new VoiceRuntimeLambda(2, null), 3);

        float defaultSize = VoicePanelKt.defaultSize;
        this.$selectedProviderState.setValue(this.$selectedProviderId);


        // The flag is cleared before expanding, so the panel opens only once while the flag stays
        // false.
        if (VoiceSetupFlags.firstRun) {
            VoiceSetupFlags.firstRun = false;
            VoicePanelKt.setPanelExpanded(this.$statusState, true);
        }


        Context context = FlutterMethodCall.context;
        FlutterMethodCall.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ModelRepository modelRepository = this.$repository;
        Context context = this.$context;
        String string = this.$selectedProviderId;
        MutableState mutableState = this.$selectedProviderState;
        MutableState mutableState1 = this.$statusState;
        return new VoiceGroupSetup(modelRepository, context, string, mutableState, mutableState1, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // Throws `ClassCastException` if the arguments are not a `CoroutineScope` and a
        // `Continuation`.
        VoiceGroupSetup setup = (VoiceGroupSetup) this.create((CoroutineScope) object, (Continuation) object1);
        Unit unit = Unit.INSTANCE;
        // The return value of `invokeSuspend` is discarded, and `invoke` always returns `Unit`.
        setup.invokeSuspend(unit);
        return unit;
    }
}
