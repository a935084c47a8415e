/*
 * Reads device information for the skill manifest view model inside a coroutine and returns it as
 * the coroutine's result. invoke builds a fresh copy through create and runs invokeSuspend
 * immediately. The body does not suspend and returns what DeviceInfo.read produces from the view
 * model's context.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SkillManifestViewModel repository;

    public RefreshCoroutine2(SkillManifestViewModel repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshCoroutine2(repository, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        MutableState state = DeviceInfo.current;
        // The value comes from repository.context, so the view model must hold a context by the
        // time this runs.
        return DeviceInfo.read(repository.context);
    }
}
