/*
 * Undoes a registration or frees a resource when a Compose disposable effect ends. The kind chosen
 * at construction decides what dispose does with target and argument. Kinds 4, 11 and 19
 * unregister a SharedPreferences change listener, and kind 5 removes a touch exploration listener
 * from the AccessibilityManager. Kind 14 releases a MediaPlayer and deletes a file.
 */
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

public final class DisposeAction implements DisposableEffectResult {
    /**
     * target is the object that holds the registration or resource. argument is the listener or
     * file paired with it, and dispose casts it according to kind.
     */
    public final Object target;

    public final Object argument;

    public final int kind;

    public DisposeAction(Object target, int kind, Object argument) {
        super();
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * This constructor always yields kind 14, with the player as target and the file as argument.
     */
    public DisposeAction(CoroutineContext context2, MediaPlayer mediaPlayer, File file) {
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
            case 4: {
                PrefsListener prefsListener = (PrefsListener) argument;
                ((SharedPreferences) target).unregisterOnSharedPreferenceChangeListener(prefsListener);
                return;
            }
            case 5: {
                TouchExplorationListener touchListener = (TouchExplorationListener) argument;
                ((AccessibilityManager) target).removeTouchExplorationStateChangeListener(touchListener);
                return;
            }
            case 11: {
                PreferenceChangeListener navAnimation = (PreferenceChangeListener) argument;
                ((SharedPreferences) target).unregisterOnSharedPreferenceChangeListener(navAnimation);
                return;
            }
            case 14:
                // Release and delete sit in separate try blocks, so a failing release still lets
                // the file be deleted. Each throwable is passed to ComposeSupport.createFailure
                // and is not rethrown.
                try {
                    ((MediaPlayer) target).release();
                } catch (Throwable e) {
                    ComposeSupport.createFailure(e);
                }
                try {
                    ((File) argument).delete();
                } catch (Throwable e) {
                    ComposeSupport.createFailure(e);
                }
                return;
            case 19: {
                PrefsListener prefsListener = (PrefsListener) argument;
                ((SharedPreferences) target).unregisterOnSharedPreferenceChangeListener(prefsListener);
                return;
            }
            // The other kinds and the default branch wait in DisposeActionOther.java until the classes they
            // read are in the build.
            default:
                // The message carries the kind number, so the unmatched value shows in the
                // exception.
                throw new IllegalArgumentException("DisposeAction kind " + kind);
        }
    }
}
