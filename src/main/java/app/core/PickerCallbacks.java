package app.core;

import android.content.Context;
import android.net.Uri;

import com.priviren.app.AetherApp;

import app.core.Td0;
import app.core.iV;
import app.core.uG1;

/**
 * Three callbacks sharing fields; kind, set only by the constructor, decides how subject and
 * target are cast. Kind 0: ToolState and MutableState2; kind 1: ToolState and Uri; kind 2: String
 * and AetherApp.
 */
public final class PickerCallbacks implements Td0 {
    public final int kind;
    public final iV scope;
    public final Object target;
    public final Context context;
    public final Object subject;
    public final MutableState2 primaryState;
    public final MutableState2 secondaryState;

    public PickerCallbacks(iV scope, ToolState subject, Uri target, Context context, MutableState2 primaryState, MutableState2 secondaryState) {
        this.kind = 1;
        this.scope = scope;
        this.subject = subject;
        this.target = target;
        this.context = context;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String name = (String) obj;
                String path = (String) obj2;
                // primaryState is cleared on the calling thread before the job is launched, so it
                // changes even if the job later fails.
                this.primaryState.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(this.scope, null, null, new MountAddJob2(this.context, (ToolState) this.subject, name, path, this.secondaryState, (MutableState2) this.target, null), 3);
                return uG1.a;
            case 1:
                String name2 = (String) obj;
                boolean isUri = ((Boolean) obj2).booleanValue();
                // Kind 1 changes no state here; both states go to the job.
                CoroutineLauncher.launch(this.scope, null, null, new MountAddJob((ToolState) this.subject, (Uri) this.target, name2, isUri, this.context, this.primaryState, this.secondaryState, null), 3);
                return uG1.a;
            default:
                VersionView view = (VersionView) obj;
                String path2 = (String) obj2;
                CoroutineLauncher.launch(this.scope, null, null, new ArtifactDownloadTask(view, path2, (AetherApp) this.target, this.context, (String) this.subject, this.primaryState, this.secondaryState, null), 3);
                return uG1.a;
        }
    }

    public PickerCallbacks(iV scope, MutableState2 primaryState, MutableState2 secondaryState, Context context, AetherApp target, String subject) {
        this.kind = 2;
        this.scope = scope;
        this.target = target;
        this.context = context;
        this.subject = subject;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    /**
     * Constructor parameter order picks the kind, and each constructor's parameter types match the
     * casts its kind performs in invoke.
     */
    public PickerCallbacks(iV scope, MutableState2 primaryState, Context context, ToolState subject, MutableState2 secondaryState, MutableState2 target) {
        this.kind = 0;
        this.scope = scope;
        this.primaryState = primaryState;
        this.context = context;
        this.subject = subject;
        this.secondaryState = secondaryState;
        this.target = target;
    }
}
