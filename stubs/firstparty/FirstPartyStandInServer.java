// Stand-in for the app's first-party servers, a sign-in and billing service that is not rebuilt:
// WeChat's authorization (approves at once: authorize(nickname) issues a one-time code for that user), the
// account server (/auth/wechat/login exchanges such a code for an account token and user, an unknown or used code is
// refused with WeChat's errcode 40029; /auth/logout and /account/delete end a live token; /v1/device/register and
// /v1/device/token issue device tokens for a live account token and an "android-" device id; /v1/models lists the
// model a device token may use; /v1/me/entitlements answers none, unsigned), the billing server
// (/v1/ai/recharge/orders: one order per Idempotency-Key, its quota computed from the amount, created unpaid, NOTPAY,
// and read back unpaid while the account is; /v1/ai/quota: the account's quota, the sum of its paid orders, none used)
// and the pack store (/index.json: the catalog of the packs published to it
// with publishPack, each zipped with its pack.json and digests; /v1/membership/download/<pack>/<version>/<file>:
// refused without a bearer token, 402 while the account is unpaid, then the published archive, or the path asked for
// where none is published) and the skill catalog (/v1/skills/catalog: the skills published with publishSkill, each
// with its source and the name and description of its SKILL.md's front matter; /v1/skills/<source>/<dir>/SKILL.md: that
// text) and the membership (membership(): /v1/membership/plans, the plans with their monthly prices; /v1/me/membership,
// the account's membership, none while unpaid, and whether a trial is open to it; /v1/membership/trial, refused;
// /v1/membership/orders, an order for a plan, created unpaid, NOTPAY). Nothing here pays: isPaid answers false, and
// only a test may override it.
package firstparty;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FirstPartyStandInServer implements AutoCloseable {
    private final HttpServer server;
    private final AtomicInteger counter = new AtomicInteger();
    private final AtomicInteger userIds = new AtomicInteger();
    private final AtomicInteger deviceIds = new AtomicInteger();
    private final long tokensPerYuan;
    private final long registrationLifeSeconds;
    /** WeChat code -> nickname, until the code is exchanged. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** nickname -> user id, one user per nickname. */
    private final Map<String, String> users = new ConcurrentHashMap<>();
    /** Live account token -> user id. */
    public final Map<String, String> accountTokens = new ConcurrentHashMap<>();
    /** Device tokens issued, the last one valid per device id. */
    private final Map<String, String> deviceTokens = new ConcurrentHashMap<>();
    /** Order id -> quota; Idempotency-Key -> order id. */
    private final Map<String, Long> orders = new ConcurrentHashMap<>();
    private final Map<String, String> orderKeys = new ConcurrentHashMap<>();
    /** Order id -> the user who ordered it. */
    private final Map<String, String> orderUsers = new ConcurrentHashMap<>();
    /** "packId/version" -> the published archive; the catalog's entries, in publishing order. */
    private final Map<String, byte[]> archives = new ConcurrentHashMap<>();
    private final List<String> catalog = new CopyOnWriteArrayList<>();
    /** The skill catalog: "source/dir" -> SKILL.md text, source -> its name, in publishing order. */
    private final Map<String, String> skillFiles = new java.util.concurrent.ConcurrentSkipListMap<>();
    private final Map<String, String> skillSources = new java.util.concurrent.ConcurrentSkipListMap<>();
    /** The membership plans: id -> name and monthly price in fen. */
    private final Map<String, Object[]> plans = new LinkedHashMap<>();
    {
        plans.put("skill_monthly", new Object[]{"小会员", 990L});
        plans.put("workflow_monthly", new Object[]{"大会员", 1990L});
    }
    /** Membership order id -> "user id/plan id"; the users who asked for a trial. */
    public final Map<String, String> membershipOrders = new ConcurrentHashMap<>();
    private final List<String> trialsAsked = new CopyOnWriteArrayList<>();
    /** The request paths received, in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    /**
     * @param tokensPerYuan the quota an order of one yuan buys
     * @param registrationLifeSeconds the life of a device token from /v1/device/register (a renewed one lives an hour)
     */
    public FirstPartyStandInServer(long tokensPerYuan, long registrationLifeSeconds) throws IOException {
        this.tokensPerYuan = tokensPerYuan;
        this.registrationLifeSeconds = registrationLifeSeconds;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** WeChat's side of a sign-in: the user [nickname] approves at once and gets a one-time code. */
    public String authorize(String nickname) {
        String code = "wx-code-" + counter.incrementAndGet();
        codes.put(code, nickname);
        return code;
    }

    /**
     * Publishes a pack at the store: its skill files (path -> text, "dir/SKILL.md" per skill) are zipped with a pack.json
     * naming the pack, the version, the store as publisher and each skill dir, and the catalog lists it with its price
     * and the archive's and pack.json's SHA-256.
     */
    public void publishPack(String packId, String version, int amountCents, Map<String, String> files) throws IOException {
        TreeSet<String> skills = new TreeSet<>();
        for (String path : files.keySet()) {
            if (path.endsWith("/SKILL.md")) skills.add(quote(path.substring(0, path.length() - "/SKILL.md".length())));
        }
        byte[] manifest = ("{\"packId\":" + quote(packId) + ",\"version\":" + quote(version)
                + ",\"publisher\":\"first-party stand-in\",\"riskLevel\":\"LOW\",\"skills\":[" + String.join(",", skills) + "]}")
                .getBytes(StandardCharsets.UTF_8);
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put("pack.json", manifest);
        files.forEach((path, text) -> entries.put(path, text.getBytes(StandardCharsets.UTF_8)));
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                out.putNextEntry(new ZipEntry(entry.getKey()));
                out.write(entry.getValue());
                out.closeEntry();
            }
        }
        byte[] archive = zip.toByteArray();
        archives.put(packId + "/" + version, archive);
        catalog.add("{\"packId\":" + quote(packId) + ",\"latest\":" + quote(version) + ",\"availability\":\"LISTED\",\"amountCents\":"
                + amountCents + ",\"currency\":\"CNY\",\"versions\":[{\"version\":" + quote(version) + ",\"archive\":\"pack.zip\",\"archiveSha256\":"
                + quote(sha256(archive)) + ",\"manifestSha256\":" + quote(sha256(manifest)) + ",\"archiveBytes\":" + archive.length + "}]}");
    }

    /** Publishes a skill in the skill catalog: its SKILL.md text under source [sourceId] (named [sourceName]) and [dir]. */
    public void publishSkill(String sourceId, String sourceName, String dir, String markdown) {
        skillSources.put(sourceId, sourceName);
        skillFiles.put(sourceId + "/" + dir, markdown);
    }

    /** The catalog: each source, and each skill with its source, id (its dir), front-matter name and description and path. */
    private String skillCatalog() {
        StringBuilder sources = new StringBuilder();
        skillSources.forEach((id, name) -> sources.append(sources.length() > 0 ? "," : "")
                .append("{\"id\":").append(quote(id)).append(",\"name\":").append(quote(name)).append(",\"enabled\":true}"));
        StringBuilder skills = new StringBuilder();
        skillFiles.forEach((key, text) -> {
            Matcher name = Pattern.compile("(?m)^name:\\s*(.*)$").matcher(text);
            Matcher description = Pattern.compile("(?m)^description:\\s*(.*)$").matcher(text);
            skills.append(skills.length() > 0 ? "," : "").append("{\"sourceId\":").append(quote(key.substring(0, key.indexOf('/'))))
                    .append(",\"id\":").append(quote(key.substring(key.indexOf('/') + 1)))
                    .append(",\"name\":").append(quote(name.find() ? name.group(1).trim() : key))
                    .append(",\"description\":").append(quote(description.find() ? description.group(1).trim() : ""))
                    .append(",\"path\":").append(quote("/v1/skills/" + key + "/SKILL.md")).append("}");
        });
        return "{\"sources\":[" + sources + "],\"skills\":[" + skills + "]}";
    }

    private static String sha256(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Billing answers unpaid (orders and the membership); a test may override this by code among the tests. */
    protected boolean isPaid(String accountToken) {
        return false;
    }

    /** The account's quota: what its orders bought, where they are paid (isPaid); nothing of it is used here. */
    private String quota(String accountToken) {
        String userId = accountTokens.get(accountToken);
        long quota = 0;
        for (Map.Entry<String, String> order : orderUsers.entrySet()) {
            if (order.getValue().equals(userId) && isPaid(accountToken)) quota += orders.get(order.getKey());
        }
        return "{\"quota\":" + quota + ",\"usedQuota\":0,\"status\":1}";
    }

    /** The membership calls: {status, answer}. */
    private String[] membership(String path, String bearer, String body) {
        if (path.equals("/v1/membership/plans")) {
            StringBuilder list = new StringBuilder();
            plans.forEach((id, plan) -> list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(quote(id))
                    .append(",\"name\":").append(quote((String) plan[0])).append(",\"priceFen\":").append(plan[1]).append("}"));
            return new String[]{"200", "{\"plans\":[" + list + "],\"upcoming\":[],\"paymentConfigured\":true}"};
        }
        String userId = accountTokens.get(bearer);
        if (userId == null) return new String[]{"401", "{\"error\":\"invalid_account_token\"}"};
        if (path.equals("/v1/me/membership")) {
            String planId = null;
            for (String order : membershipOrders.values()) {
                if (order.startsWith(userId + "/") && isPaid(bearer)) planId = order.substring(userId.length() + 1);
            }
            long now = System.currentTimeMillis() / 1000;
            String membership = planId == null ? "null" : "{\"planId\":" + quote(planId) + ",\"entitlementKeys\":[\"skill_pack_access\"],\"startsAt\":"
                    + now + ",\"expiresAt\":" + (now + 30 * 86400) + ",\"trial\":false}";
            return new String[]{"200", "{\"membership\":" + membership + ",\"trialAvailable\":" + !trialsAsked.contains(userId) + "}"};
        }
        if (path.equals("/v1/membership/trial")) {
            // A trial would be a membership nobody paid for: the user's one ask is refused.
            trialsAsked.add(userId);
            return new String[]{"200", "{\"ok\":false,\"error\":\"trial_unavailable\"}"};
        }
        String planId = field(body, "planId");
        Object[] plan = planId == null ? null : plans.get(planId);
        if (plan == null) return new String[]{"404", "{\"ok\":false,\"error\":\"plan_not_found\"}"};
        String id = "mord-" + (membershipOrders.size() + 1);
        membershipOrders.put(id, userId + "/" + planId);
        return new String[]{"200", "{\"ok\":true,\"order\":{\"orderId\":" + quote(id) + ",\"planId\":" + quote(planId) + ",\"amountFen\":" + plan[1]
                + ",\"status\":\"" + (isPaid(bearer) ? "PAID" : "NOTPAY") + "\"},\"payParams\":{\"appId\":\"wx-stand-in\",\"partnerId\":\"p1\",\"prepayId\":"
                + quote("pre-" + id) + ",\"package\":\"Sign=WXPay\",\"nonceStr\":" + quote("n-" + id) + ",\"timeStamp\":\"1\",\"sign\":" + quote("s-" + id) + "}}"};
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-0-9.eE]+)").matcher(json);
        if (!m.find()) return null;
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        calls.add(path);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        String method = exchange.getRequestMethod();
        int status;
        String answer;
        byte[] binary = null;
        if (path.equals("/index.json")) {
            status = 200;
            answer = "{\"packs\":[" + String.join(",", catalog) + "]}";
        } else if (path.equals("/v1/skills/catalog")) {
            status = 200;
            answer = skillCatalog();
        } else if (path.startsWith("/v1/skills/") && path.endsWith("/SKILL.md")) {
            String text = skillFiles.get(path.substring("/v1/skills/".length(), path.length() - "/SKILL.md".length()));
            status = text != null ? 200 : 404;
            answer = text != null ? text : "{}";
        } else if (path.equals("/auth/wechat/login")) {
            String code = field(body, "code");
            String nickname = code == null ? null : codes.remove(code);
            if (nickname == null) {
                status = 400;
                answer = "{\"error\":\"invalid_code\",\"wechat_errcode\":40029}";
            } else {
                String userId = users.computeIfAbsent(nickname, n -> "u-" + userIds.incrementAndGet());
                String token = "tok-" + userId + "-" + counter.incrementAndGet();
                accountTokens.put(token, userId);
                status = 200;
                answer = "{\"ok\":true,\"token\":" + quote(token) + ",\"user\":{\"id\":" + quote(userId) + ",\"nickname\":" + quote(nickname)
                        + ",\"avatar\":\"\"}}";
            }
        } else if (path.equals("/auth/logout") || path.equals("/account/delete")) {
            String userId = accountTokens.remove(bearer);
            if (userId != null && path.equals("/account/delete")) {
                // The account goes with all its sessions; the same nickname signs in as a new user.
                accountTokens.values().removeIf(userId::equals);
                users.values().removeIf(userId::equals);
            }
            status = userId != null ? 200 : 401;
            answer = "{}";
        } else if (path.equals("/v1/device/register") || path.equals("/v1/device/token")) {
            String deviceId = exchange.getRequestHeaders().getFirst("X-Device-Id");
            if (accountTokens.containsKey(bearer) && deviceId != null && deviceId.startsWith("android-")) {
                String token = "dt-" + deviceIds.incrementAndGet() + "-" + deviceId.substring(Math.max(0, deviceId.length() - 4));
                deviceTokens.put(deviceId, token);
                long life = path.endsWith("register") ? registrationLifeSeconds : 3600;
                status = 200;
                answer = "{\"device_token\":" + quote(token) + ",\"expires_in\":" + life + "}";
            } else {
                status = 401;
                answer = "{\"error\":\"invalid_account_token\"}";
            }
        } else if (path.equals("/v1/models")) {
            String deviceId = exchange.getRequestHeaders().getFirst("X-Device-Id");
            if (deviceId != null && bearer.equals(deviceTokens.get(deviceId))) {
                status = 200;
                answer = "{\"data\":[{\"id\":" + quote("model-for-" + deviceId.substring(Math.max(0, deviceId.length() - 4))) + "}]}";
            } else {
                status = 401;
                answer = "{\"error\":\"invalid_device_token\"}";
            }
        } else if (path.equals("/v1/me/entitlements")) {
            status = accountTokens.containsKey(bearer) ? 200 : 401;
            answer = "{\"signed\":false,\"entitlementKeys\":[]}";
        } else if (path.equals("/v1/ai/quota")) {
            status = accountTokens.containsKey(bearer) ? 200 : 401;
            answer = status == 200 ? quota(bearer) : "{\"error\":\"invalid_account_token\"}";
        } else if (path.startsWith("/v1/ai/recharge/orders")) {
            String orderId = path.length() > "/v1/ai/recharge/orders/".length() ? path.substring("/v1/ai/recharge/orders/".length()) : null;
            if (!accountTokens.containsKey(bearer)) {
                status = 401;
                answer = "{}";
            } else if (method.equals("POST") && orderId == null) {
                String amount = field(body, "amountYuan");
                double yuan = amount == null ? 0 : Double.parseDouble(amount);
                String key = exchange.getRequestHeaders().getFirst("Idempotency-Key");
                String id = orderKeys.computeIfAbsent(key == null ? "" : key, k -> "ord-" + (orders.size() + 1));
                long quota = orders.computeIfAbsent(id, k -> Math.round(yuan * tokensPerYuan));
                orderUsers.put(id, accountTokens.get(bearer));
                status = 200;
                answer = "{\"ok\":true,\"orderId\":" + quote(id) + ",\"amountYuan\":" + yuan + ",\"quota\":" + quota
                        + ",\"status\":\"NOTPAY\",\"payParams\":{\"appId\":\"wx-stand-in\",\"partnerId\":\"p1\",\"prepayId\":" + quote("pre-" + id)
                        + ",\"package\":\"Sign=WXPay\",\"nonceStr\":" + quote("n-" + id) + ",\"timeStamp\":\"1\",\"sign\":" + quote("s-" + id) + "}}";
            } else if (orderId != null && orders.containsKey(orderId)) {
                status = 200;
                // An order is created unpaid; it reads as paid only where the account is (isPaid, a test's override).
                answer = "{\"ok\":true,\"orderId\":" + quote(orderId) + ",\"status\":\"" + (isPaid(bearer) ? "PAID" : "NOTPAY") + "\",\"quota\":" + orders.get(orderId) + "}";
            } else {
                status = 404;
                answer = "{\"ok\":false,\"error\":\"order_not_found\"}";
            }
        } else if (path.startsWith("/v1/membership/download/")) {
            if (bearer.isEmpty()) {
                status = 401;
                answer = "{\"error\":\"unauthorized\"}";
            } else if (!isPaid(bearer)) {
                status = 402;
                answer = "{\"error\":\"membership_unpaid\"}";
            } else {
                status = 200;
                String file = path.substring("/v1/membership/download/".length());
                answer = file;
                binary = file.contains("/") ? archives.get(file.substring(0, file.lastIndexOf('/'))) : null;
            }
        } else if (path.equals("/v1/membership/plans") || path.equals("/v1/me/membership") || path.equals("/v1/membership/trial")
                || path.equals("/v1/membership/orders")) {
            String[] reply = membership(path, bearer, body);
            status = Integer.parseInt(reply[0]);
            answer = reply[1];
        } else {
            status = 404;
            answer = "{}";
        }
        byte[] bytes = binary != null ? binary : answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
