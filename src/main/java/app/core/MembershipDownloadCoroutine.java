/*
 * Downloads one membership file as text over HTTP inside a coroutine and yields the body, or null
 * when the request fails in any way. create copies the captured client, ids, file name and token
 * into a fresh instance bound to the given scope, and invoke runs that instance's invokeSuspend at
 * once. The call blocks the current thread on OkHttp's execute rather than suspending.
 */
package app.core;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Result.Failure;

public final class MembershipDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the CoroutineScope the lambda was started with.
     */
    public Object scope;
    public final SuspendOwner2 client;
    public final String memberId;
    public final String fileKey;
    public final String fileName;
    public final String token;

    public MembershipDownloadCoroutine(SuspendOwner2 client, String memberId, String fileKey, String fileName, String token, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.memberId = memberId;
        this.fileKey = fileKey;
        this.fileName = fileName;
        this.token = token;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MembershipDownloadCoroutine membershipDownloadCoroutine = new MembershipDownloadCoroutine(this.client, this.memberId, this.fileKey, this.fileName, this.token, continuation);
        membershipDownloadCoroutine.scope = obj;
        return membershipDownloadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MembershipDownloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Request.Builder requestBuilder = new Request.Builder();
        // For example, memberId "m1", fileKey "k" and fileName "a.txt" give baseUrl followed by
        // "/v1/membership/download/m1/k/a.txt"; the parts are concatenated as given.
        requestBuilder.url(ComposerUtils.builderOf(this.client.baseUrl, "/v1/membership/download/").append(this.memberId).append("/").append(this.fileKey).append("/").append(this.fileName).toString());
        requestBuilder.header("Authorization", "Bearer " + this.token);
        requestBuilder.get();
        Request buildRequest = requestBuilder.build();
        try {
            Response response = this.client.httpClient.newCall(buildRequest).execute();
            Object body = null;
            try {
                // A non-2xx status or a missing body leaves body null; only a successful body is
                // read into a String.
                if (response.isSuccessful()) {
                    ResponseBody httpBody = response.body();
                    if (httpBody != null) {
                        body = httpBody.string();
                    }
                }
            } catch (Throwable error) {
                // On a read failure the response is closed with the error attached, and the error
                // then reaches the outer catch.
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    UiHelpers.closeWithException(response, error);
                    throw rethrown;
                }
            }
            // The normal path closes the response too, so it is closed whether or not the body was
            // read.
            UiHelpers.closeWithException(response, null);
            result = body;
        } catch (Throwable failure) {
            result = ResultKt.createFailure(failure);
        }
        return !(result instanceof Failure) ? result : null;
    }
}
