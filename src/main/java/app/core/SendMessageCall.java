/*
 * Suspend lambda that sends one message request and turns the JSON reply into a ChatResult. The
 * body comes from AnthropicProvider.buildRequestBody and the HTTP request from buildHttpRequest,
 * and the call runs on the provider's OkHttp client. A non-success status becomes the throwable
 * from buildError. Otherwise the text blocks of "content" are joined and returned with the stop
 * reason and usage. create copies the captured arguments into a new instance each time the
 * coroutine starts.
 */
package app.core;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import com.priviren.app.data.model.ThinkingLevel;

public final class SendMessageCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnthropicProvider this$0;
    public final List $messages;
    public final String $system;
    public final int $maxTokens;
    public final Double $temperature;
    public final List $tools;
    public final List $stopSequences;
    public final ThinkingLevel $options;

    public SendMessageCall(AnthropicProvider chatApiClient, List messages, String system, int maxTokens, Double temperature, List tools, List stopSequences, ThinkingLevel options, Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatApiClient;
        this.$messages = messages;
        this.$system = system;
        this.$maxTokens = maxTokens;
        this.$temperature = temperature;
        this.$tools = tools;
        this.$stopSequences = stopSequences;
        this.$options = options;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; only the continuation is new, and all request inputs are
        // carried over unchanged.
        return new SendMessageCall(this.this$0, this.$messages, this.$system, this.$maxTokens, this.$temperature, this.$tools, this.$stopSequences, this.$options, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs it straight away with Unit as the initial result.
        return ((SendMessageCall) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // If the coroutine was resumed with a failure, that failure is thrown here before any
            // request is made.
            ResultKt.throwOnFailure(obj);
            JSONObject jSONObjectBuildRequestBody = AnthropicProvider.buildRequestBody(this.this$0, this.$messages, this.$system, this.$maxTokens, false, this.$temperature, this.$tools, this.$stopSequences, this.$options);
            String string = jSONObjectBuildRequestBody.toString();
            Checks.checkNotNullExpressionValue(string, "toString(...)");
            AnthropicProvider chatApiClient = this.this$0;
            Request httpRequestBuildHttpRequest = AnthropicProvider.buildHttpRequest(chatApiClient, string, jSONObjectBuildRequestBody);
            // execute() blocks the current thread until the response arrives; it does not suspend.
            Response httpResponseResolve = chatApiClient.httpClient.newCall(httpRequestBuildHttpRequest).execute();
            ResponseBody httpBody = httpResponseResolve.body();
            String strText;
            if (httpBody != null) {
                // The body is read before the status check so that buildError gets the error text;
                // a missing body counts as an empty string.
                strText = httpBody.string();
            } else {
                strText = "";
            }
            if (!httpResponseResolve.isSuccessful()) {
                // For example, a 429 status with a JSON error body is turned into buildError's
                // throwable and thrown.
                throw AnthropicProvider.buildError(chatApiClient, httpResponseResolve.code(), strText);
            }
            // A reply that is not a JSON object throws JSONException, which sneakyThrow passes on
            // unchanged.
            JSONObject jSONObject = new JSONObject(strText);
            JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("content");
            StringBuilder sb = new StringBuilder();
            if (jSONArrayOptJSONArray != null) {
                int length = jSONArrayOptJSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObjectItem = jSONArrayOptJSONArray.getJSONObject(i);
                    Checks.checkNotNull(jSONObjectItem);
                    // Only blocks whose type is "text" contribute. For example,
                    // [{"type":"text","text":"Hi"},{"type":"tool_use"}] produces "Hi".
                    if (JsonObjectExtensions.optStringOrEmpty("type", jSONObjectItem).equals("text")) {
                        sb.append(JsonObjectExtensions.optStringOrEmpty("text", jSONObjectItem));
                    }
                }
            }
            String string2 = sb.toString();
            String strOptStringOrEmpty = JsonObjectExtensions.optStringOrEmpty("stop_reason", jSONObject);
            // An empty or missing stop_reason becomes null instead of an empty string.
            String str = strOptStringOrEmpty.length() == 0 ? null : strOptStringOrEmpty;
            JSONObject jSONObjectOptJSONObject2 = jSONObject.optJSONObject("usage");
            // Usage is parsed only when the reply carries a "usage" object; otherwise it is null.
            LLMUsage llmUsageParseUsage = jSONObjectOptJSONObject2 != null ? AnthropicProvider.parseUsage(jSONObjectOptJSONObject2) : null;
            return new ChatResult(string2, str, llmUsageParseUsage, EmptyList.INSTANCE);
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException from execute() are rethrown as they are,
            // without a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
