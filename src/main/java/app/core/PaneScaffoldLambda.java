/*
 * Composable lambda used as pane content of a NavigableListDetailPaneScaffold. It wraps the pane
 * in AnimatedPane, fixes its width when enabled, and passes its captured state and callbacks to a
 * remembered PaneContent lambda. Fields are typed Object and cast back on use, so each must hold
 * the type the constructor accepted.
 */
package app.core;
import androidx.compose.runtime.State;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.adaptive.layout.PaneKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope;
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.Dp;

public final class PaneScaffoldLambda implements TripleFunction {

    /**
     * The constructor always sets kind to 0, the only branch invoke handles.
     */
    public final int kind;

    public final Object source;

    public final MutableState primaryState;

    public final String title;

    public final Object extra;

    public final boolean enabled;

    public final Object slot;

    public final MutableState secondaryState;

    public final Object handler;

    public final Object callback;

    public PaneScaffoldLambda(boolean enabled, State source, ComposableLambda slot, String title, MutableState primaryState, CoroutineScope extra, ThreePaneScaffoldNavigator handler, Function4 callback, MutableState secondaryState) {
        this.kind = 0;
        this.enabled = enabled;
        this.source = source;
        this.slot = slot;
        this.title = title;
        this.primaryState = primaryState;
        this.extra = extra;
        this.handler = handler;
        this.callback = callback;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ThreePaneScaffoldPaneScope scope = (ThreePaneScaffoldPaneScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // A null scope receiver fails here, before any pane is built.
                AppUtilsKt2.checkParameterNotNull(scope, "$this$NavigableListDetailPaneScaffold");
                Modifier modifier2 = Modifier.Companion;
                // The width is read from source each time, so a change to that State applies on
                // the next call. Example: if enabled is true and source holds 360 dp, the pane
                // gets width 360. Otherwise the plain Modifier.Companion is passed.
                if (this.enabled) {
                    modifier2 = UiCalls.width(modifier2, ((Dp) ((State) this.source).getValue()).getValue());
                }
                // PaneContent receives the same enabled flag, title, states, scope, navigator and
                // callback, so the pane body matches the width decision made above.
                PaneKt.AnimatedPane(scope, modifier2, null, null, null, (Function3) ActionParser.rememberLambda(-436158504, new PaneContent((ComposableLambda) this.slot, this.enabled, this.title, this.primaryState, (CoroutineScope) this.extra, (ThreePaneScaffoldNavigator) this.handler, (Function4) this.callback, this.secondaryState), composer), composer, intValue & 0xe | 0x30000, 14);
                return unit;
            }
            default:
                // Any kind other than 0 throws, with the kind in the message.
                throw new IllegalStateException("PaneScaffoldLambda kind " + this.kind);
        }
    }
}
