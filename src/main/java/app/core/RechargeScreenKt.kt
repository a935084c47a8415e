/*
 * Builds the recharge page in Compose. RechargeScreen reads the provider instances, the login
 * state and an optional tokens-per-yuan rate from the config registry, and keeps selections and
 * order progress in remembered state. It passes that state by reference to RechargeContent inside
 * ScreenScaffold, and to keyed effects (AccountSyncEffect, PaymentConfigEffect,
 * PaymentResumeObserver, PendingOrderEffect) that rerun when their keys change.
 * handlePaymentResult queries a pending order's status on the IO dispatcher. applyPaymentState
 * then turns the resulting OrderState into the user message, a flag and pending-order updates.
 * RechargeCard gives every section the same rounded card look.
 */
@file:JvmName("RechargeScreenKt")

package app.core

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.core.RechargeMode as PaymentMode
import app.core.RechargeState as RechargeSession
import app.core.RechargeScreen as RechargeContent
import app.core.InputLimits as RechargeAmounts
import app.core.RechargeSubmitOutcome as OrderState
import app.core.RechargeSubmitOutcome.Skipped as NotLoggedIn
import app.core.RechargeSubmitOutcome.Pending as LoginExpired
import app.core.RechargeSubmitOutcome.Unknown as ChannelUnavailable
import app.core.RechargeSubmitOutcome.Failure as PaymentFailed
import app.core.RechargeSubmitOutcome.Confirming as PaymentPending
import app.core.RechargeSubmitOutcome.Success as PaymentSucceeded
import app.core.RechargeSubmitOutcome.PaymentCancelled as PaymentCancelled

/**
 * Color.value is the packed ULong form of the color; it is stored as Long here and turned back
 * with toULong in gradientBrush, which gives the same color again.
 */
@JvmField
val accentColor: Long = Color(0xFF4D6BFE).value.toLong()
@JvmField
val gradientBrush = Brush.horizontalGradient(listOf(Color(0xFFA78BFA), Color(accentColor.toULong())))
@JvmField
val highlightBrush = Brush.linearGradient(listOf(Color(0xFFF3F1FF), Color(0xFFEAF2FF)))

/**
 * The modifier order sets the layout: the first padding is a 16dp outer margin, then a clip with
 * 20% corners and a half-transparent surfaceContainerHigh background, and the last padding is a
 * 16dp inset inside the background.
 */
@Composable
fun RechargeCard(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(20))
            .background(ColorSchemeLocal.a_4.current.surfaceContainerHigh.copy(alpha = 0.5f), LambdasAndShapes.e)
            .padding(16.dp),
    ) {
        content()
    }
}

/** A card of the recharge page around a content slot (RechargeScreen, the card body, calls it for each section). */
@Composable
fun RechargeHeader(content: Function2<Composer, Int, Any?>) = RechargeCard { content.invoke(currentComposer, 0) }

/**
 * Owns all page state. Each holder is remembered here and handed to the content and the effects,
 * so writes made there show up in this function's next recomposition.
 */
@Composable
fun RechargeScreen(
    x: SettingsStore,
    onBack: () -> Unit,
    onOpenAccount: () -> Unit,
) {
    val instances = x.state.collectAsState()
    val context = LocalContext.current
    val focusLocal = LocalFocusManager.current
    val keyboardLocal = LocalSoftwareKeyboardController.current
    // Both effects are keyed on Unit, so they run once each time the screen enters composition.
    LaunchedEffect(Unit, RechargeEntryEffect(focusLocal, keyboardLocal, null))
    LaunchedEffect(Unit, RechargeStartEffect(context, null))

    val loggedInState = AccountSession.loggedIn.collectAsState()
    // This is the first ProviderInstance of kind privirenCloud, or null when there is none. Its id
    // and the login flag key AccountSyncEffect, so that effect relaunches when either changes.
    val cloudInstance = instances.value.instances.filterIsInstance<ProviderInstance>().firstOrNull { it.providerType == ProviderKind.privirenCloud }
    val accountInfo = remember { mutableStateOf<Any?>(null) }
    val instanceId = cloudInstance?.id
    LaunchedEffect(
        instanceId,
        loggedInState.value,
        AccountSyncEffect(null, loggedInState, accountInfo, cloudInstance, context),
    )

    // Optional positive "ai.tokensPerYuan" value from the config registry.
    val tokensPerYuan = remember {
        // If the registry is missing, the throw turns into an empty string through getOrElse. A
        // missing entry or a non-string value gives null. Below, all of these become null, as do
        // non-numbers and values at or below zero: " 5000 " gives 5000, "0" gives null, "abc"
        // gives null. The remember has no key, so this is read once.
        val raw = runCatching {
            val registry = ConfigRegistry.instance
                ?: throw IllegalStateException("ConfigRegistry not initialized; call init() from Application.onCreate")
            (registry.entry("ai.tokensPerYuan")?.read() as? StringConfigValue)?.value
        }.getOrElse { "" }
        val text = raw?.trim() ?: ""
        if (text.isEmpty()) null else text.toLongOrNull()?.takeIf { it > 0L }
    }
    // Starts at RechargeAmounts.defaultSize. Preset values are whole units and are multiplied by
    // 100 further down.
    val selectedPreset = remember { mutableStateOf<Int?>(RechargeAmounts.defaultSize) }
    val customAmountText = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    val messageIsError = remember { mutableStateOf(true) }
    val pendingOrder = remember { mutableStateOf<String?>(null) }
    val isSubmitting = remember { mutableStateOf(false) }
    val checkoutState = remember { mutableStateOf<Any?>(null) }
    val tokensPerYuanState = remember { mutableStateOf(tokensPerYuan) }
    // Until something writes these holders, mode comes out as LIVE.
    val liveEnabled = remember { mutableStateOf(true) }
    val testEnabled = remember { mutableStateOf(false) }
    val session = remember { RechargeSession() }
    val scope = rememberCoroutineScope()

    val loggedIn = loggedInState.value
    // The token is re-read only when the login flag flips, and it is null while logged out. It
    // keys PaymentConfigEffect and the resume observer, so logging in restarts both.
    val token = remember(loggedIn) {
        if (loggedInState.value) AccountSession.readToken(context) else null
    }
    LaunchedEffect(
        token,
        tokensPerYuan,
        PaymentConfigEffect(token, tokensPerYuan, tokensPerYuanState, liveEnabled, testEnabled, null),
    )
    // Live takes precedence over test. With both off the mode is DISABLED and canPay stays false.
    val mode = when {
        liveEnabled.value -> PaymentMode.LIVE
        testEnabled.value -> PaymentMode.TEST
        else -> PaymentMode.DISABLED
    }
    // Only LIVE shows no hint.
    val hint = when (mode) {
        PaymentMode.LIVE -> null
        PaymentMode.TEST -> "\u6d4b\u8bd5\u6a21\u5f0f\uff08\u4e0d\u4f1a\u771f\u5b9e\u6263\u6b3e\uff09"
        PaymentMode.DISABLED -> "\u5145\u503c\u901a\u9053\u672a\u5f00\u901a"
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is disposed and created again whenever the lifecycle owner or the token
    // changes.
    DisposableEffect(
        lifecycleOwner,
        token,
        PaymentResumeObserver(
            lifecycleOwner, scope, pendingOrder, token, context, cloudInstance, loggedInState, accountInfo,
            checkoutState, isSubmitting, session, mode, message, messageIsError,
        ),
    )
    // Keyed on the pending order id: when applyPaymentState stores a new id or clears it, the
    // running effect is cancelled and launched again.
    LaunchedEffect(
        pendingOrder.value,
        PendingOrderEffect(
            pendingOrder, isSubmitting, token, context, cloudInstance, loggedInState, accountInfo, scope,
            session, mode, message, messageIsError, null,
        ),
    )

    // Amount in cents: a valid custom amount wins over the selected preset.
    val preset = selectedPreset.value
    val amountYuanInput = customAmountText.value
    // Non-blank custom text that fails amountPattern makes the amount null even when a preset is
    // selected. Valid text is rounded half-up to two decimals and shifted into cents: "12.345"
    // becomes 12.35 and then 1235. Only 1 to 1000000 cents are kept; anything else gives null.
    val amountYuan: Long? = if (!amountYuanInput.isBlank()) {
        val trimmed = amountYuanInput.trim()
        if (trimmed.isEmpty() || !RechargeAmounts.amountPattern.matches(trimmed)) {
            null
        } else {
            val cents = BigDecimal(trimmed).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact()
            cents.takeIf { it in 1..1000000 }
        }
    } else if (preset != null) {
        // A preset of 50 gives 5000 cents.
        preset * 100L
    } else {
        null
    }
    // Converts back to units as a Double, for example 1235 gives 12.35. A null here makes canPay
    // false.
    val amountText = amountYuan?.let { it / 100.0 }
    // Formats the cents with exactly two decimals after the escaped prefix: 1235 gives "12.35" and
    // 5000 gives "50.00".
    val amountLabel = amountYuan?.let { "\u00a5${BigDecimal(it).movePointLeft(2).setScale(2).toPlainString()}" }
    val confirmLabel = amountLabel?.let { "\u786e\u8ba4\u652f\u4ed8 $it" }
    // Paying needs an enabled mode, a valid amount and no submit in progress.
    val canPay = mode != PaymentMode.DISABLED && amountText != null && !isSubmitting.value
    ScreenScaffold(
        title = "\u5145\u503c",
        onBack = onBack,
        content = RechargeContent(
            hint, canPay, amountText, session, scope, context, cloudInstance, loggedInState, token, mode,
            onOpenAccount, accountInfo, selectedPreset, customAmountText, tokensPerYuanState, message,
            messageIsError, pendingOrder, isSubmitting, testEnabled, checkoutState, confirmLabel,
        ),
    )
}

/**
 * Maps one OrderState to the message text, a boolean flag and the pending-order holders. Called
 * from handlePaymentResult, the swipeToDismissBoxState parameter receives messageIsError, so the
 * flag marks the message as an error.
 */
fun applyPaymentState(
    session: RechargeSession,
    mode: PaymentMode,
    message: MutableState<String?>,
    swipeToDismissBoxState: MutableState<Boolean>,
    pendingOrder: MutableState<String?>,
    state: OrderState,
) {
    when (state) {
        // The flag is set true for these four outcomes and false for pending, success and cancel.
        NotLoggedIn -> {
            message.value = "请先登录账号"
            setProcessing(swipeToDismissBoxState, true)
        }
        LoginExpired -> {
            message.value = "登录已过期，请重新登录账号"
            setProcessing(swipeToDismissBoxState, true)
        }
        ChannelUnavailable -> {
            message.value = if (mode == PaymentMode.TEST) "测试下单失败，请稍后重试" else "充值通道未开通"
            setProcessing(swipeToDismissBoxState, true)
        }
        is PaymentFailed -> {
            message.value = state.message
            setProcessing(swipeToDismissBoxState, true)
        }
        is PaymentPending -> {
            message.value = "支付确认中，若已扣款请点刷新"
            setProcessing(swipeToDismissBoxState, false)
            // Storing orderId in pendingOrder changes the key of PendingOrderEffect, so that
            // effect relaunches for this order.
            pendingOrder.value = state.orderId
        }
        is PaymentSucceeded -> {
            message.value = "充值成功"
            setProcessing(swipeToDismissBoxState, false)
            // Success clears the pending id and also the session's currentOrder and
            // currentCheckout.
            pendingOrder.value = null
            session.currentOrder = null
            session.currentCheckout = null
        }
        PaymentCancelled -> {
            message.value = "支付已取消"
            setProcessing(swipeToDismissBoxState, false)
            // Cancel clears the pending id but leaves session.currentOrder and currentCheckout as
            // they are.
            pendingOrder.value = null
        }
    }
}

/**
 * setProcessing and setFinished both just assign the given value; only their call sites differ.
 */
fun setProcessing(swipeToDismissBoxState: MutableState<Boolean>, value: Boolean) {
    swipeToDismissBoxState.value = value
}

fun setFinished(swipeToDismissBoxState: MutableState<Boolean>, value: Boolean) {
    swipeToDismissBoxState.value = value
}

/**
 * Does nothing when no order is pending. Otherwise it raises the given flag and runs
 * OrderStatusQuery on the IO dispatcher to get an OrderState for the pending id. It then applies
 * that state and lowers the flag again.
 */
suspend fun handlePaymentResult(
    pendingOrder: MutableState<String?>,
    swipeToDismissBoxState: MutableState<Boolean>,
    token: String?,
    context: Context,
    instance: ProviderInstance?,
    loggedIn: State<Boolean>,
    accountInfo: MutableState<Any?>,
    scope: CoroutineScope,
    session: RechargeSession,
    mode: PaymentMode,
    message: MutableState<String?>,
    messageIsError: MutableState<Boolean>,
) {
    // The id is read once, so the query uses the value from entry even if pendingOrder changes
    // while it runs.
    val handle = pendingOrder.value
    if (handle != null) {
        setFinished(swipeToDismissBoxState, true)
        val payment = OrderStatusQuery(token, handle, context, instance, loggedIn, accountInfo, scope, pendingOrder, null)
        val orderState = withContext(Dispatchers.IO, payment)
        // Here messageIsError fills the fourth parameter, so the setProcessing calls inside write
        // the error flag. Any change to pendingOrder made there relaunches PendingOrderEffect.
        applyPaymentState(session, mode, message, messageIsError, pendingOrder, orderState)
        setFinished(swipeToDismissBoxState, false)
    }
}
