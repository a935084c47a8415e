/*
 * Coroutine body that checks whether a provider is reachable and reports a timed result. For the
 * two built-in provider kinds it asks the DeviceTokenManager for the matching service to check its
 * session, and uses a fixed token state when no manager is available. For the OpenAI-style kinds
 * it sends GET to the models endpoint, with an optional bearer key, and turns the HTTP status and
 * elapsed time into a ModelListResult. Any other kind, or a kind with no base URL and no default,
 * yields the unsupported result.
 */
package app.core;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ModelListFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProviderInstance provider;
    public final Context context;
    public final String apiKey;

    public ModelListFetcher(ProviderInstance provider, Context context, String apiKey, Continuation continuation) {
        super(2, continuation);
        this.provider = provider;
        this.context = context;
        this.apiKey = apiKey;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Context context = this.context;
        String apiKey = this.apiKey;
        return new ModelListFetcher(this.provider, context, apiKey, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ModelListFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ComposeSupport.throwOnFailure(result);
        ProviderInstance provider = this.provider;
        ProviderKind kind = provider.providerType;
        ProviderKind cloudKind = ProviderKind.privirenCloud;
        LayoutTokens companion = LayoutTokens.shared;
        TokenState clientFallback = TokenStates.INSTANCE;
        Context context = this.context;
        if (kind == cloudKind) {
            // The timer starts before the manager lookup, so the elapsed time covers both the
            // lookup and the session check.
            long start = System.nanoTime();
            DeviceTokenManager deviceTokenManager = companion.tokenManagerFor(context, "https://primary.service.example", false);
            TokenState value = clientFallback;
            if (deviceTokenManager != null) {
                value = deviceTokenManager.checkSession();
            }
            return ResultFactory.withTiming(value, HttpHelpers.elapsedMillis(start));
        }
        if (kind == ProviderKind.privirenLite) {
            long start = System.nanoTime();
            // The lite kind uses the secondary service and passes true where the cloud kind passes
            // false.
            DeviceTokenManager deviceTokenManager = companion.tokenManagerFor(context, "https://secondary.service.example", true);
            TokenState value = clientFallback;
            if (deviceTokenManager != null) {
                value = deviceTokenManager.checkSession();
            }
            return ResultFactory.withTiming(value, HttpHelpers.elapsedMillis(start));
        }
        String baseUrl = provider.resolveBaseUrl();
        ProviderKind kind2 = provider.providerType;
        // Without a configured base URL, only the OpenAI kinds fall back to the public OpenAI API
        // base. Every other kind stops here as unsupported.
        if (baseUrl == null) {
            OkHttpClient httpClient = HttpHelpers.defaultClient;
            baseUrl = null;
            if (kind2 == ProviderKind.openAI || kind2 == ProviderKind.openAIResponses) {
                baseUrl = "https://api.openai.com/v1";
            }
            if (baseUrl == null) {
                return ModelListResult.unsupported;
            }
        }
        if (kind2 == ProviderKind.openAI || kind2 == ProviderKind.openAIResponses) {
            Request.Builder builder = new Request.Builder();
            // Trailing slashes are trimmed, so a base ending in "/v1/" and one ending in "/v1"
            // both give exactly one slash before "models".
            builder.url(StringUtils.trimEnd(baseUrl, '/') + "/models");
            String apiKey = this.apiKey;
            // A null or blank key sends the request with no Authorization header.
            if (apiKey != null && !StringUtils.isBlank(apiKey)) {
                builder.header("Authorization", "Bearer ".concat(apiKey));
            }
            builder.get();
            Request request = builder.build();
            long start = System.nanoTime();
            try {
                // execute blocks the current thread until the response headers arrive, so this
                // step does not suspend.
                Response response = HttpHelpers.defaultClient.newCall(request).execute();
                ModelListResult status;
                try {
                    long elapsed = HttpHelpers.elapsedMillis(start);
                    int code = response.code();
                    // Status 401, success and every other code all become fromStatus with the code
                    // and the time taken up to the response.
                    if (code == 401) {
                        status = ResultFactory.fromStatus(401, elapsed);
                    } else if (response.isSuccessful()) {
                        status = ResultFactory.fromStatus(code, elapsed);
                    } else {
                        status = ResultFactory.fromStatus(code, elapsed);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        Closeables.closeWithException(response, th);
                        throw th2;
                    }
                }
                // The response is closed on the normal path here and on the failure path above
                // with the throwable, so the connection is released either way.
                Closeables.closeWithException(response, null);
                return status;
            } catch (Throwable th) {
                // Connection failures and any exception thrown while handling the response become
                // an error result instead of propagating.
                return ResultFactory.fromError(th);
            }
        }
        return ModelListResult.unsupported;
    }
}
