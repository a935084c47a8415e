/*
 * Coroutine body that performs a blocking HTTP GET through the client's OkHttp instance on
 * whatever thread runs it. The URL is the command string; create copies the client and command
 * into a new instance and records the scope argument. A successful response yields its body text,
 * while a non-2xx status, an absent body or a thrown exception all yield null.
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
import kotlin.Result;

// Fetches the given URL and yields the response body text, or null when the request fails.
public final class RequestSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final String command;
   public final SuspendOwner2 client;

   public RequestSuspendLambda(final Continuation continuation, final SuspendOwner2 client, final String command) {
      super(2, continuation);
      this.command = command;
      this.client = client;
   }

   @Override
   public final Continuation create(final Object value, final Continuation continuation) {
      RequestSuspendLambda spawned = new RequestSuspendLambda(continuation, this.client, this.command);
      spawned.scope = value;
      return spawned;
   }

   @Override
   public final Object invoke(final Object v, final Object p1) {
      final RequestSuspendLambda instance = (RequestSuspendLambda)this.create((CoroutineScope)v, (Continuation)p1);
      return instance.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object value) {
      final Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ComposeSupport.throwIfFailure(value);
      final CoroutineScope scope = (CoroutineScope)this.scope;
      final Request.Builder builder = new Request.Builder();
      builder.url(this.command);
      builder.get();
      final Request request = builder.build();
      final SuspendOwner2 client = this.client;
      Object body;
      try {
         // execute() blocks the calling thread until the response or an error arrives.
         final Response response = client.httpClient.newCall(request).execute();
         try {
            if (response.isSuccessful()) {
               final ResponseBody responseBody = response.body();
               // The body is read to a string before the response is closed, since it cannot be
               // read afterwards.
               body = responseBody != null ? responseBody.string() : null;
            } else {
               body = null;
            }
         } catch (final Throwable e) {
            // On a failure while reading, the response is passed to closeFinally with the cause
            // and the error is rethrown, so the outer catch turns it into a failure value.
            Closeables.closeFinally(response, e);
            throw e;
         }
         Closeables.closeFinally(response, null);
      } catch (final Throwable e) {
         body = ComposeSupport.createFailure(e);
      }
      // Any Result.Failure, whatever its cause, becomes null, so callers cannot tell a network
      // error from an unsuccessful status.
      return !(body instanceof Result.Failure) ? body : null;
   }
}
