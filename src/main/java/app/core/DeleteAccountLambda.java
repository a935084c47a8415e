package app.core;

import org.json.JSONObject;

/**
 * Posts an empty JSON object with the bearer token and yields whether the response status was
 * successful.
 */
public final class DeleteAccountLambda extends SuspendLambda implements Function2 {
  public Object scope;

  public final String token;

  public final MultiAdapter client;

  public DeleteAccountLambda(String token, MultiAdapter p2, Continuation2 p3)
   {
    super(2, p3);
    this.token = token;
    this.client = p2;
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 completion) {
    // Each run gets a fresh instance, and the coroutine scope is kept in scope.
    DeleteAccountLambda lambda = new DeleteAccountLambda(this.token, this.client, completion);
    lambda.scope = value;
    return lambda;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((DeleteAccountLambda) this.create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    ComposeSupport.throwIfFailure(object);
    CoroutineScope scope = (CoroutineScope) this.scope;
    ChatViewModel builder2 = new ChatViewModel();
    builder2.setUrl("https://packs.service.example/account/delete");
    builder2.setHeader("Authorization", "Bearer ".concat(this.token));
    String str = new JSONObject().toString();
    AppUtilsKt2.requireNonNullNamed(str, "toString(...)");
    MultiAdapter client = this.client;
    builder2.setMethod("POST", AppUtils2.toRequestBody(str, (MediaTypeFormat) client.delegate));
    HttpRequest request = builder2.buildRequest();
    Object result;
    try {
      HttpResponse response = ((HttpClient) client.target).newCall(request).execute();
      boolean successful;
      // If reading the status throws, the response is closed with that throwable and it is
      // rethrown to the outer catch.
      try {
        successful = response.isSuccessful();
      } catch (Throwable throwable) {
        Closeables.closeWithException(response, throwable);
        throw throwable;
      }
      // The response is always closed before the result is returned.
      Closeables.closeWithException(response, null);
      result = successful;
    } catch (Throwable throwable) {
      result = ComposeSupport.toFailure(throwable);
    }
    // Any failure while deleting counts as an unsuccessful deletion
    return result instanceof ResultFailure ? Boolean.FALSE : result;
  }
}
