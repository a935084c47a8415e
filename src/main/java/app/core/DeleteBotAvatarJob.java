/*
 * Deletes the avatar file of the bot held in a Compose state. It reads the current TeamBotEntity,
 * builds a file name from its id and removes that file from the resolver's base directory. The
 * body never suspends, so the coroutine finishes on its first run with the Boolean result of
 * File.delete.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import com.priviren.app.data.db.TeamBotEntity;

import java.io.File;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeleteBotAvatarJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileResolver storage;
    public final MutableState botState;

    public DeleteBotAvatarJob(FileResolver storage, MutableState botState, Continuation continuation) {
        super(2, continuation);
        this.storage = storage;
        this.botState = botState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh copy that holds the same resolver and state.
        return new DeleteBotAvatarJob(this.storage, this.botState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteBotAvatarJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        RuntimeHelpers.throwIfFailure(obj);
        TeamBotEntity value = (TeamBotEntity) this.botState.getValue();
        // The state must hold a bot when the job runs, because its value is checked for null
        // before the id is read.
        AppUtilsKt2.checkNotNullValue(value);
        String id = value.getId();
        FileResolver storage = this.storage;
        storage.getClass();
        AppUtilsKt2.checkParameterNotNull(id, "botId");
        String fileName = StringBuilders.join("bot_", id, ".webp");
        File baseDir = storage.baseDir;
        // File.delete returns false when the file is absent, so a bot with no stored avatar is
        // reported as false rather than as an error.
        return new File(baseDir, fileName).delete();
    }
}
