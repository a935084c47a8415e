package app.core;

import com.priviren.app.data.model.ThinkingLevel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model client for Anthropic's Messages API (POST {baseUrl}/v1/messages), built by
 * AetherUiKt.createModelClient for ProviderKind ordinal 0. An API key goes in x-api-key; with
 * oauth the key is a bearer token of a Claude sign-in. userAgent is the instance's custom
 * User-Agent (passed only with a custom base URL). The one-shot call is SendMessageCall, which
 * uses buildRequestBody, buildHttpRequest, httpClient, buildError and parseUsage.
 */
public final class AnthropicProvider {
    public static final String API_VERSION = "2023-06-01";
    public static final String OAUTH_BETA = "oauth-2025-04-20";

    public final String apiKey;
    public final ModelConfig model;
    public final String baseUrl;
    public final boolean oauth;
    public final String userAgent;
    public final OkHttpClient httpClient;

    public AnthropicProvider(String apiKey, ModelConfig model, String baseUrl, boolean oauth, String userAgent) {
        Checks.checkParameterNotNull(apiKey, "apiKey");
        Checks.checkParameterNotNull(model, "model");
        Checks.checkParameterNotNull(baseUrl, "baseUrl");
        this.apiKey = apiKey;
        this.model = model;
        this.baseUrl = baseUrl;
        this.oauth = oauth;
        this.userAgent = userAgent;
        // Long generations stream for minutes, so only connect and write keep short timeouts.
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.MINUTES)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build();
    }

    public final ModelConfig getSource() {
        return this.model;
    }

    public final String getName() {
        return "Anthropic";
    }

    /**
     * Sends one non-streamed request on the IO dispatcher and returns its ChatResult (text, stop
     * reason, usage).
     */
    public final Object complete(List messages, String system, int maxTokens, Double temperature, List tools, List stopSequences, ThinkingLevel thinkingLevel, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new SendMessageCall(this, messages, system, maxTokens, temperature, tools, stopSequences, thinkingLevel, null), continuation);
    }

    /** The messages endpoint: baseUrl may end in /v1 or not, and a trailing slash is dropped. */
    public final String messagesUrl() {
        String base = this.baseUrl;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base.endsWith("/v1") ? base + "/messages" : base + "/v1/messages";
    }

    /**
     * The thinking budget for a level, or 0 for none: only models that support reasoning get one,
     * and OFF never does.
     */
    public static int thinkingBudget(AnthropicProvider provider, ThinkingLevel level) {
        if (level == null || level == ThinkingLevel.OFF || !Boolean.TRUE.equals(provider.model.supportsReasoning)) {
            return 0;
        }
        switch (level) {
            case LOW:
                return 2048;
            case MEDIUM:
                return 8192;
            case HIGH:
                return 16384;
            default:
                return 32000;
        }
    }

    /**
     * The Messages API body. USER messages go as role "user", the rest as "assistant"; a message
     * with content parts sends them as text and tool_use blocks, else its text. System, temperature
     * and stop sequences are sent only when given; with a thinking budget, temperature is left out
     * (the API allows only the default then) and max_tokens is raised above the budget.
     */
    public static JSONObject buildRequestBody(AnthropicProvider provider, List messages, String system, int maxTokens, boolean stream, Double temperature, List tools, List stopSequences, ThinkingLevel thinkingLevel) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("model", provider.model.id);
        int budget = thinkingBudget(provider, thinkingLevel);
        body.put("max_tokens", budget > 0 && maxTokens <= budget ? budget + maxTokens : maxTokens);
        if (system != null && !system.isBlank()) {
            body.put("system", system);
        }
        JSONArray out = new JSONArray();
        for (Object item : messages) {
            LLMMessage message = (LLMMessage) item;
            JSONObject json = new JSONObject();
            json.put("role", message.role == MessageRole.USER ? "user" : "assistant");
            if (message.contentParts != null && !message.contentParts.isEmpty()) {
                JSONArray blocks = new JSONArray();
                for (Object part : message.contentParts) {
                    if (part instanceof TextItem) {
                        String text = ((TextItem) part).text;
                        // The API refuses empty text blocks.
                        if (text.length() > 0) {
                            blocks.put(new JSONObject().put("type", "text").put("text", text));
                        }
                    } else if (part instanceof ToolUsePart) {
                        ToolUsePart use = (ToolUsePart) part;
                        blocks.put(new JSONObject().put("type", "tool_use").put("id", use.id).put("name", use.name)
                                .put("input", use.args != null ? use.args : new JSONObject()));
                    }
                }
                json.put("content", blocks.length() > 0 ? blocks : message.content);
            } else {
                json.put("content", message.content);
            }
            out.put(json);
        }
        body.put("messages", out);
        if (temperature != null && budget == 0) {
            body.put("temperature", temperature.doubleValue());
        }
        if (tools != null && !tools.isEmpty()) {
            JSONArray toolArray = new JSONArray();
            for (Object item : tools) {
                if (item instanceof ToolSpec) {
                    toolArray.put(toolJson((ToolSpec) item));
                }
            }
            if (toolArray.length() > 0) {
                body.put("tools", toolArray);
            }
        }
        if (stopSequences != null && !stopSequences.isEmpty()) {
            body.put("stop_sequences", new JSONArray(stopSequences));
        }
        if (budget > 0) {
            body.put("thinking", new JSONObject().put("type", "enabled").put("budget_tokens", budget));
        }
        body.put("stream", stream);
        return body;
    }

    /** A tool as the Messages API takes it: name, description and a JSON-schema input_schema. */
    public static JSONObject toolJson(ToolSpec tool) throws JSONException {
        JSONObject properties = new JSONObject();
        if (tool.properties != null) {
            for (Map.Entry<String, ParamSchema> entry : tool.properties.entrySet()) {
                ParamSchema param = entry.getValue();
                JSONObject schema = new JSONObject().put("type", param.type);
                if (param.description != null) {
                    schema.put("description", param.description);
                }
                if (param.enumValues != null) {
                    schema.put("enum", new JSONArray(param.enumValues));
                }
                properties.put(entry.getKey(), schema);
            }
        }
        JSONObject inputSchema = new JSONObject().put("type", "object").put("properties", properties);
        if (tool.required != null && !tool.required.isEmpty()) {
            inputSchema.put("required", new JSONArray(tool.required));
        }
        return new JSONObject().put("name", tool.name).put("description", tool.description == null ? "" : tool.description)
                .put("input_schema", inputSchema);
    }

    /** POST of the body to the messages endpoint with the version, auth and agent headers. */
    public static Request buildHttpRequest(AnthropicProvider provider, String body, JSONObject json) {
        Request.Builder builder = new Request.Builder().url(provider.messagesUrl())
                .post(RequestBody.create(body, MediaType.get("application/json")))
                .header("anthropic-version", API_VERSION)
                .header("content-type", "application/json");
        if (provider.oauth) {
            builder.header("Authorization", "Bearer " + provider.apiKey);
            builder.header("anthropic-beta", OAUTH_BETA);
        } else {
            builder.header("x-api-key", provider.apiKey);
        }
        if (json != null && json.optBoolean("stream", false)) {
            builder.header("Accept", "text/event-stream");
        }
        String agent = provider.userAgent;
        if (agent != null && !agent.isBlank()) {
            builder.header("User-Agent", agent.trim());
        }
        return builder.build();
    }

    /**
     * The error for a failing status: 401 and 403 are AuthError, 429 RateLimitError, 500, 502, 503,
     * 504 and 529 (overloaded) ServerError, the rest GenerationError. The message is the API's
     * error.message when the body has one, else the body's first 200 characters.
     */
    public static ProviderException buildError(AnthropicProvider provider, int code, String bodyText) {
        String detail = bodyText == null ? "" : bodyText;
        try {
            JSONObject error = new JSONObject(detail).optJSONObject("error");
            if (error != null && error.optString("message").length() > 0) {
                detail = error.optString("message");
            }
        } catch (JSONException e) {
            // Not JSON: the raw text is reported.
        }
        if (detail.length() > 200) {
            detail = detail.substring(0, 200);
        }
        if (code == 401 || code == 403) {
            return new AuthError("Anthropic API error " + code + ": " + detail);
        }
        if (code == 429) {
            return new RateLimitError("Anthropic API error 429: " + detail);
        }
        String message = "Anthropic API error " + code + ": " + detail;
        if (code == 500 || code == 502 || code == 503 || code == 504 || code == 529) {
            return new ServerError(message);
        }
        return new GenerationError(message);
    }

    /**
     * The usage object: input and output tokens, the cache counts when sent; the context the call
     * took is the input plus the cached input.
     */
    public static LLMUsage parseUsage(JSONObject usage) {
        int input = usage.optInt("input_tokens", 0);
        int output = usage.optInt("output_tokens", 0);
        Integer cacheCreation = usage.has("cache_creation_input_tokens") && !usage.isNull("cache_creation_input_tokens")
                ? Integer.valueOf(usage.optInt("cache_creation_input_tokens")) : null;
        Integer cacheRead = usage.has("cache_read_input_tokens") && !usage.isNull("cache_read_input_tokens")
                ? Integer.valueOf(usage.optInt("cache_read_input_tokens")) : null;
        int context = input + (cacheCreation != null ? cacheCreation : 0) + (cacheRead != null ? cacheRead : 0);
        return new LLMUsage(input, output, cacheCreation, cacheRead, context, null);
    }
}
