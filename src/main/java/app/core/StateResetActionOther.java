// Kind 24 (ComposeHost, in no file) moved here too (p35).
// Kinds of StateResetAction (app/core/StateResetAction.java, an R8-merged Thunk class behind a kind switch) that no file
// constructs and that wait for classes in no file: 15 (DateFormats, read for its class initialisation), 20 and 21 (a
// voice panel's close that stops the recorder: ConnectionState, ScpSession and ContextHolder2 members this version's
// recorder lacks: stateHolder, stop, currentSession, message); 25 and 26 (foundation lambdas) stand in StateResetActionLibraryCopies.java. They belong to StateResetAction and move back
// there, unchanged, once those exist (dispatch, session 13). Kinds 11 to 14 (DateFormats, and for 11 SessionIds, both in
// no file) moved too: only the excluded SettingsLambda and ScreenContentLambda3Other build them (dispatch2).
package app.core;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;

public final class StateResetActionOther implements Thunk
{
    public final int kind;
    public final MutableState state;

    public StateResetActionOther(MutableState state, int kind)
    {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke()
    {
        Unit u = Unit.INSTANCE;
        MutableState state = this.state;
        switch (kind)
        {
            case 15:
                SimpleDateFormat registry3 = DateFormats.instance;
                state.setValue(null);
                return u;
            case 20:
            {
                // The flag is cleared first, so it closes even when no connection is active. The
                // connection is stopped only if its state is not IDLE.
                Boolean i10 = Boolean.FALSE;
                MutableState obj2 = state;
                obj2.setValue(i10);
                Context context = ContextHolder2.instance;
                MutableState value10 = (MutableState)ContextHolder2.stateHolder.instance;
                Object value9 = value10.getValue();
                ConnectionState connectionState = ConnectionState.IDLE;
                if (value9 == connectionState)
                {
                    return u;
                }
                ContextHolder2.stop();
                return u;
            }
            case 21:
            {
                // Unlike kind 20, this branch cancels the current session if there is one. It then
                // sets the state to IDLE and clears the message to an empty string.
                Boolean i11 = Boolean.FALSE;
                MutableState obj3 = state;
                obj3.setValue(i11);
                Context context2 = ContextHolder2.instance;
                MutableState value11 = (MutableState)ContextHolder2.stateHolder.instance;
                Object value12 = value11.getValue();
                ConnectionState connectionState2 = ConnectionState.IDLE;
                if (value12 == connectionState2)
                {
                    return u;
                }
                ScpSession secureTransport = ContextHolder2.currentSession();
                if (secureTransport != null)
                {
                    secureTransport.cancel();
                }
                ContextHolder2.setState(connectionState2);
                MutableState stateHolder = ContextHolder2.message;
                // getClass() throws NullPointerException here if the message holder is null,
                // before the update runs.
                stateHolder.getClass();
                stateHolder.setValue("");
                return u;
            }
            // Kinds 25 and 26 (foundation's LazyLayout and rememberLazyListItemProviderLambda lambdas) stand in
            // StateResetActionLibraryCopies.java.
            case 11:
            {
                SimpleDateFormat registry = DateFormats.instance;
                // Copies every selected id into the shared SessionIds set. Ids already there stay
                // once, and the selection state itself is not cleared.
                Set<String> next2 = (Set<String>)state.getValue();
                Iterator<String> iterator2 = next2.iterator();
                while (iterator2.hasNext())
                {
                    String sessionId = iterator2.next();
                    ConcurrentHashMap.KeySetView instance2 = SessionIds.instance;
                    AppUtilsKt2.checkParameterNotNull(sessionId, "sessionId");
                    instance2.add(sessionId);
                }
                return u;
            }
            case 12:
            {
                SimpleDateFormat registry2 = DateFormats.instance;
                Object value3 = state.getValue();
                boolean value4 = !((Boolean)value3).booleanValue();
                Boolean i5 = Boolean.valueOf(value4);
                state.setValue(i5);
                return u;
            }
            case 13:
                SimpleDateFormat registry5 = DateFormats.instance;
                state.setValue(null);
                return u;
            case 14:
                SimpleDateFormat registry4 = DateFormats.instance;
                state.setValue(null);
                return u;
            case 24:
                // A new ComposeHost is built from the stored function on every call. Nothing is
                // cached.
                ComposeHost host = new ComposeHost((UnaryFunction)state.getValue());
                return host;
            default:
                throw new IllegalStateException("StateResetAction kind " + kind);
        }
    }
}
