/*
 * Handles a download request given as url, user agent, content disposition, MIME type and length.
 * It picks a unique file in the pool's session directory, sends progress text to the pool's status
 * listener, registers the download and launches a DownloadJob2 in the pool's scope. The launched
 * task is recorded under the download id. With no bound session directory, the request is only
 * logged and dropped, and Unit is returned either way.
 */
package app.core;

import android.util.Log;
import android.webkit.URLUtil;

import java.io.File;
import kotlin.Unit;

public final class DownloadRequestHandler implements FiveArgFunction {
    public final AlertBuilder pool;

    public DownloadRequestHandler(AlertBuilder pool) {
        this.pool = pool;
    }

    @Override
    public final Object invoke5(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String url = (String) obj;
        String userAgent = (String) obj2;
        String contentDisposition = (String) obj3;
        String mimeType = (String) obj4;
        long contentLength = (Long) obj5;
        AppUtilsKt2.checkParameterNotNull(url, "url");
        AlertBuilder pool = this.pool;
        pool.getClass();
        File sessionDir = pool.sessionDirectory();
        if (sessionDir == null) {
            Log.w("BrowserTabPool", "download rejected: no session bound to pool");
        } else {
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            AppUtilsKt2.checkNotNullValue(fileName);
            File target = AlertBuilder.uniqueFile(sessionDir, fileName);
            ChatCallback callback = pool.statusListener;
            if (callback != null) {
                String name = target.getName();
                AppUtilsKt2.requireNonNullNamed(name, "getName(...)");
                // Names over 33 characters go through Strings.replaceRegex with their first 22
                // characters, an ellipsis and their last 10 characters; shorter names appear
                // whole.
                callback.invoke("Downloading " + (name.length() > 33 ? Strings.replaceRegex(StringUtil.take(22, name), "…", StringUtil.takeLast(10, name)) : name) + "…");
            }
            // The id is obtained before launch because both the job and the downloads map need it.
            long downloadId = pool.registerDownload(target, contentLength);
            DownloadJob2 job = new DownloadJob2(url, userAgent, contentLength, pool, downloadId, target, null);
            DirectExecutor task = CoroutineLauncher.launch(pool.scope, null, null, job, 3);
            Long key = downloadId;
            pool.downloads.put(key, task);
        }
        return Unit.INSTANCE;
    }
}
