/*
 * Refreshes the plans, products and membership state held in the view model's _uiState. It fetches
 * the plans page and the /index.json catalog, then reads a stored snapshot etag on the IO
 * dispatcher. With no etag it publishes a logged-out state and returns early. With an etag it
 * reads membership and trial availability from a fetched envelope, fetches the entitlements body,
 * and stores or clears a shared preferences snapshot based on that body's signed flag. Only after
 * that does it call loadEntitlement and getEntitlementKeys, then publishes a logged-in state.
 */
package app.core

import android.content.Context
import app.core.packCatalog as parsePackCatalog
import app.core.membershipStatus as MembershipStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun CoroutineScope.EntitlementSync(
    forceRefresh: Boolean,
    manifestFetcher: SkillManifestViewModel
) {
    // A forced refresh leaves the current loading flag as it is.
    if (!forceRefresh) {
        manifestFetcher._uiState.value = manifestFetcher._uiState.value.copy(loading = true)
    }

    val page = manifestFetcher.manifestFetcher.fetchPlansPage()
    val index = manifestFetcher.manifestFetcher.fetchText("/index.json", null)
    // A null index gives an empty plan list; a throw from parsePackCatalog is not caught here.
    val plans = index?.let { parsePackCatalog(it) } ?: emptyList()
    val snapshotEtag = withContext(Dispatchers.IO) { readSnapshotEtag(manifestFetcher) }
    if (snapshotEtag == null || snapshotEtag.isBlank()) {
        val (products, warnings) = resolveSkills(manifestFetcher, plans, emptyList())
        // copy keeps every field not named, so trialAvailable keeps its previous value; an
        // existing message is kept, and the warning text is used only when message is null.
        manifestFetcher._uiState.value = manifestFetcher._uiState.value.copy(loading = false, loggedIn = false, plans = page?.plans ?: emptyList(), upcoming = page?.upcoming ?: emptyList(), status = null, entitlementKeys = emptyList(), freshness = "NONE", paymentConfigured = page?.paymentConfigured ?: false, products = products, message = manifestFetcher._uiState.value.message ?: hiddenItemsWarning(manifestFetcher, warnings))
        return
    }

    val envelope = manifestFetcher.manifestFetcher.fetchEnvelope(snapshotEtag)
    
    // Parse membership from envelope
    val membership = envelope?.let { env ->
        runCatching {
            val root = org.json.JSONObject(env.toString())
            // An explicit JSON null and a missing membership key both yield a null status;
            // runCatching turns any parse exception into null as well.
            if (root.isNull("membership")) return@runCatching null
            val mem = root.optJSONObject("membership") ?: return@runCatching null
            // Missing fields fall back to the org.json defaults: an empty planId, 0 for startsAt
            // and expiresAt, and an empty key list.
            MembershipStatus(
                planId = mem.optString("planId"),
                entitlementKeys = mem.optJSONArray("entitlementKeys")?.let { arr ->
                    (0 until arr.length()).map { arr.getString(it) }
                } ?: emptyList(),
                startsAt = mem.optLong("startsAt"),
                expiresAt = mem.optLong("expiresAt"),
                isTrial = mem.optBoolean("trial", false),
                cancelAtPeriodEnd = mem.optBoolean("trialAvailable", false)
            )
        }.getOrNull()
    }
    val trialAvailable = envelope?.optBoolean("trialAvailable", false) ?: false

    val entitlementBody = manifestFetcher.manifestFetcher.fetchText("/v1/me/entitlements", snapshotEtag)
    if (entitlementBody != null) {
        // A body that is not valid JSON counts as unsigned and clears the snapshot.
        val isSigned = runCatching { JSONObject(entitlementBody).optBoolean("signed") }.getOrDefault(false)
        if (isSigned) {
            val prefs = manifestFetcher.context.getSharedPreferences("priviren_ent_snapshot", Context.MODE_PRIVATE)
            // fetched_at is stored in whole seconds: 12_345_678 ms becomes 12_345.
            prefs.edit()
                .putString("envelope_json", entitlementBody)
                .putLong("fetched_at", System.currentTimeMillis() / 1000)
                .apply()
        } else {
            // clear removes every key in this preferences file; a null body leaves the file
            // untouched.
            manifestFetcher.context.getSharedPreferences("priviren_ent_snapshot", Context.MODE_PRIVATE).edit().clear().apply()
        }
    }

    val freshness = loadEntitlement(manifestFetcher.context)
    val keys = getEntitlementKeys(manifestFetcher.context)
    val (products, warnings) = resolveSkills(manifestFetcher, plans, keys)
    // loggedIn is true even when the envelope was null, in which case status is null and
    // trialAvailable is false; a null freshness is shown as "NONE".
    manifestFetcher._uiState.value = manifestFetcher._uiState.value.copy(loading = false, loggedIn = true, plans = page?.plans ?: emptyList(), upcoming = page?.upcoming ?: emptyList(), status = membership, entitlementKeys = keys, freshness = freshness?.state?.name ?: "NONE", trialAvailable = trialAvailable, paymentConfigured = page?.paymentConfigured ?: false, products = products, message = manifestFetcher._uiState.value.message ?: hiddenItemsWarning(manifestFetcher, warnings))
}
