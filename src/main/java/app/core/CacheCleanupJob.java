package app.core;

import java.io.File;

/**
 * Coroutine body that deletes name inside dir, then every directory named name anywhere under
 * targetDir. It finishes without suspending.
 */
public final class CacheCleanupJob extends SuspendBlock implements BinaryFunction {
    public final File dir;
    public final String name;
    public final File targetDir;

    public CacheCleanupJob(File file, String str, File file2, Continuation2 continuation) {
        super(2, continuation);
        this.dir = file;
        this.name = str;
        this.targetDir = file2;
    }

    /**
     * Copies the captured arguments into a fresh instance bound to the given continuation; obj is
     * not used.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        File file = this.dir;
        String str = this.name;
        File file2 = this.targetDir;
        return new CacheCleanupJob(file, str, file2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy, so this instance's state is left untouched.
        CacheCleanupJob create = (CacheCleanupJob) create((CoroutineScope2) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons2 suspended = CoroutineSingletons2.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any file is deleted.
        ComposeSupport.throwIfFailure(obj);
        String str;
        FileUtils.delete(new File(this.dir, str = this.name));

        File targetDir = this.targetDir;
        // A missing targetDir only skips the tree walk.
        if (targetDir.exists()) {
            FileTreeWalk2 walk = FileUtils.walk(targetDir);
            BaseIterator it = new WalkIterator(walk);
            while (it.hasNext()) {
                File next = (File) it.next();
                // Remove every directory in the target tree that carries the same name.
                if (next.isDirectory() && AppUtilsKt2.objectsEqual(next.getName(), str)) {
                    FileUtils.delete(next);
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
