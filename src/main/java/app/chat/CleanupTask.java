/*
 * Undoes one registration when disposed: host is the object something was attached to, item is
 * what was attached, and kind selects how the two are detached. Kinds 0 to 19 remove keys and
 * tags, context component callbacks, registry observers, shared-preference and touch-exploration
 * listeners, endpoint listeners, observers, callbacks and animation entries; any other kind
 * releases one reference on a view tracker. Each case casts host and item to fixed types, so a
 * kind that does not fit the pair fails with ClassCastException.
 */
package app.chat;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.input.key.Key;
import app.core.TouchExplorationListener;
import app.core.ValueHolder;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.io.File;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final class CleanupTask implements Disposable {
    /**
     * Selects the branch in dispose; each value expects its own host and item types.
     */
    public final int kind;
    public final Object host;
    public final Object item;

    public CleanupTask(Object host, int kind, Object item) {
        this.kind = kind;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void dispose() {
        Object item = this.item;
        Object host = this.host;
        switch (this.kind) {
            case 0: {
                KeyId keyId = ((Key) item).id;
                ((SelectionHolder) host).keys.remove(keyId);
                return;
            }
            // Removes the callbacks from the application context, not from the host context
            // itself.
            case 1:
                ((Context) host).getApplicationContext().unregisterComponentCallbacks((ConfigurationCallbacks) item);
                return;
            case 2:
                ((Context) host).getApplicationContext().unregisterComponentCallbacks((ResourceCallbacks) item);
                return;
            case 3:
                ((ServiceHost) host).getRegistry().unregister((ReadObserver) item);
                return;
            case 4: {
                PreferenceListener listener = (PreferenceListener) item;
                ((SharedPreferences) host).unregisterOnSharedPreferenceChangeListener(listener);
                return;
            }
            case 5: {
                TouchExplorationListener listener = (TouchExplorationListener) item;
                ((AccessibilityManager) host).removeTouchExplorationStateChangeListener(listener);
                return;
            }
            case 6:
                ((Endpoint) host).listeners.unregister((EndpointListener) item);
                return;
            case 7: {
                ((ObservedSource) host).observers.remove((SourceObserver) item);
                return;
            }
            case 8:
                ((ObserverGroup) host).observers.remove(item);
                return;
            case 9: {
                SettingsListener listener = (SettingsListener) item;
                ((SharedPreferences) host).unregisterOnSharedPreferenceChangeListener(listener);
                return;
            }
            case 10:
                ((ServiceHost) host).getRegistry().unregister((PluginObserver) item);
                return;
            case 11:
                // Reads the holder's endpoint list at dispose time and detaches each endpoint from
                // the item's endpoints.
                for (Endpoint endpoint : (List<Endpoint>) ((ValueHolder) host).getValue()) {
                    ((EndpointOwner) item).getEndpoints().detach(endpoint);
                }
                return;
            case 12:
                // Release and delete sit in separate try blocks so the file is still deleted when
                // releasing the player throws; either failure is only logged.
                try {
                    ((MediaPlayer) host).release();
                } catch (Throwable th) {
                    ResultUtils.logError(th);
                }
                try {
                    ((File) item).delete();
                } catch (Throwable th2) {
                    ResultUtils.logError(th2);
                }
                return;
            case 13: {
                SelectionHolder selectionHolder = (SelectionHolder) host;
                String tag = (String) item;
                selectionHolder.tags.remove(tag);
                return;
            }
            case 14: {
                // Delivers a stored result once: a non-null value is wrapped in a ResultEvent,
                // passed to the listener if one exists, and the state is cleared, so a second
                // dispose finds null and does nothing.
                MutableState holder = (MutableState) host;
                ResultValue resultValue = (ResultValue) holder.getValue();
                if (resultValue != null) {
                    ResultEvent resultEvent = new ResultEvent(resultValue);
                    ResultListener listener = (ResultListener) item;
                    if (listener != null) {
                        listener.onResult(resultEvent);
                    }
                    holder.setValue(null);
                }
                return;
            }
            case 15: {
                ((Dispatcher) host).callbacks.remove((Function1) item);
                return;
            }
            case 16: {
                PreferenceListener listener = (PreferenceListener) item;
                ((SharedPreferences) host).unregisterOnSharedPreferenceChangeListener(listener);
                return;
            }
            case 17: {
                ((AnimationGroup) host).children.remove((AnimationGroup) item);
                return;
            }
            case 18: {
                AnimationGroup group = (AnimationGroup) host;
                // Reads the animation through the pending item's current data; when that data is
                // null there is nothing to remove.
                PendingAnimationData data = (PendingAnimationData) ((PendingAnimation) item).dataState.getValue();
                if (data != null) {
                    ChildAnimation animation = data.animation;
                    group.animations.remove(animation);
                }
                return;
            }
            case 19: {
                ((AnimationGroup) host).animations.remove((ChildAnimation) item);
                return;
            }
            default: {
                // Only the dispose that brings refCount to zero clears the view's lifecycle and
                // registry entries and removes the attach-state listener. Example: with refCount 2
                // the first dispose leaves 1 and stops, the second reaches 0 and detaches.
                ViewTracker viewTracker = (ViewTracker) host;
                if (--viewTracker.refCount == 0) {
                    int tagId = ViewTreeRegistry.tagId;
                    View view = (View) item;
                    ViewTreeLifecycle.set(view, null);
                    ViewTreeRegistry.set(view, null);
                    view.removeOnAttachStateChangeListener(viewTracker.stateListener);
                }
                return;
            }
        }
    }

    /**
     * Builds a kind-12 task that releases the player and deletes the file; the scope argument is
     * not stored.
     */
    public CleanupTask(DisposableScope scope, MediaPlayer player, File file) {
        this.kind = 12;
        this.host = player;
        this.item = file;
    }
}
