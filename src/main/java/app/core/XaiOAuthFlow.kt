package app.core

import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent.Builder as CustomTabBuilder
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * xAI OAuth flow via Custom Tabs, receiving the authorization code
 * through a local callback server.
 */
internal suspend fun XaiOAuthFlow(
  authManager: XaiAuthManager,
  expectedState: String,
  context: android.content.Context,
  authUrl: String,
): AuthTokens {
  val result =
    suspendCancellableCoroutine<Pair<Any?, Any?>> { cont ->
      val server =
        OAuthCallbackServer(
          authManager.callbackPort,
          TeamScreenContent(cont, 5, authManager),
        )
      server.onCancel = RequestHandler(cont, 4)
      // Kept on the auth manager so it can be stopped once the callback resumes this coroutine.
      authManager.callbackServer = server
      server.startServer()
      Log.i("XAIOAuth", "Callback server started on port ${authManager.callbackPort}")

      cont.invokeOnCancellation(CancelHandler(server, 24, authManager))

      val tabBuilder = CustomTabBuilder()
      // applyDefaults(): R8 split the Builder's constructor body out; CustomTabsIntent.Builder() runs it.
      tabBuilder.build().launchUrl(context, android.net.Uri.parse(authUrl))
      Log.i("XAIOAuth", "Opened Custom Tab for xAI authorization")

      authManager.onCustomTabLaunched()

      // Arm the dismissal detector on the main thread.
      val detector = DismissalDetector(authManager)
      authManager.dismissalDetector = detector
      // A failure to post is only logged; the flow still waits for the callback.
      try {
        android.os.Handler(android.os.Looper.getMainLooper())
          .post(ArmDismissalTask(detector, 1))
      } catch (e: Exception) { CompositionHelpers.log("armDismissalDetector failed to attach observer: ", e.message, "XAIOAuth") }
    }

  val code = result.code
  val returnedState = result.state

  // Stopped before the state check, so a rejected callback still shuts the server down.
  authManager.callbackServer?.stopServer()
  authManager.callbackServer = null

  // Only the code's length is logged, not its value.
  Log.i("XAIOAuth", "xAI callback received — code length: ${code.length}")

  // CSRF state check: a mismatch means a forged or stale callback
  // — refuse to exchange the code.
  if (expectedState.isNotEmpty() && returnedState != expectedState) {
    throw Exception("xAI OAuth state mismatch — possible CSRF, refusing to exchange")
  }

  // Exchange authorization code for tokens
  return authManager.exchangeCode(code)
}
