/*
 * Members of ConnectorUi (app/core/ConnectorUi.kt) that wait for classes still missing or out of the
 * build. They belong to ConnectorUi and move back there, bodies unchanged but for name joins, once
 * what they wait for compiles; their callers keep calling ConnectorUi.X and stay out until then:
 * - CLOSED, NONE, PENDING, DEFAULT_PAIRED_CONFIG, wrapValue: MarkerSymbol, PairedConfig, IndexedFactory,
 *   IndexedMapper, NullSymbol (ValueHolder);
 * - obtainCornerMask: CornerMaskCache;
 * - parseJsonValue, toJsonValue: JsonValue and its kinds JsonNull, JsonBoolean, JsonInt, JsonNumber,
 *   JsonString, JsonList, JsonMap;
 * - buildDecision, evaluateAuthority: AuthorityContext, AuthorityDecision, AuthorityResult, DecisionDetail,
 *   ActionSummary, ActionRequest.java (out), ToolOrigin, CapabilityProfile, ActionScopes, ApprovalState and
 *   a public ActionTarget constructor;
 * - findSegment: ListSegment, LinkedNode;
 * - parseClaudeVersion, isClaudeVersionAtLeast46, isClaudeModelAtLeast46: ModelPatterns;
 * - stripInvisible, stripMarkdown, describeToolUse, summarizeParts (the one-line summary chain): TextPatterns;
 * - budgetFor: ContextBudgetLevel;
 * - browser members BrowserTabsSheet, AddressBarIcon, BrowserTabChip, ToolbarIconButton: BrowserTabPool,
 *   PageController, SavedPagesStore, SavedPagePicker, TabListDialog, TitledSheet, BrowserToolsDialog,
 *   BrowserSheetContent, BrowserSheetActions, addressBarIcon, TabCloseIcon, ToolbarIconContent;
 * - AppDropdownMenu, MenuDivider: appThemeState, DropdownPositionProvider, DropdownMenuContent.java (out);
 * - text-selection handles HandlePopup, SelectionHandle, CursorHandle: OffsetProvider,
 *   HandlePositionProvider, HandleDimensions, drawCursorHandle, selectionHandleSemantics,
 *   SelectionHandleContent;
 * - addSetProgressAction: isNodeEnabled and a public read of the node's unmerged configuration.
 */
package app.core

import androidx.compose.foundation.text.selection.HandlePositionProvider
import kotlinx.serialization.json.JsonNull
import androidx.compose.foundation.text.selection.OffsetProvider
import android.content.Context
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.priviren.app.R
import com.priviren.app.data.db.ConnectorEntity
import com.priviren.app.data.db.TeamBotEntity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import kotlinx.serialization.json.add

@Suppress("FunctionName")
object ConnectorUiOther {

    /**
     * End-of-list marker: findSegment compares a next link against it by identity and returns it
     * as soon as the list is closed.
     */
    val CLOSED = MarkerSymbol("CLOSED", 14)
    val DEFAULT_PAIRED_CONFIG = PairedConfig(IndexedFactory(1), 11, IndexedMapper(22))
    val NONE = MarkerSymbol("NONE", 14)
    val PENDING = MarkerSymbol("PENDING", 14)

    /** Draws a square plus circle mask of the given radius into a cached alpha bitmap. */
    fun obtainCornerMask(scope: CacheDrawScope, radius: Float): ImageBitmap {
        // The bitmap must hold a full circle, so its side is twice the rounded-up radius: radius
        // 7.3 rounds up to 8 and gives a 16-pixel square.
        val side = ceil(radius).toInt() * 2
        var bitmap = CornerMaskCache.bitmap
        var canvas = CornerMaskCache.canvas
        var drawScope = CornerMaskCache.drawScope
        // A cached bitmap is reused whenever it is at least as large as needed. A larger one left
        // by an earlier call stays in use, so the returned bitmap can be bigger than side by side,
        // and callers should only read its top-left region.
        if (bitmap == null || canvas == null || side > bitmap.width || side > bitmap.height) {
            bitmap = ImageBitmap(side, side, ImageBitmapConfig.Alpha8)
            CornerMaskCache.bitmap = bitmap
            canvas = Canvas(bitmap)
            CornerMaskCache.canvas = canvas
        }
        // The draw scope has no size of its own, so one instance serves every bitmap size.
        if (drawScope == null) {
            drawScope = CanvasDrawScope()
            CornerMaskCache.drawScope = drawScope
        }
        val layoutDirection = scope.layoutDirection
        // Drawing covers the whole bitmap rather than just side by side, so the clear below also
        // wipes whatever a larger earlier mask left behind.
        val bitmapSize = Size(bitmap.width.toFloat(), bitmap.height.toFloat())
        drawScope.draw(scope, layoutDirection, canvas, bitmapSize) {
            // Clear blending zeroes every alpha pixel before the new shape is drawn; without it,
            // the previous radius's mask would show through.
            drawRect(Color.Black, size = size, blendMode = BlendMode.Clear)
            // The square covers the top-left quarter up to the circle's centre, so the union is a
            // circle whose top-left quarter is squared off.
            drawRect(Color(0xFF000000), size = Size(radius, radius))
            drawCircle(Color(0xFF000000), radius = radius, center = Offset(radius, radius))
        }
        return bitmap
    }

    }

    /**
     * Returns null whenever tokenising or conversion throws; otherwise it returns the converted
     * value, and a literal JSON null comes back as JsonNull. Only the first value in the string is
     * read, so any text after it is not examined.
     */
    fun parseJsonValue(json: String): JsonValue? {
        var value: JsonValue? = null
        try {
            value = toJsonValue(JSONTokener(json).nextValue())
        } catch (e: Throwable) {
        }
        return value
     * Copies the request's capability, resource and scope into a flat summary and pairs it with
     * the context's session, so a decision records what was asked without holding the whole
     * request.
     */
    fun buildDecision(
        context: AuthorityContext,
        request: ActionRequest,
        verdict: Verdict,
        reason: DecisionReason,
        note: String?,
    ): AuthorityDecision {
        val detail = DecisionDetail(reason, note)
        val target = request.target
        val resource = target.resource
        val capability = request.capability
        val scope = target.scope
        val summary = ActionSummary(capability, resource, scope)
        val session = context.session
        return AuthorityDecision(verdict, detail, session, summary)
    }

    /**
     * Scans the parts in order and returns at the first non-blank text part, so text anywhere
     * beats media and tool calls. Failing that, any mediaRef part yields a placeholder, and
     * otherwise the last toolUse object seen is described. For example, a toolUse part followed by
     * a mediaRef part gives "[Image]".
     */
    fun summarizeParts(partsJson: String): String? {
        try {
            val array = JSONArray(partsJson)
            val length = array.length()
            var toolUse: JSONObject? = null
            var hasMedia = false
            for (index in 0 until length) {
                val part = array.getJSONObject(index)
                when (part.optString("type")) {
                    "text" -> {
                        val value = part.optString("value", "")
                        if (!value.isBlank()) {
                            return stripMarkdown(value)
                        }
                    }
                    "mediaRef" -> hasMedia = true
                    "toolUse" -> {
                        val value = part.optJSONObject("value")
                        if (value != null) {
                            // A later toolUse overwrites an earlier one, so the last one in the
                            // array is the one described.
                            toolUse = value
                        }
                    }
                }
            }
            if (hasMedia) {
                return "[Image]"
            }
            val found = toolUse
            if (found != null) {
                return describeToolUse(found)
            }
        } catch (e: Exception) {
            // Input that is not a JSON array of objects is treated as plain text and cleaned the
            // same way; a blank string falls through and yields null.
            if (!partsJson.isBlank()) {
                return stripMarkdown(partsJson)
            }
        }
        return null
    }

    /**
     * Walks forward from start to the first live segment whose id is at least id, appending
     * segments as needed. Example: start has id 3, the target id is 5 and nothing follows; segment
     * 4 is created with id 3+1 and linked, then 5 is created from 4 and returned. It returns
     * CLOSED instead of a segment as soon as a next link holds that marker, so callers must check
     * the result's type.
     */
    fun findSegment(start: ListSegment, id: Long, createNewSegment: (Long, ListSegment) -> ListSegment): Any {
        var current = start
        // Removed segments are skipped even when their id already matches, so the loop only stops
        // on a segment that was not removed when checked.
        while (current.id < id || current.isRemoved()) {
            val next = LinkedNode.nextUpdater.get(current)
            if (next === CLOSED) {
                return CLOSED
            }
            var nextSegment = next as ListSegment?
            if (nextSegment == null) {
                // The candidate is built before it is installed; if another thread links a
                // successor first, this candidate is simply dropped.
                nextSegment = createNewSegment(current.id + 1L, current)
                var installed = false
                do {
                    // Compare-and-set succeeds only while the link is still null, so only one
                    // successor is ever installed per segment.
                    if (LinkedNode.nextUpdater.compareAndSet(current, null, nextSegment)) {
                        // If current was marked removed while it had no successor, it is asked to
                        // unlink again now that a successor exists.
                        if (current.isRemoved()) {
                            current.remove()
                        }
                        installed = true
                        break
                    }
                } while (LinkedNode.nextUpdater.get(current) == null)
                if (!installed) {
                    // Going round the outer loop again rereads the link, which now holds the other
                    // thread's segment or the closed marker.
                    continue
                }
            }
            current = nextSegment
        }
        return current
    }

    /**
     * Maps org.json values onto the JsonValue tree recursively and keeps object key order through
     * a LinkedHashMap. Both Kotlin null and the library's NULL sentinel become JsonNull, and any
     * type not listed, such as a BigDecimal, also becomes JsonNull rather than failing.
     */
    fun toJsonValue(value: Any?): JsonValue {
        if (value == null || value == JSONObject.NULL) {
            return JsonNull
        }
        return when (value) {
            is Boolean -> JsonBoolean(value)
            is Int -> JsonInt(value)
            is Long -> if (value >= -2147483648L && value < 2147483648L) JsonInt(value.toInt()) else JsonNumber(value)
            is Double, is Float -> JsonNumber((value as Number).toDouble())
            is String -> JsonString(value)
            is JSONArray -> {
                val list = ArrayList<JsonValue>(value.length())
                for (index in 0 until value.length()) {
                    list.add(toJsonValue(value.opt(index)))
                }
                JsonList(list)
            }
            is JSONObject -> {
                val map = LinkedHashMap<String, JsonValue>(value.length())
                val keys = value.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    map[key] = toJsonValue(value.opt(key))
                }
                JsonMap(map)
            }
            else -> JsonNull
        }
    }

    /**
     * Normalises the capability name, classifies it into an effect, resource, scope and risk
     * profile, then applies the deny checks in a fixed order. The surviving request is either
     * allowed outright or flagged for manual review, and the verdict becomes a caller-facing
     * message. Example: "shell_execute" with a principal present, a non-blank actor, a licence, no
     * capability allow-list, a trusted origin and SESSION in allowedScopes gets SHELL, SESSION and
     * HIGH, has no manual reason, and is allowed with ALLOWED_SCOPE unless its approval was
     * revoked.
     */
    fun evaluateAuthority(capability: String, scopeHint: String?, context: AuthorityContext): AuthorityResult {
        var origin = ToolOrigin.NONE
        // Trimming and lowercasing in the root locale make " Shell_Execute " and "shell_execute"
        // the same capability on any device locale.
        val normalized = capability.trim().lowercase(Locale.ROOT)
        // The exact CLI capability name, or any name starting with mcp, is tagged with MCP origin.
        if (normalized == "aether-mcp-cli" || normalized.startsWith("mcp")) {
            origin = ToolOrigin.MCP
        }
        // Branch order matters because several tests are prefix or substring matches.
        // "browser_token" is classified as a browser action and never reaches the credential test,
        // while "get_token" falls through to that test and is treated as a credential.
        val profile = if (normalized != "aether-mcp-cli" && !normalized.startsWith("mcp") && origin != ToolOrigin.MCP) {
            when {
                normalized == "shell_execute" ->
                    CapabilityProfile(EffectKind.SYSTEM_SENSITIVE, ResourceKind.SHELL, ActionScope.SESSION, RiskLevel.HIGH)
                normalized.startsWith("android-") || normalized.startsWith("device_") ->
                    CapabilityProfile(EffectKind.SYSTEM_SENSITIVE, ResourceKind.DEVICE, ActionScope.EXTERNAL, RiskLevel.HIGH)
                normalized.startsWith("dynamic") || normalized.startsWith("generated_") ->
                    CapabilityProfile(EffectKind.SYSTEM_SENSITIVE, ResourceKind.DYNAMIC_TOOL, ActionScope.SESSION, RiskLevel.HIGH)
                normalized == "file_read" || normalized == "read_image" || normalized == "file_stat" ->
                    CapabilityProfile(EffectKind.READ, ResourceKind.FILE, ActionScopes.resolve(scopeHint, ActionScope.SESSION), RiskLevel.LOW)
                normalized == "file_write" || normalized == "file_edit" ->
                    CapabilityProfile(EffectKind.MUTATE_LOCAL, ResourceKind.FILE, ActionScopes.resolve(scopeHint, ActionScope.SESSION), RiskLevel.MODERATE)
                normalized == "browser_use" || normalized.startsWith("browser") ->
                    CapabilityProfile(EffectKind.EXTERNAL_SIDE_EFFECT, ResourceKind.BROWSER, ActionScope.EXTERNAL, RiskLevel.HIGH)
                normalized == "web_search" || normalized == "http_request" ->
                    CapabilityProfile(EffectKind.READ, ResourceKind.NETWORK, ActionScope.EXTERNAL, RiskLevel.LOW)
                normalized == "memory_write" ->
                    CapabilityProfile(EffectKind.MUTATE_LOCAL, ResourceKind.MEMORY, ActionScope.SESSION, RiskLevel.LOW)
                normalized == "memory_get" ->
                    CapabilityProfile(EffectKind.READ, ResourceKind.MEMORY, ActionScope.SESSION, RiskLevel.LOW)
                normalized == "team_list_bots" ->
                    CapabilityProfile(EffectKind.READ, ResourceKind.MEMORY, ActionScope.SESSION, RiskLevel.LOW)
                normalized == "team_create_bot" || normalized == "team_archive_bot" ->
                    CapabilityProfile(EffectKind.MUTATE_LOCAL, ResourceKind.MEMORY, ActionScope.SESSION, RiskLevel.LOW)
                normalized == "project_list_members" ->
                    CapabilityProfile(EffectKind.READ, ResourceKind.MEMORY, ActionScope.SESSION, RiskLevel.LOW)
                normalized == "project_add_member" || normalized == "project_create_member" || normalized == "project_remove_member" ->
                    CapabilityProfile(EffectKind.MUTATE_LOCAL, ResourceKind.MEMORY, ActionScope.SESSION, RiskLevel.LOW)
                normalized == "bot_memory_write" || normalized == "team_brief_write" ->
                    CapabilityProfile(EffectKind.MUTATE_LOCAL, ResourceKind.MEMORY, ActionScope.SESSION, RiskLevel.LOW)
                normalized == "workflow_run" || normalized.startsWith("workflow") ->
                    CapabilityProfile(EffectKind.MUTATE_LOCAL, ResourceKind.WORKFLOW, ActionScope.SESSION, RiskLevel.MODERATE)
                normalized == "credential" || normalized.contains("credential") || normalized.contains("token") ->
                    CapabilityProfile(EffectKind.CREDENTIAL, ResourceKind.CREDENTIAL, ActionScope.UNKNOWN, RiskLevel.HIGH)
                else ->
                    CapabilityProfile(EffectKind.UNKNOWN, ResourceKind.FILE, ActionScope.UNKNOWN, RiskLevel.UNKNOWN)
            }
        } else {
            // Every MCP-origin capability shares this profile, with the scope hint resolved
            // against EXTERNAL as the fallback.
            CapabilityProfile(EffectKind.EXTERNAL_SIDE_EFFECT, ResourceKind.SHELL, ActionScopes.resolve(scopeHint, ActionScope.EXTERNAL), RiskLevel.HIGH)
        }
        val resource = profile.resource
        val scope = profile.scope
        // The target keeps the raw scope hint alongside the resolved scope.
        val target = ActionTarget(resource, origin, scopeHint, scope)
        val effect = profile.effect
        val risk = profile.risk
        val request = ActionRequest(effect, target, normalized, risk)
        // Checks run top to bottom: identity and licence, capability validity, origin conflict,
        // credential access, untrusted origin, then scope. A request that fails several checks is
        // reported with the reason of the earliest one.
        val decision = when {
            context.principal == null ->
                buildDecision(context, request, Verdict.DENY, DecisionReason.DENIED_NO_PRINCIPAL, null)
            context.actor.id.isBlank() ->
                buildDecision(context, request, Verdict.DENY, DecisionReason.DENIED_ACTOR_INVALID, null)
            !context.licensed ->
                buildDecision(context, request, Verdict.DENY, DecisionReason.DENIED_LICENSE, null)
            normalized.isBlank() ->
                buildDecision(context, request, Verdict.DENY, DecisionReason.DENIED_CAPABILITY_INVALID, null)
            // A null allow-list permits every capability; only a non-null list that lacks the name
            // leads to a denial.
            context.allowedCapabilities?.contains(normalized) == false ->
                buildDecision(context, request, Verdict.DENY, DecisionReason.DENIED_CAPABILITY_INVALID, null)
            origin == ToolOrigin.MCP && resource != ResourceKind.SHELL ->
                buildDecision(context, request, Verdict.DENY, DecisionReason.MANUAL_POLICY_CONFLICT, null)
            effect == EffectKind.CREDENTIAL || resource == ResourceKind.CREDENTIAL ->
                buildDecision(context, request, Verdict.DENY, DecisionReason.DENIED_CREDENTIAL_ACCESS, null)
            // From an untrusted origin, only READ effects get past this check.
            context.untrustedOrigin && effect != EffectKind.READ ->
                buildDecision(context, request, Verdict.DENY, DecisionReason.DENIED_UNTRUSTED_ORIGIN, null)
            // UNKNOWN scope is not rejected here; it drops through to manual review instead.
            scope != ActionScope.UNKNOWN && !context.allowedScopes.contains(scope) ->
                buildDecision(context, request, Verdict.DENY, DecisionReason.DENIED_SCOPE_MISMATCH, null)
            else -> {
                // Manual reasons are tried in priority order, and the first one set is kept;
                // unknown risk or effect reuses the unknown-scope reason.
                var manualReason: DecisionReason? =
                    if (scope == ActionScope.UNKNOWN) DecisionReason.MANUAL_UNKNOWN_SCOPE else null
                if ((risk == RiskLevel.UNKNOWN || effect == EffectKind.UNKNOWN) && manualReason == null) {
                    manualReason = DecisionReason.MANUAL_UNKNOWN_SCOPE
                }
                if (effect == EffectKind.EXTERNAL_SIDE_EFFECT && manualReason == null) {
                    manualReason = DecisionReason.MANUAL_EXTERNAL_SIDE_EFFECT
                }
                val approval = context.approval
                // A revoked approval denies even requests that would otherwise be allowed without
                // review.
                if (approval == ApprovalState.REVOKED) {
                    buildDecision(context, request, Verdict.DENY, DecisionReason.MANUAL_APPROVAL_REQUIRED, "approval revoked")
                } else if (manualReason != null) {
                    // An explicit approval turns a flagged request into an allow with
                    // ALLOWED_SCOPE and the note "approved".
                    if (approval == ApprovalState.APPROVED) {
                        buildDecision(context, request, Verdict.ALLOW, DecisionReason.ALLOWED_SCOPE, "approved")
                    } else {
                        buildDecision(context, request, Verdict.MANUAL_REQUIRED, manualReason, null)
                    }
                } else {
                    // Unflagged reads get ALLOWED_READ; every other unflagged effect gets
                    // ALLOWED_SCOPE.
                    val allowedReason = if (effect == EffectKind.READ) DecisionReason.ALLOWED_READ else DecisionReason.ALLOWED_SCOPE
                    buildDecision(context, request, Verdict.ALLOW, allowedReason, null)
                }
            }
        }
        val reason = decision.detail.reason
        val verdict = decision.verdict
        // The message is chosen by verdict ordinal. The first constant gets an empty message, the
        // second a denial text stating the action did not run, and the third a text saying the
        // review flag was only recorded.
        val message = when (verdict.ordinal) {
            0 -> ""
            1 -> "Error: action denied by authority policy (" + reason.name + "). This action was NOT executed."
            2 -> "Authority: manual review flagged (" + reason.name + "); v1 has no approval path, recorded only."
            else -> throw NoWhenBranchMatchedException()
        }
        return AuthorityResult(verdict, reason, message, decision)
    }

    /**
     * True when the major version is above 4, or is 4 with a minor of at least 6: (4, 6) and (5,
     * 0) pass, (4, 5) fails, and an id that yields no version returns false.
     */
    fun isClaudeVersionAtLeast46(modelId: String): Boolean {
        val version = parseClaudeVersion(modelId) ?: return false
        val major = version.first
        val minor = version.second
        return major > 4 || major == 4 && minor >= 6
    }

    /**
     * Applies the same version threshold as isClaudeVersionAtLeast46.
     */
    fun isClaudeModelAtLeast46(modelId: String): Boolean {
        val version = parseClaudeVersion(modelId) ?: return false
        val major = version.first
        val minor = version.second
        return major > 4 || major == 4 && minor >= 6
    }

    /**
     * Lowercases first so that both the name check and the pattern match ignore case. The major
     * group must parse as an integer or the result is null, while a missing or non-numeric minor
     * group defaults to 0, so a major-only match gives (major, 0).
     */
    fun parseClaudeVersion(modelId: String): Pair<Int, Int>? {
        val lower = modelId.lowercase(Locale.ROOT)
        if (!lower.contains("claude")) {
            return null
        }
        val match = ModelPatterns.claudeVersion.find(lower, 0) ?: return null
        val major = match.groupValues[1].toIntOrNull() ?: return null
        val minor = match.groupValues[2].toIntOrNull() ?: 0
        return Pair(major, minor)
    }

    /**
     * Deletes every match of the shared strip pattern, then trims the outer whitespace.
     */
    fun stripInvisible(raw: String): String = TextPatterns.stripPattern.replace(raw, "").trim()

    /**
     * Builds a one-line label for a tool call. An explicit tool_title in the input wins, then the
     * call's description, then a per-tool phrase built from the relevant input field, and finally
     * a fixed prefix with the tool name, or "tool" when the name is blank.
     */
    fun describeToolUse(toolUse: JSONObject): String {
        val name = toolUse.optString("name", "")
        val description = toolUse.optString("description", "").trim()
        // The input may arrive as an object or as a JSON string. A blank string, any other type or
        // a parse failure all become an empty object, so the lookups below simply miss.
        val input: JSONObject = try {
            when (val raw = toolUse.opt("input")) {
                is JSONObject -> raw
                is String -> if (raw.isBlank()) JSONObject() else JSONObject(raw)
                else -> JSONObject()
            }
        } catch (e: Exception) {
            JSONObject()
        }
        // A tool_title made only of spaces counts as absent, because optTrimmed drops empty
        // results.
        val title = optTrimmed("tool_title", input) ?: description.takeIf { it.isNotEmpty() }
        if (title != null) {
            return truncateSummary(stripMarkdown(title))
        }
        when (name) {
            "file_write" -> {
                val path = optTrimmed("path", input)
                if (path != null) return truncateSummary(stripMarkdown("Writing $path"))
            }
            "file_edit" -> {
                val path = optTrimmed("path", input)
                if (path != null) return truncateSummary(stripMarkdown("Editing $path"))
            }
            "file_read" -> {
                val path = optTrimmed("path", input)
                if (path != null) return truncateSummary(stripMarkdown("Reading $path"))
            }
            "browser_use" -> {
                // browser_use always returns here. With a url, the label is the action followed by
                // the url; without one, it is browser_use followed by the action, and the action
                // defaults to browse.
                val action = optTrimmed("action", input) ?: "browse"
                val url = optTrimmed("url", input)
                return if (url != null) truncateSummary(stripMarkdown("$action $url")) else truncateSummary(stripMarkdown("browser_use $action"))
            }
            "shell_execute" -> {
                val command = optTrimmed("command", input)
                if (command != null) return truncateSummary(stripMarkdown("$ $command"))
            }
            "memory_write" -> {
                val content = optTrimmed("content", input)
                if (content != null) return truncateSummary(stripMarkdown("memory_write: $content"))
            }
            "memory_get" -> {
                // A keywords array is joined with commas, so ["a","b"] gives "memory_get: a, b".
                // If the array is absent or joins to blank text, a plain keywords string is tried
                // instead.
                val keywords = input.optJSONArray("keywords")
                if (keywords != null && keywords.length() > 0) {
                    val builder = StringBuilder()
                    for (index in 0 until keywords.length()) {
                        if (index > 0) builder.append(", ")
                        builder.append(keywords.optString(index))
                    }
                    val joined = builder.toString()
                    if (!joined.isBlank()) return truncateSummary(stripMarkdown("memory_get: $joined"))
                }
                val keyword = optTrimmed("keywords", input)
                if (keyword != null) return truncateSummary(stripMarkdown("memory_get: $keyword"))
            }
        }
        // Reached when no branch returned, including known tools whose expected input field was
        // missing.
        return truncateSummary("\ud83d\udd27 " + (if (name.isBlank()) "tool" else name))
    }

    /**
     * Nothing is composed while the menu is collapsed, so the popup and its content leave
     * composition on close. The offset is converted to whole pixels, and the position provider is
     * remembered against those pixel values and anchorEnd, so it is rebuilt only when they change.
     */
    @Composable
    fun AppDropdownMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        offset: DpOffset = DpOffset(0.dp, 0.dp),
        scrollState: ScrollState = rememberScrollState(),
        properties: PopupProperties = PopupProperties(focusable = true),
        shape: Shape = RoundedCornerShape(20.dp),
        containerColor: Color = if (appThemeState().isDark) MaterialTheme.colorScheme.surfaceContainerHighest else Color.White,
        tonalElevation: Dp = 3.dp,
        shadowElevation: Dp = 24.dp,
        border: BorderStroke? = if (appThemeState().isDark) {
            // Dark themes use the outline colour at half a dp; light themes use a faint black
            // hairline.
            BorderStroke(0.5.dp, MaterialTheme.colorScheme.outlineVariant)
        } else {
            BorderStroke(0.5.dp, Color.Black.copy(alpha = 0.05f))
        },
        minWidth: Dp = 180.dp,
        anchorEnd: Boolean = false,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        if (!expanded) {
            return
        }
        val density = LocalDensity.current
        val offsetXPx = with(density) { offset.x.roundToPx() }
        val offsetYPx = with(density) { offset.y.roundToPx() }
        val positionProvider = remember(offsetXPx, offsetYPx, anchorEnd) {
            DropdownPositionProvider(offsetXPx, offsetYPx, anchorEnd)
        }
        Popup(positionProvider, onDismissRequest, properties) {
            DropdownMenuContent(anchorEnd, modifier, minWidth, shadowElevation, shape, containerColor, tonalElevation, border, scrollState, content)
        }
    }

    /**
    }

    @Composable
    fun MenuDivider(modifier: Modifier = Modifier) {
        // The divider is the theme's contrast colour at 12 percent alpha, so it stays visible on
        // both dark and light surfaces.
        val base = if (appThemeState().isDark) Color.White else Color.Black
        HorizontalDivider(
            modifier.padding(horizontal = 14.dp, vertical = 4.dp),
            thickness = 1.dp,
            color = base.copy(alpha = 0.12f),
        )
     * Maps a budget level to a size, then keeps it below limit. Level ordinal 0 gives 0, 1 gives
     * 8192, 2 gives 32768, 3 gives at most 65536, and 4 to 6 give the whole limit. Any value that
     * reaches limit drops to limit minus 1 when limit exceeds 1: with limit 100000, ordinal 3
     * returns 65536 and ordinal 4 returns 99999; with limit 5000, ordinal 2 is capped and returns
     * 4999.
     */
    fun budgetFor(limit: Int, level: ContextBudgetLevel): Int {
        val budget = when (level.ordinal) {
            0 -> 0
            1 -> 8192
            2 -> 32768
            3 -> minOf(limit, 65536)
            4, 5, 6 -> limit
            else -> throw NoWhenBranchMatchedException()
        }
        val capped = minOf(budget, limit)
        // A limit of 0 or 1 is returned unchanged, so ordinal 4 with limit 1 gives 1, and ordinal
        // 1 with limit 0 gives 0.
        return if (capped >= limit && limit > 1) limit - 1 else capped
    }

    @Composable
    fun AddressBarIcon(loading: Boolean, accentColor: Color) {
        // One full turn every 1000 ms at constant speed. The transition runs even when nothing is
        // loading, but only the spinner reads it.
        val angle by rememberInfiniteTransition("addrIcon").animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing)),
            label = "angle",
        )
        Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) {
            Icon(
                addressBarIcon(),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = if (loading) accentColor else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // The spinner ring is drawn around the 14dp icon only while loading, and the icon
            // takes the accent tint during that time.
            if (loading) {
                CircularProgressIndicator(
                    Modifier.size(22.dp).rotate(angle),
                    color = accentColor,
                    strokeWidth = 1.5.dp,
                )
            }
        }
    }

    /**
    }

    /**
     * Collects the tab pool's flows and the active tab's browser state, falling back to empty text
     * and false flags when no tab is active. It renders a titled sheet whose content and actions
     * share the same remembered flags. The tools dialog, saved-page picker and tab list appear on
     * top whenever their flag is set, and each clears its own flag on dismiss.
     */
    @Composable
    fun BrowserTabsSheet(tabPool: BrowserTabPool, onDismiss: () -> Unit) {
        val tabs = tabPool.tabs.collectAsState()
        val activeTabId = tabPool.activeTabId.collectAsState()
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val keyboard = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // The active tab is looked up by id in the current list, so an id with no matching tab
        // leaves every browser field at its default.
        val activeTab = tabs.value.firstOrNull { it.id == activeTabId.value }
        val url = activeTab?.browser?.url?.collectAsState()?.value ?: ""
        val title = activeTab?.browser?.title?.collectAsState()?.value ?: ""
        val loading = activeTab?.browser?.loading?.collectAsState()?.value ?: false
        val canGoBack = activeTab?.browser?.canGoBack?.collectAsState()?.value ?: false
        val canGoForward = activeTab?.browser?.canGoForward?.collectAsState()?.value ?: false
        val agentActive = tabPool.openTabs.value.any { it.agentControlled }
        val menuState = tabPool.menuState.collectAsState().value
        // Keyed on url, so navigating to a new page replaces whatever the user had typed into the
        // address field.
        val addressText = remember(url) { mutableStateOf(url) }
        val showPicker = remember { mutableStateOf(false) }
        val showTabList = remember { mutableStateOf(false) }
        val showTools = remember { mutableStateOf(false) }
        val sessionState = tabPool.sessionState.collectAsState()
        val colors = MaterialTheme.colorScheme
        val primary = colors.primary
        val surfaceHigh = colors.surfaceContainerHigh
        val surfaceHighest = colors.surfaceContainerHighest
        // Starts once when the sheet enters composition and is cancelled when the sheet leaves.
        LaunchedEffect(Unit) {
            observeTabs(tabPool, tabs)
        }
        val pageController = remember { PageController() }
        // An empty page title falls back to the generic browser title.
        val sheetTitle = if (title.isEmpty()) stringResource(R.string.browser_title) else title
        TitledSheet(
            sheetTitle,
            onDismiss,
            actions = { BrowserSheetActions(showTabList, menuState) },
            content = {
                BrowserSheetContent(
                    surfaceHighest, surfaceHigh, loading, pageController, tabPool, agentActive, scope, tabs,
                    activeTabId, primary, showPicker, activeTab, addressText, keyboard, focusManager, url,
                    canGoBack, canGoForward, sessionState, showTools,
                )
            },
        )
        if (showTools.value) {
            BrowserToolsDialog(tabPool, onDismiss = { showTools.value = false })
        }
        if (showPicker.value) {
            // The saved-pages store is only obtained while the picker is showing.
            val store = SavedPagesStore.get(context)
            SavedPagePicker(
                store,
                onPick = { page -> openSavedPage(scope, activeTab, tabPool, showPicker, page) },
                onDismiss = { showPicker.value = false },
            )
        }
        if (showTabList.value) {
            TabListDialog(tabPool, onDismiss = { showTabList.value = false })
        }
    }

    /**
     * The popup is not focusable, so focus stays with the text being selected, and clipping is
     * off, so the handle can sit beyond the window edges. The position provider is remembered per
     * reference point and offset provider.
     */
    @Composable
    fun HandlePopup(offsetProvider: OffsetProvider, handleReferencePoint: Alignment, content: @Composable () -> Unit) {
        val positionProvider = remember(handleReferencePoint, offsetProvider) {
            HandlePositionProvider(handleReferencePoint, offsetProvider)
        }
        Popup(
            popupPositionProvider = positionProvider,
            properties = PopupProperties(
                focusable = false,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                securePolicy = SecureFlagPolicy.Inherit,
                excludeFromSystemGesture = true,
                clippingEnabled = false,
            ),
            content = content,
        )
    }

    /**
     * Null is stored as NullSymbol, so a holder always wraps either a value or that marker, never
     * a raw null.
     */
    fun wrapValue(value: Any?): ValueHolder = ValueHolder(value ?: NullSymbol)

    /**
     * A start handle is on the left in left-to-right text unless the handles have crossed, and in
     * right-to-left text only when they have; an end handle is always on the opposite side. For
     * example, a start handle in right-to-left text with uncrossed handles is not on the left. The
     * chosen side sets the popup reference point and is also passed to the semantics and the
     * handle content.
     */
    @Composable
    fun SelectionHandle(
        offsetProvider: OffsetProvider,
        isStartHandle: Boolean,
        direction: ResolvedTextDirection,
        handlesCrossed: Boolean,
        minTouchTargetSize: DpSize = DpSize.Unspecified,
        lineHeight: Float,
        modifier: Modifier,
    ) {
        val isLeft = if (isStartHandle) {
            direction == ResolvedTextDirection.Ltr && !handlesCrossed || direction == ResolvedTextDirection.Rtl && handlesCrossed
        } else {
            !(direction == ResolvedTextDirection.Ltr && !handlesCrossed || direction == ResolvedTextDirection.Rtl && handlesCrossed)
        }
        val handleReferencePoint = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft
        val semanticsModifier = modifier.semantics(mergeDescendants = false) {
            selectionHandleSemantics(offsetProvider, isStartHandle, isLeft)
        }
        val viewConfiguration = LocalViewConfiguration.current
        HandlePopup(offsetProvider, handleReferencePoint) {
            SelectionHandleContent(viewConfiguration, minTouchTargetSize, isLeft, semanticsModifier, offsetProvider)
        }
    }

    /**
     * Drawing is cached by drawWithCache. The colour is passed as a lambda so that it is read at
     * draw time rather than during composition.
     */
    @Composable
    fun CursorHandle(modifier: Modifier, handleColor: () -> Color, flipped: Boolean) {
        Spacer(
            modifier.size(HandleDimensions.width, HandleDimensions.height)
                .drawWithCache { drawCursorHandle(handleColor, flipped) },
        )
    }

    /**
     * Unselected chips still carry a transparent border, so their size matches selected ones. The
     * end padding shrinks when a close button follows the title.
     */
    @Composable
    fun BrowserTabChip(
        title: String,
        selected: Boolean,
        closable: Boolean,
        accentColor: Color,
        onClick: () -> Unit,
        onClose: () -> Unit,
    ) {
        val containerColor = if (selected) accentColor.copy(alpha = 0.15f) else MaterialTheme.colorScheme.surfaceContainerLow
        val borderColor = if (selected) accentColor.copy(alpha = 0.4f) else Color.Transparent
        val textColor = if (selected) accentColor else MaterialTheme.colorScheme.onSurface
        Row(
            Modifier.background(containerColor, CircleShape)
                .withBorder(1.dp, borderColor, CircleShape)
                .clickable(onClick = onClick)
                .padding(start = 10.dp, top = 5.dp, end = if (closable) 6.dp else 10.dp, bottom = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                title,
                color = textColor,
                fontSize = 12.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (closable) {
                Spacer(Modifier.width(4.dp))
                IconButton(onClick = onClose, modifier = Modifier.size(16.dp)) {
                    TabCloseIcon()
                }
            }
        }
    }

    @Composable
    fun ToolbarIconButton(icon: ImageVector, contentDescription: String, enabled: Boolean, onClick: () -> Unit, tint: Color? = null) {
        IconButton(onClick = onClick, enabled = enabled) {
            ToolbarIconContent(icon, contentDescription, enabled, tint)
        }
    }

    /**
     * Only enabled nodes get the action. It is read from the node's own unmerged configuration, so
     * an action belonging to a merged descendant is not exposed here.
     */
    fun addSetProgressAction(info: AccessibilityNodeInfoCompat, node: SemanticsNode) {
        if (isNodeEnabled(node)) {
            val action = node.unmergedConfig.getOrNull(SemanticsActions.SetProgress)
            if (action != null) {
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        android.R.id.accessibilityActionSetProgress,
                        action.label,
                    ),
                )
            }
        }
    }

    /**
    /**
     * Removes invisible characters, folds line breaks into spaces, drops heading markers,
     * emphasis, strike-through, backticks and list and quote markers, keeps link text, collapses
     * whitespace and caps the result at 100 characters. For example, "**Hi** [docs](x)" becomes
     * "Hi docs".
     */
    fun stripMarkdown(text: String): String {
        val cleaned = stripInvisible(text)
            .replace(Regex("[\r\n]+"), " ")
            .replace(Regex("#{1,6}\\s"), "")
            .replace(Regex("\\*{1,3}|_{1,3}"), "")
            .replace(Regex("~~"), "")
            .replace(Regex("`{1,3}"), "")
            .replace(Regex("^\\s*[-*+]\\s", RegexOption.MULTILINE), "")
            .replace(Regex("^\\s*\\d+\\.\\s", RegexOption.MULTILINE), "")
            .replace(Regex("^>\\s?", RegexOption.MULTILINE), "")
            .replace(Regex("\\[([^]]+)]\\([^)]+\\)"), "$1")
            .replace(Regex("!\\[([^]]*)]\\([^)]+\\)"), "$1")
            .replace(Regex("\\s{2,}"), " ")
        // The cap is applied after trimming, so the result is at most 100 characters long and may
        // end in a space if the cut lands on one.
        return cleaned.trim().take(100)
    }
}
