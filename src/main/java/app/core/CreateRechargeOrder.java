/*
 * Coroutine body that creates a recharge order. It POSTs a JSON amount to /v1/ai/recharge/orders
 * with the auth token and an Idempotency-Key header, using the api's client, and maps the reply to
 * an unauthorized marker, a not-configured marker, a failure carrying a message, or a parsed
 * order. create copies the captured inputs into a fresh instance for a new continuation, and
 * invoke creates one and runs it at once. Exceptions from the call or from reading the reply come
 * back as a FailedState5 value rather than being thrown.
 */
package app.core;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CreateRechargeOrder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final double amountYuan;
    public final RechargeApi api;
    public final String authToken;
    public final String idempotencyKey;

    /**
     * create copies all four captured inputs, so every run started from this lambda sends the same
     * amount, token and Idempotency-Key.
     */
    public CreateRechargeOrder(double amountYuan, RechargeApi api, String authToken, String idempotencyKey, Continuation continuation) {
        super(2, continuation);
        this.amountYuan = amountYuan;
        this.api = api;
        this.authToken = authToken;
        this.idempotencyKey = idempotencyKey;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new CreateRechargeOrder(this.amountYuan, this.api, this.authToken, this.idempotencyKey, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Makes a fresh instance bound to the given continuation and runs its body immediately.
        return ((CreateRechargeOrder) this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        try {
            Object marker = SuspendMarker.COROUTINE_SUSPENDED;
            // Rethrows if the value passed on resumption is a failure, before any request is
            // built.
            ResultKnt.throwOnFailure(o);
            // The body holds the single field amountYuan, e.g. 12.5 becomes {"amountYuan":12.5}.
            String json = new JSONObject().put("amountYuan", this.amountYuan).toString();
            AppUtilsKt2.requireNonNullNamed(json, "toString(...)");
            RechargeApi api = this.api;
            // buildRequest supplies the base request for this path and token; the idempotency
            // header and the POST method are layered on top of it.
            Request.Builder builder = RechargeApi.buildRequest(api, "/v1/ai/recharge/orders", this.authToken);
            builder.header("Idempotency-Key", this.idempotencyKey);
            builder.method("POST", RequestBody.create(json, RechargeApi.JSON_MEDIA_TYPE));
            Request request = builder.build();
            try {
                // execute blocks the calling thread until the response arrives or the call throws.
                Response response = api.client.newCall(request).execute();
                Object result;
                try {
                    String text;
                    ResponseBody body = response.body();
                    if (body != null) {
                        // The whole body is read into a string; a missing body becomes the empty
                        // string, so errorFromBody and the parsers get a non-null text.
                        text = body.string();
                    } else {
                        text = null;
                    }
                    if (text == null) {
                        text = "";
                    }
                    int code = response.code();
                    // Cases are checked in order. A 401 gives RechargeUnauthorized. Status 503, or
                    // a body whose error is pay_not_configured even on a 2xx status, gives
                    // RechargeNotConfigured. Any other non-success status gives FailedState5 built
                    // by errorMessage. Only a successful reply whose body names no such error
                    // reaches parseRechargeOrder. For example a 400 with pay_not_configured yields
                    // RechargeNotConfigured, and a 500 with another error yields FailedState5.
                    result = code == 401 ? RechargeUnauthorized.INSTANCE
                            : code != 503 && !AppUtilsKt2.objectsEqual(RechargeApi.errorFromBody(text), "pay_not_configured")
                            ? !response.isSuccessful() ? new FailedState5(RechargeApi.errorMessage(api, text, code))
                            : RechargeApi.parseRechargeOrder(api, text)
                            : RechargeNotConfigured.INSTANCE;
                } catch (Throwable e) {
                    // On an error while reading or mapping, the response is closed with that error
                    // attached and the error is rethrown; the catch below then turns it into a
                    // network FailedState5 as well.
                    Closeables.closeWithException(response, e);
                    throw e;
                }
                // The success path closes the response before returning the mapped result.
                Closeables.closeWithException(response, null);
                return result;
            } catch (Throwable e) {
                // Any throwable from the call or the mapping becomes FailedState5 with the class
                // name only, e.g. "network: SocketTimeoutException".
                return new FailedState5("network: ".concat(e.getClass().getSimpleName()));
            }
        } catch (Throwable undeclared) {
            // Reached for errors raised before the call starts, such as a failed resumption value
            // or an error while building the request; these propagate unchanged.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
