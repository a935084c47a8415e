package app.core

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.priviren.app.data.db.ProviderAgentLoopIdEntity
import com.priviren.app.data.db.ProviderDatabase
import com.priviren.app.data.db.ProviderInstanceEntity
import com.priviren.app.data.db.ProviderModelEntryEntity
import com.priviren.app.data.db.ProviderModelGroupEntity
import com.priviren.app.data.model.FallbackStrategy
import com.priviren.app.data.model.ImageEndpointMode
import com.priviren.app.data.model.RoutingStrategy
import com.priviren.app.data.model.ThinkingLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * The provider store ("ProviderRepo"): provider instances, their model entries and the model
 * groups, kept in the provider database and published as one [ProviderConfig] in [configState].
 * ProviderStoreLoader does the first load in the background and sets [loadedState]; every save
 * writes its rows and then publishes the changed config under [lock].
 */
class SettingsStore(context: Context) {
    @JvmField val context: Context = context.applicationContext ?: context
    @JvmField val lock = Any()
    @JvmField val providerDao: ProviderDao = ProviderDatabase.Companion.getInstance(this.context, DB_NAME).providerDao()
    /** The thinking rules live in the provider database too. */
    @JvmField val ruleDao: ProviderDao = providerDao
    @JvmField val thinkingRuleDao: ProviderDao = providerDao
    @JvmField val loadedState = MutableStateFlow(false)
    @JvmField val configStore = ConfigStore()
    @JvmField val seeder = Seeder()

    /** Called after a provider instance is saved or deleted. */
    @JvmField var onInstancesChanged: () -> Unit = {}

    @JvmField val configState: StateFlow<ProviderConfig> = configStore.state
    @JvmField val configs: ConfigStore = configStore
    /** The published config under the name the recharge screen reads (RechargeScreenKt: x.state). */
    val state: StateFlow<ProviderConfig> get() = configState

    /** The first load, in the background (ProviderStoreLoader): it loads, then seeds and ensures the voice and lite models. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val loading: Job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch(block = ProviderStoreLoader(this, null) as suspend CoroutineScope.() -> Unit)

    /** Holds the published config; configs compare by revision, so each published one takes a new revision. */
    class ConfigStore {
        @JvmField val state = MutableStateFlow(emptyConfig())
        fun put(config: ProviderConfig) { state.value = config }
        fun get(): ProviderConfig = state.value
    }

    /** Marks in provider_config_meta whether the first-run providers were seeded. */
    inner class Seeder {
        fun isSeeded(): Boolean = runBlocking(Dispatchers.IO) { providerDao.getMeta(META_SEEDED) } == "1"
        fun seed(unit: Unit) {
            runBlocking(Dispatchers.IO) { providerDao.putMeta(META_SEEDED, "1") }
        }
    }

    /** Loads the config when the background loader has not done so yet. */
    fun ensureLoaded() {
        if (loadedState.value) return
        val loaded = load()
        synchronized(lock) {
            if (!loadedState.value) {
                configStore.put(loaded)
                loadedState.value = true
            }
        }
    }

    /** Reads every table of the provider database into one config. */
    fun load(): ProviderConfig = runBlocking(Dispatchers.IO) {
        val instances = providerDao.getInstances()
        ProviderConfig(
            instances.map { it.toModel() },
            instances.flatMap { providerDao.getModelEntries(it.id) }.map { it.toModel() },
            providerDao.getModelGroups().map { it.toModel() },
            providerDao.getMeta("defaultPrimaryGroupId"),
            providerDao.getMeta("defaultSubGroupId"),
            providerDao.getMeta("voiceInputGroupId"),
            providerDao.getMeta("voiceOutputGroupId"),
            providerDao.getMeta("visionGroupId"),
            providerDao.getAgentLoopIds("entry").map { it.targetId },
            providerDao.getAgentLoopIds("group").map { it.targetId },
            ProviderConfig.idCounter.getAndIncrement(),
        )
    }

    fun snapshotConfig(): ProviderConfig = configStore.get()

    fun instances(): List<ProviderInstance> = configStore.get().instances.filterIsInstance<ProviderInstance>()

    fun models(): List<ModelEntry3> = configStore.get().modelEntries.filterIsInstance<ModelEntry3>()

    fun findProvider(id: String): ProviderInstance? = instances().firstOrNull { it.id == id }

    /** The names ProviderActionTask's kinds call the store's members by (kind 9: the provider export). */
    fun findInstance(id: String): ProviderInstance? = findProvider(id)

    fun apiKeyFor(id: String): String? = findProvider(id)?.let { getApiKey(it) }

    /** The credential a provider's voice service is built with (VoiceInputTranscriber): its key. */
    fun configFor(id: String): String? = apiKeyFor(id)

    val appContext: Context get() = context

    /** The store's own settings (the voice services' "voiceShadowDisabled.<id>" flags); the sources name no file. */
    val prefs: SharedPreferences get() = context.getSharedPreferences("provider_settings", Context.MODE_PRIVATE)

    /** The published config as the providers list's voice services section reads it (ConnectorsScreenLambda case 2). */
    @JvmField val providers: StateFlow<ProviderConfig> = configStore.state

    /** Makes sure the published config holds the stored providers before the voice services section reads it. */
    fun refresh() = ensureLoaded()

    /** A provider with a stored credential (its key), as the voice services take it. */
    fun isConfigured(id: String): Boolean = apiKeyFor(id) != null

    /** Hidden from the voice services: the voice service page's "Show in voice services" switched off. */
    fun isDisabled(id: String): Boolean = prefs.getBoolean("voiceShadowDisabled.$id", false)

    /** The credential createVoiceProvider builds a provider's voice service with: its key. */
    fun getConfig(id: String): String? = apiKeyFor(id)

    /** The order of the store's model list (the export lists a provider's visible models in it). */
    val modelComparator: Comparator<ModelEntry3> get() = models().let { all -> compareBy { all.indexOf(it) } }

    /** The sign-in store of an instance signed in with OAuth (CredentialFactory), or null. */
    fun oauthStoreFor(instance: ProviderInstance): CredentialStore? = CredentialFactory.forInstance(context, instance)

    fun updateInstance(instance: ProviderInstance) = saveProvider(instance)

    fun updateModel(entry: ModelEntry3) = updateModelEntry(entry)

    /** ActionHandler2 kind 22 (the hosted provider) adds its instance and models under these names. */
    fun addProvider(instance: ProviderInstance) = saveProvider(instance)

    fun addModel(entry: ModelEntry3) = addModelEntry(entry)

    /** The published config, read by the export as the store's model list ([models]). */
    val modelsState: StateFlow<ProviderConfig> get() = configState

    fun getProvider(id: String): ProviderInstance? = findProvider(id)

    fun provider(id: String): ProviderInstance? = findProvider(id)

    fun findGroup(id: String): ModelGroup? = configStore.get().modelGroups.filterIsInstance<ModelGroup>().firstOrNull { it.id == id }

    fun saveProvider(instance: ProviderInstance) {
        val order = instances().indexOfFirst { it.id == instance.id }.let { if (it < 0) instances().size else it }
        // INSERT OR REPLACE deletes the old row, and with it (ON DELETE CASCADE) the instance's
        // model entries, so they are written again with it.
        val entries = models().filter { it.providerInstanceId == instance.id }
        runBlocking(Dispatchers.IO) {
            providerDao.upsertInstance(instance.toEntity(order))
            providerDao.upsertModelEntries(entries.mapIndexed { i, entry -> entry.toEntity(i) })
        }
        publish { config -> config.instances.replaceOrAdd(instance) { (it as ProviderInstance).id == instance.id } }
        onInstancesChanged()
    }

    fun deleteInstance(id: String) {
        runBlocking(Dispatchers.IO) { providerDao.deleteInstance(id) }
        publish { config ->
            config.instances.removeAll { (it as ProviderInstance).id == id }
            config.modelEntries.removeAll { (it as ModelEntry3).providerInstanceId == id }
        }
        onInstancesChanged()
    }

    fun setBaseUrl(id: String, baseUrl: String) {
        findProvider(id)?.let { saveProvider(ProviderInstance.`copy$default`(it, null, false, baseUrl, false, null, false, null, null, false, false, null, 32767 - 64)) }
    }

    /** Stores null as the custom base URL, so the kind's default endpoint is used. */
    fun clearBaseUrl(id: String) {
        findProvider(id)?.let { saveProvider(ProviderInstance(it.id, it.label, it.providerType, it.credentialType, it.isEnabled, it.createdAt, null, it.appendV1Suffix, it.customUserAgent, it.useResponsesAPI, it.imageEndpointMode, it.imageEndpointResolved, it.azureMode, it.risEnabled, it.risPublicKeys)) }
    }

    fun addModelEntry(entry: ModelEntry3) = updateModelEntry(entry)

    fun updateModelEntry(entry: ModelEntry3) {
        val order = models().filter { it.providerInstanceId == entry.providerInstanceId }.indexOfFirst { it.uuid == entry.uuid }
        runBlocking(Dispatchers.IO) { providerDao.upsertModelEntries(listOf(entry.toEntity(if (order < 0) models().size else order))) }
        publish { config -> config.modelEntries.replaceOrAdd(entry) { (it as ModelEntry3).uuid == entry.uuid } }
    }

    /** Removes one model entry (ModelEntryAction, the provider page's delete). */
    fun deleteModelEntry(id: String) {
        runBlocking(Dispatchers.IO) { providerDao.deleteModelEntry(id) }
        publish { config -> config.modelEntries.removeAll { (it as ModelEntry3).uuid == id } }
    }

    /** The stored thinking rules of one provider instance, in their order. */
    suspend fun thinkingRulesFor(providerId: String): List<ThinkingRule> = providerDao.getThinkingRules(providerId).map { AppUtils.toThinkingRule(it) }

    fun saveModelGroup(group: ModelGroup) {
        val groups = configStore.get().modelGroups.filterIsInstance<ModelGroup>()
        val order = groups.indexOfFirst { it.id == group.id }.let { if (it < 0) groups.size else it }
        runBlocking(Dispatchers.IO) { providerDao.upsertModelGroup(group.toEntity(order)) }
        publish { config -> config.modelGroups.replaceOrAdd(group) { (it as ModelGroup).id == group.id } }
    }

    fun updateGroup(group: ModelGroup) = saveModelGroup(group)

    /** A new group stored (ActionLambda5 kinds 22 and 27). */
    fun addModelGroup(group: ModelGroup) = saveModelGroup(group)

    /** Sets the default primary group (the first group made, ActionLambda5 kinds 22 and 27). */
    fun setDefaultPrimaryGroupId(id: String?) {
        runBlocking(Dispatchers.IO) { providerDao.putMeta("defaultPrimaryGroupId", id) }
        publish { config -> config.defaultPrimaryGroupId = id }
    }

    /** Sets another default group (ConfigSetter kinds 5 to 8): stored under [metaKey] as load reads it, then published. */
    fun setDefaultGroupId(metaKey: String, id: String?, apply: (ProviderConfig) -> Unit) {
        runBlocking(Dispatchers.IO) { providerDao.putMeta(metaKey, id) }
        publish(apply)
    }

    fun removeGroup(id: String) {
        runBlocking(Dispatchers.IO) { providerDao.deleteModelGroup(id) }
        publish { config -> config.modelGroups.removeAll { (it as ModelGroup).id == id } }
    }

    fun saveAgentOrder(entryIds: List<String>) {
        runBlocking(Dispatchers.IO) { providerDao.replaceAgentLoopIds("entry", entryIds.mapIndexed { i, id -> ProviderAgentLoopIdEntity("entry", id, i) }) }
        publish { config -> config.agentLoopModelEntryIds.apply { clear(); addAll(entryIds) } }
    }

    fun saveAgentGroupOrder(groupIds: List<String>) {
        runBlocking(Dispatchers.IO) { providerDao.replaceAgentLoopIds("group", groupIds.mapIndexed { i, id -> ProviderAgentLoopIdEntity("group", id, i) }) }
        publish { config -> config.agentLoopGroupIds.apply { clear(); addAll(groupIds) } }
    }

    /** The first model of the default primary group, as (provider instance id, model id), or null when none is set. */
    fun defaultVerifierModel(): Pair<String, String>? {
        val config = configStore.get()
        val group = config.defaultPrimaryGroupId?.let { findGroup(it) } ?: return null
        val entry = group.memberEntryIds.firstNotNullOfOrNull { id -> models().firstOrNull { it.uuid == id && !it.isHidden } } ?: return null
        return entry.providerInstanceId to entry.model.id
    }

    /** Writes are not deferred here: every save reaches the database before it returns. */
    fun flush() {}

    /** Stores a whole config (rows and the default group ids) and publishes it. */
    fun saveConfig(config: ProviderConfig) {
        val instances = config.instances.filterIsInstance<ProviderInstance>()
        val entries = config.modelEntries.filterIsInstance<ModelEntry3>()
        val groups = config.modelGroups.filterIsInstance<ModelGroup>()
        runBlocking(Dispatchers.IO) {
            instances.forEachIndexed { i, instance -> providerDao.upsertInstance(instance.toEntity(i)) }
            providerDao.upsertModelEntries(entries.mapIndexed { i, entry -> entry.toEntity(i) })
            groups.forEachIndexed { i, group -> providerDao.upsertModelGroup(group.toEntity(i)) }
            providerDao.replaceAgentLoopIds("entry", config.agentLoopModelEntryIds.mapIndexed { i, id -> ProviderAgentLoopIdEntity("entry", id as String, i) })
            providerDao.replaceAgentLoopIds("group", config.agentLoopGroupIds.mapIndexed { i, id -> ProviderAgentLoopIdEntity("group", id as String, i) })
            providerDao.putMeta("defaultPrimaryGroupId", config.defaultPrimaryGroupId)
            providerDao.putMeta("defaultSubGroupId", config.defaultSubGroupId)
            providerDao.putMeta("voiceInputGroupId", config.voiceInputGroupId)
            providerDao.putMeta("voiceOutputGroupId", config.voiceOutputGroupId)
            providerDao.putMeta("visionGroupId", config.visionGroupId)
        }
        publish { next ->
            next.instances.apply { clear(); addAll(instances) }
            next.modelEntries.apply { clear(); addAll(entries) }
            next.modelGroups.apply { clear(); addAll(groups) }
            next.agentLoopModelEntryIds.apply { clear(); addAll(config.agentLoopModelEntryIds) }
            next.agentLoopGroupIds.apply { clear(); addAll(config.agentLoopGroupIds) }
            next.defaultPrimaryGroupId = config.defaultPrimaryGroupId
            next.defaultSubGroupId = config.defaultSubGroupId
            next.voiceInputGroupId = config.voiceInputGroupId
            next.voiceOutputGroupId = config.voiceOutputGroupId
            next.visionGroupId = config.visionGroupId
        }
    }

    /**
     * Imports one provider export, the JSON ProviderActionTask kind 9 writes: a new provider instance with
     * the export's settings, its model entries in the export's order and its API key (Base64). Returns the
     * imported instance's label, or null when the text is no provider export. The export's OAuth tokens
     * are not read back (this store keeps no OAuth store).
     */
    fun importText(text: String): String? {
        val export = runCatching { JSONObject(text) }.getOrNull() ?: return null
        val providerType = runCatching { ProviderKind.valueOf(export.getString("providerType")) }.getOrNull() ?: return null
        val credentialType = runCatching { ProviderType.valueOf(export.getString("credentialType")) }.getOrNull() ?: return null
        val label = export.optString("label")
        val instance = ProviderInstance(
            UUID.randomUUID().toString(), label, providerType, credentialType, true, System.currentTimeMillis(),
            export.optStringOrNull("customBaseURL"), export.optBoolean("appendV1Suffix", true), export.optStringOrNull("customUserAgent"),
            export.optBoolean("useResponsesAPI", false), ImageEndpointMode.auto, null, false,
            export.optBoolean("risEnabled", false), export.optStringOrNull("risPublicKeys"),
        )
        val models = export.optJSONArray("models") ?: JSONArray()
        val entries = (0 until models.length()).map { i ->
            val model = models.getJSONObject(i)
            val overrides = model.optJSONObject("overrides")
            ModelEntry3(
                instance.id,
                ModelConfig(
                    model.getString("modelId"), model.optString("displayName", model.getString("modelId")), null,
                    model.optIntOrNull("contextWindow"), model.optIntOrNull("maxOutputTokens"), model.optBooleanOrNull("supportsReasoning"),
                    model.optStringOrNull("interleavedReasoningField"), null, model.optStringList("inputModalities"), model.optStringList("outputModalities"),
                ),
                if (overrides == null) ModelOverrides(null, null, null, null, null, null, 127) else ModelOverrides(
                    overrides.optStringOrNull("displayName"), overrides.optIntOrNull("maxOutputTokens"), overrides.optIntOrNull("contextWindow"),
                    overrides.optBooleanOrNull("supportsReasoning"), overrides.optStringList("inputModalities"), overrides.optStringList("outputModalities"), null as ThinkingLevel?,
                ),
                isCustom = model.optBoolean("isCustom", false),
                isHidden = model.optBoolean("isHidden", false),
            )
        }
        saveProvider(instance)
        entries.forEach { updateModelEntry(it) }
        export.optStringOrNull("apiKey")?.let { updateApiKey(instance.id, String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8)) }
        return label
    }

    fun isProviderEnabled(id: String): Boolean = findProvider(id)?.isEnabled == true

    /** The visible model entries of the enabled provider instances that hold a key, in store order. */
    fun listAll(): List<ModelEntry3> {
        val usable = instances().filter { it.isEnabled && getApiKey(it) != null }.map { it.id }.toSet()
        return models().filter { !it.isHidden && it.providerInstanceId in usable }
    }

    /**
     * The default model for side tasks such as titles: the first usable member of the default sub
     * group, else of the default primary group; null when neither group has one.
     */
    fun getDefaultModel(): ModelEntry3? {
        val config = configStore.get()
        val usable = listAll()
        return listOfNotNull(config.defaultSubGroupId, config.defaultPrimaryGroupId).firstNotNullOfOrNull { groupId ->
            findGroup(groupId)?.memberEntryIds?.firstNotNullOfOrNull { id -> usable.firstOrNull { it.uuid == id } }
        }
    }

    /** The stored API key (or sign-in token) of a provider instance, null when none or blank. */
    fun getApiKey(provider: ProviderInstance): String? =
        keyPrefs().getString(provider.id, null)?.takeIf { it.isNotBlank() }

    /** Stores the API key (or a refreshed sign-in token) of the provider instance [id]. */
    fun updateApiKey(id: String, key: String) {
        keyPrefs().edit().putString(id, key).apply()
    }

    /** Provider keys, by instance id. */
    private fun keyPrefs() = context.getSharedPreferences(KEYS_PREFS, Context.MODE_PRIVATE)

    fun ensureVoiceTemplateModels() {}

    fun ensureLiteSeedModels() {}

    /** Publishes a changed copy of the config under [lock]. */
    private fun publish(change: (ProviderConfig) -> Unit) {
        synchronized(lock) {
            // A change made before the first load finished goes onto the loaded config.
            ensureLoaded()
            val current = configStore.get()
            val next = ProviderConfig(
                current.instances.toMutableList(), current.modelEntries.toMutableList(), current.modelGroups.toMutableList(),
                current.defaultPrimaryGroupId, current.defaultSubGroupId, current.voiceInputGroupId, current.voiceOutputGroupId, current.visionGroupId,
                current.agentLoopModelEntryIds.toMutableList(), current.agentLoopGroupIds.toMutableList(), ProviderConfig.idCounter.getAndIncrement(),
            )
            change(next)
            configStore.put(next)
        }
    }

    companion object {
        const val DB_NAME = "providers.db"
        private const val META_SEEDED = "seeded"
        private const val KEYS_PREFS = "provider_keys"
        private val json = Json { ignoreUnknownKeys = true }
        private val idList = ListSerializer(String.serializer())

        /**
         * The modalities of a model (or of its overrides) as bits, for the export: input modality i of
         * ProviderDetailUi.allModalityTypes is bit i, output modality i bit 5 + i; 0 when neither is listed.
         */
        @JvmStatic fun modalityOverride(input: List<*>?, output: List<*>?): Int {
            val types = ProviderDetailUi.allModalityTypes.toList()
            return (input.orEmpty().map { types.indexOf(it) } + output.orEmpty().map { types.indexOf(it).let { i -> if (i < 0) i else 5 + i } })
                .filter { it >= 0 }.fold(0) { bits, i -> bits or (1 shl i) }
        }

        /**
         * A provider's rank among those sharing its base URL (the voice services section keeps the highest): the number of
         * its shown models, a choice, as the sources give no rule.
         */
        @JvmStatic fun rankOf(config: ProviderConfig, id: String): Int =
            config.models.count { it.providerInstanceId == id && !it.isHidden }

        fun emptyConfig() = ProviderConfig(mutableListOf<Any>(), mutableListOf<Any>(), mutableListOf<Any>(), null, null, null, null, null, mutableListOf<Any>(), mutableListOf<Any>(), 0L)

        @Suppress("UNCHECKED_CAST")
        private fun <T> List<*>.replaceOrAdd(value: T, same: (Any?) -> Boolean) {
            val list = this as MutableList<Any?>
            val index = list.indexOfFirst(same)
            if (index < 0) list.add(value) else list[index] = value
        }

        private fun Boolean.flag() = if (this) 1 else 0

        private fun JSONObject.optStringOrNull(name: String): String? = if (isNull(name)) null else getString(name)
        private fun JSONObject.optIntOrNull(name: String): Int? = if (isNull(name)) null else getInt(name)
        private fun JSONObject.optBooleanOrNull(name: String): Boolean? = if (isNull(name)) null else getBoolean(name)
        private fun JSONObject.optStringList(name: String): List<String>? = optJSONArray(name)?.let { array -> (0 until array.length()).map { array.getString(it) } }

        fun ProviderInstanceEntity.toModel() = ProviderInstance(
            id, label, ProviderKind.valueOf(providerType), ProviderType.valueOf(credentialType), isEnabled != 0, createdAt, customBaseURL,
            appendV1Suffix != 0, customUserAgent, useResponsesAPI != 0,
            imageEndpointMode?.let { runCatching { ImageEndpointMode.valueOf(it) }.getOrNull() } ?: ImageEndpointMode.auto,
            imageEndpointResolved?.let { runCatching { ImageEndpointMode.valueOf(it) }.getOrNull() },
            azureMode != 0, risEnabled != 0, risPublicKeys,
        )

        fun ProviderInstance.toEntity(sortOrder: Int) = ProviderInstanceEntity(
            id, label, providerType.name, credentialType.name, customBaseURL, appendV1Suffix.flag(), useResponsesAPI.flag(), azureMode.flag(),
            imageEndpointMode.name, imageEndpointResolved?.name, customUserAgent, risEnabled.flag(), risPublicKeys, isEnabled.flag(), sortOrder, createdAt,
        )

        fun ProviderModelEntryEntity.toModel() = ModelEntry3(
            providerInstanceId, json.decodeFromString(ModelConfig.serializer(), baseModelJson),
            overridesJson?.let { json.decodeFromString(ModelOverrides.Companion.serializer(), it) } ?: ModelOverrides(null, null, null, null, null, null, 127),
            isCustom != 0, isHidden != 0, id, userModifiedAt,
        )

        fun ModelEntry3.toEntity(sortOrder: Int) = ProviderModelEntryEntity(
            uuid, providerInstanceId, json.encodeToString(ModelConfig.serializer(), model),
            json.encodeToString(ModelOverrides.Companion.serializer(), overrides), isCustom.flag(), isHidden.flag(), sortOrder, userModifiedAt,
        )

        fun ProviderModelGroupEntity.toModel() = ModelGroup(
            id, name, json.decodeFromString(idList, memberEntryIdsJson).toMutableList(), RoutingStrategy.valueOf(strategy), FallbackStrategy.valueOf(fallbackStrategy),
            defaultThinkingLevel?.let { runCatching { ThinkingLevel.valueOf(it) }.getOrDefault(ThinkingLevel.XHIGH) }, contextLimitTokens, lastContextLimitTokens,
        )

        @Suppress("UNCHECKED_CAST")
        fun ModelGroup.toEntity(sortOrder: Int) = ProviderModelGroupEntity(
            id, name, strategy.name, fallbackStrategy.name, defaultThinkingLevel?.name, contextLimitTokens, lastContextLimitTokens,
            json.encodeToString(idList, memberEntryIds as List<String>), sortOrder,
        )
    }
}

/** The config's model entries, read as a model list (ProviderActionTask's `ModelList.models`). */
val ProviderConfig.models: List<ModelEntry3> get() = modelEntries.filterIsInstance<ModelEntry3>()

/** The provider instance's base URL and Responses-API flag under the names the export (ProviderActionTask kind 9) reads. */
val ProviderInstance.customBaseUrl: String? get() = customBaseURL
val ProviderInstance.useResponsesApi: Boolean get() = useResponsesAPI

/** The data-class copy of a provider instance for Kotlin callers (ProviderActionTask kind 11 flips isEnabled): every other property kept. */
fun ProviderInstance.copy(isEnabled: Boolean = this.isEnabled): ProviderInstance =
    ProviderInstance.`copy$default`(this, null, isEnabled, null, false, null, false, null, null, false, false, null, 0x7FFE and 0x10.inv())
