package app.core

/** Installs the free-starter pack using the current value of [providerKey]. */
class FreeStarterLoader(private val gateway: PackInstaller, private val providerKey: State<String>) {
    /**
     * The key is read on each call, so later changes take effect.
     */
    suspend fun load() { gateway.installPack("priviren.pack.free-starter", providerKey.value) }
}
