/*
 * Runs one of several screen actions, chosen by the stage number given at construction, for
 * provider instances, models and files. The three untyped fields target, context and callback are
 * cast to a different type in each stage, so each stage must be built with matching values or the
 * cast fails. Most stages write a result into a MutableState or call a supplied function, then
 * return Unit. Stage 9 builds a JSON export of a provider instance with its models and stored
 * credentials, writes it to the cache and opens a share chooser.
 */
package app.core

import app.core.ModelEntry3 as ModelEntry2
import app.core.ProviderConfig as ModelList
import app.core.Card as ProviderItem
import app.core.SessionListViewModel as FoldersViewModel
import app.core.FileCacheStore as ProviderRepository2
import app.core.AddPreset as TemplateItem
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.util.Base64
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.priviren.app.data.db.FolderEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The casts to MutableState and function types are unchecked, so a wrongly typed generic value
 * only fails later, where it is used.
 */
@Suppress("UNCHECKED_CAST")
class ProviderActionTask(
    val target: Any?,
    val context: Any?,
    val callback: Any?,
    val stage: Int,
) : Thunk {


    override fun invoke(): Any? = when (stage) {
        1 -> {
            val pathState = target as MutableState<Any?>
            // A null path means no removal is pending.
            val removePath = pathState.value as String?
            if (removePath != null) {
                val manager = context as ProviderRepository2
                // GLOBAL.md is never deleted, but the entry list is still reloaded into callback;
                // a failed delete is ignored.
                if (removePath != "GLOBAL.md") File(manager.directory, removePath).delete()
                (callback as MutableState<Any?>).value = manager.loadEntries()
            }
            // Cleared in every case, so the pending request is used up even when nothing was
            // removed.
            pathState.value = null
            Unit
        }

        // The model entry is saved with default overrides and unhidden, and the callback runs
        // after that.
        3 -> {
            (target as SettingsStore).updateModel(
                (context as ModelEntry2).copy(
                    overrides = ModelOverrides(),
                    isHidden = false,
                ),
            )
            (callback as () -> Any?).invoke()
            Unit
        }

        4 -> {
            val providerId = (context as ProviderHolder).instance.id
            val current = target as List<String>
            // Toggles membership. For example, with ["a", "b"], id "b" gives ["a"] and id "c"
            // gives ["a", "b", "c"]; minus drops only the first matching copy.
            val updated = if (providerId in current) {
                current - providerId
            } else {
                current + providerId
            }
            (callback as MutableState<Any?>).value = updated
            Unit
        }

        5 -> {
            // Callback must hold a non-null String; "  x " becomes "x" before target receives the
            // context string and it.
            val normalized = ((callback as MutableState<Any?>).value as String).trim()
            (target as (Any?, Any?) -> Any?).invoke(context as String, normalized)
            Unit
        }

        9 -> {
            val source = target as ProviderInstance
            val instanceId = source.id
            val label = source.label
            Logger3.d("ProviderDetail", "Export instance $instanceId ($label)")
            val store = callback as SettingsStore
            store.ensureLoaded()
            // The instance is read again from the loaded store; if the store has no such id, the
            // export stops here with nothing shared.
            val instance = store.findInstance(instanceId) ?: return Unit
            // Visible models in the store's order, hidden ones after them.
            val models = (store.modelsState.value as ModelList).models.filter { model ->
                model.instanceId == instanceId && !model.isHidden
            }.sortedWith(store.modelComparator) +
                (store.modelsState.value as ModelList).models.filter { model ->
                    model.instanceId == instanceId && model.isHidden
                }

            // Optional values are written only when present, and the object is serialized with an
            // indent of two spaces.
            val exportJson = JSONObject().apply {
                put("providerType", instance.providerType.name)
                put("label", instance.label)
                put("credentialType", instance.credentialType.name)
                put("models", JSONArray().also { array ->
                    models.forEach { exported ->
                        JSONObject().apply {
                            put("modelId", exported.model.id)
                            put("displayName", exported.model.displayName)
                            put("isHidden", exported.isHidden)
                            // isCustom is written only when true, and absent numbers are omitted
                            // rather than written as null.
                            if (exported.isCustom) put("isCustom", true)
                            exported.model.contextWindow?.let { put("contextWindow", it.toInt()) }
                            exported.model.maxOutputTokens?.let { put("maxOutputTokens", it.toInt()) }
                            exported.model.supportsReasoning?.let { put("supportsReasoning", it) }
                            exported.model.interleavedReasoningField?.let { put("interleavedReasoningField", it) }
                            // The overrides object appears only when something is overridden. Its
                            // modalityOverride comes from the override modalities, while the one
                            // after it comes from the model's own modalities and sits on the model
                            // object; a result of zero is left out.
                            if (!exported.overrides.isEmpty()) {
                                put("overrides", JSONObject().apply {
                                    exported.overrides.displayName?.let { put("displayName", it) }
                                    exported.overrides.maxOutputTokens?.let { put("maxOutputTokens", it.toInt()) }
                                    exported.overrides.contextWindow?.let { put("contextWindow", it.toInt()) }
                                    exported.overrides.supportsReasoning?.let { put("supportsReasoning", it) }
                                    exported.overrides.inputModalities?.let { put("inputModalities", JSONArray(it)) }
                                    exported.overrides.outputModalities?.let { put("outputModalities", JSONArray(it)) }
                                    SettingsStore.modalityOverride(
                                        exported.overrides.inputModalities,
                                        exported.overrides.outputModalities,
                                    ).takeIf { it != 0 }?.let { put("modalityOverride", it) }
                                })
                            }
                            SettingsStore.modalityOverride(
                                exported.model.inputModalities,
                                exported.model.outputModalities,
                            ).takeIf { it != 0 }?.let { put("modalityOverride", it) }
                            exported.model.inputModalities?.let { put("inputModalities", JSONArray(it)) }
                            exported.model.outputModalities?.let { put("outputModalities", JSONArray(it)) }
                            array.put(this)
                        }
                    }
                })
                // Each credential is turned into UTF-8 bytes and then Base64 text; a missing value
                // is omitted.
                store.apiKeyFor(instanceId)?.let { apiKey ->
                    put("apiKey", Base64.encodeToString(apiKey.toByteArray(Charsets.UTF_8), 2))
                }
                CredentialFactory.forInstance(store.appContext, instance)
                    ?.let { credential -> credential.readValue("manual_bearer_token") }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { token ->
                        put("manualOAuthToken", Base64.encodeToString(token.toByteArray(Charsets.UTF_8), 2))
                    }
                val oauthStore = store.oauthStoreFor(instance)
                oauthStore?.tokenJson()?.toString()?.let { token ->
                    put("oauthToken", Base64.encodeToString(token.toByteArray(Charsets.UTF_8), 2))
                }
                // Email and GCP project are exported only for gemini instances that have an OAuth
                // store, and only when non-empty.
                if (instance.providerType == ProviderKind.gemini && oauthStore != null) {
                    oauthStore.readValue("email")?.takeIf { it.isNotEmpty() }?.let { email ->
                        put("oauthEmail", Base64.encodeToString(email.toByteArray(Charsets.UTF_8), 2))
                    }
                    oauthStore.readValue("gcp_project")?.takeIf { it.isNotEmpty() }?.let { project ->
                        put("oauthGcpProject", Base64.encodeToString(project.toByteArray(Charsets.UTF_8), 2))
                    }
                }
                instance.customBaseUrl?.let { put("customBaseURL", it) }
                // These settings are written only when they differ from the value an import would
                // assume, and blank strings are skipped.
                if (instance.appendV1Suffix.not()) put("appendV1Suffix", false)
                if (instance.useResponsesApi) put("useResponsesAPI", true)
                instance.customUserAgent?.takeIf { !it.isBlank() }?.let { put("customUserAgent", it) }
                if (instance.risEnabled) put("risEnabled", true)
                instance.risPublicKeys?.takeIf { !it.isBlank() }?.let { put("risPublicKeys", it) }
            }.toString(2)

            // Only characters that are safe in a file name are kept.
            val fileName = Regex("[^A-Za-z0-9._-]").replace(if (label.isBlank()) "provider" else label, "_")
            // Here context must be an Android Context, not the state or model it is in other
            // stages.
            val appContext = context as Context
            val sharedDir = File(appContext.cacheDir, "shared")
            // The result of mkdirs is not checked; if the directory is missing, the write below
            // fails and nothing is shared.
            sharedDir.mkdirs()
            // The name comes from the label passed in, not from the store's copy. For example, "My
            // Provider/1" becomes "My_Provider_1.json" and a blank label gives "provider.json"; a
            // later export with the same label overwrites the file.
            val exportFile = File(sharedDir, fileName + ".json")
            // A write error is captured instead of thrown, and then no chooser opens and no
            // message is shown.
            val written = runCatching { exportFile.writeText(exportJson) }
            if (written.exceptionOrNull() == null) {
                // If FileProvider cannot map the file to a URI, the whole invoke returns without
                // sharing.
                val uri: Uri = try {
                    FileProvider.getUriForFile(appContext, appContext.packageName + ".fileprovider", exportFile)
                } catch (e: Throwable) {
                    return Unit
                }
                // The chooser is started from a plain Context, so the flag added to it must let it
                // launch outside an activity.
                val intent = Intent("android.intent.action.SEND")
                intent.setType("application/json")
                intent.putExtra("android.intent.extra.STREAM", uri)
                intent.putExtra("android.intent.extra.SUBJECT", fileName + ".json")
                intent.addFlags(1)
                val chooser = Intent.createChooser(intent, "Export provider")
                chooser.addFlags(268435456)
                appContext.startActivity(chooser)
            }
            Unit
        }
        // The pending state in context is cleared before the chosen entry is placed in callback.
        10 -> {
            (context as MutableState<Any?>).value = null
            (callback as MutableState<Any?>).value = target as ModelEntry2
            Unit
        }
        11 -> {
            // The instance is matched by the card's instanceId; when nothing matches, nothing is
            // saved.
            val instance = (target as List<ProviderInstance>).firstOrNull {
                it.id == (context as ProviderItem).instanceId
            }
            if (instance != null) {
                (callback as SettingsStore).updateInstance(instance.copy(isEnabled = !instance.isEnabled))
            }
            Unit
        }
        12 -> {
            // Callback becomes null when no instance matches.
            val instance = (target as List<ProviderInstance>).firstOrNull {
                it.id == (context as ProviderItem).instanceId
            }
            (callback as MutableState<Any?>).value = instance
            Unit
        }
        28 -> {
            // Callback is a name relative to the context directory; for example, "/data/x" and
            // "a.md" give "/data/x/a.md".
            val absolutePath = File(context as File, callback as String).absolutePath
            (target as (Any?) -> Any?).invoke(absolutePath)
            Unit
        }
        // The final branch (copies a TableBlock's text, a class in no file; no file builds a stage
        // outside those above) waits in ProviderActionTaskOther.kt, with stages 2, 13, 20, 21 and 22
        // (MirrorCategory, AddPreset.template, FolderItem, LayoutUpdateJob: in no file).
        else -> throw IllegalStateException("stage $stage")
    }
}
