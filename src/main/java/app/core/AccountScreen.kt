/*
 * The account screen (route `account`, FDefaultDelegate kind 22; the usage page's top bar leads there) around the first
 * commit's profile (SettingsComposable variant 0) and its card (SettingsContent kind 0), and the classes in no file
 * that they and AppViewModel call, written from those callers: the login states, the account, AppViewModel's base
 * (application(), errorFlow, resultFlow), its loaders and the account deletion (WechatLoginAction kind 1).
 * Sign-in: the card's WeChat row (WechatLoginAction kind 0) sends WeChat's auth request; WeChat's answer comes back
 * through WXEntryActivity (com.priviren.app.wxapi), whose code AppLoader exchanges at the account server
 * (WeChatLoginCall) and stores (SessionSaveCoroutine).
 */
package app.core

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The profile's login state (SettingsComposable variant 0 draws one branch for each; LoggedInState holds the account). */
interface LoginState

/** Reading the stored session (the card's SettingsContent kind 0 knows the one value as LoginLoading). */
interface LoadingState : LoginState

object LoginLoading : LoadingState

/** WeChat's authorization under way (WechatLoginAction sets AuthorizingState; the card knows it as LoggingIn). */
interface LoggingInState : LoginState

interface LoggingIn

object AuthorizingState : LoggingInState, LoggingIn

object LoggedOutState : LoginState

/** The card's (SettingsContent kind 0) name for the AppViewModel that signs in and out. */
interface AuthController

/** AppViewModel's base: the application, the message shown under the profile and the login state. */
open class AppBaseViewModel(app: Application) : AndroidViewModel(app), AuthController {
    fun application(): Application = getApplication()

    /** The message under the profile (a failed sign-in, logout or deletion). */
    @JvmField val errorFlow = AccountFlow(null)

    /** The login state: loading until InitialLoad has read the stored session. */
    @JvmField val resultFlow = AccountFlow(LoginLoading)
}

/** A state flow as AppBaseViewModel's callers write it: update(expected, value) (null: any) and emit(value). */
class AccountFlow(initial: Any?) {
    val flow = MutableStateFlow(initial)

    fun update(expected: Any?, value: Any?) {
        if (expected == null) flow.value = value else flow.compareAndSet(expected, value)
    }

    fun emit(value: Any?) {
        flow.value = value
    }
}

/** AppViewModel.uiState's first value (no file sets another). */
object InitialState

/** The answers WeChat hands WXEntryActivity: the login code of the auth request whose state matched. */
object WeChatAnswers {
    @JvmField val codes = MutableSharedFlow<String>(extraBufferCapacity = 4)
}

/** The stored session: the token in the prefs `priviren_account_session` and the account's user beside it. */
object DeviceInfo {
    private const val PREFS = "priviren_account_session"
    @JvmField val sessionState: MutableState<Any?> = mutableStateOf(null)
    @JvmField val loggedInState: MutableState<Any?> = mutableStateOf(false)
    private val account = MutableStateFlow<AccountInfo?>(null)
    @JvmField val defaultState: StateFlow<AccountInfo?> = account

    /** Stores [user] beside the token (null: signed out) and publishes the account. */
    @JvmStatic
    fun refresh(context: Context, user: LoginUser?) {
        val edit = context.getSharedPreferences(PREFS, 0).edit()
        if (user == null) edit.remove("user_id").remove("nickname").remove("avatar")
        else edit.putString("user_id", user.id).putString("nickname", user.nickname).putString("avatar", user.avatar)
        edit.apply()
        account.value = user?.let { AccountInfo(it) }
        publish(account.value)
    }

    // The drawer header's account (AppHelpers4.DrawerHeader): signed in, the account's avatar, id and nickname.
    @JvmField val loggedInFlow = MutableStateFlow(false)
    @JvmField val avatarFlow = MutableStateFlow<String?>(null)
    @JvmField val accountIdFlow = MutableStateFlow<String?>(null)
    @JvmField val nicknameFlow = MutableStateFlow<String?>(null)

    /** Publishes the stored account to the drawer header (CacheInitCoroutine, when the header first draws). */
    @JvmStatic
    fun initialize(context: Context) = publish(read(context))

    private fun publish(info: AccountInfo?) {
        loggedInFlow.value = info != null
        avatarFlow.value = info?.avatarUrl
        accountIdFlow.value = info?.id
        nicknameFlow.value = info?.nickname
    }

    /** The stored account while a session token is stored, else null. */
    @JvmStatic
    fun read(context: Context): AccountInfo? {
        val prefs = context.getSharedPreferences(PREFS, 0)
        val id = prefs.getString("user_id", null)
        val token = prefs.getString("session_token", null)
        if (id == null || token.isNullOrBlank()) return null
        return AccountInfo(LoginUser(id, prefs.getString("nickname", null), prefs.getString("avatar", null)))
    }

    @JvmStatic
    fun token(context: Context): String? = context.getSharedPreferences(PREFS, 0).getString("session_token", null)
}

/** Reads the stored session into the login state. */
class InitialLoad(private val host: AppViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val account = withContext(Dispatchers.IO) { DeviceInfo.read(host.application()) }
        host.resultFlow.update(null, if (account != null) LoggedInState(account) else LoggedOutState)
    }
}

/** Exchanges each login code WeChat answers with at the account server, then stores the session or shows the refusal. */
class AppLoader(private val host: AppViewModel, private val app: Application, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        WeChatAnswers.codes.collect { code ->
            host.resultFlow.update(null, AuthorizingState)
            when (val result = withContext(Dispatchers.IO) { WeChatLoginCall(code, host.adapter, null).invoke(scope, null) }) {
                is LoginSuccess -> {
                    SessionSaveCoroutine(app, result, null).invoke(scope, null)
                    host.errorFlow.update(null, null)
                    host.resultFlow.update(null, LoggedInState(AccountInfo(result.user)))
                }
                is LoginError -> signedOut("微信登录失败（${result.error}）")
                else -> signedOut("微信登录失败（${(result as? Failure4)?.message}）")
            }
        }
    }

    private fun signedOut(message: String) {
        host.errorFlow.emit(message)
        host.resultFlow.update(null, LoggedOutState)
    }
}

/** Ends the session, at the account server (kind 0 logout, kind 1 account deletion) and then on this device. */
class HostLaunchTask @JvmOverloads constructor(private val host: AppViewModel, private val app: Application, @Suppress("UNUSED_PARAMETER") continuation: Any?, private val kind: Int = 1) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val token = DeviceInfo.token(app) ?: return
        val done = withContext(Dispatchers.IO) {
            if (kind == 0) LogoutCoroutine(token, host.adapter, null).invoke(scope, null)
            else DeleteAccountLambda(token, host.adapter, null).invoke(scope, null)
        }
        if (kind == 1 && done != true) {
            host.errorFlow.emit("注销失败，请稍后再试")
            return
        }
        SessionSaveCoroutine(app, LoginSuccess("", LoginUser("", null, null)), null).invoke(scope, null)
        DeviceInfo.refresh(app, null)
        host.resultFlow.update(null, LoggedOutState)
    }
}

/** The image picker behind the profile's avatar row (the card's LaunchAction); the picked image is the local avatar. */
class PickerLauncher(private val launcher: ManagedActivityResultLauncher<String, Uri?>) {
    fun launch() = launcher.launch("image/*")

    fun action(): () -> Unit = { launch() }
}

/** Where the profile's avatar comes from, in the order SettingsComposable variant 0 picks its branch by. */
enum class AvatarSource { LOCAL, WECHAT, APP_ICON }

/** Opens one of the account dialogs (2 the nickname, 3 the account deletion). */
class OpenDialog(private val state: Any?, @Suppress("unused") val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = true
    }
}

/** The card's avatar row: the avatar, a tap picks a local one, and a local one can be removed. */
object ProfileViews {
    @JvmStatic
    @Composable
    fun avatarRow(hasLocalAvatar: Boolean, avatarUrl: String?, onPick: () -> Unit, onRemove: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onPick).padding(16.dp, 12.dp)) {
            if (avatarUrl != null) AvatarImage(avatarUrl, "PriviRen", Modifier.size(24.dp), ContentScale.Crop)
            else Icon(Icons.Filled.AccountCircle, null)
            Spacer(Modifier.width(16.dp))
            Text("头像", Modifier.weight(1f))
            if (hasLocalAvatar) TextButton(onClick = onRemove) { Text("移除") }
        }
    }
}

object LoginIcons {
    @JvmStatic fun chat(): ImageVector = Icons.Filled.Email
}

object LoginSlots {
    /** The WeChat row's trailing progress while authorizing. */
    @JvmField val PROGRESS: @Composable () -> Unit = { CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) }
}

object CachedIcons {
    @JvmField var badge: ImageVector? = null
}

object AccountIcons {
    @JvmField var logout: ImageVector? = null
    @JvmField var deleteForever: ImageVector? = null
}

object ColorUtil {
    @JvmField val BLACK: Long = Color.Black.value.toLong()
}

/** A vector path as the card's icons write it (relative "By" and absolute "To" steps); [nodes] are the path's nodes. */
class PathSketch(@Suppress("UNUSED_PARAMETER") capacity: Int) {
    private val builder = PathBuilder()
    @JvmField val nodes: List<PathNode> = builder.nodes
    fun moveTo(x: Float, y: Float) { builder.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { builder.lineTo(x, y) }
    fun lineBy(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun horizontalTo(x: Float) { builder.horizontalLineTo(x) }
    fun horizontalBy(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun verticalTo(y: Float) { builder.verticalLineTo(y) }
    fun verticalBy(dy: Float) { builder.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveBy(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun smoothCurveBy(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun close() { builder.close() }
}

object PathSegments {
    /** A rectangle's first two sides: from (x, y) across by [dx], then down by [dy]. */
    @JvmStatic fun segment(path: PathSketch, x: Float, y: Float, dx: Float, dy: Float) {
        path.moveTo(x, y)
        path.horizontalBy(dx)
        path.verticalBy(dy)
    }
}

/** The account route: the profile (SettingsComposable variant 0) under a top bar, with its dialogs. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(nav: NavHostController) {
    val context = LocalContext.current
    val app = context.applicationContext as Application
    val viewModel: AppViewModel = viewModel { AppViewModel(app) }
    val login by viewModel.resultFlow.flow.collectAsState()
    val message by viewModel.errorFlow.flow.collectAsState()
    val avatar by AvatarStore.avatarStateFlow.collectAsState()
    val loginState = remember { mutableStateOf<Any?>(LoginLoading) }.apply { value = login }
    val messageState = remember { mutableStateOf<Any?>(null) }.apply { value = message }
    val avatarState = remember { mutableStateOf<Any?>(null) }.apply { value = avatar }
    val prefs = remember { context.getSharedPreferences("priviren_account", 0) }
    val nicknameState = remember { mutableStateOf<Any?>(prefs.getString("nickname", null)) }
    val nicknameDialog = remember { mutableStateOf<Any?>(false) }
    val deleteDialog = remember { mutableStateOf<Any?>(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { AvatarStore.loadAvatarPath(context) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) scope.launch {
            val file = File(app.filesDir, "account-avatar.img")
            val temp = File(app.filesDir, "account-avatar.img.tmp")
            withContext(Dispatchers.IO) { app.contentResolver.openInputStream(uri)?.use { input -> temp.outputStream().use { input.copyTo(it) } }; temp.renameTo(file) }
            prefs.edit().putString("avatar_path", file.absolutePath).apply()
            AvatarStore.avatarState.value = file.absolutePath
        }
    }
    val picker = remember(launcher) { PickerLauncher(launcher) }
    Scaffold(topBar = {
        TopAppBar(title = { Text("账号") }, navigationIcon = {
            IconButton(onClick = { nav.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
        })
    }, bottomBar = { if (login is LoggedInState) AccountTokenRows(context) }) { padding ->
        SettingsComposable(loginState, avatarState, nicknameState, messageState, picker, context, viewModel, nicknameDialog, deleteDialog)
            .invoke(padding, currentComposer, 0)
    }
    if (nicknameDialog.value == true) {
        var text by remember { mutableStateOf((nicknameState.value as String?) ?: "") }
        AlertDialog(onDismissRequest = { nicknameDialog.value = false },
            title = { Text("昵称") },
            text = { OutlinedTextField(text, { text = it }, singleLine = true) },
            confirmButton = {
                TextButton(onClick = {
                    val nickname = text.trim().ifBlank { null }
                    prefs.edit().putString("nickname", nickname).apply()
                    nicknameState.value = nickname
                    nicknameDialog.value = false
                }) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { nicknameDialog.value = false }) { Text("取消") } })
    }
    if (deleteDialog.value == true) {
        AlertDialog(onDismissRequest = { deleteDialog.value = false },
            title = { Text("注销账号") },
            text = { Text("删除账号并吊销所有会话（不可恢复）") },
            confirmButton = { TextButton(onClick = WechatLoginAction(viewModel, deleteDialog, 1)::invoke) { Text("注销") } },
            dismissButton = { TextButton(onClick = { deleteDialog.value = false }) { Text("取消") } })
    }
}
