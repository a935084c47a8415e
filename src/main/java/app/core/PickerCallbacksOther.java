// Kind 2 of PickerCallbacks (app/core/PickerCallbacks.java, three callbacks R8 merged behind a kind switch), with the
// constructor that builds it: only TeamArtifactContent (out of the build) constructs it. It downloads a team artifact's
// version through ArtifactDownloadTask, which waits for loadVersionFileChanges (the container's artifact-versions part,
// AppServicesOther.kt); it belongs to PickerCallbacks and moves back there, body unchanged, once that compiles.
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.priviren.app.AetherApp;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class PickerCallbacksOther implements Function2 {
    public final int kind;
    public final CoroutineScope scope;
    public final Object target;
    public final Context context;
    public final Object subject;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                VersionView view = (VersionView) obj;
                String path2 = (String) obj2;
                CoroutineLauncher.launch(this.scope, null, null, new ArtifactDownloadTask(view, path2, (AetherApp) this.target, this.context, (String) this.subject, this.primaryState, this.secondaryState, null), 3);
                return Unit.INSTANCE;
        }
    }

    public PickerCallbacksOther(CoroutineScope scope, MutableState primaryState, MutableState secondaryState, Context context, AetherApp target, String subject) {
        this.kind = 2;
        this.scope = scope;
        this.target = target;
        this.context = context;
        this.subject = subject;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }
}
