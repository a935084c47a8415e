/*
 * Coroutine body that starts installing a local speech model, doing nothing when the model is null
 * or force is true. After LocalAsrModelStore.init, it reads the shared ModelDownloader.events
 * state. It continues only when that state is not Downloading, InstallingState or Extracting for
 * this same model id. It then chooses between an install from app assets and a download, publishes
 * the matching starting state to events, and launches LocalAsrInstaller.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Result;
import app.core.K31;
import app.core.Ll0;
import app.core.CoroutineEffects;
import kotlin.jvm.functions.Function2;
import app.core.cJ0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.Job;

import android.content.Context;

import java.io.File;

public final class AsrModelPreloader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalSpeechModel model;
    public final boolean force;
    public final Context context;

    public AsrModelPreloader(LocalSpeechModel localSpeechModel, boolean z, Context context, Continuation continuation) {
        super(2, continuation);
        this.model = localSpeechModel;
        this.force = z;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AsrModelPreloader(this.model, this.force, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AsrModelPreloader)(create((CoroutineScope)scope, (Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here before any work starts.
        kotlin.ResultKt.throwOnFailure(result);
        LocalSpeechModel localSpeechModel = this.model;
        if (localSpeechModel != null && !this.force) {
            File file = LocalAsrModelStore.filesRoot;
            Context context = this.context;
            LocalAsrModelStore.init(context);
            ModelDownloader modelDownloader = ModelDownloader.INSTANCE;
            Context applicationContext = context.getApplicationContext();
            Ll0.w(applicationContext, "getApplicationContext(...)");
            MutableStateFlow mutableState = ModelDownloader.events;
            InitialModelState state = (InitialModelState) mutableState.getValue();
            boolean z = state instanceof Downloading;
            String modelId = localSpeechModel.modelId;
            boolean bundled = false;
            // Only restart when the current state belongs to another model
            if (z ? !((Downloading) state).modelId.equals(modelId)
                    : state instanceof InstallingState ? !((InstallingState) state).modelId.equals(modelId)
                    : state instanceof Extracting ? !((Extracting) state).modelId.equals(modelId) : true) {
                // The earlier install job is cancelled before ModelDownloader.callback is replaced
                // by the new launch.
                Job job = ModelDownloader.callback;
                if (job != null) {
                    job.cancel(null);
                }
                ModelBundleInstaller modelBundleInstaller = ModelBundleInstaller.INSTANCE;
                // Only the CHINESE_MODEL is looked up in the app assets, and only while it is
                // absent from corruptedModels; every other model keeps bundled false and is
                // downloaded.
                if (modelId.equals(VoskModelCatalog.CHINESE_MODEL.modelId) && !ModelBundleInstaller.corruptedModels.contains(modelId)) {
                    String string = "asr-models/".concat(localSpeechModel.zipFileName);
                    Object found;
                    try {
                        applicationContext.getAssets().openFd(string).close();
                        found = Boolean.TRUE;
                    } catch (Throwable e) {
                        found = cJ0.B(e);
                    }
                    // When K31.a(found) is non-null, the openFd probe is repeated with open(),
                    // which also works for compressed assets that openFd rejects; if open()
                    // throws, found becomes FALSE.
                    if (K31.a(found) != null) {
                        Object opened;
                        try {
                            applicationContext.getAssets().open(string).close();
                            opened = Boolean.TRUE;
                        } catch (Throwable e) {
                            opened = cJ0.B(e);
                        }
                        Boolean missing = Boolean.FALSE;
                        found = (Boolean) (opened instanceof Result.Failure ? missing : opened);
                    }
                    bundled = (Boolean) found;
                }
                // Bundled models start in InstallingState, while the rest start as Downloading
                // with 0 of approxBytes done.
                mutableState.setValue(bundled ? new InstallingState(modelId, null) : new Downloading(0L, localSpeechModel.approxBytes, modelId));
                // The LocalAsrInstaller job is launched on ModelDownloader.scope and kept in
                // callback so the next start can cancel it.
                ModelDownloader.callback = CoroutineEffects.S(ModelDownloader.scope, null, null, new LocalAsrInstaller(localSpeechModel, bundled, applicationContext, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
