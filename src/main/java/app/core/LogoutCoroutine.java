/*
 * Coroutine body that posts an empty JSON object to the logout endpoint with the token as a Bearer
 * header, using the client and media type held by the MultiAdapter. The call runs on the calling
 * thread, and the outcome comes back boxed: Unit on success or a failure value built from any
 * thrown error.
 */
package app.core;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Makes a logout call to backend.
 */
public final class LogoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String token;
    public final MultiAdapter api;

    public LogoutCoroutine(String str, MultiAdapter authService, Continuation continuation) {
        super(2, continuation);
        this.token = str;
        this.api = authService;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Keeps the scope value on the new instance, so each start carries its own scope.
        LogoutCoroutine request = new LogoutCoroutine(this.token, this.api, continuation);
        request.scope = value;
        return request;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Returns whatever invokeSuspend produces, the boxed Unit or failure.
        return ((LogoutCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object value2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultSupport.throwOnFailure(value);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Request.Builder builder = new Request.Builder();
        builder.url("https://packs.example/auth/logout");
        builder.header("Authorization", "Bearer " + this.token);
        String json = new JSONObject().toString();
        AppUtilsKt2.requireNonNullNamed(json, "toString(...)");
        // getSecond supplies the media type and getFirst, below, the OkHttpClient; the body is the
        // empty object serialized as {}.
        builder.method("POST", RequestBody.create(json, (MediaType) this.api.getSecond()));
        Request request = builder.build();
        // execute blocks until the response arrives, and closing the body releases it. Only a
        // thrown error becomes a failure, so any completed response, whatever its status, yields
        // Unit.
        try {
            ((OkHttpClient) this.api.getFirst()).newCall(request).execute().body().close();
            value2 = Unit.INSTANCE;
        } catch (Throwable th) {
            value2 = ResultSupport.createFailure(th);
        }
        return ResultBoxes.box(value2);
    }
}
