/*
 * Two-argument callback that launches a mount-adding coroutine job in the stored scope, and which
 * job it launches depends on the constructor that built it. In kind 0 the arguments are read as a
 * name and a path. It sets primaryState to false and then launches MountAddJob2 with the context,
 * the ToolState subject, both strings, secondaryState and the MutableState target. In kind 1 the
 * arguments are read as a name and a Boolean, and it launches MountAddJob with the Uri target and
 * both states. Any other kind throws IllegalArgumentException.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.net.Uri;

import com.priviren.app.AetherApp;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Three callbacks sharing fields; kind, set only by the constructor, decides how subject and
 * target are cast. Kind 0: ToolState and MutableState<Any?>; kind 1: ToolState and Uri; kind 2: String
 * and AetherApp.
 */
public final class PickerCallbacks implements Function2 {
    public final int kind;
    public final CoroutineScope scope;
    public final Object target;
    public final Context context;
    public final Object subject;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public PickerCallbacks(CoroutineScope scope, ToolState subject, Uri target, Context context, MutableState primaryState, MutableState secondaryState) {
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
                // primaryState is cleared on the calling thread before the launch, so the change
                // is visible before the job starts to run.
                this.primaryState.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(this.scope, null, null, new MountAddJob2(this.context, (ToolState) this.subject, name, path, this.secondaryState, (MutableState) this.target, null), 3);
                return Unit.INSTANCE;
            case 1:
                String name2 = (String) obj;
                // obj2 must be a Boolean: a null fails on unboxing and any other type fails the
                // cast.
                boolean isUri = ((Boolean) obj2).booleanValue();
                CoroutineLauncher.launch(this.scope, null, null, new MountAddJob((ToolState) this.subject, (Uri) this.target, name2, isUri, this.context, this.primaryState, this.secondaryState, null), 3);
                return Unit.INSTANCE;
            // Kind 2 (no file in the build constructs it) stands in PickerCallbacksOther.
            default:
                throw new IllegalArgumentException("PickerCallbacks kind " + this.kind);
        }
    }

    /**
     * Both constructors take a scope, a context, a ToolState and MutableStates, and only the order
     * and the type of target tell them apart. Here target is a MutableState, and case 0 casts it
     * back to that type.
     */
    public PickerCallbacks(CoroutineScope scope, MutableState primaryState, Context context, ToolState subject, MutableState secondaryState, MutableState target) {
        this.kind = 0;
        this.scope = scope;
        this.primaryState = primaryState;
        this.context = context;
        this.subject = subject;
        this.secondaryState = secondaryState;
        this.target = target;
    }
}
