/*
 * Starts a file transfer as a separate coroutine. When run, it launches FileMigrationContinuation
 * in the captured scope with the name, both files, the progress state and the two result states.
 * It then returns at once without waiting for the copy to finish.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FileTransferAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSessionDao $config;
    public final File $destFile;
    public final String $name;
    public final MutableLongState $onError;
    public final MutableLongState $onSuccess;
    public final MutableState $progress;
    public final File $sourceFile;
    public final CoroutineScope $this_startTransfer;

    /**
     * Work is launched in the scope captured here, not in the scope handed to invoke.
     */
    public FileTransferAction(CoroutineScope coroutineScope, ChatSessionDao chatSessionDao, String str, File file, File file2, MutableState mutableState2, MutableLongState longParcel, MutableLongState longParcel2, Continuation continuation2) {
        super(2, continuation2);
        this.$this_startTransfer = coroutineScope;
        this.$config = chatSessionDao;
        this.$name = str;
        this.$sourceFile = file;
        this.$destFile = file2;
        this.$progress = mutableState2;
        this.$onSuccess = longParcel;
        this.$onError = longParcel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // create copies every captured value into a fresh instance, so each run starts from its
        // own state.
        return new FileTransferAction(this.$this_startTransfer, this.$config, this.$name, this.$sourceFile, this.$destFile, this.$progress, this.$onSuccess, this.$onError, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FileTransferAction action = (FileTransferAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped. It only launches work and returns Unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed earlier result is rethrown before anything is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineLauncher.launch(this.$this_startTransfer, null, null, new FileMigrationContinuation(this.$config, this.$name, this.$sourceFile, this.$destFile, this.$progress, this.$onSuccess, this.$onError, null), 3);
        return Unit.INSTANCE;
    }
}
