/*
 * Coroutine body that downloads one file for a task by issuing a blocking GET to
 * api/v1/download/{taskId}/{fileId} on the IoScope's lazily created OkHttpClient. It reads the
 * whole response body into memory and turns the outcome into HttpOk or HttpError. invoke copies
 * the lambda onto the given continuation through create and then runs invokeSuspend straight away.
 * The body has no suspension point, so it returns its result directly and holds the calling thread
 * for the whole request.
 */
package app.core;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DownloadFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IoScope scope;
    public final String taskId;
    public final String fileId;

    public DownloadFetchContinuation(IoScope ioScope, String str, String str2, Continuation continuation2) {
        super(2, continuation2);
        this.scope = ioScope;
        this.taskId = str;
        this.fileId = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DownloadFetchContinuation(this.scope, this.taskId, this.fileId, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Building a fresh instance for each call lets one lambda object be launched more than
        // once.
        return ((DownloadFetchContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        IoScope ioScope = this.scope;
        String str = this.taskId;
        String str2 = this.fileId;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(ioScope.buildUrl("api/v1/download/" + str + "/" + str2));
            OkHttpClient client = (OkHttpClient) ((SynchronizedLazy) ioScope.clientLazy).getValue();
            requestBuilder.get();
            // execute blocks until the response arrives. The response is then closed on both the
            // normal path and the throwing path through closeWithException.
            Response execute = client.newCall(requestBuilder.build()).execute();
            Object result;
            try {
                ResponseBody httpBody = execute.body();
                byte[] bytes = httpBody != null ? httpBody.bytes() : new byte[0];
                int i = execute.code();
                // Example: a 200 with no body gives HttpError(200, "empty download"), while a 404
                // gives HttpError(404, ...) with a message extracted from the body text.
                if (200 <= i && i < 300) {
                    result = bytes.length == 0 ? new HttpError(i, "empty download") : new HttpOk(bytes);
                } else {
                    result = new HttpError(i, IoScope.extractMessage(new String(bytes, Ix.a_4)));
                }
            } catch (Throwable th) {
                UiHelpers.closeWithException(execute, th);
                throw th;
            }
            UiHelpers.closeWithException(execute, null);
            return result;
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable th2) {
            return new HttpError(0, "网络错误：" + th2.getClass().getSimpleName());
        }
    }
}
