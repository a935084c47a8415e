package app.core;

import java.util.concurrent.CancellationException;

/**
 * Fetches api/v1/download/{taskId}/{fileId} and returns HttpOk or HttpError. Only cancellation
 * propagates as an exception.
 */
public final class DownloadFetchContinuation extends tn1 implements Td0 {
    public final IoScope scope;
    public final String taskId;
    public final String fileId;

    public DownloadFetchContinuation(IoScope ioScope, String str, String str2, Continuation2 continuation2) {
        super(2, continuation2);
        this.scope = ioScope;
        this.taskId = str;
        this.fileId = str2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new DownloadFetchContinuation(this.scope, this.taskId, this.fileId, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadFetchContinuation) create((iV) obj, (Continuation2) obj2)).invokeSuspend(uG1.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kV coroutineSingletons = kV.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        IoScope ioScope = this.scope;
        String str = this.taskId;
        String str2 = this.fileId;
        try {
            ChatViewModel requestBuilder = new ChatViewModel();
            requestBuilder.setUrl(ioScope.buildUrl("api/v1/download/" + str + "/" + str2));
            HttpClient client = (HttpClient) ((SynchronizedLazy) ioScope.clientLazy).getValue();
            requestBuilder.setGetMethod();
            HttpResponse execute = client.newCall(requestBuilder.buildRequest()).execute();
            Object result;
            try {
                HttpBody httpBody = execute.body;
                // A response without a body is treated as zero bytes.
                byte[] bytes = httpBody != null ? httpBody.bytes() : new byte[0];
                int i = execute.code;
                if (200 <= i && i < 300) {
                    // A 2xx response with no bytes is still reported as an error.
                    result = bytes.length == 0 ? new HttpError(i, "empty download") : new HttpOk(bytes);
                } else {
                    // For non-2xx codes, the body is decoded as text and passed to extractMessage.
                    result = new HttpError(i, IoScope.extractMessage(new String(bytes, Ix.a_4)));
                }
            } catch (Throwable th) {
                // The response is closed on both paths. On failure it is closed with the
                // throwable, which is then rethrown to the outer catch.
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
