// Stand-in for the OAuth side of a remote MCP connector: a protected MCP endpoint that answers an
// unauthenticated request with a 401 naming its resource metadata, the authorization server's metadata, dynamic
// client registration, an authorization endpoint that approves at once and redirects with a code, and a token
// endpoint that checks the PKCE verifier against the challenge and issues tokens (also for a refresh grant).
package oauth;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class OAuthStandInServer implements AutoCloseable {
    private final HttpServer server;
    private final ExecutorService executor;
    private final AtomicInteger counter = new AtomicInteger();
    private final Set<String> clients = ConcurrentHashMap.newKeySet();
    /** code -> {client_id, code_challenge, redirect_uri} of the authorization that issued it. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** refresh token -> client_id. */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Access tokens issued, the form bodies the token endpoint received. */
    public final Set<String> accessTokens = ConcurrentHashMap.newKeySet();

    public OAuthStandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "oauth-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The protected MCP endpoint. */
    public String endpoint() {
        return base() + "/mcp";
    }

    /** The protected resource metadata, which a protected endpoint's 401 names. */
    public String resourceMetadata() {
        return base() + "/.well-known/oauth-protected-resource";
    }

    /** Whether an Authorization header carries an access token this server issued. */
    public boolean issued(String authorization) {
        return authorization != null && authorization.startsWith("Bearer ") && accessTokens.contains(authorization.substring(7));
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.equals("/mcp")) {
                if (!issued(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    exchange.getResponseHeaders().add("WWW-Authenticate", "Bearer resource_metadata=\"" + resourceMetadata() + "\"");
                    send(exchange, 401, "{\"error\":\"invalid_token\"}");
                } else {
                    send(exchange, 200, "{\"jsonrpc\":\"2.0\",\"id\":1,\"result\":{}}");
                }
            } else if (path.equals("/.well-known/oauth-protected-resource")) {
                send(exchange, 200, "{\"resource\":\"" + endpoint() + "\",\"authorization_servers\":[\"" + base() + "/\"]}");
            } else if (path.equals("/.well-known/oauth-authorization-server")) {
                send(exchange, 200, "{\"issuer\":\"" + base() + "\",\"authorization_endpoint\":\"" + base() + "/authorize\",\"token_endpoint\":\""
                        + base() + "/token\",\"registration_endpoint\":\"" + base() + "/register\",\"scopes_supported\":[\"mcp:read\",\"mcp:write\"]}");
            } else if (path.equals("/register") && method.equals("POST")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // Registration is a substring test on the raw body rather than JSON parsing, so
                // only this exact spacing passes: a body with "token_endpoint_auth_method": "none"
                // (a space after the colon) gets 400, unlike a real server. Any redirect_uris the
                // body sends are not kept.
                if (!body.contains("\"token_endpoint_auth_method\":\"none\"")) {
                    send(exchange, 400, "{\"error\":\"invalid_client_metadata\"}");
                    return;
                }
                String clientId = "client-" + counter.incrementAndGet();
                clients.add(clientId);
                send(exchange, 201, "{\"client_id\":\"" + clientId + "\"}");
            } else if (path.equals("/authorize") && method.equals("GET")) {
                Map<String, String> q = form(exchange.getRequestURI().getRawQuery());
                // Because no redirect URIs were recorded at registration, a registered client may
                // name any redirect_uri here. The token endpoint only checks it against the one
                // stored with the code.
                if (!"code".equals(q.get("response_type")) || !clients.contains(q.get("client_id")) || !"S256".equals(q.get("code_challenge_method"))) {
                    send(exchange, 400, "{\"error\":\"invalid_request\"}");
                    return;
                }
                String code = "code-" + counter.incrementAndGet();
                codes.put(code, new String[] {q.get("client_id"), q.get("code_challenge"), q.get("redirect_uri")});
                exchange.getResponseHeaders().add("Location", q.get("redirect_uri") + "?code=" + code + "&state=" + q.get("state"));
                send(exchange, 302, "");
            } else if (path.equals("/token") && method.equals("POST")) {
                token(exchange, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else {
                send(exchange, 404, "{\"error\":\"not_found\"}");
            }
        } catch (Exception e) {
            send(exchange, 500, "{\"error\":\"server_error\"}");
        }
    }

    private void token(HttpExchange exchange, Map<String, String> f) throws Exception {
        String clientId;
        if ("authorization_code".equals(f.get("grant_type"))) {
            String[] grant = codes.remove(String.valueOf(f.get("code")));
            String verifier = f.get("code_verifier");
            if (grant == null || verifier == null || !grant[0].equals(f.get("client_id")) || !grant[2].equals(f.get("redirect_uri"))) {
                send(exchange, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
            String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
            if (!challenge.equals(grant[1])) {
                send(exchange, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"PKCE verification failed\"}");
                return;
            }
            clientId = grant[0];
        } else if ("refresh_token".equals(f.get("grant_type"))) {
            clientId = refreshTokens.remove(String.valueOf(f.get("refresh_token")));
            if (clientId == null || !clientId.equals(f.get("client_id"))) {
                send(exchange, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
        } else {
            send(exchange, 400, "{\"error\":\"unsupported_grant_type\"}");
            return;
        }
        int n = counter.incrementAndGet();
        String access = "access-" + clientId + "-" + n;
        String refresh = "refresh-" + clientId + "-" + n;
        accessTokens.add(access);
        refreshTokens.put(refresh, clientId);
        // expires_in is always 3600, but issued() only tests membership in accessTokens. A token
        // therefore stays accepted until the server closes, not only for the hour the response
        // states.
        send(exchange, 200, "{\"access_token\":\"" + access + "\",\"token_type\":\"Bearer\",\"expires_in\":3600,\"refresh_token\":\"" + refresh + "\"}");
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
