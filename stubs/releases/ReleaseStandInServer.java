// Stand-in for the release host (the about page's update check): a small local server in the shape of a
// GitHub-style releases API, listing the releases published to it.
package releases;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves at http://127.0.0.1:PORT:
 * <ul>
 * <li>POST /repos/OWNER/REPO/releases with a JSON body (tag_name, name, body, draft, prerelease) publishes a release
 * and answers it with its id (201); a missing tag_name gets 422.</li>
 * <li>POST /repos/OWNER/REPO/releases/ID/assets?name=FILE stores the request body as an asset of that release (its
 * size and a browser_download_url on this server); an unknown release gets 404.</li>
 * <li>GET /repos/OWNER/REPO/releases?per_page=N lists the repository's releases, newest first, at most N (30 by
 * default), each with its assets; a repository with no release answers an empty list.</li>
 * <li>GET /download/ID/FILE answers the asset's bytes.</li>
 * </ul>
 */
public final class ReleaseStandInServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, List<JSONObject>> releasesByRepo = new ConcurrentHashMap<>();
    private final Map<String, byte[]> assetBytes = new ConcurrentHashMap<>();
    private int nextId = 1;

    public ReleaseStandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] parts = exchange.getRequestURI().getPath().split("/");
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (parts.length == 4 && parts[1].equals("download") && method.equals("GET")) {
                byte[] bytes = assetBytes.get(parts[2] + "/" + parts[3]);
                send(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes, "application/octet-stream");
                return;
            }
            if (parts.length < 5 || !parts[1].equals("repos") || !parts[4].equals("releases")) {
                sendJson(exchange, 404, new JSONObject().put("message", "Not Found").toString());
                return;
            }
            String repo = parts[2] + "/" + parts[3];
            List<JSONObject> releases = releasesByRepo.computeIfAbsent(repo, r -> new CopyOnWriteArrayList<>());
            if (parts.length == 5 && method.equals("GET")) {
                int perPage = 30;
                String query = exchange.getRequestURI().getQuery();
                if (query != null) {
                    for (String pair : query.split("&")) {
                        // Only per_page is read, with no upper bound, and page is ignored. Every
                        // listing therefore starts at the newest release, unlike GitHub, which
                        // caps per_page at 100 and pages with page.
                        if (pair.startsWith("per_page=")) perPage = Integer.parseInt(pair.substring(9));
                    }
                }
                JSONArray list = new JSONArray();
                for (int i = releases.size() - 1; i >= 0 && list.length() < perPage; i--) list.put(releases.get(i));
                sendJson(exchange, 200, list.toString());
            } else if (parts.length == 5 && method.equals("POST")) {
                JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
                String tag = request.optString("tag_name");
                if (tag.isEmpty()) {
                    sendJson(exchange, 422, new JSONObject().put("message", "tag_name is missing").toString());
                    return;
                }
                // A release here carries only these fields, with none of GitHub's URLs, dates or
                // author. Since the server takes no credentials, drafts are listed to every
                // caller.
                JSONObject release = new JSONObject()
                        .put("id", newId())
                        .put("tag_name", tag)
                        .put("name", request.optString("name", tag))
                        .put("body", request.optString("body", ""))
                        .put("draft", request.optBoolean("draft", false))
                        .put("prerelease", request.optBoolean("prerelease", false))
                        .put("assets", new JSONArray());
                releases.add(release);
                sendJson(exchange, 201, release.toString());
            } else if (parts.length == 7 && parts[6].equals("assets") && method.equals("POST")) {
                JSONObject release = null;
                for (JSONObject candidate : releases) {
                    if (String.valueOf(candidate.getInt("id")).equals(parts[5])) release = candidate;
                }
                String query = exchange.getRequestURI().getQuery();
                // The name is read only when the query begins with name=, and everything after it
                // becomes the name, so a further parameter such as label ends up inside the file
                // name.
                String name = query != null && query.startsWith("name=") ? query.substring(5) : "";
                if (release == null || name.isEmpty()) {
                    sendJson(exchange, 404, new JSONObject().put("message", "Not Found").toString());
                    return;
                }
                String key = release.getInt("id") + "/" + name;
                assetBytes.put(key, body);
                JSONObject asset = new JSONObject()
                        .put("name", name)
                        .put("size", body.length)
                        .put("browser_download_url", "http://127.0.0.1:" + port() + "/download/" + key);
                release.getJSONArray("assets").put(asset);
                sendJson(exchange, 201, asset.toString());
            } else {
                sendJson(exchange, 405, new JSONObject().put("message", "Method Not Allowed").toString());
            }
        } catch (JSONException | NumberFormatException e) {
            sendJson(exchange, 400, "{\"message\":\"Bad Request\"}");
        }
    }

    private synchronized int newId() {
        return nextId++;
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, json.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
