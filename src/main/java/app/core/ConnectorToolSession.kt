/*
 * Exposes connector tools to a chat session: it searches the tools a principal may use, arms one
 * tool's schema for the current turn, maps short "connector__<slug>__<tool>" names back to
 * "connectorId:toolName" refs, and runs calls. handleToolCall is the entry point; search_tools
 * ranks cached tool schemas and records the chosen schema in the registry's schema cache under
 * (sessionId, turnId). Slug names resolve to callTool, which checks the ref, the grant and the
 * cached schema, asks the write gate, invokes the registry, audits the outcome and turns the
 * result into a SessionTurn. Grants, session id and clock are read through providers on each call,
 * never held.
 */
package app.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * Holds no per-call state besides turnId and turnCounter; the sessionId constructor parameter is
 * not stored, and currentSessionId() is always read from sessionIdProvider.
 */
class ConnectorToolSession(
    sessionId: String,
    private val registry: ConnectorToolRegistry,
    private val access: ConnectorAccessCache,
    private val writeGate: ConnectorWriteGate,
    private val audit: ConnectorAuditSink?,
    private val principalProvider: () -> String,
    private val sessionIdProvider: () -> String,
    private val clockProvider: () -> Long = { System.currentTimeMillis() },
) {
    // Same cache object the registry exposes, so tools armed here land in the registry's own
    // cache; it is also the lock taken when arming.
    private val schemaCache: ConnectorSchemaCache = registry.schemaCache

    // Part of the armed-schema key and passed to registry.invoke; @Volatile makes a new value
    // visible to calls running on other threads.
    @Volatile
    var turnId: String = "turn-1"
    var turnCounter: Int = 1

    // Looked up again on every call, so a grant change applies at once; a principal with no entry
    // gets an empty set and every connector call is refused.
    fun authorizedConnectors(): Set<String> =
        access.grants[principalProvider()] ?: emptySet()

    /** 短 slug：每个 connectorId 取前缀，从 8 位起；有冲突则每次加长 4 位，直到唯一或达到最长 id 长度。 */
    fun uniqueSlugs(ids: Set<String>): Map<String, String> {
        // Sorting makes the result independent of set order; the loop always ends because at
        // maxLen take() returns each full id, and distinct ids stay distinct. Example: "abcdefgh1"
        // and "abcdefgh2" both give "abcdefgh" at 8, so len becomes min(12, 9) = 9 and the full
        // ids are returned.
        val sorted = ids.toList().sorted()
        if (sorted.isEmpty()) return emptyMap()
        // Ids shorter than the minimum push maxLen up to 8, so a set of only short ids returns on
        // the first pass with each full id.
        val maxLen = sorted.maxOf { it.length }.coerceAtLeast(CONNECTOR_SLUG_MIN_LEN)
        var len = CONNECTOR_SLUG_MIN_LEN
        while (true) {
            val mapping = sorted.associateWith { it.take(len) }
            if (mapping.values.toSet().size == mapping.size || len >= maxLen) {
                return mapping
            }
            len += 4
            len = minOf(len, maxLen)
        }
    }

    // Every failure before the invoke returns success=false without an audit record; only calls
    // that reach registry.invoke are audited.
    suspend fun callTool(toolRef: String, argsJson: String): SessionTurn {
        // The ref splits on the first ':'; with no ':' both parts are empty and the ref is
        // rejected as malformed.
        val connectorId = toolRef.substringBefore(':', "")
        val toolName = toolRef.substringAfter(':', "")
        if (connectorId.isBlank() || toolName.isBlank()) {
            return SessionTurn(text = "Error: malformed connector tool ref $toolRef.", success = false)
        }
        if (!authorizedConnectors().contains(connectorId)) {
            return SessionTurn(text = "Error: connector $connectorId is not authorized.", success = false)
        }
        val connector = registry.connector(connectorId)
            ?: return SessionTurn(text = "Error: unknown connector $connectorId.", success = false)
        val toolSchemaEntry = registry.schemaEntry(connectorId)
        // Tools are looked up by name in the connector's cached schema entry; a missing entry or
        // tool reports the not-armed code rather than an unknown-tool error.
        val tool = toolSchemaEntry?.listTools()?.get(toolRef.substringAfter(':', ""))
            ?: return SessionTurn(
                text = "Error: " + denialMessage(ConnectorSchemaFingerprint.DenialCode.SCHEMA_NOT_ARMED),
                success = false,
            )

        // Unparseable JSON, or JSON that is not an object (an array, a string), becomes an empty
        // object, so the call goes on with no arguments instead of failing.
        val argsObject = runCatching {
            Json.parseToJsonElement(argsJson) as? JsonObject ?: JsonObject(emptyMap())
        }.getOrElse { JsonObject(emptyMap()) }
        val principal = principalProvider()
        // The clock is read before the gate so the logged latency includes gate approval time as
        // well as the invoke.
        val startedAt = clockProvider()
        val request = ConnectorGateRequest(
            sessionId = currentSessionId(),
            principal = principal,
            connectorId = connectorId,
            connectorName = connector.name,
            toolName = toolName,
            readOnlyHint = tool.readOnlyHint,
            destructiveHint = tool.destructiveHint,
            arguments = argsObject,
        )
        // The gate sees the tool's read-only and destructive hints with the parsed arguments; its
        // ticket from the Allowed branch is what ties the audit record to the approval.
        val approval = writeGate.approve(request)
        if (approval is ConnectorWriteDecision.Denied) {
            ConnectorLog.i("Connector", "write gate denied connector=$connectorId tool=$toolName code=${approval.outcome.code} detail=${approval.outcome.detail}")
            return SessionTurn(text = "Error: " + denialMessage(approval.outcome.code), success = false)
        }
        val allowed = approval as ConnectorWriteDecision.Allowed

        val callResult = registry.invoke(connectorId, currentSessionId(), turnId, toolRef, argsObject)
        val endedAt = clockProvider()
        // Clamped so a clock that steps backward records 0 ms rather than a negative latency.
        val latencyMs = (endedAt - startedAt).coerceAtLeast(0L)
        return when (callResult) {
            is CallToolResult.Ok -> {
                // A result flagged isError still counts as a completed call, audited as TOOL_ERROR
                // instead of OK.
                recordAudit(
                    connector = connector,
                    tool = tool,
                    principal = principal,
                    ticket = allowed.ticket,
                    status = if (callResult.result.isError) "TOOL_ERROR" else "OK",
                    httpStatus = null,
                    latencyMs = latencyMs,
                    argsObject = argsObject,
                    endedAt = endedAt,
                )
                successResult(callResult, toolName)
            }
            is CallToolResult.Denied -> {
                // Denials from the invoke are audited with the outcome code name and HTTP status,
                // unlike gate denials, which are only logged.
                recordAudit(
                    connector = connector,
                    tool = tool,
                    principal = principal,
                    ticket = allowed.ticket,
                    status = callResult.outcome.code.name,
                    httpStatus = callResult.outcome.httpStatus,
                    latencyMs = latencyMs,
                    argsObject = argsObject,
                    endedAt = endedAt,
                )
                denialResult(connectorId, toolName, callResult)
            }
        }
    }

    private fun denialResult(
        connectorId: String,
        toolName: String,
        result: CallToolResult.Denied,
    ): SessionTurn {
        ConnectorLog.i(
            "Connector",
            "tool call failed connector=$connectorId tool=$toolName code=${result.outcome.code} " +
                "http=${result.outcome.httpStatus} detail=${result.outcome.detail}",
        )
        // followUpPrompt carries the tool name on both success and failure.
        return SessionTurn(
            text = "Error: " + denialMessage(result.outcome.code),
            success = false,
            followUpPrompt = toolName,
        )
    }

    private fun successResult(result: CallToolResult.Ok, toolName: String): SessionTurn {
        // Text comes from each block's "text" field or from a bare string block; other blocks are
        // dropped.
        val parts = result.result.content.mapNotNull { block ->
            (block as? JsonObject)?.get("text")?.jsonPrimitive?.contentOrNull
                ?: (block as? JsonPrimitive)?.contentOrNull
        }
        // When no text was found, or all of it is blank, the raw content list is printed instead,
        // so the reply is never empty.
        val text = parts.joinToString("\n").ifBlank { result.result.content.toString() }
        val isOk = !result.result.isError
        return SessionTurn(
            text = text,
            success = isOk,
            followUpPrompt = toolName,
        )
    }

    /**
     * 列出已授权连接器的人类可读摘要：工具数、工具族与路由提示。
     * 只读 [ConnectorToolRegistry.schemaEntry] 的缓存；连接器未知则丢弃该项，暂无缓存则按 0 个工具计。
     */
    fun describeConnectors(connectorIds: Set<String>): List<ConnectedConnectorBrief> =
        connectorIds.toList().sorted().mapNotNull { connectorId ->
            val connector = registry.connector(connectorId) ?: return@mapNotNull null
            // A connector with no cached entry still appears, with 0 tools and empty families and
            // hint.
            val tools = registry.schemaEntry(connectorId)?.tools.orEmpty()
            val names = tools.map { it.name }
            val families = names.mapNotNull { name ->
                ConnectorToolCatalog.familyLabels[name]
            }.distinct().joinToString("、")
            // The first matching prefix wins, so a connector with both github_ and hf_ tools gets
            // only the GitHub hint.
            val hint = when {
                names.any { it.startsWith("github_") } -> "搜仓库/搜代码、读 README 或文件、列或下载 release 时"
                names.any { it.startsWith("hf_") || it.startsWith("hub_") } ->
                    "查模型/数据集、看仓库详情或读文件时"
                else -> ""
            }
            ConnectedConnectorBrief(
                connector.name,
                names.size,
                families,
                hint,
            )
        }

    /**
     * 处理 search_tools 与 "connector__<slug>__<tool>" 调用；其它名字返回 null。
     */
    suspend fun handleToolCall(name: String, argsJson: String): SessionTurn? {
        return when {
            name == "search_tools" -> {
                // Bad JSON behaves like an empty object: empty query, limit 5, no arm.
                val args = runCatching { JSONObject(argsJson) }.getOrElse { JSONObject() }
                val query = args.optString("query", "")
                val limit = args.optInt("limit", 5)
                val arm = args.optString("arm", "").takeUnless { it.isBlank() }

                val authorized = authorizedConnectors()
                if (authorized.isEmpty()) {
                    return SessionTurn(text = "Error: no authorized connector tools are available.", success = false)
                }
                // A null entry means no cached schema for that connector; it adds no candidates,
                // and arming from it is refused below.
                val entries = authorized.associateWith { registry.schemaEntry(it) }
                // Candidates cover every cached tool of every authorized connector; the arm lookup
                // below searches all of them, not only the ranked hits.
                val candidates = entries.flatMap { (cid, entry) ->
                    entry?.tools.orEmpty().map { tool ->
                        // 关键词：先按工具名精确查，再按 "_<key>" 后缀互相匹配。
                        val keywords = ConnectorToolCatalog.keywords[tool.name]
                            ?: ConnectorToolCatalog.keywords.entries.firstOrNull { (key, _) ->
                                tool.name.endsWith("_$key") || key.endsWith("_${tool.name}")
                            }?.value
                            ?: emptyList()
                        ToolCandidate(cid, tool.name, tool.title, tool.description, tool.readOnlyHint, keywords)
                    }
                }

                // Trimmed, lower-cased, with runs of whitespace folded, so "  List   Issues " is
                // matched as "list issues".
                val normalized = query.trim().lowercase(Locale.ROOT).replace(Regex("\\s+"), " ")
                // An empty query gives no hits; with no arm it leads to the connector listing,
                // with an arm it skips straight to arming.
                val hits: List<ToolSearchHit> = if (normalized.isEmpty()) {
                    emptyList()
                } else {
                    // Clamped to 1..10, with 0 or negative meaning 5; limit 20 gives 10 hits.
                    val max = if (limit <= 0) 5 else if (limit > 10) 10 else limit
                    candidates.mapNotNull { candidate ->
                        val nameLower = candidate.toolName.lowercase(Locale.ROOT)
                        val descLower = candidate.description.lowercase(Locale.ROOT)
                        val queryTokens = tokenize(normalized)
                        val nameTokens = tokenize(candidate.toolName)
                        val descTokens = tokenize(candidate.description)
                        val keywords = candidate.keywords
                            .map { it.trim().lowercase(Locale.ROOT).replace(Regex("\\s+"), " ") }
                            .filter { it.isNotEmpty() }
                        // The first true branch sets the score, so order, not value, decides: a
                        // name whose tokens hold every query token gets 600 even when a keyword
                        // contained in the query would give 650.
                        val score = when {
                            nameLower == normalized -> 1000
                            keywords.any { it == normalized } -> 900
                            nameLower.startsWith(normalized) -> 800
                            keywords.any { it.startsWith(normalized) && normalized.length >= 2 } -> 700
                            queryTokens.isNotEmpty() && nameTokens.containsAll(queryTokens) -> 600
                            normalized.length >= 2 && keywords.any { normalized.contains(it) } -> 650
                            nameLower.contains(normalized) -> 500
                            normalized.length >= 2 && keywords.any { it.contains(normalized) } -> 450
                            // Partial token overlap scales with the count: 2 query tokens found in
                            // the name score 50 * 2 + 300 = 400.
                            queryTokens.isNotEmpty() && queryTokens.any { it in nameTokens } ->
                                50 * queryTokens.count { it in nameTokens } + 300
                            descLower.contains(normalized) -> 100
                            queryTokens.any { it in descTokens } -> 20
                            else -> 0
                        }
                        // Zero means no match of any kind, and such tools are left out of the
                        // hits.
                        if (score == 0) {
                            null
                        } else {
                            val title = candidate.title?.takeIf { it.isNotBlank() }
                            var summary = candidate.description.lineSequence()
                                .joinToString(" ") { it.trim() }
                                .replace(Regex("\\s+"), " ")
                                .trim()
                            // Long descriptions become one line cut to 159 characters plus an
                            // ellipsis, 160 in all.
                            if (summary.length > 160) {
                                summary = summary.take(159) + "…"
                            }
                            val ref = "${candidate.connectorId}:${candidate.toolName}"
                            Pair(
                                ToolSearchHit(
                                    candidate.connectorId,
                                    candidate.toolName,
                                    title,
                                    summary,
                                    ref,
                                    candidate.readOnlyHint,
                                ),
                                score,
                            )
                        }
                    }.sortedByDescending { it.second }.take(max).map { it.first }
                }

                // With no hits and no arm, nothing is armed and a plain-text list of connectors is
                // returned in place of JSON.
                if (hits.isEmpty() && arm == null) {
                    // 无命中且未指定 arm：列出可用连接器并建议换关键词。
                    val connected = describeConnectors(authorized)
                    val text = if (connected.isEmpty()) {
                        "没有匹配的工具；当前没有可用的连接器。"
                    } else {
                        "没有匹配的工具；当前可用连接器：${connected.joinToString("；") { it.summary() }}。" +
                            "可以换关键词再搜，或直接告诉我想做什么。"
                    }
                    return SessionTurn(
                        text = text,
                        success = true,
                        followUpPrompt = "Search connector tools",
                    )
                }

                val array = JSONArray()
                for (hit in hits) {
                    val item = JSONObject()
                    // Falls back to the id when the connector is no longer known to the registry.
                    item.put("connector", registry.connector(hit.connectorId)?.name ?: hit.connectorId)
                    item.put("connectorId", hit.connectorId)
                    item.put("tool", hit.toolName)
                    item.put("title", hit.title ?: JSONObject.NULL)
                    item.put("description", hit.description)
                    item.put("readOnlyHint", hit.readOnlyHint)
                    item.put("ref", hit.ref)
                    array.put(item)
                }

                // 指定了 arm 就按它选工具，否则取排名第一的命中。
                val armConnectorId: String?
                val armTool: String?
                if (arm != null) {
                    // An arm must be an exact "connectorId:toolName" among the authorized
                    // candidates; any other value ends the call with an error and nothing armed.
                    val target = candidates.firstOrNull { "${it.connectorId}:${it.toolName}" == arm }
                        ?: return SessionTurn(text = "Error: unknown arm ref $arm.", success = false)
                    armConnectorId = target.connectorId
                    armTool = target.toolName
                } else {
                    val top = hits.firstOrNull()
                    armConnectorId = top?.connectorId
                    armTool = top?.toolName
                }
                // Both are null only when there is no arm and no hit.
                if (armConnectorId != null && armTool != null) {
                    // The entries map was built at the start of this call, so the tool must still
                    // be in that snapshot.
                    val tool = entries[armConnectorId]?.listTools()?.get(armTool)
                        ?: return SessionTurn(text = "Error: tool $armTool is no longer cached.", success = false)
                    // Schemas over 16384 bytes are refused before arming, so such a tool is never
                    // armed here.
                    if (tool.schemaBytes > 16384) {
                        ConnectorLog.i(
                            "Connector",
                            "tool schema too large connector=$armConnectorId tool=$armTool bytes=${tool.schemaBytes} max=16384",
                        )
                        return SessionTurn(
                            text = "Error: " + denialMessage(ConnectorSchemaFingerprint.DenialCode.TOOL_SCHEMA_TOO_LARGE),
                            success = false,
                        )
                    }
                    // 把选中工具的 schema 按 (sessionId, turnId) 登记为本轮已 arm。
                    val sessionId = currentSessionId()
                    val currentTurn = turnId
                    val toolRef = "$armConnectorId:$armTool"
                    // One armed schema per (sessionId, turnId): a second search in the same turn
                    // replaces the first choice.
                    synchronized(schemaCache) {
                        require(armConnectorId.isNotBlank()) { "connectorId must not be blank" }
                        require(toolRef.isNotBlank()) { "toolRef must not be blank" }
                        require(tool.schemaHash.isNotBlank()) { "schemaHash must not be blank" }
                        schemaCache.armed[SchemaTurnKey(sessionId, currentTurn)] = ConnectorCachedSchema(
                            connectorId = armConnectorId,
                            toolRef = toolRef,
                            schemaHash = tool.schemaHash,
                        )
                    }
                }
                val json = JSONObject().put("hits", array).toString()
                SessionTurn(
                    text = json,
                    success = true,
                    followUpPrompt = "Search connector tools",
                )
            }
            // Names are rebuilt from the current grants on each call, so if the authorized set
            // changes and slug lengths shift, an older name no longer resolves and the caller is
            // told to search again.
            name.startsWith("connector__") -> {
                // 每次按授权集合重新生成短 slug，再反查 "connector__<slug>__<tool>" 对应的 "connectorId:toolName"。
                val authorized = authorizedConnectors()
                val slugs = uniqueSlugs(authorized)
                val refs = HashMap<String, String>() // slug ref -> "connectorId:toolName"
                for (cid in authorized) {
                    // Example: id "github-main-01" with slug "github-m" and tool "search_code"
                    // maps "connector__github-m__search_code" to "github-main-01:search_code".
                    val slug = slugs[cid] ?: cid.take(CONNECTOR_SLUG_MIN_LEN)
                    val tools = registry.schemaEntry(cid)?.tools.orEmpty()
                    for (tool in tools) {
                        require(slug.isNotBlank()) { "connectorSlug must not be blank" }
                        require(tool.name.isNotBlank()) { "toolName must not be blank" }
                        refs["connector__" + slug + "__" + tool.name] = "$cid:${tool.name}"
                    }
                }
                val ref = refs[name]
                    ?: return SessionTurn(
                        text = "Error: unknown connector tool $name (re-run search_tools).",
                        success = false,
                    )
                // The resolved ref still goes through every check in callTool, including the grant
                // and cached-schema lookups.
                callTool(ref, argsJson)
            }
            else -> null
        }
    }

    // Runs only when an audit sink was given; without one, calls are not recorded and nothing
    // fails.
    private suspend fun recordAudit(
        connector: ConnectorDescriptor,
        tool: ConnectorToolSchema,
        principal: String,
        ticket: GateTicket,
        status: String,
        httpStatus: Int?,
        latencyMs: Long,
        argsObject: JsonObject,
        endedAt: Long,
    ) {
        val sink = audit ?: return
        // riskClass follows only the read-only hint, so a tool not marked read-only is logged as
        // "write"; the arguments are stored as a digest and a redacted copy, not as passed.
        val record = ConnectorCallRecord(
            ts = endedAt,
            connectorId = connector.id,
            connectorName = connector.name,
            tool = tool.name,
            principal = principal,
            action = "call",
            sessionId = currentSessionId(),
            interactionMode = "direct",
            riskClass = if (tool.readOnlyHint) "read" else "write",
            gateTicketId = ticket.approvalId,
            inputDigest = argsDigest(argsObject),
            inputRedacted = redactArgs(argsObject),
            status = status,
            httpStatus = httpStatus,
            latencyMs = latencyMs,
        )
        sink.appendCall(record)
    }

    private fun currentSessionId(): String = sessionIdProvider()

    companion object {
        // Shortest slug length; uniqueSlugs grows it in steps of 4 until slugs are distinct.
        private const val CONNECTOR_SLUG_MIN_LEN = 8
    }
}
