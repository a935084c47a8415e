/*
 * Turns a font family entry into a Typeface and caches the result under a resource-based key.
 * Provider entries first try an installed family by name, then the shared FontCache memory cache.
 * Otherwise they fetch, synchronously when no scaler is given, or on FontCache.executor with
 * per-key sharing when one is. Family XML entries are built by the implementation chosen for the
 * running SDK level when the class loads. Results reach the scaler through posts to the main
 * looper.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import androidx.core.provider.FontRequest;

public abstract class TypefaceLoader {
    public static AppUtils implementation;
    public static final Inserter typefaceCache;

    static {
        AppUtils3.beginTrace("TypefaceCompat static init");
        // SDK 29 and later, SDK 28, and everything older each get their own implementation; the
        // choice is fixed once the class has loaded.
        if (Build.VERSION.SDK_INT >= 29) {
            TypefaceLoader.implementation = new TypefaceImpl29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            TypefaceLoader.implementation = new TypefaceImpl28();
        } else {
            TypefaceLoader.implementation = new TypefaceImplBase();
        }
        // Created with a size of 16; createTypeface writes every non-null result into it.
        typefaceCache = new Inserter(16);

        // Closes the trace section opened at the start of this block.
        Trace.endSection();
    }

    /**
     * Returns null when an asynchronous fetch was started or joined; only non-null results are
     * cached under createCacheKey.
     */
    public static Typeface createTypeface(final Context context, final FontFamilyEntry entry,
                                         final Resources resources, final int n, final String s,
                                         final int n2, final Scaler scaler) {
        Typeface systemCache;

        if (entry instanceof ProviderFontEntry) {
            ProviderFontEntry entry2 = (ProviderFontEntry) entry;

            String str = entry2.familyName;
            systemCache = null;
            Typeface cached;
            if (str != null && !str.isEmpty()) {
                cached = Typeface.create(str, 0);
                Typeface def = Typeface.create(Typeface.DEFAULT, 0);

                // Typeface.create falls back to the default face for unknown names, so a result
                // equal to the default is treated as not installed.
                if (cached == null || cached.equals(def)) {
                    cached = null;
                }
            } else {
                cached = null;
            }
            if (cached != null) {
                // Even an immediate hit is reported to the scaler through a post to the main
                // looper, not inline.
                if (scaler != null) {
                    new Handler(Looper.getMainLooper()).post(
                            new DispatchRunnable2(scaler, 7, cached));
                }
                return cached;
            }
            // Without a scaler, the caller waits for the font on this thread.
            boolean isBlocking = (scaler == null);

            Handler handler = new Handler(Looper.getMainLooper());

            SpeechAdapter holder = new SpeechAdapter(10);
            holder.target = scaler;

            FontRequest fallback = entry2.fallback;
            List variants;
            // The request list holds primary first, then the fallback when one is set; it is
            // unmodifiable and is passed whole to buildKey.
            if (fallback != null) {
                Object[] items = {entry2.primary, fallback};
                ArrayList list = new ArrayList<>(2);
                for (int k = 0; k < 2; k++) {
                    Object item = items[k];
                    Objects.requireNonNull(item);
                    list.add(item);
                }
                variants = Collections.unmodifiableList(list);
            } else {
                Object[] items = {entry2.primary};
                ArrayList list = new ArrayList<>(1);
                Object item = items[0];
                Objects.requireNonNull(item);
                list.add(item);
                variants = Collections.unmodifiableList(list);
            }

            MainExecutor mainExecutor;
            MultiAdapter worker = new MultiAdapter(holder, 3, mainExecutor = new MainExecutor(handler));

            if (isBlocking) {
                // A blocking fetch takes exactly one request, so an entry with a fallback fails
                // here with IllegalArgumentException.
                if (variants.size() > 1) {
                    throw new IllegalArgumentException(
                            "Fallbacks with blocking fetches are not supported for performance reasons");
                }

                Object[] requests = new Object[1];
                FontRequest reqx = (FontRequest) (requests[0] = (FontRequest) variants.get(0));

                Inserter memoryCache = FontCache.memoryCache;
                ArrayList keyList = new ArrayList<>(1);
                Object keyItem = requests[0];
                Objects.requireNonNull(keyItem);
                keyList.add(keyItem);
                String listKey = FontCache.buildKey(Collections.unmodifiableList(keyList));

                // A memory-cache hit is still dispatched through mainExecutor, so the holder hears
                // about it on the main looper.
                systemCache = (Typeface) FontCache.memoryCache.get(listKey);
                if (systemCache != null) {
                    mainExecutor.execute(new ResultDispatch(holder, 0, systemCache));
                } else {
                    Object[] fetchItems = {reqx};
                    ArrayList fetchList = new ArrayList<>(1);
                    Object fetchItem = fetchItems[0];
                    Objects.requireNonNull(fetchItem);
                    fetchList.add(fetchItem);
                    // startFetch is called on this thread. Its outcome goes to the worker, and its
                    // typeface, which may be null, becomes the return value.
                    TypefaceResult out =
                            FontCache.startFetch(context, listKey, Collections.unmodifiableList(fetchList));
                    worker.postEvent(out);
                    systemCache = out.typeface;
                }
            } else {
                String listKey = FontCache.buildKey(variants);

                Typeface cachedTypeface = (Typeface) FontCache.memoryCache.get(listKey);
                queued: {
                    if (cachedTypeface != null) {
                        mainExecutor.execute(new ResultDispatch(holder, 0, cachedTypeface));
                        systemCache = cachedTypeface;
                    } else {
                        FetchCallback callback = new FetchCallback(0, worker);
                        Object lock = FontCache.lock;
                        // The pending map is read and written here only under FontCache.lock, so
                        // callers asking for the same key share one fetch. The first caller
                        // creates the waiter list and starts the task; later callers only append
                        // their callback.
                        synchronized (lock) {
                            KeyedMap pending = FontCache.pending;
                            ArrayList running = (ArrayList) pending.get(listKey);
                            if (running != null) {
                                // A fetch for this key is already in flight; just wait for it.
                                running.add(callback);
                                break queued;
                            }
                            ArrayList q = new ArrayList<>();
                            q.add(callback);
                            pending.put(listKey, q);
                        }

                        FontFetchRunnable work = new FontFetchRunnable(context, listKey, variants);
                        ThreadPoolExecutor fetchExecutor = FontCache.executor;
                        FetchCallback done = new FetchCallback(1, listKey);
                        // Completion is delivered on this thread's looper when it has one, and
                        // otherwise on the main looper.
                        Handler cbHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper())
                                : new Handler();
                        FontFetchTask runner = new FontFetchTask();
                        runner.work = work;
                        runner.callback = done;
                        runner.handler = cbHandler;
                        fetchExecutor.execute(runner);
                    }
                }
            }
        } else {
            // Family XML entries go through the SDK-specific implementation; a null result reaches
            // the scaler as onFailure(-3).
            systemCache = TypefaceLoader.implementation.createFontFromFamilyXml(
                    context, (FontFamilyXmlEntry) entry, resources);

            if (scaler != null) {
                if (systemCache != null) {
                    new Handler(Looper.getMainLooper()).post(
                            new DispatchRunnable2(scaler, 7, systemCache));
                } else {
                    scaler.onFailure(-3);
                }
            }
        }

        // Only non-null typefaces are cached, so failed or pending loads leave no entry.
        if (systemCache != null) {
            TypefaceLoader.typefaceCache.put(
                    createCacheKey(resources, n, s, n2), systemCache);
        }

        return systemCache;
    }

    /**
     * The key has the form package-str-i-n-0: package "p", str "f", i 2 and resource id 5 give
     * "p-f-2-5-0". The id n must belong to resources, or getResourcePackageName throws.
     */
    public static String createCacheKey(final Resources resources, final int n,
                                        final String str, final int i) {
        StringBuilder sb = new StringBuilder();
        String packageName = resources.getResourcePackageName(n);
        sb.append(packageName);
        sb.append("-");
        sb.append(str);
        sb.append("-");
        sb.append(i);
        sb.append("-");
        sb.append(n);
        sb.append("-");
        sb.append(0);
        return sb.toString();
    }
}
