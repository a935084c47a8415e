package app.core
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that loads the name into [nameState] and copies the
 * catalog entries of the starter and devkit packs into their states.
 */
internal fun packFlagsLoader(
    viewModel: PackInstaller,
    nameState: MutableState<String>,
    freeStarterPack: MutableState<String>,
    androidDevkitPack: MutableState<String>,
): suspend CoroutineScope.() -> Unit = {
    nameState.value = viewModel.loadCatalog()
    viewModel.catalog.value
        ?.findPack("priviren.pack.free-starter")
        ?.label
        ?.let { freeStarterPack.value = it }
    viewModel.catalog.value
        ?.findPack("priviren.pack.android-devkit")
        ?.label
        ?.let { androidDevkitPack.value = it }
}
