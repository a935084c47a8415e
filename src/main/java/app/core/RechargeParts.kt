package app.core

import android.content.Context
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Typography
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// The recharge page's parts that no file holds, written from their callers: RechargeScreenKt.RechargeScreen (its
// effects and the account session it reads) and the card body RechargeScreen (its balance state and actions).

/**
 * The first-party account as the recharge page reads it: the session token that SessionSaveCoroutine stores (prefs
 * "priviren_account_session", key "session_token", as DeviceTokenRegistry reads it) and whether one is stored.
 */
object AccountSession {
    private val signedIn = MutableStateFlow(false)
    val loggedIn: StateFlow<Boolean> = signedIn

    fun readToken(context: Context): String? =
        context.applicationContext.getSharedPreferences("priviren_account_session", 0).getString("session_token", null)?.takeUnless { it.isBlank() }

    fun refresh(context: Context) {
        signedIn.value = readToken(context) != null
    }
}

/** The account's balance as the card body shows it ("当前余额"): the Loaded state that the quota block reads. */
class QuotaLoaded(@JvmField val quota: CloudQuota) : Loaded(quota)

/** A config value of the registry ConfigRegistry (the recharge page reads "ai.tokensPerYuan" as one). */
class StringConfigValue(@JvmField val value: String)

/** One key of the config registry. */
class ConfigEntry(private val value: String) {
    fun read(): Any? = StringConfigValue(value)
}

/** The remote config registry the recharge page reads its rate from; nothing builds it, so its readers get none. */
class ConfigRegistry(private val values: Map<String, String>) {
    fun entry(key: String): ConfigEntry? = values[key]?.let { ConfigEntry(it) }

    companion object {
        @JvmField var instance: ConfigRegistry? = null
    }
}

/**
 * The colours the card body reads through AppHelpers2.getLocalTypography, from the theme's colour scheme; the team
 * artifact version card reads the muted and error colours (AppHelpers2.colors).
 */
class AppPalette(@JvmField val mutedText: Long, @JvmField val warningText: Long, @JvmField val disabledFill: Long) {
    @JvmField val mutedColor = mutedText
    @JvmField val errorColor = warningText

    companion object {
        @JvmStatic
        fun of(colors: ColorScheme) = AppPalette(
            colors.onSurfaceVariant.value.toLong(),
            colors.error.value.toLong(),
            colors.onSurface.copy(alpha = 0.12f).value.toLong(),
        )
    }
}

/**
 * The text styles the card body reads through AppHelpers2.getLocalAppStyle, from the theme's typography; the team
 * artifact version card reads its header, subtitle and detail styles (AppHelpers2.typography).
 */
class AppTextStyles(
    @JvmField val label: TextStyle,
    @JvmField val caption: TextStyle,
    @JvmField val headline: TextStyle,
    @JvmField val button: TextStyle,
    @JvmField val headerText: TextStyle,
    @JvmField val subtitleText: TextStyle,
) {
    @JvmField val detailText = caption

    companion object {
        @JvmStatic
        fun of(type: Typography) = AppTextStyles(type.labelMedium, type.bodySmall, type.headlineSmall, type.titleMedium,
            type.titleSmall, type.bodyMedium)
    }
}

/**
 * The billing service of the page: orders go to RechargeApi, payment to WeChat Pay through WeChatPayLauncher; a paid
 * order refreshes the balance in [balance].
 */
internal fun rechargeService(context: Context, balance: MutableState<Any?>, onOrderCreated: (String) -> Unit = {}) = RechargeService(
    RechargeApi(),
    { params ->
        // WeChat's answer comes back through its result activity (in no file): a request handed over is not confirmed.
        val error = ResultWrapper.exceptionOrNull(WeChatPayLauncher.sendPayment(context, params))
        if (error != null) RechargePaymentOutcome.Failure(error.message) else RechargePaymentOutcome.NotConfirmed
    },
    { syncQuota(context, balance) },
    onOrderCreated = onOrderCreated,
)

/** On entering the page: no field keeps the focus and the keyboard is hidden. */
class RechargeEntryEffect(
    private val focus: FocusManager,
    private val keyboard: SoftwareKeyboardController?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focus.clearFocus()
        keyboard?.hide()
    }
}

/** On start: the account session is read again (a sign-in may have stored a token since). */
class RechargeStartEffect(private val context: Context, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AccountSession.refresh(context)
}

/** Keyed on the cloud instance and the login: a signed-out page shows no balance, a signed-in one asks for it. */
class AccountSyncEffect(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val loggedIn: State<Boolean>,
    private val accountInfo: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") instance: ProviderInstance?,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!loggedIn.value) accountInfo.value = null else syncQuota(context, accountInfo)
    }
}

/** Reads the server's recharge config (RechargeService.resolveChannel): the rate, and whether live or test payment is on. */
class PaymentConfigEffect(
    private val token: String?,
    private val tokensPerYuan: Long?,
    private val rate: MutableState<Long?>,
    private val liveEnabled: MutableState<Boolean>,
    private val testEnabled: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = RechargeService(RechargeApi(), { RechargePaymentOutcome.NotConfirmed }).resolveChannel(token, tokensPerYuan)
        rate.value = channel.quota
        liveEnabled.value = channel.enabled && !channel.fallback
        testEnabled.value = channel.fallback
    }
}

/** Asks the billing server for a pending order's status (RechargeService.checkOrder). */
class OrderStatusQuery(
    private val token: String?,
    private val orderId: String,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") instance: ProviderInstance?,
    @Suppress("UNUSED_PARAMETER") loggedIn: State<Boolean>,
    private val accountInfo: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") pendingOrder: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> RechargeSubmitOutcome {
    override suspend fun invoke(scope: CoroutineScope) = rechargeService(context, accountInfo).checkOrder(token, orderId)
}

/** Each new pending order is checked once (handlePaymentResult). */
class PendingOrderEffect(
    private val pendingOrder: MutableState<String?>,
    private val isSubmitting: MutableState<Boolean>,
    private val token: String?,
    private val context: Context,
    private val instance: ProviderInstance?,
    private val loggedIn: State<Boolean>,
    private val accountInfo: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val session: RechargeState,
    private val mode: RechargeMode,
    private val message: MutableState<String?>,
    private val messageIsError: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        if (!isSubmitting.value) {
            handlePaymentResult(pendingOrder, isSubmitting, token, context, instance, loggedIn, accountInfo, scope, session, mode, message, messageIsError)
        }
    }
}

/** Back on the page (WeChat hands the user back on resume): a pending order is checked again. */
class PaymentResumeObserver(
    private val owner: LifecycleOwner,
    private val scope: CoroutineScope,
    private val pendingOrder: MutableState<String?>,
    private val token: String?,
    private val context: Context,
    private val instance: ProviderInstance?,
    private val loggedIn: State<Boolean>,
    private val accountInfo: MutableState<Any?>,
    private val checkoutState: MutableState<Any?>,
    private val isSubmitting: MutableState<Boolean>,
    private val session: RechargeState,
    private val mode: RechargeMode,
    private val message: MutableState<String?>,
    private val messageIsError: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effect: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && pendingOrder.value != null && checkoutState.value == null && !isSubmitting.value) {
                refreshPendingOrder(scope, pendingOrder, isSubmitting, token, context, instance, loggedIn, accountInfo, session, mode, message, messageIsError)
            }
        }
        owner.lifecycle.addObserver(observer)
        return effect.onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** The card's refresh link (CoroutineAction kind 3) and the resume check: the pending order's status, applied. */
fun refreshPendingOrder(
    scope: CoroutineScope,
    pendingOrder: MutableState<String?>,
    isSubmitting: MutableState<Boolean>,
    token: String?,
    context: Context,
    instance: ProviderInstance?,
    loggedIn: State<Boolean>,
    accountInfo: MutableState<Any?>,
    session: RechargeState,
    mode: RechargeMode,
    message: MutableState<String?>,
    messageIsError: MutableState<Boolean>,
) {
    scope.launch { handlePaymentResult(pendingOrder, isSubmitting, token, context, instance, loggedIn, accountInfo, scope, session, mode, message, messageIsError) }
}

/**
 * The pay button: an order for the amount (in yuan) is created at the billing server and paid through WeChat Pay, then
 * polled (RechargeService.submitRecharge); the outcome is shown (applyPaymentState). One idempotency key is kept per
 * amount until the order is paid, so a repeated tap does not create a second order. The job stays in [checkout]
 * while it runs, for the card's cancel link.
 */
class ProviderSyncAction(
    private val amount: Double?,
    private val session: RechargeState,
    private val scope: CoroutineScope,
    private val isSubmitting: MutableState<Boolean>,
    private val message: MutableState<String?>,
    private val pendingOrder: MutableState<String?>,
    private val token: String?,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") instance: ProviderInstance?,
    @Suppress("UNUSED_PARAMETER") loggedIn: State<Boolean>,
    private val accountInfo: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") testEnabled: MutableState<Boolean>,
    private val mode: RechargeMode,
    private val messageIsError: MutableState<Boolean>,
    private val checkout: MutableState<Any?>,
) : Thunk {
    override fun invoke(): Any {
        val yuan = amount ?: return Unit
        if (isSubmitting.value) return Unit
        val prefix = "recharge-${Math.round(yuan * 100)}-"
        val key = (session.currentOrder as? String)?.takeIf { it.startsWith(prefix) } ?: (prefix + UUID.randomUUID()).also { session.currentOrder = it }
        message.value = null
        isSubmitting.value = true
        val job = scope.launch {
            try {
                val outcome = rechargeService(context, accountInfo) { session.currentCheckout = it }.submitRecharge(token, yuan, key, mode == RechargeMode.TEST)
                applyPaymentState(session, mode, message, messageIsError, pendingOrder, outcome)
            } finally {
                isSubmitting.value = false
                checkout.value = null
            }
        }
        if (job.isActive) checkout.value = job
        return Unit
    }
}

/** The cancel link while a payment is confirmed: the polling stops, and the order stays pending for the refresh link. */
class CancelWaitingAction(
    private val session: RechargeState,
    private val checkout: MutableState<Any?>,
    private val isSubmitting: MutableState<Boolean>,
    private val pendingOrder: MutableState<String?>,
    private val message: MutableState<String?>,
    private val messageIsError: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Thunk {
    override fun invoke(): Any {
        (checkout.value as? Job)?.cancel()
        checkout.value = null
        isSubmitting.value = false
        (session.currentCheckout as? String)?.let { orderId ->
            applyPaymentState(session, RechargeMode.LIVE, message, messageIsError, pendingOrder, RechargeSubmitOutcome.Confirming(null, orderId))
        }
        return Unit
    }
}

/** The recharge page's static card (ThemeDefaults7.DEFAULT_THEME): how it pays, WeChat Pay (WeChatPayLauncher). */
object ConfigScope {
    @JvmField
    val DEFAULT: @Composable () -> Unit = {
        Text("支付方式", style = MaterialTheme.typography.labelMedium, fontWeight = FontWeight.SemiBold)
        Text("微信支付", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * A text field's change handler (MountSettingsContent builds kind 15 for the recharge amount typed in): the text is
 * kept, and a typed amount unselects the preset tile (the page takes a valid typed amount over a preset one).
 */
class ValueChangeAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val text: MutableState<Any?>, private val preset: MutableState<Any?>) : UnaryFunction {
    override fun invoke(obj: Any?): Any {
        val typed = obj as String
        text.value = typed
        if (typed.isNotEmpty()) preset.value = null
        return Unit
    }
}
