/*
 * Lazy factory for image caches, with the kind choosing what to build. Kind 0 sizes a strong
 * in-memory cache from the device memory class and returns it paired with a weak-reference
 * storage. Any other kind returns a single disk cache stored in a static field and created under a
 * lock on first use. Both paths take the Context from the holder's context field.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ImageCacheProvider implements Thunk {
    public final int kind;
    public final MutableSharedFlow holder;

    public ImageCacheProvider(MutableSharedFlow holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.holder.context;
                Bitmap.Config BITMAP_CONFIG = config.bitmapConfig;
                // By default the memory cache gets 20 percent of the app's memory class, and 15
                // percent on a low-RAM device. If the system-service lookup throws, the default of
                // 20 percent stays.
                double dMaxSizePercentage = 0.2;
                try {
                    Object objCheckNotNull = context.getSystemService(ActivityManager.class);
                    AppUtilsKt2.checkNotNull(objCheckNotNull);
                    if (((ActivityManager) objCheckNotNull).isLowRamDevice()) {
                        dMaxSizePercentage = 0.15;
                    }
                } catch (Exception unused) {
                }
                MapStorage weakReferenceCache = new MapStorage(5);
                int maxSizeBytes;
                if (dMaxSizePercentage > 0.0) {
                    Bitmap.Config BITMAP_CONFIG2 = config.bitmapConfig;
                    // If the ActivityManager lookup fails, 256 MB is assumed. When the application
                    // flags request a large heap, the large memory class is used instead of the
                    // normal one.
                    int memoryClassMegabytes = 256;
                    try {
                        Object systemService = context.getSystemService(ActivityManager.class);
                        AppUtilsKt2.checkNotNull(systemService);
                        ActivityManager activityManager = (ActivityManager) systemService;
                        // 0x100000: the application requests a large heap
                        memoryClassMegabytes = (context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass()
                                : activityManager.getMemoryClass();
                    } catch (Exception unused) {
                    }
                    double kilo = 1024;
                    // The megabytes are converted to bytes. For example, 0.2 × 256 × 1024 × 1024 =
                    // 53687091.2, which truncates to 53687091 bytes.
                    maxSizeBytes = (int) (dMaxSizePercentage * memoryClassMegabytes * kilo * kilo);
                } else {
                    maxSizeBytes = 0;
                }
                MemoryCacheLayer strongCache;
                // A positive budget gives an AnimHolder whose EntryInserter is bounded by
                // maxSizeBytes and points back to the holder, with the weak storage attached. A
                // zero budget falls back to AppHub over the weak storage alone.
                if (maxSizeBytes > 0) {
                    AnimHolder animHolder = new AnimHolder();
                    strongCache = animHolder;
                    animHolder.storage = weakReferenceCache;
                    animHolder.cache = new EntryInserter(maxSizeBytes, animHolder);
                } else {
                    strongCache = new AppHub(29, weakReferenceCache);
                }
                // The weak storage instance is shared by the strong layer and the returned pair,
                // so entries evicted from the strong layer can still be reached through it.
                return new ActionPair(strongCache, weakReferenceCache);
            }
            default: {
                TeamBotMapper lock = TeamBotMapper.ALIGN_START;
                Context context2 = (Context) this.holder.context;
                DiskCache diskCache;
                // Creation is guarded by a lock on TeamBotMapper.ALIGN_START. Concurrent first
                // calls therefore build only one disk cache, and every later call returns the
                // instance stored in TeamBotMapper.store.
                synchronized (lock) {
                    diskCache = TeamBotMapper.store;
                    if (diskCache == null) {
                        DiskCacheBuilder diskCacheBuilder = new DiskCacheBuilder();
                        diskCacheBuilder.policy = CachePolicy.defaultPolicy;
                        // The disk cache uses 2 percent of available space, bounded between
                        // 10485760 bytes (10 MiB) and 262144000 bytes (250 MiB).
                        diskCacheBuilder.ratio = 0.02d;
                        diskCacheBuilder.minSize = 10485760L;
                        diskCacheBuilder.maxSize = 262144000L;
                        ColorSchemeKey colorSchemeKey = Dispatchers2.defaultDispatcher;
                        diskCacheBuilder.strategy = DispatcherHolder2.defaultStrategy;
                        Bitmap.Config BITMAP_CONFIG2 = config.bitmapConfig;
                        File cacheDir = context2.getCacheDir();
                        // Without an app cache directory there is no place for the image cache, so
                        // creation fails here instead of building a cache with no directory.
                        if (cacheDir == null) {
                            throw new IllegalStateException("cacheDir == null");
                        }
                        // The cache directory is created first, so the image_cache subdirectory
                        // can be resolved under an existing parent.
                        cacheDir.mkdirs();
                        File fileSubdirectory = FileUtils.subdirectory(cacheDir, "image_cache");
                        String directorySeparator = PathSeparators.directorySeparator;
                        diskCacheBuilder.directory = CredentialFactory.create(fileSubdirectory);
                        diskCache = diskCacheBuilder.build();
                        TeamBotMapper.store = diskCache;
                    }
                }
                return diskCache;
            }
        }
    }
}
