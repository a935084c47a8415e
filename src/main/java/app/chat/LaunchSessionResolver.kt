/*
 * Picks the startup destination once, on first composition, and navigates there. Mode 3 is forced
 * when the hang, recovery or restart checks trip. The route then comes from that mode, the import
 * selector value, and whether any sessions or providers exist.
 */
package app.chat
import app.core.AppLogger

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import java.util.UUID
import app.core.AppState

@Composable
private fun <T : PendingShare?> LaunchSessionResolver(
    pendingShare: T,
    sessionStore: ChatDatabase,
    repo: ModelRepository,
    navigator: AppNavigator
) {
    val context = LocalContext.current

    LaunchedEffect(Unit) {
        // A pending share that is not a ShareSessionTarget ends the effect at once; null or a
        // ShareSessionTarget continues.
        if (pendingShare != null && pendingShare !is ShareSessionTarget) return@LaunchedEffect
        val hasPendingShare = AppState.isImportSelectorOpen.value > 0
        val rawLaunchMode = FontDefaults.prefs(context).getInt("launch_session", 0)
        val launchMode = when {
            // Three or more counted hangs, a required startup recovery, or more than 3 counted
            // restarts override the stored mode with 3.
            context.getSharedPreferences("hang_detector_prefs", Context.MODE_PRIVATE).getInt("hang_count", 0) >= 3 ||
                StartupRecovery.isRequired(context) ||
                (RestartCounter.enabled && RestartCounter.count > 3) -> 3
            else -> rawLaunchMode
        }
        val db = sessionStore.sessionDao
        val hasAnySession = db.sessions().isNotEmpty()
        val hasAnyProvider = repo.allProviders().isNotEmpty()
        AppLogger.d("XSessionDiag", "[XSessionDiag] launch/mode: rawMode=$rawLaunchMode effectiveMode=$launchMode hasPendingShare=$hasPendingShare hasAnySession=$hasAnySession hasAnyProvider=$hasAnyProvider")
        val maxAgeMs = 15 * 60 * 1000L
        // Each draft route carries a fresh random UUID, so no two drafts share a route.
        fun makeNew() = "chat/" + "__new__" + UUID.randomUUID()
        val dest = when {
            // An open import selector under mode 3 still gets a new draft instead of no
            // navigation.
            hasPendingShare && launchMode == 3 -> makeNew()

            // With no sessions and no providers, any mode leaves the app where it is.
            !hasAnySession && !hasAnyProvider -> null

            launchMode == 1 -> {
                db.sessions().firstOrNull()?.let { "chat/" + it.id }
            }

            launchMode == 2 -> makeNew()

            launchMode == 3 -> null

            else -> {
                // With no stored session at all, the effect ends without navigating.
                val mostRecent = db.sessions().firstOrNull() ?: return@LaunchedEffect
                // Example: updatedAt 10 minutes ago gives 600000 ms, under 900000, so it resumes;
                // 20 minutes ago starts a new draft.
                val isRecent = System.currentTimeMillis() - mostRecent.updatedAt < maxAgeMs
                val now = System.currentTimeMillis()
                val ageMs = now - mostRecent.updatedAt
                val outcome = if (isRecent) "RESUME_EXISTING" else "NEW_DRAFT"
                val candidateId = mostRecent.id.trunc(8)
                val candidateTitle = mostRecent.title?.trunc(24)
                val candidateUpdatedAt = mostRecent.updatedAt
                AppLogger.d("XSessionDiag", "[XSessionDiag] launch/auto: candidate=$candidateId title=$candidateTitle updatedAt=$candidateUpdatedAt now=$now ageMs=$ageMs thresholdMs=$maxAgeMs fresh=$isRecent -> $outcome")
                if (isRecent) "chat/" + mostRecent.id else makeNew()
            }
        }
        // A null destination skips navigation; launchSingleTop avoids stacking a second copy of
        // the same route.
        dest?.let { navigator.navigate({ launchSingleTop = true }, it) }
    }
}
