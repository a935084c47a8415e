/*
 * Coroutine body that fetches one recharge order by id. The id is URL-encoded only if it holds a
 * character other than letters, digits, '-' and '_', and is then appended to the orders path.
 * RechargeApi builds the request with the token. The response becomes AuthFailure on 401, a
 * StatusError with the API's error message on other failures, or a parsed recharge status on
 * success. Exceptions from the call or the reading become a StatusError that names the exception
 * class.
 */
package app.core;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RechargeOrderFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String orderId;
    public final RechargeApi client;
    public final String token;

    public RechargeOrderFetcher(String orderId, RechargeApi client, String token, Continuation continuation) {
        super(2, continuation);
        this.orderId = orderId;
        this.client = client;
        this.token = token;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RechargeApi rechargeApi = this.client;
        String token = this.token;
        return new RechargeOrderFetcher(this.orderId, rechargeApi, token, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RechargeOrderFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwOnFailure(result);
        String encode = this.orderId;
        // The scan stops at the first character outside the allowed set and encodes the whole id
        // once. An id made only of allowed characters, including an empty one, is used as is.
        for (int i = 0; i < encode.length(); i++) {
            char charAt = encode.charAt(i);
            if (!Character.isLetterOrDigit(charAt) && charAt != '-' && charAt != '_') {
                try {
                    // URLEncoder uses form encoding, which turns spaces into '+'. The '+' is then
                    // replaced with %20 to suit a path segment. Example: "a b/c" becomes "a+b%2Fc"
                    // and then "a%20b%2Fc".
                    encode = URLEncoder.encode(encode, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported by the platform. sneakyThrow rethrows the checked
                    // exception without a throws clause.
                    throw sneakyThrow(e);
                }
                AppUtilsKt2.requireNonNullNamed(encode, "encode(...)");
                encode = StringUtils2.replace(encode, "+", "%20");
                break;
            }
        }
        String path = "/v1/ai/recharge/orders/".concat(encode);
        RechargeApi rechargeApi = this.client;
        Request.Builder builder = RechargeApi.buildRequest(rechargeApi, path, this.token);
        builder.get();
        Request request = builder.build();
        try {
            Response response = rechargeApi.client.newCall(request).execute();
            Object outcome;
            try {
                String bodyString;
                ResponseBody httpBody = response.body();
                // A missing body is treated as an empty string, so the error and parse helpers
                // always get non-null text.
                if (httpBody != null) {
                    bodyString = httpBody.string();
                } else {
                    bodyString = null;
                }
                if (bodyString == null) {
                    bodyString = "";
                }
                int code = response.code();
                // The body is read before the status check so it can go into the error message. A
                // 401 ignores it.
                if (code == 401) {
                    outcome = AuthFailure.INSTANCE;
                } else {
                    outcome = !response.isSuccessful() ? new StatusError(RechargeApi.errorMessage(rechargeApi, bodyString, code)) : RechargeApi.parseRechargeStatus(rechargeApi, bodyString);
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    // The response is closed with the throwable before the throwable is rethrown
                    // to the outer handler.
                    Closeables.closeWithException(response, th);
                    throw th2;
                }
            }
            Closeables.closeWithException(response, null);
            return outcome;
        } catch (Throwable error) {
            // Example result: a timed-out call is reported as "network: SocketTimeoutException".
            return new StatusError("network: " + error.getClass().getSimpleName());
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original exception propagates
        // unchanged. The RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
