package app.core;

import org.json.JSONObject;

/**
 * Makes a logout call to backend.
 */
public final class LogoutCoroutine extends SuspendLambdaBase implements Function2 {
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
        LogoutCoroutine request = new LogoutCoroutine(this.token, this.api, continuation);
        // The scope value is stored on the new instance so invokeSuspend can read it.
        request.scope = value;
        return request;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LogoutCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object value2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultSupport.throwOnFailure(value);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        RequestBuilder builder = new RequestBuilder();
        builder.setUrl("https://packs.example/auth/logout");
        builder.setHeader("Authorization", "Bearer " + this.token);
        // An empty JSON object is sent as the POST body.
        String json = new JSONObject().toString();
        AppUtilsKt2.requireNonNullNamed(json, "toString(...)");
        builder.setMethod("POST", AppUtils2.toRequestBody(json, (MediaTypeFormat) this.api.delegate));
        Request request = builder.buildRequest();
        // This is a blocking call. The response body is closed at once because only completion
        // matters.
        try {
            ((HttpClient) this.api.target).execute(request).body().close();
            value2 = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any throwable, network errors included, becomes a failure result instead of being
            // thrown, so callers must check the returned ResultWrapper.
            value2 = ResultSupport.createFailure(th);
        }
        return new ResultWrapper(value2);
    }
}
