/*
 * Content lambda for an AnimatedPane inside a three-pane scaffold. When the pane is expanded, it
 * looks up a remembered session id. It remembers a selection handler built from the navigator, the
 * items state and the coroutine scope, and optionally remembers a setter for the selection state.
 * It passes all of these to the stored composable lambda. Replace groups bracket each conditional
 * or remembered section, so slot positions stay aligned when expanded or the callback differs
 * between compositions.
 */
package app.core;

import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.activity.compose.ManagedActivityResultLauncher;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;


import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.adaptive.layout.AnimatedPaneScope;
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator;

public final class PaneContent implements TripleFunction {
    public final CoroutineScope stateHolder;
    public final Object context;

    // Selects which of the two constructors' content this instance renders.
    public final int state;
    /**
     * Holds the session id as a nullable String, which invoke casts back.
     */
    public final Object title;
    public final boolean expanded;
    public final MutableState items;
    /**
     * Holds the ThreePaneScaffoldNavigator given to the constructor.
     */
    public final Object handler;
    /**
     * Only tested for null: a non-null value enables the selection setter when the pane is
     * collapsed.
     */
    public final Function4 optionalCallback;
    public PaneContent(ComposableLambda context, boolean expanded, String sessionId, MutableState items, CoroutineScope stateHolder, ThreePaneScaffoldNavigator handler, Function4 optionalCallback, MutableState selection) {
        // The constructor sets state to 0, the only case invoke handles. Any other value would
        // skip straight to returning Unit without drawing anything.
        this.state = 0;
        this.context = context;
        this.expanded = expanded;
        this.title = sessionId;
        this.items = items;
        this.stateHolder = stateHolder;
        this.handler = handler;
        this.optionalCallback = optionalCallback;
        this.selection = selection;
    }

    public final MutableState selection;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Function4 optionalCallback = this.optionalCallback;
        Object handler = this.handler;
        Object title = this.title;
        Object context = this.context;
        Object empty = ComposerDefaults.EMPTY;
        switch (this.state) {
            case 0: {
                AnimatedPaneScope scope = (AnimatedPaneScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                AppUtilsKt2.checkNotNullParameter(scope, "$this$AnimatedPane");
                composer.startReplaceGroup(469144043);
                String sessionId = (String) title;
                boolean expanded = this.expanded;
                // str and nullable come from the same rememberSessionId call made in separate
                // groups. Both are null when the pane is collapsed or sessionId is null.
                final String str = expanded && sessionId != null ? ChatViewModelStore.rememberSessionId(sessionId, composer) : null;
                composer.endReplaceGroup();
                composer.startReplaceGroup(469161812);
                final String nullable = expanded && sessionId != null ? ChatViewModelStore.rememberSessionId(sessionId, composer) : null;
                // Example: if the remembered id is "__new__1", b is true and newSessionId becomes
                // the raw sessionId. Any other id, or null, leaves newSessionId null.
                boolean b = nullable != null && StringsKt.startsWith(nullable, "__new__", false);
                composer.endReplaceGroup();
                String newSessionId = b ? sessionId : null;
                composer.startReplaceGroup(469172084);
                MutableState items = this.items;
                boolean changed = composer.changed(items);
                CoroutineScope stateHolder = this.stateHolder;
                boolean instance = changed | composer.changedInstance(stateHolder);
                ThreePaneScaffoldNavigator callbacks = (ThreePaneScaffoldNavigator) handler;
                boolean ctx = instance | composer.changed(callbacks);
                Object rememberedValue = composer.rememberedValue();
                // The handler is rebuilt when items, the scope instance or the navigator changes,
                // or when nothing has been remembered yet. Otherwise the previous
                // ListDetailSelection is reused.
                if (ctx || rememberedValue == empty) {
                    rememberedValue = new ListDetailSelection(stateHolder, items, callbacks, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                UnaryFunction unaryFunction = (UnaryFunction) rememberedValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(469182361);
                Thunk thunk;
                // Example: a collapsed pane with a callback present gets a remembered
                // StateSetterAction on selection. An expanded pane, or a missing callback, gets a
                // null thunk.
                if (!expanded && (Function4) optionalCallback != null) {
                    composer.startReplaceGroup(469184141);
                    MutableState selection = this.selection;
                    boolean ctx2 = composer.changed(selection);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (ctx2 || rememberedValue2 == empty) {
                        rememberedValue2 = new StateSetterAction(selection, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    thunk = (Thunk) rememberedValue2;
                    composer.endReplaceGroup();
                } else {
                    thunk = null;
                }
                composer.endReplaceGroup();
                ((ComposableLambdaImpl) context).invoke(str, newSessionId, unaryFunction, thunk, composer, 0);
                return unit;
            }
        }
        return Unit.INSTANCE;
    }
}
