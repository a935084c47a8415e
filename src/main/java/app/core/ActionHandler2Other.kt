/*
 * Kinds of ActionHandler2 (app/core/ActionHandler2.kt, an R8-merged class of zero-argument lambdas behind `kind`)
 * that no file constructs (files construct kinds 0, 2, 4, 6, 9, 10, 20, 21, 22 and 23; kind 0, Compose's text context
 * menu click built only by LambdaDispatch2Other.java, is in ActionHandler2LibraryCopies.kt), moved unchanged. They
 * belong to ActionHandler2.invoke (receiver = target, argument = payload) and move back there once what they read
 * exists; each needs classes that no file holds:
 * - 3: PaymentTask, PaymentRequest, PaymentOwner, ViewModelScopes (a payment started from a view model);
 * - 5: LocalKeys, LocalReader, ValueRef;
 * - 13, 14: ListController's and DetailController's shared dependency (SharedDependency, DependencyPair, LazyValue,
 *   ListHost, ListService, DetailHost, DetailService);
 * - 15: ResolverSession, FontFamilyHolder, Registry;
 * - 16: CodeDisplay (a code block copied to the clipboard);
 * - 8: FolderSummary (a folder picked by summary); 19: MirrorCategory (a mirror category picked); 25: SelectableOption; 28: ProviderEntry's id;
 * - 26: a lazy list's visible items read as LazyListState/LazyListItemInfo.
 * - the final branch (else, kinds outside 0-28): ProviderOption (its id goes to the callback).
 * Kind 18 (MemoryFileInfo, built by ScreenBlocks) is back in ActionHandler2.kt.
 * Moved later (player part), built only by excluded files: 2 (ComposableContent2's EnvVarItem as TextReceiver.accept,
 * in no file); 6 (DialogRegistry.close of a GeneratedTool's id, in no file; ComposableContent2); 9 (ChunkSender, Chunk
 * and the @Serializable ActionRecord "a.If0", in no file; SettingsLambda); 20 and 21 with their constructors
 * (Context, MirrorEntry) and (Context, MirrorSelection) (SettingsLambda): MirrorManager (out: MirrorCategory, the
 * mirror list MirrorRegistry, LatencyResult... are in no file); kind 20's MirrorManager.applyMirror(Context,
 * MirrorEntry) has the shape of MirrorManager.selectMirror, and MirrorSelection (.entry) is SettingsLambda's
 * MirrorSpeedResult / MirrorManager's LatencyResult (mirror, latency), in no file.
 * Kinds not listed in ActionHandler2.invoke reach its final branch, as any other kind outside its list does.
 */
package app.core

import androidx.compose.runtime.MutableState

import com.google.crypto.tink.Registry
import androidx.compose.runtime.CompositionLocalMap
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaPlayer
import com.priviren.app.data.db.FolderEntity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import java.util.UUID
import app.core.FileItem as NamedEntry
import app.core.GeneratedTool as DialogEntry
import app.core.ProviderType as AuthMethod
import app.core.PresetChoice as ProviderFamily
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListItemInfo

internal fun ActionHandler2.invokeOther(): Any? {
        val matches = true
        val none: String? = null
        val unit = Unit
        val receiver = this.target
        val argument = this.payload
        when (kind) {
            2 -> {
                val state = receiver as MutableState<Any?>
                val pending = state.value as String?
                if (pending != null) {
                    (argument as TextReceiver).accept(pending)
                }
                // The pending text is delivered at most once, because the state is cleared whether
                // or not it held a value.
                state.value = null
                return unit
            }
            6 -> {
                DialogRegistry.close((receiver as DialogEntry).id)
                (argument as MutableState<Any?>).value = null
                return unit
            }
            9 -> {
                val sender = receiver as ChunkSender
                val observations = argument as List<ActionRecord>
                // The whole list goes out as one JSON array in a single chunk. An empty list still
                // sends "[]".
                val strategy = ListSerializer(ActionRecord.serializer())
                val encoded = JsonConfig2.JSON.encodeToString(strategy, observations)
                val chunk = Chunk(encoded)
                sender.send(chunk)
                return unit
            }
            20 -> {
                MirrorManager.applyMirror(receiver as Context, argument as MirrorEntry)
                return unit
            }
            21 -> {
                val selection = argument as MirrorSelection
                MirrorManager.applyMirror(receiver as Context, selection.entry)
                return unit
            }
            3 -> {
                val id = (argument as PaymentRequest).id
                val paymentOwner = receiver as PaymentOwner
                // The payment task runs in the scope obtained for the owner, carrying only the
                // request id, not the request.
                CoroutineHelpers.launch(ViewModelScopes.scopeOf(paymentOwner), null, null, PaymentTask(paymentOwner, id, null), 3)
                return unit
            }
            5 -> {
                val key = LocalKeys.settings
                val value = LocalReader.read(argument as CompositionLocalMap, key)
                (receiver as ValueRef).value = value
                return unit
            }
            8 -> {
                val folderId = (argument as FolderSummary).id
                val folder = ExistingFolder(folderId)
                (receiver as UnaryFunction).invoke(folder)
                return unit
            }
            13 -> {
                val service = (receiver as LazyValue).value as ListService
                val host = argument as ListHost
                // Kinds 13 and 14 differ here: 13 reads `dependency.value` directly, while 14
                // casts the dependency to DependencyState first.
                val dependency = host.context.dependency.value as SharedDependency
                val pair = DependencyPair(dependency, service)
                return ListController(host, service, pair)
            }
            14 -> {
                val service = (receiver as LazyValue).value as DetailService
                val host = argument as DetailHost
                val dependency = (host.context.dependency as DependencyState).value as SharedDependency
                val pair = DependencyPair(dependency, service)
                return DetailController(host, service, pair)
            }
            15 -> return ResolverSession(receiver as Registry, DefaultResolver.INSTANCE, argument as FontFamilyHolder)
            16 -> {
                // "clipboard" is the Context.CLIPBOARD_SERVICE name. "code" is only the clip
                // label; the copied text is the display's code.
                val systemService = (receiver as Context).getSystemService("clipboard")
                (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("code", (argument as CodeDisplay).code))
                return unit
            }
            19 -> {
                (receiver as UnaryFunction).invoke(argument as MirrorCategory)
                return unit
            }
            25 -> {
                val state = argument as MutableState<Any?>
                val current = state.value as String?
                val key = (receiver as SelectableOption).key
                // Choosing the key that is already selected clears the selection to null. Any
                // other key replaces it.
                state.value = if (current != key) key else none
                return unit
            }
            26 -> {
                // True when some, but not all, of the list's items are among the visible ones.
                val visibleItems = (receiver as LazyListState).layoutInfo.visibleItemsInfo as Collection<*>
                val items = argument as List<*>
                // Visible indexes at or beyond items.size are not counted. Example: 10 items with
                // 4 visible gives true; 10 of 10 visible gives false; an empty list gives false.
                val count = visibleItems.count { (it as LazyListItemInfo).index < items.size }
                val size = items.size
                return if (size <= 0 || count <= 0 || count >= size) false else matches
            }
            28 -> {
                val id = (argument as ProviderEntry).id
                (receiver as UnaryFunction).invoke(id)
                return unit
            }
            else -> {
                val id = (argument as ProviderOption).id
                (receiver as UnaryFunction).invoke(id)
                return unit
            }
        }
        return null
}

// The constructors of kinds 20 and 21 (secondary constructors of ActionHandler2), moved unchanged.
    constructor(target: Context, payload: MirrorEntry) {
        this.kind = 20
        this.target = target
        this.payload = payload
    }

    constructor(target: Context, payload: MirrorSelection) {
        this.kind = 21
        this.target = target
        this.payload = payload
    }

