package app.core;


import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;

/**
 * No-argument callbacks selected by kind. Most write a constant or flip a Boolean in the state.
 * Kinds 24 to 26 return a newly built object instead of Unit.
 */
public final class StateResetAction implements Thunk
{
    public final int kind;
    public final MutableState state;

    public StateResetAction(MutableState state, int kind)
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
            case 0:
                AppUtils.setBooleanState(state, false);
                return u;
            case 1:
            {
                Boolean i = Boolean.FALSE;
                MutableState obj = state;
                obj.setValue(i);
                return u;
            }
            case 2:
                state.setValue(null);
                return u;
            case 3:
                AppUtils.setBooleanState(state, true);
                return u;
            case 4:
                state.setValue(null);
                return u;
            case 5:
            {
                Set<?> set = FilePreview.imageExtensions;
                Object value = state.getValue();
                // A toggle only works if the state holds a non-null Boolean. Any other value makes
                // the cast or the unboxing throw.
                boolean value2 = !((Boolean)value).booleanValue();
                Boolean i2 = Boolean.valueOf(value2);
                state.setValue(i2);
                return u;
            }
            case 6:
                state.setValue(null);
                return u;
            case 7:
                state.setValue(null);
                return u;
            case 8:
                state.setValue(null);
                return u;
            case 9:
                state.setValue(null);
                return u;
            case 10:
                state.setValue(null);
                return u;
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
            case 15:
                SimpleDateFormat registry3 = DateFormats.instance;
                state.setValue(null);
                return u;
            case 16:
                AppUtils.setBooleanState(state, true);
                return u;
            case 17:
                AppUtils.setBooleanState(state, false);
                return u;
            case 18:
            {
                Object value5 = state.getValue();
                boolean value6 = !((Boolean)value5).booleanValue();
                Boolean i7 = Boolean.valueOf(value6);
                state.setValue(i7);
                return u;
            }
            case 19:
            {
                Object value7 = state.getValue();
                boolean value8 = !((Boolean)value7).booleanValue();
                Boolean i9 = Boolean.valueOf(value8);
                state.setValue(i9);
                return u;
            }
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
            case 22:
            {
                Boolean i14 = Boolean.FALSE;
                MutableState obj5 = state;
                obj5.setValue(i14);
                return u;
            }
            case 23:
                Boolean i6 = Boolean.TRUE;
                MutableState obj4 = state;
                obj4.setValue(i6);
                return u;
            case 24:
                // A new ComposeHost is built from the stored function on every call. Nothing is
                // cached.
                ComposeHost host = new ComposeHost((UnaryFunction)state.getValue());
                return host;
            case 25:
                Thunk value2 = (Thunk)state.getValue();
                // Runs the stored thunk on every call and returns its result as the provider.
                LazyItemProvider provider = (LazyItemProvider)value2.invoke();
                return provider;
            case 26:
                LazyListScope poll = new LazyListScope((UnaryFunction)state.getValue());
                return poll;
            case 27:
                Boolean i15 = Boolean.TRUE;
                MutableState obj6 = state;
                obj6.setValue(i15);
                return u;
            case 28:
                Boolean i13 = Boolean.FALSE;
                MutableState obj8 = state;
                obj8.setValue(i13);
                return u;
            default:
            {
                Boolean i12 = Boolean.FALSE;
                MutableState obj7 = state;
                obj7.setValue(i12);
                return u;
            }
        }
    }
}
