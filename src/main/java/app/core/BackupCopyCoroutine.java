/*
 * Copies the files under one cache key's room directory into a per-label history directory within
 * count and size caps, writes a manifest.json beside them, and reports the outcome as a
 * WorkspaceSnapshot. create builds a fresh instance carrying the same store, key and label plus
 * the given scope, and invoke runs that instance's invokeSuspend at once. The body has no
 * suspension point, so a call runs straight through to the returned snapshot.
 */
package app.core;

import kotlin.Result;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.Continuation;

public final class BackupCopyCoroutine
extends SuspendLambda
implements Function2 {
    public Object scope;
    public final ArtifactStore store;
    public final String cacheKey;
    public final String label;

    public BackupCopyCoroutine(ArtifactStore artifactStore, String string, String string2, Continuation continuation2) {
        super(2, continuation2);
        this.store = artifactStore;
        this.cacheKey = string;
        this.label = string2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        String cacheKey = this.cacheKey;
        String label = this.label;
        BackupCopyCoroutine coroutine = new BackupCopyCoroutine(this.store, cacheKey, label, continuation2);
        coroutine.scope = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((BackupCopyCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(object);
        CoroutineScope scope = (CoroutineScope)this.scope;
        ArtifactStore store = this.store;
        String string = this.cacheKey;
        File file = store.roomDir(string);
        // The manifest is built outside the try block, so an exception here propagates instead of
        // becoming a failure snapshot. totalSize then sums every entry, whether it is copied or
        // not.
        Map map = store.buildFileManifest(file, null);
        long copiedBytes = 0L;
        long totalSize = 0L;
        for (CacheEntry3 entry : (Collection<CacheEntry3>)map.values()) {
            totalSize += entry.size;
        }
        String label = this.label;
        File historyDir = store.historyFile(string, label);
        int skippedLarge = 0;
        int copiedCount = 0;
        Object result;
        try {
            // Any earlier copy for this key and label is removed first, so the history directory
            // holds only this run's files.
            FileUtils.deleteRecursively(historyDir);
            historyDir.mkdirs();
            Iterator iterator = CollectionUtils.sortedCopy((Iterable)map.values(), new HashComparator(13)).iterator();
            // Stages at most 200 files of up to 2 MB each, within 20 MB in total.
            while (iterator.hasNext()) {
                CacheEntry3 entry = (CacheEntry3)iterator.next();
                // Once 200 files are copied, the loop keeps iterating but skips the rest, and
                // those later entries are not counted in skippedLarge either.
                if (copiedCount >= 200) continue;
                long size = entry.size;
                String fileName = entry.fileName;
                if (size > 0x200000L) {
                    ++skippedLarge;
                } else if (size + copiedBytes <= 0x1400000L) {
                    File source = new File(file, fileName);
                    File target = new File(historyDir, fileName);
                    // Parent directories are created first because fileName may contain
                    // subdirectories.
                    File parentFile = target.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    FileUtils.copyFile(source, target, true);
                    ++copiedCount;
                    copiedBytes += entry.size;
                }
            }
            File manifestFile = FileUtils.resolveChild(historyDir, "manifest.json");
            // The manifest lists every entry in the map, including those that were not copied.
            String json = ArtifactStore.buildManifestJson(store, label, map.values()).toString();
            AppUtilsKt2.requireNonNullNamed(json, "toString(...)");
            FileUtils.writeText(manifestFile, json);
            result = Unit.INSTANCE;
        }
        catch (Throwable throwable) {
            // Any throwable from deleting, copying or writing is caught and turned into a failure
            // result rather than escaping.
            result = ComposeSupport.toFailure(throwable);
        }
        boolean failed = result instanceof Result.Failure;
        // Success needs no failure and at least one copied file. The message is chosen in order:
        // the first fixed text on failure, then the second when nothing was copied from a
        // non-empty map, then a text wrapped around skippedLarge when oversized files were
        // skipped, and null otherwise.
        return new WorkspaceSnapshot(map, totalSize, !failed && copiedCount > 0,
                failed ? "\u5907\u4efd\u5199\u5165\u5931\u8d25"
                : copiedCount == 0 && !map.isEmpty()
                ? "\u6587\u4ef6\u8fc7\u5927\uff0c\u6ca1\u6709\u53ef\u6682\u5b58\u7684\u4efb\u52a1\u524d\u5185\u5bb9"
                : skippedLarge > 0
                ? FormatUtils.surroundNumber(skippedLarge, "\u6709 ",
                " \u4e2a\u6587\u4ef6\u8d85\u8fc7 2MB\uff0c\u672a\u6682\u5b58\u5185\u5bb9\uff08\u7248\u672c\u4ecd\u8bb0\u5f55\u54c8\u5e0c\uff09")
                : null);
    }
}
