/*
 * Toggle handler for an enhanced-cache option held by a ChatViewModel. When enabledState is true,
 * it turns the host's streaming flag off. When it is false, it reads a stored confirmation flag.
 * If the flag is set, streaming is turned on directly; otherwise the host is left alone, scope is
 * written false and confirmedState is set true. Only kind 0 is handled, and the constructor fixes
 * that.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import kotlin.Unit;

public final class EnhancedCacheToggle implements UnaryFunction {
    public final int kind;
    public final ChatViewModel host;
    public final MutableState enabledState;
    public final MutableState scope;
    public final MutableState confirmedState;

    public EnhancedCacheToggle(ChatViewModel host, MutableState enabledState, MutableState scope, MutableState confirmedState) {
        this.kind = 0;
        this.host = host;
        this.enabledState = enabledState;
        this.scope = scope;
        this.confirmedState = confirmedState;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                ((Boolean) arg).booleanValue();
                // enabledState must hold a non-null Boolean, or the unboxing throws.
                boolean currentState = (Boolean) this.enabledState.getValue();
                if (currentState) {
                    this.host.setStreamingFlag(false);
                } else {
                    Context context = this.host.appContext;
                    AppUtilsKt2.checkParameterNotNull(context, "context");
                    Context appContext = context.getApplicationContext();
                    // The preferences come from the application context with mode 0
                    // (Context.MODE_PRIVATE), so they do not depend on the lifetime of the host's
                    // own context.
                    SharedPreferences prefs = appContext.getSharedPreferences("aether_enhanced_cache_prefs", 0);
                    AppUtilsKt2.requireNonNullNamed(prefs, "getSharedPreferences(...)");
                    // A missing key reads as false, so the first enable on a fresh install always
                    // takes the else branch below.
                    boolean confirmed = prefs.getBoolean("enhancedCacheConfirmed", false);
                    if (confirmed) {
                        this.host.setStreamingFlag(true);
                    } else {
                        // This branch changes only the two UI states and leaves the host's
                        // streaming flag as it was.
                        ChatScreenKt.writeFlag(this.scope, false);
                        this.confirmedState.setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // Kind 1 (the LazyColumn content) stands in EnhancedCacheToggleOther.java with the constructor
                // that fixes kind 1; no file builds it yet.
                throw new IllegalStateException("EnhancedCacheToggle kind " + this.kind + " stands in EnhancedCacheToggleOther");
        }
    }
}
