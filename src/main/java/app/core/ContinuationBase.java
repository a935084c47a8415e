/*
 * Turns a Disconnected target into a Connected one once the source holds a value. The work runs to
 * completion in a single invokeSuspend pass. invoke builds a fresh instance through create, which
 * copies the two state references and the new continuation.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ContinuationBase extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read as a String and wrapped in Connected.
     */
    public final MutableState source$delegate;
    public final MutableState target$delegate;

    public ContinuationBase(MutableState source, MutableState target, Continuation continuation) {
        super(2, continuation);
        this.source$delegate = source;
        this.target$delegate = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContinuationBase(this.source$delegate, this.target$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ignores whatever invokeSuspend returns and always reports Unit.
        ContinuationBase continuation = (ContinuationBase) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        SessionConfig sessionConfig = SessionDefaults.INSTANCE;
        State source = this.source$delegate;
        // Nothing changes while source is null, or while target holds anything other than
        // Disconnected. An already Connected target is left alone, so running this again has no
        // further effect.
        if (source.getValue() != null) {
            MutableState target = this.target$delegate;
            if (target.getValue() instanceof Disconnected) {
                String value = (String) source.getValue();
                AppUtilsKt2.checkNotNull(value);
                target.setValue(new Connected(value));
            }
        }
        return Unit.INSTANCE;
    }
}
