// Stand-in for an MCP server (streamable HTTP transport, protocol 2025-06-18): a small local server that answers JSON-RPC initialize, tools/list and tools/call, computing each tool result from the call's arguments; it may ask for a bearer token or for access tokens of oauth.OAuthStandInServer.
package mcp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Serves the MCP streamable HTTP transport at http://127.0.0.1:PORT/mcp:
 * <ul>
 * <li>initialize: answers protocolVersion 2025-06-18 and opens a session, whose id goes back in
 * the Mcp-Session-Id header; notifications/initialized is accepted with 202 and no body.</li>
 * <li>tools/list: the tools "add" (sum of the numbers a and b) and "reverse" (the text read
 * backwards), pageSize tools a page, with nextCursor naming the next page.</li>
 * <li>tools/call: runs the named tool on its arguments; a missing argument gives a result with
 * isError true, an unknown tool a JSON-RPC error -32602. tools/call is answered as an event stream
 * (a progress notification, then the response), everything else as plain JSON.</li>
 * </ul>
 * Calls in a session need its Mcp-Session-Id and the MCP-Protocol-Version header; an unknown
 * session gets 404, as after a server restart ({@link #dropSessions()}). With a bearer token set,
 * a request without "Authorization: Bearer TOKEN" gets 401. Protected by an OAuth stand-in
 * ({@link #protectedBy}), a request without an access token that server issued gets 401 naming that
 * server's resource metadata, as an OAuth-protected MCP server answers.
 */
public final class McpStandInServer implements AutoCloseable {
    private final HttpServer server;
    private final ExecutorService executor;
    private final String bearerToken;
    private final int pageSize;
    private volatile oauth.OAuthStandInServer oauth;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    /** Number of initialize requests served, for checks that a session was renewed. */
    public final AtomicInteger initializeCount = new AtomicInteger();

    public McpStandInServer(int port, String bearerToken, int pageSize) throws IOException {
        this.bearerToken = bearerToken;
        this.pageSize = pageSize;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mcp", this::handle);
        // Daemon threads, so a test's JVM never waits for the server.
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "mcp-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mcp";
    }

    /** Asks for access tokens issued by [oauth] from now on; returns this server. */
    public McpStandInServer protectedBy(oauth.OAuthStandInServer oauth) {
        this.oauth = oauth;
        return this;
    }

    /** Forgets every session, so the next in-session request gets 404. */
    public void dropSessions() {
        sessions.clear();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "application/json", error(null, -32600, "POST only"));
                return;
            }
            if (bearerToken != null && !("Bearer " + bearerToken).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "application/json", "{\"error\":\"invalid_token\"}");
                return;
            }
            if (oauth != null && !oauth.issued(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Bearer resource_metadata=\"" + oauth.resourceMetadata() + "\"");
                send(exchange, 401, "application/json", "{\"error\":\"invalid_token\"}");
                return;
            }
            JsonObject request;
            try (InputStream in = exchange.getRequestBody()) {
                request = (JsonObject) Json.Default.parseToJsonElement(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (RuntimeException bad) {
                send(exchange, 400, "application/json", error(null, -32700, "parse error"));
                return;
            }
            String method = text(request.get("method"));
            JsonElement id = request.get("id");
            if ("initialize".equals(method)) {
                initializeCount.incrementAndGet();
                String session = UUID.randomUUID().toString();
                sessions.add(session);
                JsonObject params = (JsonObject) request.get("params");
                JsonObject clientInfo = params == null ? null : (JsonObject) params.get("clientInfo");
                Map<String, JsonElement> result = new LinkedHashMap<>();
                result.put("protocolVersion", JsonElementKt.JsonPrimitive("2025-06-18"));
                result.put("capabilities", object("tools", object("listChanged", JsonElementKt.JsonPrimitive(false))));
                result.put("serverInfo", object("name", JsonElementKt.JsonPrimitive("mcp-stand-in"), "version", JsonElementKt.JsonPrimitive("1.0")));
                result.put("instructions", JsonElementKt.JsonPrimitive("Hello " + (clientInfo == null ? "client" : text(clientInfo.get("name")))));
                exchange.getResponseHeaders().set("Mcp-Session-Id", session);
                send(exchange, 200, "application/json", response(id, new JsonObject(result)));
                return;
            }
            String session = exchange.getRequestHeaders().getFirst("Mcp-Session-Id");
            if (session == null) {
                send(exchange, 400, "application/json", error(id, -32600, "missing Mcp-Session-Id"));
                return;
            }
            if (!sessions.contains(session)) {
                send(exchange, 404, "application/json", error(id, -32001, "session not found"));
                return;
            }
            if (!"2025-06-18".equals(exchange.getRequestHeaders().getFirst("MCP-Protocol-Version"))) {
                send(exchange, 400, "application/json", error(id, -32600, "unsupported MCP-Protocol-Version"));
                return;
            }
            if (method != null && method.startsWith("notifications/")) {
                exchange.sendResponseHeaders(202, -1);
                exchange.close();
                return;
            }
            JsonObject params = request.get("params") instanceof JsonObject ? (JsonObject) request.get("params") : new JsonObject(new LinkedHashMap<>());
            if ("tools/list".equals(method)) {
                List<JsonElement> all = tools();
                int start = params.get("cursor") == null ? 0 : Integer.parseInt(text(params.get("cursor")));
                int end = Math.min(all.size(), start + pageSize);
                Map<String, JsonElement> result = new LinkedHashMap<>();
                result.put("tools", new JsonArray(new ArrayList<>(all.subList(start, end))));
                if (end < all.size()) {
                    result.put("nextCursor", JsonElementKt.JsonPrimitive(String.valueOf(end)));
                }
                send(exchange, 200, "application/json", response(id, new JsonObject(result)));
            } else if ("tools/call".equals(method)) {
                String name = text(params.get("name"));
                JsonObject arguments = params.get("arguments") instanceof JsonObject ? (JsonObject) params.get("arguments") : new JsonObject(new LinkedHashMap<>());
                String body;
                if (!"add".equals(name) && !"reverse".equals(name)) {
                    body = error(id, -32602, "unknown tool " + name);
                } else {
                    body = response(id, call(name, arguments));
                }
                String progress = "{\"jsonrpc\":\"2.0\",\"method\":\"notifications/progress\",\"params\":{\"progress\":1}}";
                send(exchange, 200, "text/event-stream", "event: message\ndata: " + progress + "\n\nevent: message\ndata: " + body + "\n\n");
            } else {
                send(exchange, 200, "application/json", error(id, -32601, "method not found: " + method));
            }
        } catch (RuntimeException failure) {
            send(exchange, 500, "application/json", error(null, -32603, String.valueOf(failure)));
        }
    }

    /** Runs a tool: add sums a and b, reverse turns text around; a missing argument is a tool error. */
    private static JsonObject call(String name, JsonObject arguments) {
        String text;
        boolean isError = false;
        JsonElement structured = null;
        if ("add".equals(name)) {
            JsonElement a = arguments.get("a");
            JsonElement b = arguments.get("b");
            if (!(a instanceof JsonPrimitive) || !(b instanceof JsonPrimitive)) {
                text = "add needs the numbers a and b";
                isError = true;
            } else {
                double sum = Double.parseDouble(text(a)) + Double.parseDouble(text(b));
                text = sum == Math.rint(sum) ? String.valueOf((long) sum) : String.valueOf(sum);
                structured = object("sum", JsonElementKt.JsonPrimitive(sum));
            }
        } else {
            JsonElement input = arguments.get("text");
            if (!(input instanceof JsonPrimitive)) {
                text = "reverse needs a text";
                isError = true;
            } else {
                text = new StringBuilder(text(input)).reverse().toString();
            }
        }
        Map<String, JsonElement> result = new LinkedHashMap<>();
        result.put("content", new JsonArray(List.of(object("type", JsonElementKt.JsonPrimitive("text"), "text", JsonElementKt.JsonPrimitive(text)))));
        if (structured != null) {
            result.put("structuredContent", structured);
        }
        result.put("isError", JsonElementKt.JsonPrimitive(isError));
        return new JsonObject(result);
    }

    private static List<JsonElement> tools() {
        List<JsonElement> tools = new ArrayList<>();
        tools.add(object("name", JsonElementKt.JsonPrimitive("add"), "description", JsonElementKt.JsonPrimitive("Adds two numbers"),
                "inputSchema", object("type", JsonElementKt.JsonPrimitive("object"), "properties",
                        object("a", object("type", JsonElementKt.JsonPrimitive("number")), "b", object("type", JsonElementKt.JsonPrimitive("number")))),
                "annotations", object("readOnlyHint", JsonElementKt.JsonPrimitive(true))));
        tools.add(object("name", JsonElementKt.JsonPrimitive("reverse"), "title", JsonElementKt.JsonPrimitive("Reverse text"),
                "description", JsonElementKt.JsonPrimitive("Returns the text backwards"),
                "inputSchema", object("type", JsonElementKt.JsonPrimitive("object"), "properties", object("text", object("type", JsonElementKt.JsonPrimitive("string"))))));
        return tools;
    }

    private static JsonObject object(Object... keysAndValues) {
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], (JsonElement) keysAndValues[i + 1]);
        }
        return new JsonObject(map);
    }

    private static String text(JsonElement element) {
        return element instanceof JsonPrimitive ? ((JsonPrimitive) element).getContent() : null;
    }

    private static String response(JsonElement id, JsonElement result) {
        return object("jsonrpc", JsonElementKt.JsonPrimitive("2.0"), "id", id == null ? JsonNull.INSTANCE : id, "result", result).toString();
    }

    private static String error(JsonElement id, int code, String message) {
        return object("jsonrpc", JsonElementKt.JsonPrimitive("2.0"), "id", id == null ? JsonNull.INSTANCE : id,
                "error", object("code", JsonElementKt.JsonPrimitive(code), "message", JsonElementKt.JsonPrimitive(message))).toString();
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
