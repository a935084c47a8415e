/*
 * Builds a JSON-RPC body from the method name and the optional params. It adds headers based on
 * the connector route and auth mode, then runs the call synchronously on the client's OkHttp
 * instance with a per-call timeout. The status code and body then become either a parsed result or
 * a denial. Request ids come from the client's shared counter, so ids keep rising across all calls
 * made through one McpClient. The session id from the reply is returned to the caller and is not
 * written to the client here.
 */
package app.core;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;

/**
 * Coroutine body that sends one JSON-RPC message as an HTTP POST. It returns the reply's
 * Mcp-Session-Id header with the parsed result, or with null for notifications. Every failure
 * becomes a ConnectorException.
 */
public final class McpPostRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The per-call timeout in milliseconds. It is applied to the whole OkHttp call and also quoted
     * in the timeout messages.
     */
    public final long $timeoutMillis;
    public final String $method;
    public final JsonObject $params;
    public final McpClient this$0;
    /**
     * When true, the session-id and protocol-version headers are sent, and a 404 reply is treated
     * as a lost session instead of a plain HTTP error.
     */
    public final boolean $inSession;

    public McpPostRequest(String str, McpClient mcpClient, boolean z, long j, JsonObject jsonObject, Continuation continuation) {
        super(2, continuation);
        this.$method = str;
        this.this$0 = mcpClient;
        this.$inSession = z;
        this.$timeoutMillis = j;
        this.$params = jsonObject;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // invoke goes through here, so every invocation runs on a fresh instance bound to its own
        // continuation, carrying the same captured arguments.
        return new McpPostRequest(this.$method, this.this$0, this.$inSession, this.$timeoutMillis, this.$params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((McpPostRequest) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the resume value carries a failure. The body never suspends, so this
            // check runs once at the start.
            ComposeSupport.throwIfFailure(obj);
            String str = this.$method;
            // A notification gets no id and no parsed result, and its body is read but ignored.
            boolean isNotification = StringUtils2.startsWith(str, "notifications/", false);
            McpClient mcpClient = this.this$0;
            Long requestId = null;
            if (!isNotification) {
                // Takes the counter's current value as this request's id and advances the counter
                // for the next request.
                long jAndIncrement = mcpClient.requestIdCounter.getAndIncrement();
                requestId = new Long(jAndIncrement);
            }
            // JSON-RPC envelope; notifications carry no id
            JsonObjectBuilder jsonBuilder = new JsonObjectBuilder();
            JsonElementBuildersKt.put(jsonBuilder, "jsonrpc", "2.0");
            if (requestId != null) {
                JsonElementBuildersKt.put(jsonBuilder, "id", requestId);
            }
            JsonElementBuildersKt.put(jsonBuilder, "method", str);
            JsonObject jsonObject = this.$params;
            if (jsonObject != null) {
                jsonBuilder.put("params", jsonObject);
            }
            String strBody = jsonBuilder.build().toString();
            Request.Builder builder = new Request.Builder();
            builder.url(this.this$0.config.endpoint);
            builder.method("POST", RequestBody.create(strBody, McpClient.JSON_MEDIA_TYPE));
            // Both plain JSON and event streams are accepted, because the Content-Type check
            // further down chooses the matching parser.
            builder.header("Accept", "application/json, text/event-stream");
            if (this.$inSession) {
                String str2 = mcpClient.sessionId;
                // Until a session id has been received, only the protocol-version header goes out.
                if (str2 != null) {
                    builder.header("Mcp-Session-Id", str2);
                }
                builder.header("MCP-Protocol-Version", "2025-06-18");
            }
            ConnectorTransportConfig connectorTransportConfig = mcpClient.config;
            ConnectorRoute route = connectorTransportConfig.route;
            ConnectorRoute route2 = ConnectorRoute.GATEWAY;
            // On the gateway route, the device token authorizes the hop to the gateway and the
            // upstream credential moves to X-Upstream-Authorization. The device id is null-checked
            // before it is sent.
            if (route == route2) {
                StringBuilder sb = new StringBuilder("Bearer ");
                String str3 = connectorTransportConfig.deviceToken;
                sb.append(str3);
                builder.header("Authorization", sb.toString());
                String str4 = mcpClient.config.deviceId;
                AppUtilsKt2.checkNotNullValue(str4);
                builder.header("X-Device-Id", str4);
                int iOrdinal = mcpClient.config.authMode.ordinal();
                // Auth-mode ordinals 0 and 2 send a credential, ordinal 1 sends none, and any
                // other ordinal throws.
                if (iOrdinal == 0 || iOrdinal == 2) {
                    ConnectorTransportConfig connectorTransportConfig2 = mcpClient.config;
                    AuthCredential authCredential = connectorTransportConfig2.authorization;
                    // A structured credential attaches itself to the header. Without one, the
                    // plain bearer token is sent.
                    if (authCredential != null) {
                        authCredential.attachTo(builder, "X-Upstream-Authorization");
                    } else {
                        StringBuilder sb2 = new StringBuilder("Bearer ");
                        String str5 = connectorTransportConfig2.bearerToken;
                        sb2.append(str5);
                        builder.header("X-Upstream-Authorization", sb2.toString());
                    }
                } else if (iOrdinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                int iOrdinal2 = connectorTransportConfig.authMode.ordinal();
                if (iOrdinal2 == 0 || iOrdinal2 == 2) {
                    ConnectorTransportConfig connectorTransportConfig3 = mcpClient.config;
                    AuthCredential authCredential2 = connectorTransportConfig3.authorization;
                    if (authCredential2 != null) {
                        // Both cases attach the credential to Authorization, so its kind does not
                        // change which header is written here.
                        switch (authCredential2.kind) {
                            case 0:
                                authCredential2.attachTo(builder, "Authorization");
                                break;
                            default:
                                authCredential2.attachTo(builder, "Authorization");
                                break;
                        }
                    } else {
                        StringBuilder sb3 = new StringBuilder("Bearer ");
                        String str6 = connectorTransportConfig3.bearerToken;
                        sb3.append(str6);
                        builder.header("Authorization", sb3.toString());
                    }
                } else if (iOrdinal2 != 1) {
                    throw new NoWhenBranchMatchedException();
                }
            }
            Call call = mcpClient.httpClient.newCall(builder.build());
            // The OkHttp call timeout covers the whole exchange, including reading the body, so a
            // slow body can also trip it.
            call.timeout().timeout(this.$timeoutMillis, TimeUnit.MILLISECONDS);
            Response response;
            try {
                response = call.execute();
            } catch (Exception e) {
                // InterruptedIOException is a subclass of IOException, so it has to be tested
                // first. Otherwise a timeout would be reported as an unreachable endpoint.
                if (e instanceof InterruptedIOException) {
                    throw new ConnectorException(new WriteDenial(DenialCode.TIMEOUT, str + " timed out after " + this.$timeoutMillis + "ms", null, null, null, null, 124), false);
                }
                if (e instanceof IOException) {
                    throw new ConnectorException(new WriteDenial(DenialCode.ENDPOINT_UNREACHABLE, OutlineHelpers.concat(str, " failed before a response: ", e.getClass().getSimpleName()), null, null, null, null, 124), false);
                }
                // Any exception that is not an I/O failure propagates unchanged.
                throw e;
            }
            Throwable failure = null;
            try {
                int code = response.code();
                String sessionId = response.header("Mcp-Session-Id");
                String retryAfterHeader = response.header("Retry-After");
                Long retryAfter = null;
                if (retryAfterHeader != null) {
                    // Retry-After is kept only when its trimmed text parses as a whole number. For
                    // example, " 30 " gives 30, while a date or other text gives null.
                    retryAfter = StringUtils2.toLongOrNull(CharSequenceUtils.trim(retryAfterHeader).toString());
                }
                String contentType = response.header("Content-Type");
                if (contentType == null) {
                    contentType = "";
                }
                String bodyText;
                try {
                    ResponseBody responseBody = response.body();
                    // Reading the body is a second failure point with its own timeout and
                    // unreachable messages. A missing body is treated as the empty string.
                    bodyText = responseBody != null ? responseBody.string() : null;
                } catch (Exception e) {
                    if (e instanceof InterruptedIOException) {
                        throw new ConnectorException(new WriteDenial(DenialCode.TIMEOUT, str + " timed out while reading the body", null, null, null, null, 124), false);
                    }
                    if (e instanceof IOException) {
                        throw new ConnectorException(new WriteDenial(DenialCode.ENDPOINT_UNREACHABLE, str + " failed while reading the body: " + e.getClass().getSimpleName(), null, null, null, null, 124), false);
                    }
                    throw e;
                }
                if (bodyText == null) {
                    bodyText = "";
                }
                // On the gateway route, the body's error code is appended to the message and
                // mapped to a device-token reason. When it maps to nothing, the reason falls back
                // to UPSTREAM_AUTH_REQUIRED. Direct routes give no reason.
                if (code == 401) {
                    String errorCode = mcpClient.config.route == route2 ? McpClient.extractErrorCode(mcpClient, bodyText) : null;
                    String detail = errorCode != null ? " (" + errorCode + ")" : "";
                    DeviceTokenError reason = null;
                    if (mcpClient.config.route == route2) {
                        reason = SharedCompanion.reasonFromCode(errorCode);
                        if (reason == null) {
                            reason = DeviceTokenError.UPSTREAM_AUTH_REQUIRED;
                        }
                    }
                    throw new ConnectorException(new WriteDenial(DenialCode.AUTH_EXPIRED, "HTTP 401 for " + str + detail, Integer.valueOf(401), null, null, reason, 56), false);
                }
                if (code == 403) {
                    String errorCode = mcpClient.config.route == route2 ? McpClient.extractErrorCode(mcpClient, bodyText) : null;
                    String detail = errorCode != null ? " (" + errorCode + ")" : "";
                    // Only the code dev_gateway_closed yields a reason; any other 403 carries
                    // none.
                    DeviceTokenError reason = AppUtilsKt2.areEqual(errorCode, "dev_gateway_closed") ? DeviceTokenError.GATEWAY_CLOSED : null;
                    throw new ConnectorException(new WriteDenial(DenialCode.HTTP_ERROR, "HTTP 403 for " + str + detail, Integer.valueOf(403), null, null, reason, 56), false);
                }
                // A 404 outside a session falls through to the generic HTTP error below. This
                // denial is the only one that passes true as the exception's second argument.
                if (code == 404 && this.$inSession) {
                    throw new ConnectorException(new WriteDenial(DenialCode.PROTOCOL_ERROR, "HTTP 404: session is gone for " + str, Integer.valueOf(404), null, null, null, 120), true);
                }
                if (code == 429) {
                    // The parsed Retry-After value, which may be null, travels with the rate-limit
                    // denial.
                    throw new ConnectorException(new WriteDenial(DenialCode.RATE_LIMITED, "HTTP 429 for " + str, Integer.valueOf(429), null, retryAfter, null, 104), false);
                }
                // Any other status outside 200 to 299, such as 302 or 500, becomes a generic HTTP
                // error that carries the code.
                if (code < 200 || code >= 300) {
                    throw new ConnectorException(new WriteDenial(DenialCode.HTTP_ERROR, "HTTP " + code + " for " + str, Integer.valueOf(code), null, null, null, 120), false);
                }
                NamedJsonElement result;
                if (!isNotification) {
                    JsonElement element;
                    // The reply is either plain JSON or an event stream
                    if (!CharSequenceUtils.contains(contentType, "text/event-stream", true)) {
                        // A request id always exists on this branch, because only
                        // non-notifications reach it. Both parsers receive it along with the
                        // method name.
                        AppUtilsKt2.checkNotNullValue(requestId);
                        element = McpClient.parseJsonResponse(mcpClient, bodyText, requestId, str);
                    } else {
                        AppUtilsKt2.checkNotNullValue(requestId);
                        element = McpClient.parseEventStreamResponse(mcpClient, bodyText, requestId, str);
                    }
                    result = new NamedJsonElement(sessionId, element);
                } else {
                    // Notifications return only the session header, paired with a null element.
                    result = new NamedJsonElement(sessionId, null);
                }
                return result;
            } catch (Throwable t) {
                // Records the failure so that closeFinally gets it while closing the response.
                failure = t;
                throw t;
            } finally {
                // The response is closed on every way out of the try, whether it returned or
                // threw.
                Closeables.closeFinally(response, failure);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions raised in the body reach the coroutine caller unwrapped, not
            // wrapped in another exception.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
        // declared return value is never produced.
        throw (T) thrown;
    }
}
