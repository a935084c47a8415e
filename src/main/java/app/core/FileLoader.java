/*
 * Coroutine body that calls AppServices.fileSha256 on the captured file and returns null when that
 * call fails. create copies the captured loader and file into a fresh instance bound to the given
 * scope. invoke runs that instance's invokeSuspend with Unit, and the body returns without
 * suspending.
 */
package app.core;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** 协程体：调用 AppServices.fileSha256，失败时返回 null。 */
public final class FileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AppServices loader;
    public final File file;

    public FileLoader(AppServices loader, File file, Continuation continuation) {
        super(2, continuation);
        this.loader = loader;
        this.file = file;
    }

    @Override
    public final Continuation create(Object scope, Continuation cont) {
        FileLoader block = new FileLoader(loader, file, cont);
        block.scope = scope;
        return block;
    }

    @Override
    public final Object invoke(Object scopeArg, Object contArg) {
        return ((FileLoader) create((CoroutineScope) scopeArg, (Continuation) contArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // A resumed result is passed to ComposeSupport.throwIfFailure before any work starts.
        ComposeSupport.throwIfFailure(result);
        CoroutineScope currentScope = (CoroutineScope) scope;
        AppServices services = loader;
        File target = file;
        Object value;
        try {
            value = AppServices.fileSha256(services, target);
        } catch (Throwable error) {
            value = ComposeSupport.toFailure(error);
        }

        // A FailureResult from the catch path becomes null. Any other value is returned as
        // computed.
        if (!(value instanceof FailureResult)) {
            return value;
        }

        return null;
    }
}
