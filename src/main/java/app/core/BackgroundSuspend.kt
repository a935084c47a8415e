package app.core

import kotlinx.coroutines.CoroutineScope

// Resolves the payment flow and returns its result.
internal val backgroundSuspend: suspend CoroutineScope.() -> Any? = {
	FeatureFlags.resolve(WeChatPayLauncher.paymentFlow)
}
