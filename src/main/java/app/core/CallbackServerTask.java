/*
 * Runs one of two background jobs for an OAuth callback server, chosen by mode. Mode 0 binds a
 * local listening socket and answers HTTP requests until one carries an authorization code. Any
 * other mode is a five-minute watchdog that stops the server if it is still active. Both jobs work
 * on the shared OAuthCallbackServer: its port lists, serverSocket, currentPort, active flag,
 * handler and stop(). The listener tries the main port before the fallbacks and answers CORS
 * preflights with an allow-listed origin. On a coded request it sends a closing HTML page, passes
 * code and state to the handler, then stops the server.
 */
package app.core;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CallbackServerTask implements Runnable {
    public final int mode;
    public final OAuthCallbackServer state;

    /**
     * Mode 0 selects the listener; every other value selects the timeout watchdog.
     */
    public CallbackServerTask(OAuthCallbackServer oAuthCallbackServer, int i) {
        this.mode = i;
        this.state = oAuthCallbackServer;
    }

    @Override
    public final void run() {
        int i = this.mode;
        OAuthCallbackServer oAuthCallbackServer = this.state;
        switch (i) {
            case 0: {
                Exception e;
                try {
                    // The configured port goes first, so a fallback is tried only when the ports
                    // before it are taken; for example, port 8080 with fallbacks [8081, 8082] is
                    // tried in the order 8080, 8081, 8082.
                    List ports = CollectionUtils.plus(ListFactory2.listOf(Integer.valueOf(oAuthCallbackServer.port)), oAuthCallbackServer.fallbackPorts);
                    boolean bound = false;
                    Iterator it = ports.iterator();
                    while (it.hasNext()) {
                        int intValue = ((Number) it.next()).intValue();
                        try {
                            // Only a BindException moves on to the next port. Any other failure to
                            // open the socket escapes to the outer catch and ends the task.
                            oAuthCallbackServer.serverSocket = new ServerSocket(intValue);
                            oAuthCallbackServer.currentPort = intValue;
                        } catch (BindException unused2) {
                            Log.w("OAuthCallbackServer", "Port " + intValue + " in use, trying next...");
                            continue;
                        }
                        Log.d("OAuthCallbackServer", "Listening on port " + intValue);
                        bound = true;
                        break;
                    }
                    // If no port could be bound, the task returns without serving anything, and
                    // the full port list is logged.
                    if (!bound) {
                        Log.e("OAuthCallbackServer", "All ports unavailable: " + ports);
                        return;
                    }
                    // The active flag is checked only between connections; while accept() blocks,
                    // a change to the flag is not seen.
                    while (oAuthCallbackServer.active) {
                        ServerSocket serverSocket = oAuthCallbackServer.serverSocket;
                        if (serverSocket == null) {
                            return;
                        }
                        // If accept() throws, for example because the socket was closed, the
                        // exception reaches the outer catch. That catch logs it only while the
                        // server is still active.
                        Socket accept = serverSocket.accept();
                        if (accept == null) {
                            return;
                        }
                        try {
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(accept.getInputStream()));
                            // Only the request line is read for non-OPTIONS requests; the
                            // remaining headers are left unread before the reply.
                            String readLine = bufferedReader.readLine();
                            // A client that closes without sending a line is dropped, and the loop
                            // waits for the next connection.
                            if (readLine == null) {
                                accept.close();
                                continue;
                            }
                            Log.d("OAuthCallbackServer", "Request: " + readLine);
                            // This is a case-sensitive match on the method name.
                            if (StringUtils2.startsWith(readLine, "OPTIONS", false)) {
                                // CORS preflight: the origin is echoed back only for the allowed hosts
                                String origin = null;
                                // Headers are read until the blank line that ends them or the end
                                // of the stream. If Origin appears more than once, the last one
                                // wins.
                                while (true) {
                                    String header = bufferedReader.readLine();
                                    if (header == null || header.length() == 0) {
                                        break;
                                    }
                                    // Lowercasing with Locale.ROOT makes the header-name match
                                    // independent of the device language. The value is still taken
                                    // from the original header.
                                    String lowerHeader = header.toLowerCase(Locale.ROOT);
                                    AppUtilsKt2.requireNonNullNamed(lowerHeader, "toLowerCase(...)");
                                    if (StringUtils2.startsWith(lowerHeader, "origin:", false)) {
                                        origin = StringUtils.trim(StringUtils.substringAfter(header, ":", header)).toString();
                                    }
                                }
                                List allowedHosts = ListFactory.listOf(new String[]{"auth.x.ai", "accounts.x.ai"});
                                boolean allowed = false;
                                if (origin != null && !allowedHosts.isEmpty()) {
                                    Iterator hostIterator = allowedHosts.iterator();
                                    while (hostIterator.hasNext()) {
                                        // This is a case-sensitive suffix test on the whole origin
                                        // text, so an origin ending in a port such as ':443' does
                                        // not match.
                                        if (StringUtils.endsWith(origin, (String) hostIterator.next(), false)) {
                                            allowed = true;
                                            break;
                                        }
                                    }
                                }
                                if (!allowed) {
                                    // A missing or non-matching origin is replaced by the literal
                                    // text null in the reply header.
                                    origin = "null";
                                }
                                // The 204 reply permits GET and OPTIONS with any header and lets
                                // the browser cache the preflight for 600 seconds. The socket is
                                // closed right after the write.
                                String response = "HTTP/1.1 204 No Content\r\nAccess-Control-Allow-Origin: "
                                        + origin
                                        + "\r\nAccess-Control-Allow-Methods: GET, OPTIONS\r\nAccess-Control-Allow-Headers: *\r\nAccess-Control-Max-Age: 600\r\nConnection: close\r\n\r\n";
                                OutputStream outputStream = accept.getOutputStream();
                                byte[] bytes = response.getBytes(DefaultCharsets.UTF_8);
                                AppUtilsKt2.requireNonNullNamed(bytes, "getBytes(...)");
                                outputStream.write(bytes);
                                accept.close();
                                continue;
                            }
                            // Splits the request line on spaces, so parts.get(1) is the request
                            // target; for example, 'GET /cb?code=abc&state=xyz HTTP/1.1' gives
                            // '/cb?code=abc&state=xyz'.
                            List parts = StringUtils.split(readLine, new String[]{" "}, 0, 6);
                            if (parts.size() >= 2) {
                                // Prefixing a host turns the path into an absolute URI, so
                                // getRawQuery can return the still-encoded query. A malformed
                                // target throws here and is handled by the per-connection catch.
                                String query = new URI("http://localhost" + parts.get(1)).getRawQuery();
                                Map map;
                                if (query != null) {
                                    List pairs = StringUtils.split(query, new String[]{"&"}, 0, 6);
                                    // Sizes an insertion-ordered map for the number of pairs, with
                                    // a floor of 16; for example, two pairs still get capacity 16.
                                    int capacity = MapUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(pairs, 10));
                                    if (capacity < 16) {
                                        capacity = 16;
                                    }
                                    map = new LinkedHashMap(capacity);
                                    for (Object pair : pairs) {
                                        // A pair without '=' maps to an empty string. Only the
                                        // value is URL-decoded, which also turns '+' into a space.
                                        // A repeated key keeps its last value.
                                        List keyValue = StringUtils.split((String) pair, new String[]{"="}, 2, 2);
                                        map.put(keyValue.get(0),
                                                keyValue.size() > 1
                                                ? URLDecoder.decode((String) keyValue.get(1), "UTF-8") : "");
                                    }
                                } else {
                                    // With no query string, both code and state come out null.
                                    map = EmptyMapHolder.INSTANCE;
                                }
                                String code = (String) map.get("code");
                                String returnedState = (String) map.get("state");
                                // Content-Length 118 is the exact byte length of the fixed ASCII
                                // HTML body appended below, so any edit to the page must update
                                // this number.
                                String response = new StringBuilder()
                                        .append("HTTP/1.1 200 OK\r\nContent-Type: text/html\r\nContent-Length: ")
                                        .append(118).append("\r\nConnection: close\r\n\r\n")
                                        .append("<html><body><h1>Authorization complete</h1><p>You can close this tab.</p><script>window.close()</script></body></html>")
                                        .toString();
                                OutputStream outputStream = accept.getOutputStream();
                                byte[] bytes = response.getBytes(DefaultCharsets.UTF_8);
                                AppUtilsKt2.requireNonNullNamed(bytes, "getBytes(...)");
                                outputStream.write(bytes);
                                accept.close();
                                // A request without a code gets the same page, and the server
                                // keeps listening. The first request with a code runs the handler,
                                // which may receive a null state, and then the task ends.
                                if (code != null) {
                                    oAuthCallbackServer.handler.invoke(code, returnedState);
                                    oAuthCallbackServer.stop();
                                    return;
                                }
                            }
                            accept.close();
                        } catch (Exception e2) {
                            Log.w("OAuthCallbackServer", "Error handling connection", e2);
                            try {
                                accept.close();
                            } catch (Exception unused) {
                            }
                        }
                    }
                    return;
                } catch (Exception e3) {
                    e = e3;
                }
                // Errors raised once active is false are not logged.
                if (oAuthCallbackServer.active) {
                    Log.e("OAuthCallbackServer", "Server error", e);
                }
                return;
            }
            // Watchdog: sleeps for 300000 ms, which is five minutes.
            default:
                try {
                    Thread.sleep(300000L);
                } catch (InterruptedException unused3) {
                    // Interrupting the sleep ends the watchdog without stopping the server.
                    return;
                }
                // If active is already false, nothing more happens.
                if (oAuthCallbackServer.active) {
                    Log.w("OAuthCallbackServer", "OAuth callback wait timed out after 300s");
                    oAuthCallbackServer.stop();
                    return;
                }
                return;
        }
    }
}
