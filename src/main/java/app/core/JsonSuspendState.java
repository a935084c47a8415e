/*
 * Continuation object for TeamTaskTools.dispatchTask. Between suspensions it keeps request
 * strings, a public flag, a body, a response and its state label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class JsonSuspendState extends ContinuationImpl {
    public final TeamTaskTools owner;
    public String token;
    public String type;
    public String name;
    public String url;
    public boolean isPublic;
    public Object body;
    public int state;
    public Object extra;
    public Object response;

    public JsonSuspendState(TeamTaskTools teamTaskTools, Continuation continuation2) {
        super(continuation2);
        this.owner = teamTaskTools;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.extra = value;
        // After storing the resumed value in extra and setting the top bit of state, it re-enters
        // dispatchTask with a null first argument and itself.
        this.state |= Integer.MIN_VALUE;
        return this.owner.dispatchTask(null, this);
    }
}
