package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.priviren.app.AetherApp
import com.priviren.app.R
import kotlinx.coroutines.launch

/**
 * The products route (route "products", FDefaultDelegate kind 19, the settings root's Products row, ResetAction 3).
 * The sources hold no screen for it; this one lists the pack store's catalog through the first commit's PackInstaller
 * (each pack with its latest version, price and availability, and, once installed, its version and what blocks its
 * use: PackInstaller.checkCompatibility, whose licence check stays in force), and a tap installs the pack's latest
 * version: downloaded with the account's bearer token, verified and written into the skill repository.
 */
@Composable
fun ProductsScreen(navController: NavHostController) {
    val context = LocalContext.current.applicationContext
    val services = (context as AetherApp).container
    val installer = remember {
        PackInstaller(context, services.skillRepository, runCatching { services.licenseManager() }.getOrNull())
    }
    val catalog by installer.catalog.collectAsState()
    val installState by installer.installState.collectAsState()
    val loadError = remember { mutableStateOf<String?>(null) }
    val installs = remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(installer) { loadError.value = installer.loadCatalog() }
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.settings_products), onBack = { navController.popBackStack() }) {
        loadError.value?.let { Text(it, Modifier.padding(16.dp)) }
        val packs = catalog?.packs.orEmpty()
        SettingsWidgets.SettingsSection {
            packs.forEachIndexed { index, pack ->
                val version = pack.latest ?: pack.versions.lastOrNull()?.version
                val installed = remember(installs.intValue) { installer.findPack(pack.packId) }
                val blocked = remember(installs.intValue) { installer.checkCompatibility(pack.packId) }
                val price = "¥%.2f".format(pack.amountCents / 100.0)
                SettingsWidgets.SettingsItem(
                    title = pack.packId,
                    subtitle = listOfNotNull(
                        version?.let { "v$it" },
                        if (pack.currency == "CNY") price else "${pack.amountCents / 100.0} ${pack.currency}",
                        pack.availability,
                        installed?.let { "已安装 v${it.version}" },
                        blocked?.let { if (it == PackBlockReason.INCOMPATIBLE_VERSION) "与当前应用版本不兼容" else "未获许可证授权（Agent）" },
                    ).joinToString(" · "),
                    onClick = version?.let { { scope.launch { installer.installPack(pack.packId, it); installs.intValue++ } } },
                    showDivider = index < packs.size - 1,
                )
            }
        }
        val status = when (val state = installState) {
            InstallState.Idle -> null
            InstallState.Downloading -> "下载中…"
            InstallState.Verifying -> "校验中…"
            InstallState.Installing -> "安装中…"
            InstallState.Installed -> "安装完成"
            is InstallState.DownloadFailed -> state.message
            is InstallState.Rejected -> "校验未通过：" + state.reasons.joinToString("; ")
            is InstallState.Failed -> "安装失败：" + state.message
        }
        status?.let { Text(it, Modifier.padding(16.dp)) }
    }
}
