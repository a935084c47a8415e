/*
 * Coroutine body that sends the stored OkHttp Request on TtsProvider.httpClient and returns the
 * response body as bytes. A successful status returns the bytes, or an empty array when there is
 * no body; 401 or 403 logs and throws AuthException; any other failing status logs and throws
 * ApiException with the body bytes and the code. The response is handed to closeWithException on
 * every exit path.
 */
package app.core;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.util.Log;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class VoiceRequestContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Request client;

    public VoiceRequestContinuation(Request client, Continuation completion) {
        super(2, completion);
        this.client = client;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance bound to the same request and the new completion.
        return new VoiceRequestContinuation(this.client, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((VoiceRequestContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ComposeSupport.throwIfFailure(result);
            OkHttpClient httpClient = TtsProvider.httpClient;
            // execute() blocks the calling thread until the response arrives; this body has no
            // suspension points.
            Response response = httpClient.newCall(this.client).execute();
            Throwable failure = null;
            try {
                ResponseBody body = response.body();
                byte[] bytes;
                if (body != null) {
                    // The body is read before the status check so a failing response's bytes can
                    // travel in ApiException, e.g. a 404 logs "HTTP 404" and throws
                    // ApiException(bytes, 404).
                    bytes = body.bytes();
                } else {
                    bytes = null;
                }
                if (response.isSuccessful()) {
                    return bytes == null ? new byte[0] : bytes;
                }
                int statusCode = response.code();
                if (statusCode != 401 && statusCode != 403) {
                    Log.e("VoiceProvider", "Voice request failed: HTTP " + statusCode);
                    throw new ApiException(bytes, statusCode);
                }
                Log.e("VoiceProvider", "Voice auth failed: HTTP " + statusCode);
                throw new AuthException();
            } catch (Throwable error) {
                // Recording the error lets closeWithException see it while the original error is
                // still rethrown.
                failure = error;
                throw error;
            } finally {
                UiHelpers.closeWithException(response, failure);
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
