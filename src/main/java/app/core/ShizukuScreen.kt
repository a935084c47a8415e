package app.core

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavHostController
import com.priviren.app.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rikka.shizuku.Shizuku

/*
 * The shizuku route (FDefaultDelegate kind 3) and the classes the first commit's ShizukuSettingsContent calls that are
 * in no file, written from those callers: the screen around that content, the Shizuku state it shows (ProcessSnapshot,
 * read by ShizukuBackend through the Shizuku API), and the actions of its rows.
 */

/** The Shizuku state as ShizukuSettingsContent's sections and the status labels order it. */
enum class ProcessState { NOT_INSTALLED, NOT_RUNNING, NEED_PERMISSION, READY }

/** The binder interface ShizukuSettingsContent accepts without its "incompatible" warning. */
object ShizukuConstants {
    @JvmField
    val SUPPORTED_BINDERS: List<String> = listOf("moe.shizuku.server.IShizukuService")
}

/** What the assistant can do with Shizuku (SettingsSectionContent2 kind 4 lists it): its privileged shell tool. */
object CapabilityCatalog {
    @JvmField
    val items: List<ShizukuCapability> =
        listOf(ShizukuCapability("shizuku_cli", R.string.perm_privileged_cli_description, CoroutineLauncher.getPlayIcon()))
}

/**
 * The app's view of Shizuku: [snapshot] is read again by [refresh] (on the screen's resume, Check again, Reconnect
 * and after a permission answer); [lastError] keeps the last failure of a permission request.
 */
object ShizukuBackend {
    const val PACKAGE = "moe.shizuku.privileged.api"
    private const val REQUEST_CODE = 1001

    @JvmField
    var lastError: String? = null

    @JvmField
    var appContext: Context? = null

    @JvmField
    val snapshot: MutableState<ProcessSnapshot> = mutableStateOf(ProcessSnapshot(ProcessState.NOT_INSTALLED, -1, -1, false, false, null, null, 0))

    private val permissionListener = Shizuku.OnRequestPermissionResultListener { _, grantResult ->
        if (grantResult == PackageManager.PERMISSION_GRANTED) lastError = null
        refresh()
    }

    /** Reads the state: the manager app installed, its service answering, this app allowed, and the service's identity. */
    @JvmStatic
    fun refresh() {
        val context = appContext ?: return
        val installed = runCatching { context.packageManager.getPackageInfo(PACKAGE, 0) }.isSuccess
        val alive = runCatching { Shizuku.pingBinder() }.getOrDefault(false)
        snapshot.value = if (!alive) {
            ProcessSnapshot(if (installed) ProcessState.NOT_RUNNING else ProcessState.NOT_INSTALLED, -1, -1, false, false, null, lastError, 0)
        } else {
            val granted = runCatching { Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED }.getOrDefault(false)
            val uid = runCatching { Shizuku.getUid() }.getOrDefault(-1)
            ProcessSnapshot(
                if (granted) ProcessState.READY else ProcessState.NEED_PERMISSION,
                runCatching { Shizuku.getVersion() }.getOrDefault(-1),
                uid,
                !installed,
                uid == 0,
                runCatching { Shizuku.getBinder()?.interfaceDescriptor }.getOrNull(),
                lastError,
                0,
            )
        }
    }

    /** Asks the Shizuku service for this app's permission; the answer comes back to the listener. */
    fun requestPermission() {
        runCatching {
            Shizuku.removeRequestPermissionResultListener(permissionListener)
            Shizuku.addRequestPermissionResultListener(permissionListener)
            if (Shizuku.shouldShowRequestPermissionRationale()) {
                lastError = "permission permanently denied"
                Logger3.i("ShizukuBackend", "permission permanently denied \u2014 user must enable in the manager app")
            } else {
                Shizuku.requestPermission(REQUEST_CODE)
            }
        }.onFailure {
            lastError = "requestPermission: " + it.message
            Logger3.i("ShizukuBackend", "requestPermission failed (${it.javaClass.name}: ${it.message})")
        }
        refresh()
    }
}

/** Grant permission (LambdaDispatcher4 opcode 16): the permission request, off the main thread. */
@Suppress("UNUSED_PARAMETER")
class ShizukuGrantCheck(private val context: Context, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ShizukuBackend.appContext = context.applicationContext
        withContext(Dispatchers.IO) { ShizukuBackend.requestPermission() }
    }
}

/** Kind 1, Reconnect: asks the manager app for the service's binder again (TeamBotMapper's request), then rereads. */
class Thunk2(private val scope: CoroutineScope, private val kind: Int) : Thunk {
    override fun invoke(): Any? {
        check(kind == 1) { "Thunk2 kind $kind" }
        scope.launch(Dispatchers.IO) {
            ShizukuBackend.appContext?.let { TeamBotMapper.requestShizukuBinder(it) }
            ShizukuBackend.refresh()
        }
        return Unit
    }
}

/** Kind 10, Check again: rereads the Shizuku state. */
class ObjectPool(private val kind: Int) : Thunk {
    override fun invoke(): Any? {
        check(kind == 10) { "ObjectPool kind $kind" }
        ShizukuBackend.refresh()
        return Unit
    }
}

/** The shizuku route: the first commit's ShizukuSettingsContent (variant 1) over the state, read again on each resume. */
@Composable
fun ShizukuScreen(navController: NavHostController) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        ShizukuBackend.appContext = context.applicationContext
        ShizukuBackend.refresh()
    }
    SettingsWidgets.SettingsScaffold(title = stringResource(R.string.shizuku_title), onBack = { navController.popBackStack() }) {
        ShizukuSettingsContent(ShizukuBackend.snapshot, context, scope).invoke(this, currentComposer, 0)
    }
}
