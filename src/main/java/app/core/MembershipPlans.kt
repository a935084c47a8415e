package app.core

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The membership page's view model: the version that EntitlementSync refreshes (its _uiState of UiState2, the
 * manifestFetcher's plans page, envelope and entitlements) and ComposeLambda3 id 8 draws. It loads at creation and
 * again on refresh (the page's resume, a purchase or trial).
 */
class SkillManifestViewModel(@JvmField val context: Context, @JvmField val eventBus: EventBus?) : ViewModel() {
    @JvmField
    val _uiState = MutableStateFlow(UiState2(false, false, emptyList<Any>(), emptyList<Any>(), null, emptyList<Any>(), "NONE", false, false, InstallIdle, emptyList<Any>(), null, null))
    val uiState get() = _uiState
    @JvmField
    val events = _uiState.asStateFlow()
    @JvmField
    val manifestFetcher = ManifestFetcher()

    init {
        refresh(false)
    }

    fun refresh(force: Boolean) {
        viewModelScope.launch { EntitlementSync(force, this@SkillManifestViewModel) }
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(message = null)
    }
}

/** Nothing is being installed. */
object InstallIdle : MarkerInterface

class SkillManifestFactory(private val context: Context, private val bus: EventBus?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SkillManifestViewModel(context, bus) as T
}

/** The membership page's refresh on resume (ComposeLambda3 id 8's lifecycle effect). */
class ResumeRefresh(private val owner: LifecycleOwner, private val viewModel: SkillManifestViewModel) : UnaryFunction {
    override fun invoke(scope: Any?): Any {
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = viewModel.refresh(true)
        }
        owner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() = owner.lifecycle.removeObserver(observer)
        }
    }
}

/** UiState2 as the plans code copies it; error is the message under the purchase flow's name. */
fun UiState2.copy(
    loading: Boolean = this.loading, loggedIn: Boolean = this.loggedIn, plans: List<Any?> = this.plans, upcoming: List<Any?> = this.upcoming,
    status: MembershipStatus? = this.status, entitlementKeys: List<Any?> = this.entitlementKeys, freshness: String = this.freshness,
    trialAvailable: Boolean = this.trialAvailable, paymentConfigured: Boolean = this.paymentConfigured, products: List<Any?> = this.products,
    message: String? = this.message, error: String? = message,
) = UiState2(loading, loggedIn, plans, upcoming, status, entitlementKeys, freshness, trialAvailable, paymentConfigured, install, products, installing, error)

fun MutableStateFlow<UiState2>.updateState(expected: Any?, value: UiState2) {
    this.value = value
}

/** MembershipStatus with the names EntitlementSync gives its parameters. */
fun membershipStatus(planId: String, entitlementKeys: List<String>, startsAt: Long, expiresAt: Long, isTrial: Boolean, cancelAtPeriodEnd: Boolean) =
    MembershipStatus(planId, entitlementKeys, startsAt, expiresAt, isTrial, cancelAtPeriodEnd)

/** A plan of the plans page: its id (skill_monthly, workflow_monthly), name and monthly price in fen. */
class Product(@JvmField val id: String, @JvmField val name: String, @JvmField val priceFen: Long) {
    fun price() = "¥%d.%02d / 月".format(priceFen / 100, priceFen % 100)
}

/** What paymentFlowCoroutine orders: a plan. */
typealias OrderRequest = Product

object DispatcherHolder2 {
    @JvmField val io: CoroutineContext = Dispatchers.IO
    @JvmField val instance: CoroutineContext = Dispatchers.IO
}

/** Runs a coroutine body (a suspend lambda, as the Java bodies are) on [context]. */
object SuspendRunner {
    @Suppress("UNCHECKED_CAST")
    suspend fun runOn(context: CoroutineContext, block: Any): Any? = withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** The purchase flow's wait between its order checks. */
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}

/** The first-party calls of the membership page, at the server RechargeApi.defaultBaseUrl names. */
class ManifestFetcher {
    fun call(path: String, token: String?, body: JSONObject?): String? = runCatching {
        val api = RechargeApi()
        val request = RechargeApi.buildRequest(api, path, token ?: "")
        if (body != null) request.post(body.toString().toRequestBody("application/json".toMediaType()))
        api.client.newCall(request.build()).execute().use { if (it.isSuccessful) it.body?.string() else null }
    }.getOrNull()

    suspend fun fetchText(path: String, token: String?): String? = withContext(Dispatchers.IO) { call(path, token, null) }

    /** The plans page: the plans with their prices, the plans still to come, and whether payment is configured. */
    suspend fun fetchPlansPage(): PlansPage? = fetchText("/v1/membership/plans", null)?.let { text ->
        runCatching {
            val page = JSONObject(text)
            val plans = page.optJSONArray("plans")
            val upcoming = page.optJSONArray("upcoming")
            PlansPage(
                List(plans?.length() ?: 0) { plans!!.getJSONObject(it).let { p -> Product(p.getString("id"), p.optString("name"), p.optLong("priceFen")) } },
                List(upcoming?.length() ?: 0) { upcoming!!.getJSONObject(it).let { u -> UpcomingPlan(u.getString("planId"), u.optString("name")) } },
                page.optBoolean("paymentConfigured"),
            )
        }.getOrNull()
    }

    /** The account's membership and whether a trial is open to it. */
    suspend fun fetchEnvelope(token: String): JSONObject? =
        fetchText("/v1/me/membership", token)?.let { runCatching { JSONObject(it) }.getOrNull() }

    suspend fun post(path: String, token: String, body: JSONObject): JSONObject? =
        withContext(Dispatchers.IO) { call(path, token, body) }?.let { runCatching { JSONObject(it) }.getOrNull() }
}

/** The session token of the signed-in account (null signed out). */
fun readSnapshotEtag(viewModel: SkillManifestViewModel): String? = DeviceInfo.token(viewModel.context)

/** The session token, read off the main thread (startTrial's and paymentFlowCoroutine's first step). */
fun FetchTokenTask(owner: SkillManifestViewModel, completion: Any?): suspend CoroutineScope.() -> Any? = { readSnapshotEtag(owner) }

/** Asks the server for the trial membership. */
fun TrialMembershipRequest(completion: Any?, fetcher: ManifestFetcher, token: String): suspend CoroutineScope.() -> Any? =
    { fetcher.post("/v1/membership/trial", token, JSONObject()) }

/** Creates a membership order for a plan: the order and the payment parameters. */
fun CreateOrderCall(planId: String, subscriptionId: String, fetcher: ManifestFetcher, token: String, completion: Any?): suspend CoroutineScope.() -> Any? =
    { fetcher.post("/v1/membership/orders", token, JSONObject().put("planId", planId).put("subscriptionId", subscriptionId)) }

/** The catalog's packs as the account's products; the pack list shows them all. */
fun resolveSkills(viewModel: SkillManifestViewModel, catalog: List<*>, entitlementKeys: List<String>): Pair<List<*>, List<String>> = Pair(catalog, emptyList())

fun hiddenItemsWarning(viewModel: SkillManifestViewModel, invalid: List<String>): String? =
    if (invalid.isEmpty()) null else "${invalid.size} 件商品无法确认品类（签名清单缺失或不符），已隐藏：" + invalid.joinToString("、")

/** The freshness tier of the entitlement snapshot loadEntitlement verified. */
val Triple<*, Long, Tier>.state get() = third

/** The purchase of a plan (kind 0 the small, 1 the big membership). */
class PurchaseAction(private val plan: Product?, private val viewModel: SkillManifestViewModel, private val kind: Int) : Thunk {
    override fun invoke(): Any {
        if (plan != null) viewModel.viewModelScope.launch { paymentFlowCoroutine(viewModel, plan) }
        return Unit
    }
}

class TrialAction(private val viewModel: SkillManifestViewModel, private val kind: Int) : Thunk {
    override fun invoke(): Any {
        viewModel.viewModelScope.launch { startTrial(viewModel) }
        return Unit
    }
}

/** The trial's label (first) and whether it can be started (second). */
class TrialInfo(@JvmField val first: String?, @JvmField val second: Boolean)

object PlanWidgets {
    /** The trial's label and whether it can be started: open while the account has no membership and the server offers it. */
    @JvmStatic
    fun trialInfo(state: UiState2): TrialInfo {
        val open = state.trialAvailable && state.status == null
        return TrialInfo(if (state.status?.trial == true) "试用中" else if (open) "免费试用 7 天" else null, open)
    }

    /** A plan's card: its name, price and perks, the trial action where there is one, and the purchase button. */
    @JvmStatic
    @Composable
    fun PlanCard(
        modifier: Modifier, title: String, subtitle: String, plan: Product?, perks: List<String>, badge: String?,
        trialLabel: String?, onTrial: Thunk?, trialAvailable: Boolean, buttonLabel: String, enabled: Boolean, onPurchase: Thunk,
    ) {
        Card(modifier) {
            Column(Modifier.padding(12.dp)) {
                Text(if (badge != null) "$title · $badge" else title, style = MaterialTheme.typography.titleMedium)
                Text(subtitle, style = MaterialTheme.typography.bodySmall)
                Text(plan?.price() ?: "暂未开放", style = MaterialTheme.typography.titleLarge)
                perks.forEach { Text("· $it", style = MaterialTheme.typography.bodySmall) }
                if (trialLabel != null && onTrial != null) {
                    OutlinedButton(onClick = { onTrial.invoke() }, enabled = trialAvailable) { Text(trialLabel) }
                }
                Button(onClick = { onPurchase.invoke() }, enabled = enabled) { Text(buttonLabel) }
            }
        }
    }
}

/**
 * The entitlement snapshot as loadEntitlement reads it from the stored envelope (the Kotlin version of
 * EntitlementSnapshot: the device id where the Java class has kid).
 */
class SignedSnapshot(
    val userId: String, val planId: String, val entitlementKeys: List<String>, val issuedAt: Long, val expiresAt: Long,
    val deviceId: String, val publishedAt: Long, val sigSchema: String, val signatureB64: String,
)

enum class VerificationFailure { NO_TRUSTED_KEY, BAD_PAYLOAD, BAD_SIGNATURE }

class EntitlementKey(val keyId: String, val purpose: String, val publicKey: java.security.PublicKey)

class KeyLookupFound(val key: EntitlementKey)
class KeyLookupFailed(val reason: VerificationFailure, val message: String)
class EntitlementVerified(val snapshot: SignedSnapshot)
class EntitlementRejected(val reason: VerificationFailure, val message: String)

/** The keys the app trusts for signed entitlements: withheld from this build, so none is embedded and nothing verifies. */
object EmbeddedKeys {
    fun all(): List<EntitlementKey> = emptyList()
}

/** Checks a signed entitlement against the trusted keys: a key for the purpose, then its Ed25519 signature. */
object VERIFIER {
    fun verifyKeyPurpose(signatureB64: String, keyId: String, purpose: String, sigSchema: String, context: String, trusted: List<EntitlementKey>): Any =
        trusted.firstOrNull { it.purpose == purpose && (keyId.isEmpty() || it.keyId == keyId) }?.let { KeyLookupFound(it) }
            ?: KeyLookupFailed(VerificationFailure.NO_TRUSTED_KEY, "no trusted key for $purpose ($sigSchema)")

    fun verifySignature(key: EntitlementKey, payload: ByteArray, signatureB64: String): VerificationFailure? = runCatching {
        val verifier = java.security.Signature.getInstance("Ed25519")
        verifier.initVerify(key.publicKey)
        verifier.update(payload)
        verifier.verify(java.util.Base64.getDecoder().decode(signatureB64))
    }.getOrDefault(false).let { if (it) null else VerificationFailure.BAD_SIGNATURE }
}

/** The pack catalog's entries (AppUtils2.parsePackCatalog) as EntitlementSync reads them. */
@Suppress("UNCHECKED_CAST")
fun packCatalog(text: String): List<Any?> = AppUtils2.parsePackCatalog(text) as List<Any?>
