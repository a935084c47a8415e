/*
 * Coroutine body that performs one blocking HTTP GET to the owner's base URL plus a path,
 * optionally with a bearer token, and yields the response body text. invoke creates a fresh copy
 * through create and runs invokeSuspend at once. The call never suspends, so it blocks whichever
 * thread runs it. A non-2xx status, an absent body or any thrown error each yield null.
 */
package app.core;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AuthorizedRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SuspendOwner2 owner;

    public final String path;

    public final String token;

    public Object receiver;

    /**
     * Arity 2 matches the receiver-plus-continuation shape of invoke.
     */
    public AuthorizedRequestCoroutine(SuspendOwner2 suspendOwner2, String path, String token, Continuation continuation2) {
        super(2, continuation2);
        this.owner = suspendOwner2;
        this.path = path;
        this.token = token;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each start gets its own instance carrying the same owner, path and token, with the scope
        // stored as receiver.
        AuthorizedRequestCoroutine authorizedRequestCoroutine = new AuthorizedRequestCoroutine(this.owner, this.path, this.token, continuation2);
        authorizedRequestCoroutine.receiver = obj;
        return authorizedRequestCoroutine;
    }

    @Override // app.core.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthorizedRequestCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        Request.Builder chatViewModel = new Request.Builder();
        SuspendOwner2 suspendOwner2 = this.owner;
        // The path is appended directly to the normalized base URL; this method adds no separator
        // between them.
        chatViewModel.url(Strings.normalizeBase(suspendOwner2.baseUrl).append(this.path).toString());
        String str = this.token;
        // The Authorization header is sent only for a non-null token; an empty token still
        // produces the header.
        if (str != null) {
            chatViewModel.header("Authorization", "Bearer ".concat(str));
        }
        try {
            chatViewModel.get();
            Response httpResponseAwait = suspendOwner2.httpClient.newCall(chatViewModel.build()).execute();
            try {
                ResponseBody httpBody;
                if (!httpResponseAwait.isSuccessful() || (httpBody = httpResponseAwait.body()) == null) {
                    obj = null;
                } else {
                    obj = httpBody.string();
                }
            } catch (Throwable th) {
                // On a failure while reading, the response is closed with the error attached and
                // the error rethrown, which the outer catch turns into a Failure.
                Closeables.closeWithException(httpResponseAwait, th);
                throw th;
            }
            Closeables.closeWithException(httpResponseAwait, null);
        } catch (Throwable th) {
            obj = ComposeSupport.toFailure(th);
        }
        // Failure values become null, so callers cannot tell an error apart from an unsuccessful
        // response.
        return obj instanceof Failure ? null : obj;
    }
}
