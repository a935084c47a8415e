package app.core

import kotlinx.serialization.MissingFieldException
import java.util.UUID

/**
 * A model offered by one provider instance (com.priviren.app.data.model.ModelEntry): the listed
 * model, the user's overrides, and flags. uuid is the entry id that groups and agents refer to.
 * Serialized by ModelConfigSerializer.
 */
data class ModelEntry3(
    @JvmField val providerInstanceId: String,
    @JvmField val model: ModelConfig,
    @JvmField val overrides: ModelOverrides = ModelOverrides(null, null, null, null, null, null, 127),
    @JvmField val isCustom: Boolean = false,
    @JvmField val isHidden: Boolean = false,
    @JvmField val uuid: String = UUID.randomUUID().toString(),
    @JvmField val userModifiedAt: Long? = null,
) {
    /** The same entry id and provider instance id under the names other callers use for them. */
    @JvmField val id: String = uuid
    @JvmField val entryId: String = uuid
    @JvmField val instanceId: String = providerInstanceId
    @JvmField val providerId: String = providerInstanceId
    /** The hidden flag as InstanceUtils reads it: a hidden entry is a disabled one (SettingsStore offers only entries not hidden). */
    @JvmField val disabled: Boolean = isHidden
    /** The same flag as the default roster reads it (AgentRoles.pickDefaultAgent skips archived entries). */
    @JvmField val archived: Boolean = isHidden

    /** The decoding constructor: bit i of seen marks element i as present; 0 and 1 are required. */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    constructor(seen: Int, providerInstanceId: String?, model: ModelConfig?, overrides: ModelOverrides?, isCustom: Boolean, isHidden: Boolean, uuid: String?, userModifiedAt: Long?) : this(
        providerInstanceId ?: throw MissingFieldException("providerInstanceId", ModelConfigSerializer.INSTANCE.descriptor.serialName),
        model ?: throw MissingFieldException("model", ModelConfigSerializer.INSTANCE.descriptor.serialName),
        if (seen and 4 == 0 || overrides == null) ModelOverrides(null, null, null, null, null, null, 127) else overrides,
        seen and 8 != 0 && isCustom,
        seen and 16 != 0 && isHidden,
        if (seen and 32 == 0 || uuid == null) UUID.randomUUID().toString() else uuid,
        if (seen and 64 == 0) null else userModifiedAt,
    )

    /** Java callers' form of the default arguments: a set bit i of mask gives element i its default. */
    constructor(providerInstanceId: String, model: ModelConfig, overrides: ModelOverrides?, isCustom: Boolean, isHidden: Boolean, uuid: String?, userModifiedAt: Long?, mask: Int) : this(
        providerInstanceId, model,
        if (mask and 4 != 0 || overrides == null) ModelOverrides(null, null, null, null, null, null, 127) else overrides,
        mask and 8 == 0 && isCustom,
        mask and 16 == 0 && isHidden,
        if (mask and 32 != 0 || uuid == null) UUID.randomUUID().toString() else uuid,
        if (mask and 64 != 0) null else userModifiedAt,
    )

    /** What the provider page names the entry by: the overridden display name, else the model's (ModelEntryAction's log). */
    /** The entry's model settings (AgentGroupsContent reads the display name from it). */
    fun config(): ModelConfig = model

    /** What the model takes and gives (its modalities, overrides applied), as ModelCapabilities reads them. */
    fun capabilities(): ModelConfig = resolvedConfig()
    /**
     * The model with the user's overrides applied (InstanceUtils's rows read its name and reasoning flag): each
     * override that is set wins over the listed value, as ModelFeatureLookup and ModelCatalog.getCapabilities resolve them.
     */
    fun resolvedConfig(): ModelConfig = model.copy(
        displayName = overrides.displayName ?: model.displayName,
        maxOutputTokens = overrides.maxOutputTokens ?: model.maxOutputTokens,
        contextWindow = overrides.contextWindow ?: model.contextWindow,
        supportsReasoning = overrides.supportsReasoning ?: model.supportsReasoning,
        inputModalities = (overrides.inputModalities ?: model.inputModalities)?.map { it as String },
        outputModalities = (overrides.outputModalities ?: model.outputModalities)?.map { it as String },
    )
    fun details(): ModelEntryDetails = ModelEntryDetails(overrides.displayName ?: model.displayName)

    companion object {
        @JvmStatic fun serializer(): ModelConfigSerializer = ModelConfigSerializer.INSTANCE

        /**
         * Java callers' form of copy (ModelEntryAction): a set bit i of mask keeps element i of [entry]; the
         * provider instance id (bit 0), model (1), hidden flag (4) and uuid (5) can be given.
         */
        @JvmStatic fun copy(entry: ModelEntry3, providerInstanceId: String?, model: ModelConfig?, isHidden: Boolean, uuid: String?, mask: Int): ModelEntry3 =
            entry.copy(
                providerInstanceId = if (mask and 1 != 0 || providerInstanceId == null) entry.providerInstanceId else providerInstanceId,
                model = if (mask and 2 != 0 || model == null) entry.model else model,
                isHidden = if (mask and 16 != 0) entry.isHidden else isHidden,
                uuid = if (mask and 32 != 0 || uuid == null) entry.uuid else uuid,
            )
    }
}

/** A model entry's name as its screens show it ([ModelEntry3.details]). */
class ModelEntryDetails(@JvmField val label: String)
