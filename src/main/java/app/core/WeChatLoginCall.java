/*
 * Coroutine body that posts a login code as JSON to a fixed login endpoint and turns the reply
 * into a single result value. The HTTP client comes from the deps adapter's first part and the
 * media type from its second, and the call runs synchronously inside the coroutine without
 * suspending. A successful reply becomes LoginSuccess or Failure4, and an HTTP error reply becomes
 * LoginError. Any thrown exception is caught and turned into Failure4, so callers always receive a
 * value rather than an exception.
 */
package app.core;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result;

public final class WeChatLoginCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final String $code;
    public final MultiAdapter $deps;

    public WeChatLoginCall(String str, MultiAdapter multiAdapter, Continuation continuation2) {
        super(2, continuation2);
        this.$code = str;
        this.$deps = multiAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        WeChatLoginCall weChatLoginCall = new WeChatLoginCall(this.$code, this.$deps, continuation2);
        weChatLoginCall.L$0 = obj;
        return weChatLoginCall;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WeChatLoginCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        JSONObject jSONObject = new JSONObject();
        String string = JsonHelpers.putJsonString("code", this.$code, "toString(...)", jSONObject);
        MultiAdapter multiAdapter = this.$deps;
        RequestBody requestBody = RequestBody.create(string, (MediaType) multiAdapter.getSecond());
        Request.Builder pq = new Request.Builder();
        pq.url("https://packs.example/auth/wechat/login");
        pq.method("POST", requestBody);
        Request requestBuild = pq.build();
        Object result;
        try {
            // execute blocks the running thread until the reply arrives; connection failures throw
            // here and end up in the outer catch.
            Response response = ((OkHttpClient) multiAdapter.getFirst()).newCall(requestBuild).execute();
            // The response is always closed, passing along the failure that ended its use, if any.
            try {
                ResponseBody body = response.body();
                String bodyText;
                if (body != null) {
                    bodyText = body.string();
                } else {
                    bodyText = null;
                }
                if (bodyText == null) {
                    bodyText = "";
                }
                if (response.isSuccessful()) {
                    JSONObject json = new JSONObject(bodyText);
                    // A 2xx reply still fails unless its JSON has ok set to true; a missing token
                    // or user id makes getString throw, which also becomes Failure4 through the
                    // outer catch.
                    if (!json.optBoolean("ok")) {
                        result = new Failure4("server said not ok");
                    } else {
                        JSONObject user = json.getJSONObject("user");
                        String token = json.getString("token");
                        AppUtilsKt2.checkNotNullExpressionValue(token, "getString(...)");
                        String userId = user.getString("id");
                        AppUtilsKt2.checkNotNullExpressionValue(userId, "getString(...)");
                        String nickname = user.optString("nickname");
                        // A blank or absent nickname or avatar is stored as null rather than as an
                        // empty string.
                        String nicknameOrNull = StringUtils.isBlank(nickname) ? null : nickname;
                        String avatar = user.optString("avatar");
                        String avatarOrNull = StringUtils.isBlank(avatar) ? null : avatar;
                        LoginUser loginUser = new LoginUser(userId, nicknameOrNull, avatarOrNull);
                        result = new LoginSuccess(token, loginUser);
                    }
                } else {
                    Object parsed;
                    try {
                        // An error body that is not valid JSON is tolerated: the parse failure
                        // just leaves errorJson null.
                        parsed = new JSONObject(bodyText);
                    } catch (Throwable th3) {
                        parsed = ComposeSupport.toFailure(th3);
                    }
                    JSONObject errorJson = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
                    Integer wechatErrorCode;
                    if (errorJson != null) {
                        wechatErrorCode = Integer.valueOf(errorJson.optInt("wechat_errcode"));
                        // An error code of 0, which optInt also returns when the field is absent,
                        // is reported as no code.
                        if (wechatErrorCode.intValue() == 0) {
                            wechatErrorCode = null;
                        }
                    } else {
                        wechatErrorCode = null;
                    }
                    String error = errorJson != null ? errorJson.optString("error") : null;
                    if (error == null || StringUtils.isBlank(error)) {
                        // With no usable error text the status code is used instead, so a 502 with
                        // body {} gives LoginError(null, "HTTP 502").
                        error = "HTTP " + response.code();
                    }
                    result = new LoginError(wechatErrorCode, error);
                }
            } catch (Throwable th2) {
                Closeables.closeFinally(response, th2);
                throw th2;
            }
            Closeables.closeFinally(response, null);
        } catch (Throwable th) {
            result = ComposeSupport.toFailure(th);
        }
        // An exception captured as a failure result becomes a Failure4 carrying its message, or
        // "network error" when the message is null.
        Throwable thExceptionOrNull = Results.exceptionOrNull(result);
        if (thExceptionOrNull != null) {
            String message = thExceptionOrNull.getMessage();
            return new Failure4(message == null ? "network error" : message);
        }
        return result;
    }
}
