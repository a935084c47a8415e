/*
 * Posts an empty JSON object with a bearer token to an account-deletion endpoint and yields
 * whether the server answered with a success status. Each start goes through invoke, which builds
 * a fresh copy via create that holds the scope. It then runs invokeSuspend once, and any thrown
 * error becomes false.
 */
package app.core;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class DeleteAccountLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  public final String token;

  /**
   * getFirst is used as the OkHttpClient and getSecond as the MediaType of the request body.
   */
  public final MultiAdapter client;

  public DeleteAccountLambda(String token, MultiAdapter p2, Continuation p3)
   {
    super(2, p3);
    this.token = token;
    this.client = p2;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    DeleteAccountLambda lambda = new DeleteAccountLambda(this.token, this.client, completion);
    lambda.scope = value;
    return lambda;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // A new instance per call keeps the scope of one run out of any other run.
    return ((DeleteAccountLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    // Rethrows if the resumed value is a failure; with no suspension points this only checks the
    // start value.
    ComposeSupport.throwIfFailure(object);
    CoroutineScope scope = (CoroutineScope) this.scope;
    Request.Builder builder2 = new Request.Builder();
    builder2.url("https://packs.service.example/account/delete");
    builder2.header("Authorization", "Bearer ".concat(this.token));
    String str = new JSONObject().toString();
    AppUtilsKt2.requireNonNullNamed(str, "toString(...)");
    MultiAdapter client = this.client;
    builder2.method("POST", RequestBody.create(str, (MediaType) client.getSecond()));
    Request request = builder2.build();
    Object result;
    try {
      // execute blocks the calling thread until the response arrives.
      Response response = ((OkHttpClient) client.getFirst()).newCall(request).execute();
      boolean successful;
      try {
        successful = response.isSuccessful();
      } catch (Throwable throwable) {
        // Closes the response even when reading its status throws, then rethrows so the outer
        // catch maps the error to a failure.
        Closeables.closeWithException(response, throwable);
        throw throwable;
      }
      Closeables.closeWithException(response, null);
      result = successful;
    } catch (Throwable throwable) {
      result = ComposeSupport.toFailure(throwable);
    }
    // Any failure while deleting counts as an unsuccessful deletion
    return result instanceof Result.Failure ? Boolean.FALSE : result;
  }
}
