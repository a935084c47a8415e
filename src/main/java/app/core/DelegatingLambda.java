/*
 * One two-argument Composable callback type serves three unrelated calls: a backup screen, a
 * labeled ComposableLambdaImpl and a folder group header. Each constructor fixes kind and parks
 * its arguments in the shared untyped fields. invoke switches on kind, casts the fields back and
 * makes the matching call with the Composer and recomputed changed flags.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DelegatingLambda implements Function2 {

    /**
     * Holds 0, 1 or 2, set only by the constructor used; invoke treats every value other than 0
     * and 1 as the folder header branch.
     */
    public final int kind;
    public final Object first;
    public final Thunk content;
    public final AnyFunction callback;
    public final Object label;
    public final Object second;
    public final AnyFunction third;
    public final Object extra;
    public final int changedFlags;

    /**
     * Field layout for kind 0: first holds the view model, content onClick, callback settings,
     * label actionMapping, second options, extra screenState and third screenActions. The casts in
     * case 0 depend on this mapping.
     */
    public DelegatingLambda(final BackupViewModel backupViewModel, final Thunk onClick,
                     final UnaryFunction settings, final String actionMapping, final UnaryFunction options,
                     final String screenState, final UnaryFunction screenActions, final int composable) {
        this.kind = 0;
        this.first = backupViewModel;
        this.content = onClick;
        this.callback = settings;
        this.label = actionMapping;
        this.second = options;
        this.extra = screenState;
        this.third = screenActions;
        this.changedFlags = composable;
    }

    /**
     * Kind 1 stores inputText in label, systemPrompt in second, onStop in callback,
     * completionListener in third and onReset in extra, a different layout from kind 0.
     */
    public DelegatingLambda(final ComposableLambdaImpl prompt, final String inputText, final Thunk onSend,
                     final Object systemPrompt, final UnaryFunction onStop, final Thunk completionListener,
                     final Boolean onReset, final int title) {
        this.kind = 1;
        this.first = prompt;
        this.label = inputText;
        this.content = onSend;
        this.second = systemPrompt;
        this.callback = onStop;
        this.third = completionListener;
        this.extra = onReset;
        this.changedFlags = title;
    }

    /**
     * Kind 2 stores all six callbacks as Thunks, with onMove in label and onContextMenu in extra,
     * and the default case casts both back to Thunk.
     */
    public DelegatingLambda(final FolderRequest folderName, final Thunk action1, final Thunk title,
                     final Thunk isExpanded, final Thunk onToggle, final Thunk onMove,
                     final Thunk onContextMenu, final int sessions) {
        this.kind = 2;
        this.first = folderName;
        this.content = action1;
        this.callback = title;
        this.second = isExpanded;
        this.third = onToggle;
        this.label = onMove;
        this.extra = onContextMenu;
        this.changedFlags = sessions;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String screenState = (String) this.extra;
                UnaryFunction screenActions = (UnaryFunction) this.third;
                BackupScreenKt.BackupScreen((BackupViewModel) this.first, this.content, (UnaryFunction) this.callback, (String) this.label, (UnaryFunction) this.second, screenState, screenActions, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Unlike the other two branches, this one sets the lowest bit after
                // updateChangedFlags instead of before it.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
                String inputText = (String) this.label;
                Boolean onReset = (Boolean) this.extra;
                ((ComposableLambdaImpl) this.first).invokeLabeled(inputText, this.content, this.second, (UnaryFunction) this.callback, (Thunk) this.third, onReset, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SessionListKt.FolderGroupHeader((FolderRequest) this.first, this.content, (Thunk) this.callback, (Thunk) this.second, (Thunk) this.third, (Thunk) this.label, (Thunk) this.extra, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
