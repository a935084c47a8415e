// Stand-in for the LLM provider HTTP APIs (OpenAI-compatible chat completions, GET /models, Anthropic messages, Gemini generateContent): a small local server that computes each reply from the request it gets.
package llm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Speaks the wire formats the provider clients send and parse, on http://127.0.0.1:PORT/v1:
 * <ul>
 * <li>POST /v1/chat/completions (OpenAI, OpenRouter, xAI, Kimi, Groq and other OpenAI-compatible
 * kinds): a JSON completion, or with "stream": true server-sent events of chat.completion.chunk
 * objects ending in "data: [DONE]"; with "modalities" ["text", "audio"] the reply reads the
 * user's text out as delta.audio chunks (transcript and base64 pcm16, see speak).</li>
 * <li>GET /v1/models: the model ids the server was started with.</li>
 * <li>POST /v1/images/generations: PNG images computed from the prompt, as b64_json (see images).</li>
 * <li>POST /v1/audio/speech: the "input" text read out as a 24 kHz mono 16-bit WAV file (see pcm),
 * whatever response_format asks, as local speech servers do.</li>
 * <li>POST /v1/audio/transcriptions (multipart: file, model, language): {"text"} telling how long the WAV file's
 * speech lasts, read off its header and data (see transcribe).</li>
 * <li>POST /v1/messages (Anthropic; x-api-key or a bearer token, anthropic-version required):
 * a message with text or tool_use content blocks, or with "stream": true the message_start ...
 * message_stop events; max_tokens cuts the reply at that many words (stop_reason
 * "max_tokens").</li>
 * <li>POST /v1/models/{model}:generateContent (Gemini): candidates[0].content.parts and
 * usageMetadata; :streamGenerateContent answers the same reply as server-sent events, a word per
 * event.</li>
 * </ul>
 * The reply is worked out from the conversation: it quotes the last user text back and counts its
 * words and the messages before it. A last user text of the form "/tool NAME {json}" naming one of
 * the request's tools is answered with a call of that tool (finish_reason "tool_calls"), and a
 * conversation ending in a tool result is answered with that result's text. With an API key set,
 * a request without "Authorization: Bearer KEY" (or Gemini's ?key=KEY) gets 401 and an OpenAI
 * error body. Token counts are word counts.
 */
public final class LlmStandInServer implements AutoCloseable {
    private final HttpServer server;
    private final java.util.concurrent.ExecutorService executor;
    private final String apiKey;
    private final List<String> models;
    private final AtomicInteger ids = new AtomicInteger();
    /** The body of the last chat request, for checks of what a client sent. */
    public volatile JSONObject lastRequest;
    /** While set and closed, each request waits for it to open (at most 30 s): a provider slow to answer. */
    public volatile java.util.concurrent.CountDownLatch hold;

    public LlmStandInServer(int port, String apiKey, List<String> models) throws IOException {
        this.apiKey = apiKey;
        this.models = new ArrayList<>(models);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        // Daemon threads, so a test's JVM never waits for the server.
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "llm-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL a provider instance takes, e.g. http://127.0.0.1:8089/v1. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/v1";
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            java.util.concurrent.CountDownLatch gate = hold;
            if (gate != null) gate.await(30, java.util.concurrent.TimeUnit.SECONDS);
            route(exchange);
        } catch (JSONException e) {
            byte[] bytes = ("{\"error\":{\"message\":" + JSONObject.quote("Invalid JSON body: " + e.getMessage())
                    + ",\"type\":\"invalid_request_error\",\"code\":\"invalid_json\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(400, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange) throws IOException, JSONException {
        {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            boolean geminiStream = path.endsWith(":streamGenerateContent");
            if ((path.endsWith(":generateContent") || geminiStream) && method.equals("POST")) {
                String query = exchange.getRequestURI().getQuery();
                String key = exchange.getRequestHeaders().getFirst("x-goog-api-key");
                for (String param : query == null ? new String[0] : query.split("&")) {
                    if (param.startsWith("key=")) {
                        key = param.substring(4);
                    }
                }
                if (apiKey != null && !apiKey.equals(key)) {
                    // An invalid Gemini key gets 401 with an OpenAI-shaped error body here, while
                    // the Gemini API answers 400 with status INVALID_ARGUMENT and reason
                    // API_KEY_INVALID in its own {"error":{"code","message","status"}} shape.
                    sendJson(exchange, 401, error("API key not valid.", "invalid_api_key"));
                    return;
                }
                String model = path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf(':'));
                JSONObject request = new JSONObject(readBody(exchange));
                lastRequest = request;
                JSONObject reply = gemini(model, request);
                if (geminiStream && reply.has("candidates")) {
                    // Server-sent events go out whether or not the query has alt=sse. Without
                    // alt=sse, the Gemini API streams one JSON array of responses instead.
                    geminiEvents(exchange, reply);
                } else {
                    // A reply without candidates is the error object gemini builds for empty
                    // contents. It goes out with status 200 in the OpenAI error shape, while the
                    // Gemini API answers such a request with 400 and status INVALID_ARGUMENT.
                    sendJson(exchange, 200, reply);
                }
                return;
            }
            if (path.endsWith("/messages") && method.equals("POST")) {
                String key = exchange.getRequestHeaders().getFirst("x-api-key");
                String bearer = exchange.getRequestHeaders().getFirst("Authorization");
                if (apiKey != null && !apiKey.equals(key) && !("Bearer " + apiKey).equals(bearer)) {
                    sendJson(exchange, 401, anthropicError("authentication_error", "invalid x-api-key"));
                    return;
                }
                if (exchange.getRequestHeaders().getFirst("anthropic-version") == null) {
                    sendJson(exchange, 400, anthropicError("invalid_request_error", "anthropic-version: header is required"));
                    return;
                }
                JSONObject request = new JSONObject(readBody(exchange));
                lastRequest = request;
                anthropic(exchange, request);
                return;
            }
            if (apiKey != null && !("Bearer " + apiKey).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                sendJson(exchange, 401, error("Incorrect API key provided.", "invalid_api_key"));
                return;
            }
            if (path.endsWith("/models") && method.equals("GET")) {
                JSONArray data = new JSONArray();
                for (String id : models) {
                    data.put(new JSONObject().put("id", id).put("object", "model").put("owned_by", "stand-in"));
                }
                sendJson(exchange, 200, new JSONObject().put("object", "list").put("data", data));
                return;
            }
            if (path.endsWith("/images/generations") && method.equals("POST")) {
                JSONObject request = new JSONObject(readBody(exchange));
                lastRequest = request;
                images(exchange, request);
                return;
            }
            if (path.endsWith("/audio/speech") && method.equals("POST")) {
                JSONObject request = new JSONObject(readBody(exchange));
                lastRequest = request;
                // The body is always this WAV of tones, 10 ms per character. OpenAI's endpoint
                // synthesizes speech and encodes it as response_format asks, or as mp3 when the
                // field is absent.
                byte[] wav = wav(pcm(request.optString("input", "")));
                exchange.getResponseHeaders().set("Content-Type", "audio/wav");
                exchange.sendResponseHeaders(200, wav.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(wav);
                }
                return;
            }
            if (path.endsWith("/audio/transcriptions") && method.equals("POST")) {
                transcribe(exchange);
                return;
            }
            if (path.endsWith("/chat/completions") && method.equals("POST")) {
                JSONObject request = new JSONObject(readBody(exchange));
                lastRequest = request;
                String model = request.optString("model", "");
                if (!models.isEmpty() && !models.contains(model)) {
                    sendJson(exchange, 404, error("The model `" + model + "` does not exist.", "model_not_found"));
                    return;
                }
                chat(exchange, request);
                return;
            }
            sendJson(exchange, 404, error("Unknown request: " + method + " " + path, "not_found"));
        }
    }

    /**
     * POST /v1/images/generations: n (1 to 4) PNG images as data[i].b64_json. Each image is a
     * solid colour worked out from the prompt and the image's index, and measures the requested
     * size ("WxH", default 1024x1024) divided by 64. Models named gpt-image-* reject a
     * response_format field with 400, as the real API does.
     */
    private void images(HttpExchange exchange, JSONObject request) throws IOException, JSONException {
        String prompt = request.optString("prompt", "").trim();
        if (prompt.isEmpty()) {
            sendJson(exchange, 400, error("'prompt' is required", "invalid_request"));
            return;
        }
        String model = request.optString("model", "");
        if (model.startsWith("gpt-image") && request.has("response_format")) {
            sendJson(exchange, 400, error("Unknown parameter: 'response_format'.", "unknown_parameter"));
            return;
        }
        int n = request.optInt("n", 1);
        // This caps n at 4 for every model. OpenAI accepts up to 10 images a request for dall-e-2
        // and gpt-image models, and only 1 for dall-e-3.
        if (n < 1 || n > 4) {
            sendJson(exchange, 400, error("'n' must be between 1 and 4", "invalid_request"));
            return;
        }
        String[] size = request.optString("size", "1024x1024").split("x");
        int width;
        int height;
        try {
            // Any WxH parses here and the image is a 64th of each side, e.g. 1024x1024 gives a
            // 16x16 PNG. OpenAI accepts only each model's fixed sizes and returns them at full
            // size. It also accepts "auto" for gpt-image models, which this rejects with 400
            // because "auto" is no number.
            width = Math.max(1, Integer.parseInt(size[0].trim()) / 64);
            height = Math.max(1, Integer.parseInt(size[size.length - 1].trim()) / 64);
        } catch (NumberFormatException e) {
            sendJson(exchange, 400, error("Invalid size: " + request.optString("size"), "invalid_request"));
            return;
        }
        JSONArray data = new JSONArray();
        for (int i = 0; i < n; i++) {
            int rgb = imageColour(prompt, i);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            // Every model gets b64_json here, while OpenAI answers dall-e models with a url unless
            // response_format asks for b64_json.
            data.put(new JSONObject().put("b64_json", java.util.Base64.getEncoder().encodeToString(png.toByteArray()))
                    .put("revised_prompt", prompt));
        }
        // Output tokens are the pixel count of the shrunken images, e.g. n 2 at 1024x1024 gives
        // 2*16*16 = 512. OpenAI reports usage only for gpt-image models, counted in image tokens.
        JSONObject usage = new JSONObject().put("input_tokens", words(prompt)).put("output_tokens", n * width * height)
                .put("total_tokens", words(prompt) + n * width * height);
        sendJson(exchange, 200, new JSONObject().put("created", System.currentTimeMillis() / 1000)
                .put("output_format", "png").put("data", data).put("usage", usage));
    }

    /** The 0xRRGGBB colour of image number index for a prompt: a hash of the prompt and index. */
    static int imageColour(String prompt, int index) {
        return ((prompt + "#" + index).hashCode() * 0x9E3779B1) >>> 8;
    }

    private void chat(HttpExchange exchange, JSONObject request) throws IOException, JSONException {
        JSONArray messages = request.optJSONArray("messages");
        if (messages == null || messages.length() == 0) {
            sendJson(exchange, 400, error("'messages' must be a non-empty array", "invalid_request"));
            return;
        }
        String id = "chatcmpl-standin-" + ids.incrementAndGet();
        String model = request.optString("model", "");
        long created = System.currentTimeMillis() / 1000L;
        int promptTokens = 0;
        for (int i = 0; i < messages.length(); i++) {
            promptTokens += words(text(messages.optJSONObject(i)));
        }
        JSONObject last = messages.optJSONObject(messages.length() - 1);
        JSONArray modalities = request.optJSONArray("modalities");
        // Audio is answered only when streaming. A non-streaming request with the audio modality
        // falls through to the text reply with no message.audio, where OpenAI returns
        // message.audio with base64 data and a transcript.
        if (modalities != null && modalities.toString().contains("\"audio\"") && request.optBoolean("stream", false)) {
            speak(exchange, id, created, model, text(last).trim());
            return;
        }
        JSONObject toolCall = toolCall(last, request.optJSONArray("tools"));
        String reply = toolCall != null ? null : reply(messages);
        int completionTokens = toolCall != null ? words(toolCall.getJSONObject("function").getString("arguments")) : words(reply);
        JSONObject usage = new JSONObject().put("prompt_tokens", promptTokens).put("completion_tokens", completionTokens)
                .put("total_tokens", promptTokens + completionTokens);
        String finish = toolCall != null ? "tool_calls" : "stop";
        if (!request.optBoolean("stream", false)) {
            JSONObject message = new JSONObject().put("role", "assistant").put("content", reply == null ? JSONObject.NULL : reply);
            if (toolCall != null) {
                message.put("tool_calls", new JSONArray().put(toolCall));
            }
            JSONObject choice = new JSONObject().put("index", 0).put("message", message).put("finish_reason", finish);
            sendJson(exchange, 200, new JSONObject().put("id", id).put("object", "chat.completion").put("created", created)
                    .put("model", model).put("choices", new JSONArray().put(choice)).put("usage", usage));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            sendChunk(out, id, created, model, new JSONObject().put("role", "assistant").put("content", ""), null, null);
            if (toolCall != null) {
                sendChunk(out, id, created, model, new JSONObject().put("tool_calls", new JSONArray().put(new JSONObject(toolCall.toString()).put("index", 0))), null, null);
            } else {
                // One chunk a word, the spaces kept, so the joined deltas give the reply back.
                int start = 0;
                while (start < reply.length()) {
                    int end = reply.indexOf(' ', start + 1);
                    end = end < 0 ? reply.length() : end;
                    sendChunk(out, id, created, model, new JSONObject().put("content", reply.substring(start, end)), null, null);
                    start = end;
                }
            }
            sendChunk(out, id, created, model, new JSONObject(), finish, null);
            if (request.optJSONObject("stream_options") != null && request.getJSONObject("stream_options").optBoolean("include_usage")) {
                JSONObject chunk = new JSONObject().put("id", id).put("object", "chat.completion.chunk").put("created", created)
                        .put("model", model).put("choices", new JSONArray()).put("usage", usage);
                write(out, "data: " + chunk + "\n\n");
            }
            write(out, "data: [DONE]\n\n");
        }
    }

    /** Anthropic Messages API: the same reply as chat completions, as content blocks. */
    private void anthropic(HttpExchange exchange, JSONObject request) throws IOException, JSONException {
        JSONArray in = request.optJSONArray("messages");
        if (in == null || in.length() == 0 || !request.has("max_tokens")) {
            sendJson(exchange, 400, anthropicError("invalid_request_error", in == null || in.length() == 0 ? "messages: at least one message is required" : "max_tokens: Field required"));
            return;
        }
        // The conversation in chat-completions form: system first, tool results as role "tool".
        JSONArray messages = new JSONArray();
        Object system = request.opt("system");
        String systemText = system instanceof JSONArray ? text(new JSONObject().put("content", system)) : system instanceof String ? (String) system : "";
        if (!systemText.isEmpty()) {
            messages.put(new JSONObject().put("role", "system").put("content", systemText));
        }
        JSONObject lastUser = null;
        for (int i = 0; i < in.length(); i++) {
            JSONObject message = in.optJSONObject(i);
            Object content = message == null ? null : message.opt("content");
            String role = message == null ? "user" : message.optString("role", "user");
            if (content instanceof JSONArray) {
                JSONArray blocks = (JSONArray) content;
                for (int j = 0; j < blocks.length(); j++) {
                    JSONObject block = blocks.optJSONObject(j);
                    if (block != null && "tool_result".equals(block.optString("type"))) {
                        Object result = block.opt("content");
                        String resultText = result instanceof JSONArray ? text(new JSONObject().put("content", result)) : String.valueOf(result == null ? "" : result);
                        messages.put(new JSONObject().put("role", "tool").put("content", resultText));
                    }
                }
            }
            String text = text(message);
            if (!text.isEmpty() || !(content instanceof JSONArray)) {
                JSONObject converted = new JSONObject().put("role", role).put("content", text);
                messages.put(converted);
                if (role.equals("user")) {
                    lastUser = converted;
                }
            }
        }
        JSONArray openAiTools = new JSONArray();
        JSONArray tools = request.optJSONArray("tools");
        for (int i = 0; tools != null && i < tools.length(); i++) {
            // Only each tool's name is carried over. input_schema is neither required nor read
            // here, while the Anthropic API rejects a tool definition without it.
            openAiTools.put(new JSONObject().put("type", "function").put("function", new JSONObject().put("name", tools.getJSONObject(i).optString("name"))));
        }
        JSONObject last = messages.optJSONObject(messages.length() - 1);
        JSONObject toolCall = last == lastUser ? toolCall(last, openAiTools) : null;
        int inputTokens = 0;
        for (int i = 0; i < messages.length(); i++) {
            inputTokens += words(text(messages.optJSONObject(i)));
        }
        String reply = toolCall == null ? reply(messages) : null;
        // max_tokens cuts the reply at that many words, as a token limit would.
        String stopReason = toolCall != null ? "tool_use" : "end_turn";
        int maxTokens = request.optInt("max_tokens");
        if (reply != null && words(reply) > maxTokens) {
            String[] parts = reply.trim().split("\\s+");
            reply = String.join(" ", java.util.Arrays.copyOf(parts, maxTokens));
            stopReason = "max_tokens";
        }
        JSONObject block;
        if (toolCall != null) {
            JSONObject function = toolCall.getJSONObject("function");
            block = new JSONObject().put("type", "tool_use").put("id", "toolu_" + ids.incrementAndGet()).put("name", function.getString("name"))
                    .put("input", new JSONObject(function.getString("arguments")));
        } else {
            block = new JSONObject().put("type", "text").put("text", reply);
        }
        int outputTokens = toolCall != null ? words(block.getJSONObject("input").toString()) : words(reply);
        String id = "msg_standin_" + ids.incrementAndGet();
        String model = request.optString("model", "");
        if (!request.optBoolean("stream", false)) {
            sendJson(exchange, 200, new JSONObject().put("id", id).put("type", "message").put("role", "assistant").put("model", model)
                    .put("content", new JSONArray().put(block)).put("stop_reason", stopReason).put("stop_sequence", JSONObject.NULL)
                    .put("usage", new JSONObject().put("input_tokens", inputTokens).put("output_tokens", outputTokens)));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            event(out, "message_start", new JSONObject().put("type", "message_start").put("message", new JSONObject().put("id", id).put("type", "message")
                    .put("role", "assistant").put("model", model).put("content", new JSONArray())
                    .put("usage", new JSONObject().put("input_tokens", inputTokens).put("output_tokens", 0))));
            JSONObject start = toolCall != null ? new JSONObject(block.toString()).put("input", new JSONObject()) : new JSONObject().put("type", "text").put("text", "");
            event(out, "content_block_start", new JSONObject().put("type", "content_block_start").put("index", 0).put("content_block", start));
            if (toolCall != null) {
                // The whole input JSON goes out in a single input_json_delta. Anthropic streams
                // tool input as several partial_json fragments that only join into valid JSON at
                // the end.
                event(out, "content_block_delta", new JSONObject().put("type", "content_block_delta").put("index", 0)
                        .put("delta", new JSONObject().put("type", "input_json_delta").put("partial_json", block.getJSONObject("input").toString())));
            } else {
                int from = 0;
                while (from < reply.length()) {
                    int end = reply.indexOf(' ', from + 1);
                    end = end < 0 ? reply.length() : end;
                    event(out, "content_block_delta", new JSONObject().put("type", "content_block_delta").put("index", 0)
                            .put("delta", new JSONObject().put("type", "text_delta").put("text", reply.substring(from, end))));
                    from = end;
                }
            }
            event(out, "content_block_stop", new JSONObject().put("type", "content_block_stop").put("index", 0));
            event(out, "message_delta", new JSONObject().put("type", "message_delta")
                    .put("delta", new JSONObject().put("stop_reason", stopReason).put("stop_sequence", JSONObject.NULL))
                    .put("usage", new JSONObject().put("output_tokens", outputTokens)));
            // No ping events are sent here. Anthropic's stream can interleave ping events between
            // the others, and clients skip them.
            event(out, "message_stop", new JSONObject().put("type", "message_stop"));
        }
    }

    private static void event(OutputStream out, String name, JSONObject data) throws IOException {
        write(out, "event: " + name + "\ndata: " + data + "\n\n");
    }

    private static JSONObject anthropicError(String type, String message) throws JSONException {
        return new JSONObject().put("type", "error").put("error", new JSONObject().put("type", type).put("message", message));
    }

    /**
     * Chat-audio (modalities text+audio, audio.format pcm16): the model reads the user's text out.
     * Each word comes as one chunk whose delta.audio carries the word as transcript and, as
     * base64 16-bit PCM at 24 kHz, 10 ms of a tone per character (the pitch taken from the
     * character), so the audio's length follows from the text.
     */
    private void speak(HttpExchange exchange, String id, long created, String model, String text) throws IOException, JSONException {
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            int start = 0;
            while (start < text.length()) {
                int end = text.indexOf(' ', start + 1);
                end = end < 0 ? text.length() : end;
                String word = text.substring(start, end);
                JSONObject audio = new JSONObject().put("id", "audio_" + id).put("data", java.util.Base64.getEncoder().encodeToString(pcm(word)))
                        .put("transcript", word);
                sendChunk(out, id, created, model, new JSONObject().put("audio", audio), null, null);
                start = end;
            }
            sendChunk(out, id, created, model, new JSONObject(), "stop", null);
            write(out, "data: [DONE]\n\n");
        }
    }

    /** 240 samples (10 ms at 24 kHz) of a sine tone per character, little-endian 16-bit. */
    static byte[] pcm(String text) {
        int perChar = 240;
        byte[] out = new byte[text.length() * perChar * 2];
        int i = 0;
        for (char c : text.toCharArray()) {
            double hz = 200 + (c % 32) * 20;
            for (int n = 0; n < perChar; n++) {
                short sample = (short) (Math.sin(2 * Math.PI * hz * n / 24000.0) * 8000);
                out[i++] = (byte) sample;
                out[i++] = (byte) (sample >> 8);
            }
        }
        return out;
    }

    private static void sendChunk(OutputStream out, String id, long created, String model, JSONObject delta, String finish, JSONObject usage) throws IOException, JSONException {
        JSONObject choice = new JSONObject().put("index", 0).put("delta", delta).put("finish_reason", finish == null ? JSONObject.NULL : finish);
        JSONObject chunk = new JSONObject().put("id", id).put("object", "chat.completion.chunk").put("created", created)
                .put("model", model).put("choices", new JSONArray().put(choice));
        if (usage != null) {
            chunk.put("usage", usage);
        }
        write(out, "data: " + chunk + "\n\n");
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** The reply to a conversation: a tool result is reported, a user text is quoted and counted. */
    static String reply(JSONArray messages) throws JSONException {
        JSONObject last = messages.optJSONObject(messages.length() - 1);
        String role = last == null ? "" : last.optString("role");
        String text = text(last);
        if (role.equals("tool")) {
            return "The tool returned: " + text;
        }
        int earlier = messages.length() - 1;
        String system = "";
        JSONObject first = messages.optJSONObject(0);
        if (first != null && first.optString("role").equals("system")) {
            system = " Following a system prompt of " + words(text(first)) + " words.";
            earlier--;
        }
        return "You said: \"" + text.trim() + "\" (" + words(text) + " words, " + earlier + " earlier messages)." + system;
    }

    /** A call of the named tool when the text is "/tool NAME {json}" and the request offers NAME. */
    private JSONObject toolCall(JSONObject last, JSONArray tools) throws JSONException {
        if (last == null || tools == null || !last.optString("role").equals("user")) {
            return null;
        }
        String text = text(last).trim();
        if (!text.startsWith("/tool ")) {
            return null;
        }
        String rest = text.substring(6).trim();
        int space = rest.indexOf(' ');
        String name = space < 0 ? rest : rest.substring(0, space);
        String arguments = space < 0 ? "{}" : rest.substring(space + 1).trim();
        for (int i = 0; i < tools.length(); i++) {
            JSONObject function = tools.optJSONObject(i) == null ? null : tools.optJSONObject(i).optJSONObject("function");
            if (function != null && name.equals(function.optString("name"))) {
                return new JSONObject().put("id", "call_" + ids.incrementAndGet()).put("type", "function")
                        .put("function", new JSONObject().put("name", name).put("arguments", arguments));
            }
        }
        return null;
    }

    private JSONObject gemini(String model, JSONObject request) throws JSONException {
        JSONArray contents = request.optJSONArray("contents");
        if (contents == null || contents.length() == 0) {
            return error("contents is not specified", "invalid_argument");
        }
        // Gemini's contents become chat messages (role "model" is the assistant), so both APIs
        // answer a conversation alike.
        JSONArray messages = new JSONArray();
        JSONObject system = request.optJSONObject("systemInstruction");
        if (system != null) {
            messages.put(new JSONObject().put("role", "system").put("content", geminiText(system)));
        }
        int promptTokens = 0;
        for (int i = 0; i < contents.length(); i++) {
            JSONObject content = contents.optJSONObject(i);
            String text = geminiText(content);
            promptTokens += words(text);
            messages.put(new JSONObject().put("role", "model".equals(content.optString("role")) ? "assistant" : "user").put("content", text));
        }
        // The request's tools are never read, so a Gemini reply here is always a text part and
        // never a functionCall part as the real API can return.
        String reply = reply(messages);
        JSONObject candidate = new JSONObject()
                .put("content", new JSONObject().put("role", "model").put("parts", new JSONArray().put(new JSONObject().put("text", reply))))
                .put("finishReason", "STOP").put("index", 0);
        return new JSONObject().put("candidates", new JSONArray().put(candidate)).put("modelVersion", model)
                .put("usageMetadata", new JSONObject().put("promptTokenCount", promptTokens).put("candidatesTokenCount", words(reply))
                        .put("totalTokenCount", promptTokens + words(reply)));
    }

    /**
     * streamGenerateContent with alt=sse: the reply's text word by word, one
     * GenerateContentResponse per event; the last carries finishReason and usageMetadata.
     */
    private static void geminiEvents(HttpExchange exchange, JSONObject reply) throws IOException, JSONException {
        JSONObject candidate = reply.getJSONArray("candidates").getJSONObject(0);
        String text = geminiText(candidate.getJSONObject("content"));
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            int start = 0;
            do {
                int end = text.indexOf(' ', start + 1);
                end = end < 0 ? text.length() : end;
                JSONObject part = new JSONObject().put("text", text.substring(start, end));
                JSONObject chunk = new JSONObject().put("role", "model").put("parts", new JSONArray().put(part));
                JSONObject event = new JSONObject().put("candidates", new JSONArray().put(new JSONObject().put("content", chunk).put("index", 0)));
                if (end == text.length()) {
                    event.getJSONArray("candidates").getJSONObject(0).put("finishReason", candidate.optString("finishReason"));
                    event.put("usageMetadata", reply.get("usageMetadata"));
                }
                write(out, "data: " + event + "\r\n\r\n");
                start = end;
            } while (start < text.length());
        }
    }

    private static String geminiText(JSONObject content) {
        StringBuilder sb = new StringBuilder();
        JSONArray parts = content == null ? null : content.optJSONArray("parts");
        for (int i = 0; parts != null && i < parts.length(); i++) {
            JSONObject part = parts.optJSONObject(i);
            if (part != null && part.has("text")) {
                sb.append(part.optString("text"));
            }
        }
        return sb.toString();
    }

    /** A message's text: a string content, or the "text" parts of an array content. */
    static String text(JSONObject message) {
        if (message == null) {
            return "";
        }
        Object content = message.opt("content");
        if (content instanceof String) {
            return (String) content;
        }
        StringBuilder sb = new StringBuilder();
        if (content instanceof JSONArray) {
            JSONArray parts = (JSONArray) content;
            for (int i = 0; i < parts.length(); i++) {
                JSONObject part = parts.optJSONObject(i);
                if (part != null && "text".equals(part.optString("type"))) {
                    sb.append(part.optString("text"));
                }
            }
        }
        return sb.toString();
    }

    static int words(String text) {
        String trimmed = text == null ? "" : text.trim();
        return trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
    }

    private static JSONObject error(String message, String code) throws JSONException {
        return new JSONObject().put("error", new JSONObject().put("message", message).put("type", "invalid_request_error").put("code", code));
    }

    /**
     * Speech to text: no recognizer here, so the "text" tells what the server heard, worked out from the uploaded WAV
     * file: "heard N.N seconds" (data bytes over the header's byte rate). lastRequest gets the form's model and language
     * and the file's size.
     */
    private void transcribe(HttpExchange exchange) throws IOException, JSONException {
        // Only a WAV file with a plain 44-byte header is read, and its duration is reported: byte
        // rate at offset 28, e.g. 32000 for 16 kHz 16-bit mono, so a 64044-byte file gives "heard
        // 2.0 seconds". OpenAI accepts formats such as mp3, m4a and flac and returns the
        // recognized words.
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        JSONObject request = new JSONObject();
        byte[] file = null;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) {
                continue;
            }
            String value = part.substring(split + 4, part.length() - 2);
            if (name.group(1).equals("file")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                request.put(name.group(1), value);
            }
        }
        if (file == null || file.length < 44) {
            sendJson(exchange, 400, error("No audio file in the request.", "invalid_file"));
            return;
        }
        request.put("bytes", file.length);
        lastRequest = request;
        java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(file).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        double seconds = (file.length - 44) / (double) header.getInt(28);
        sendJson(exchange, 200, new JSONObject().put("text", String.format(java.util.Locale.ROOT, "heard %.1f seconds", seconds)));
    }

    /** pcm16 samples at 24 kHz, mono, behind the 44-byte RIFF/WAVE header. */
    static byte[] wav(byte[] pcm) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + pcm.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(24000).putInt(48000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        return b.array();
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    private static void sendJson(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in: java llm.LlmStandInServer [port] [apiKey] [model ...] (default 8089, no key, model stand-in-chat). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String key = args.length > 1 && !args[1].isEmpty() ? args[1] : null;
        List<String> models = new ArrayList<>();
        for (int i = 2; i < args.length; i++) {
            models.add(args[i]);
        }
        if (models.isEmpty()) {
            models.add("stand-in-chat");
        }
        LlmStandInServer server = new LlmStandInServer(port, key, models);
        System.out.println("LLM stand-in listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
