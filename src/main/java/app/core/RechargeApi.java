/*
 * Talks to a recharge billing server over HTTP. buildRequest prepares an authorized JSON request
 * against baseUrl, and three static parsers turn response bodies into results for the recharge
 * config, a created order and an order's status. The parsers share one pattern: a body that is not
 * a JSON object gives a malformed failure, and an explicit "ok": false gives a failure carrying
 * the server's error text or a default. Anything else is read with lenient defaults. errorMessage
 * maps an error body and status code to display text.
 */
package app.core;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Result;

public final class RechargeApi {
    public final OkHttpClient client = new OkHttpClient(CacheConfigs.build(15L, 20L, 15L));
    public final String baseUrl;

    public RechargeApi() {
        this(defaultBaseUrl);
    }

    /** The billing server the app's pages use (a setting: the tests point it at the stand-in on this machine). */
    public static String defaultBaseUrl = "https://api.example";

    /** The billing server's address; the app uses the default above. */
    public RechargeApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }
    public static final MediaType JSON_MEDIA_TYPE = MediaTypeUtil.toMediaType("application/json; charset=utf-8");

    /**
     * All trailing slashes are removed from the base before the path is appended, and no slash is
     * inserted, so the path must carry its own leading slash: base "h/" with path "/p" gives
     * "h/p". The token is sent as a Bearer Authorization header.
     */
    public static final Request.Builder buildRequest(RechargeApi api, String path, String token) {
        Request.Builder request = new Request.Builder();
        request.url(StringsKt.trimEnd(api.baseUrl, new char[]{'/'}) + path);
        request.header("Accept", "application/json");
        request.header("Authorization", "Bearer " + token);
        return request;
    }

    public static final String errorMessage(RechargeApi api, String body, int code) {
        String errorFromBody;
        errorFromBody = errorFromBody(body);
        // The server code pay_not_configured is replaced by a fixed user-facing message.
        if (Intrinsics.areEqual(errorFromBody, "pay_not_configured")) {
            return "充值通道未开通";
        }
        // With no usable error text, the message is built from "HTTP " and the status code
        // instead.
        return (errorFromBody == null || StringsKt.isBlank(errorFromBody)) ? FormatUtils.concat(code, "HTTP ") : errorFromBody;
    }

    /**
     * Returns null for a body that is not a JSON object, a missing error field (optString yields
     * an empty string) or blank error text.
     */
    public static String errorFromBody(String body) {
        try {
            String error = new JSONObject(body).optString("error");
            Intrinsics.checkNotNull(error);
            return StringsKt.isBlank(error) ? null : error;
        } catch (Throwable th) {
            return null;
        }
    }

    public static final RechargeConfigResult parseRechargeConfig(RechargeApi api, String body) {
        Object parsed;
        try {
            parsed = new JSONObject(body);
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        // A parse failure becomes null here, so one null check below covers malformed bodies.
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        JSONObject json = (JSONObject) parsed;
        if (json == null) {
            return new FailureResult("malformed config");
        }
        // ok defaults to true, so a body without the field is treated as success.
        if (!json.optBoolean("ok", true)) {
            String error = json.optString("error", "recharge config failed");
            Intrinsics.checkNotNullExpressionValue(error, "optString(...)");
            return new FailureResult(error);
        }
        // The value is read as a double and truncated, so 12.9 becomes 12. Zero, negative, JSON
        // null and absent values all end up as null.
        Long tokensPerYuan = json.has("tokensPerYuan") && !json.isNull("tokensPerYuan") ? Long.valueOf((long) json.optDouble("tokensPerYuan", 0.0d)) : null;
        return new ConfigSuccess(new RechargeConfig(tokensPerYuan != null && tokensPerYuan.longValue() > 0 ? tokensPerYuan : null, json.optBoolean("paymentEnabled", true), json.optBoolean("testMode", false)));
    }

    public static final OrderResult parseRechargeOrder(RechargeApi api, String body) {
        Object parsed;
        try {
            parsed = new JSONObject(body);
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        JSONObject json = (JSONObject) parsed;
        if (json == null) {
            return new FailedState5("malformed order");
        }
        if (!json.optBoolean("ok", true)) {
            String error = json.optString("error", "recharge order failed");
            Intrinsics.checkNotNullExpressionValue(error, "optString(...)");
            return new FailedState5(error);
        }
        // orderId is the only field that can reject an otherwise successful order: an empty or
        // absent id fails it, while every other field has a default.
        String orderId = Strings.optStringChecked("orderId", "optString(...)", json);
        if (orderId.length() == 0) {
            return new FailedState5("missing orderId");
        }
        double amountYuan = json.optDouble("amountYuan", 0.0d);
        // A present quota of zero or below is treated like a missing one.
        Long quota = json.has("quota") ? Long.valueOf(json.optLong("quota", 0L)) : null;
        if (quota != null && quota.longValue() <= 0) {
            quota = null;
        }
        String status = json.optString("status");
        Intrinsics.checkNotNullExpressionValue(status, "optString(...)");
        // status defaults to an empty string, and payParams defaults to null when absent.
        return new OrderSuccess(new RechargeOrder(orderId, amountYuan, quota, status, OAuthUtils.parsePayRequest(json.optJSONObject("payParams"))));
    }

    public static final QuotaResult parseRechargeStatus(RechargeApi api, String body) {
        Object parsed;
        try {
            parsed = new JSONObject(body);
        } catch (Throwable th) {
            parsed = ResultKt.createFailure(th);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        JSONObject json = (JSONObject) parsed;
        if (json == null) {
            return new StatusError("malformed status");
        }
        if (!json.optBoolean("ok", true)) {
            String error = json.optString("error", "recharge status failed");
            Intrinsics.checkNotNullExpressionValue(error, "optString(...)");
            return new StatusError(error);
        }
        String status = json.optString("status");
        Intrinsics.checkNotNullExpressionValue(status, "optString(...)");
        // Same rule as for orders: only a positive quota survives.
        Long quota = json.has("quota") ? Long.valueOf(json.optLong("quota", 0L)) : null;
        if (quota != null && quota.longValue() <= 0) {
            quota = null;
        }
        return new QuotaStatus(quota, status);
    }
}
