package app.core
import androidx.compose.runtime.MutableState as MutableState2

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that loads the name into [nameState] and copies the
 * catalog entries of the starter and devkit packs into their states.
 */
internal fun packFlagsLoader(
    viewModel: PackInstaller,
    nameState: MutableState2<String>,
    freeStarterPack: MutableState2<String>,
    androidDevkitPack: MutableState2<String>,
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
