/*
 * Runs once as a coroutine body that removes cached data by name. It first deletes the entry
 * called name inside dir, then walks targetDir and deletes each directory there whose name
 * matches. The body completes in a single pass without suspending and returns Unit.
 */
package app.core;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.FileTreeWalk;
import java.util.Iterator;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CacheCleanupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File dir;
    public final String name;
    public final File targetDir;

    public CacheCleanupJob(File file, String str, File file2, Continuation continuation) {
        super(2, continuation);
        this.dir = file;
        this.name = str;
        this.targetDir = file2;
    }

    /**
     * Copies the three captured values into a new instance bound to the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        File file = this.dir;
        String str = this.name;
        File file2 = this.targetDir;
        return new CacheCleanupJob(file, str, file2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once with Unit as the resume value,
        // returning Unit whatever the body returns.
        CacheCleanupJob create = (CacheCleanupJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        String str;
        // This deletion happens whether or not targetDir exists.
        FileUtils.delete(new File(this.dir, str = this.name));

        File targetDir = this.targetDir;
        // When targetDir is missing the walk is skipped, and only the first deletion takes effect.
        if (targetDir.exists()) {
            FileTreeWalk walk = FileUtils.walk(targetDir);
            Iterator it = walk.iterator();
            while (it.hasNext()) {
                File next = (File) it.next();
                // Remove every directory in the target tree that carries the same name.
                if (next.isDirectory() && AppUtilsKt2.objectsEqual(next.getName(), str)) {
                    FileUtils.delete(next);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
