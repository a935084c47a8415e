package app.core

/**
 * One provider section of the model list (InstanceUtils.buildInstanceRows builds it; the provider
 * settings list and its section headers read it): the provider instance, whether it is the PriviRen
 * cloud, its shown name, how many of its entries are enabled and in all, and the model rows shown
 * under it. The Java readers call the instance `provider`, the Kotlin ones `instance`.
 */
class ProviderHolder(
    @JvmField val provider: ProviderInstance,
    @JvmField val isPrivirenCloud: Boolean,
    @JvmField val displayName: String,
    @JvmField val enabledCount: Int,
    @JvmField val entryCount: Int,
    @JvmField val items: List<*>,
) {
    @JvmField val instance: ProviderInstance = provider
}
