/*
 * Holds one pending call: its owner, key token and latest value are fixed at construction, while
 * priority and the composable job can be changed afterwards.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PendingCall {
    public final PendingOwner owner;
    public int priority;
    public final Object keyToken;
    public final Object latestValue;
    public ComposableLambdaImpl job;
    public PendingCall(PendingOwner owner, int priority, Object keyToken, Object latestValue) {
        this.owner = owner;
        this.priority = priority;
        this.keyToken = keyToken;
        this.latestValue = latestValue;
    }
}
