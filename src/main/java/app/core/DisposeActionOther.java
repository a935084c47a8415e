// Kinds of DisposeAction (app/core/DisposeAction.java, an R8-merged class behind a kind switch) that wait for classes
// or members still missing or out of the build, moved here unchanged with the default branch; they belong to
// DisposeAction and move back there once these compile. Their builders (SwitchLambda, BranchingLambda,
// TextCallbackLambda, LambdaDispatch2, BranchLambda, DisposableEffectLambda, ActionHandler3) are out of the build too.
package app.core;

import androidx.compose.animation.core.InfiniteTransition;

import androidx.compose.animation.core.Transition;

import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.io.File;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * Undoes a registration when the effect is disposed. kind picks what to remove, target is the
 * object that holds it, and argument is the entry to remove.
 */
public final class DisposeActionOther implements DisposableEffectResult {
    public final Object target;

    public final Object argument;

    /**
     * Set once in the constructor. Each case casts target and argument to the types its kind
     * expects.
     */
    public final int kind;

    /**
     * Takes target, kind and argument in that order, which is not the order of the fields.
     */
    public DisposeActionOther(Object target, int kind, Object argument) {
        super();
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The media-player form: kind 14, with the player as target and the file as argument.
     */
    public DisposeActionOther(CoroutineContext context2, MediaPlayer mediaPlayer, File file) {
        super();
        this.kind = 14;
        this.target = mediaPlayer;
        this.argument = file;
    }

    @Override
    public final void dispose() {
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Removes the node by the part's header, not by the part itself.
                TextShardId header = ((PlainTextPart) argument).header;
                ((ListController) target).nodes.remove(header);
                return;
            }
            case 1:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((ContextCallbacks) argument);
                return;
            case 2:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((ApplicationCallbacks) argument);
                return;
            case 3:
                ((DataSource3) target).getState().removeObserver((LifecycleEventAdapter) argument);
                return;
            case 6:
                ((NavBackStackEntry) target).getLifecycle().removeObserver((LifecycleSetObserver) argument);
                return;
            case 7:
                ((DataSource3) target).getState().removeObserver((ResumeObserver) argument);
                return;
            case 8:
                ((DataSource3) target).getState().removeObserver((ResumeObserver) argument);
                return;
            // Kind 9 (animation-core's DisposableEffect onDispose, see DisposeActionLibraryCopies.java) is library code: moved there.
            case 9:
                // Disposing an action of kind 9, 20, 21 or 22 fails with an IllegalStateException
                // that names the kind.
                throw new IllegalStateException("DisposeAction kind " + kind + " stands in DisposeActionLibraryCopies");
            case 10:
                ((ObserverRegistry) target).observers.remove(argument);
                return;
            case 12:
                ((DataSource3) target).getState().removeObserver((LifecycleHook) argument);
                return;
            case 13:
                // Reads the state's list at dispose time, so each entry it holds then is removed.
                // An empty list removes nothing.
                for (NavBackStackEntry entry : (List<NavBackStackEntry>) ((State) target).getValue()) {
                    ((ListenerRegistry) argument).getRegistry().remove(entry);
                }
                return;
            case 15:
                ((DataSource3) target).getState().removeObserver((StateListener) argument);
                return;
            case 16: {
                ListController listController = (ListController) target;
                String str = (String) argument;
                // The key is the string argument itself.
                listController.nodeCache.remove(str);
                return;
            }
            case 17: {
                // Acts only while the state holds a handle. The handle is wrapped and passed to
                // the task when one was given, then the state is set to null, so a second dispose
                // finds null and does nothing.
                MutableState state = (MutableState) target;
                ConversationHandle value = (ConversationHandle) state.getValue();
                if (value != null) {
                    HandleWrapper wrapper = new HandleWrapper(value);
                    CacheTask task = (CacheTask) argument;
                    if (task != null) {
                        task.execute(wrapper);
                    }
                    state.setValue(null);
                }
                return;
            }
            case 18:
                ((AttachmentListView) target).cache.remove((UnaryFunction) argument);
                return;
            // Kind 20 (animation-core's DisposableEffect onDispose, see DisposeActionLibraryCopies.java) is library code: moved there.
            case 20:
                throw new IllegalStateException("DisposeAction kind " + kind + " stands in DisposeActionLibraryCopies");
            // Kind 21 (animation-core's DisposableEffect onDispose, see DisposeActionLibraryCopies.java) is library code: moved there.
            case 21:
                throw new IllegalStateException("DisposeAction kind " + kind + " stands in DisposeActionLibraryCopies");
            // Kind 22 (animation-core's DisposableEffect onDispose, see DisposeActionLibraryCopies.java) is library code: moved there.
            case 22:
                throw new IllegalStateException("DisposeAction kind " + kind + " stands in DisposeActionLibraryCopies");
            default: {
                // Example: after two attachments the count is 2. The first dispose lowers it to 1
                // and keeps every listener. The second lowers it to 0 and clears the insets
                // listener, the animation callback and the attach listener.
                ViewAttachTracker tracker = (ViewAttachTracker) target;
                // Only detach once the last attachment is released
                if (--tracker.attachCount == 0) {
                    int version = ViewInsetsAnimation.version;
                    View view = (View) argument;
                    ViewInsets.setInsetsListener(view, null);
                    ViewInsetsAnimation.setAnimationCallback(view, null);
                    view.removeOnAttachStateChangeListener(tracker.attachListener);
                }
                return;
            }
        }
    }
}
