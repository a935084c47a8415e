/*
 * Runs one small UI action each time it is invoked: the integer kind chosen at construction
 * selects the branch, target is the object acted on and payload is its argument. invoke casts both
 * fields to the types that branch expects, performs a single call or state change and returns
 * Unit. Kinds with no branch here throw IllegalStateException. The three fields are fixed at
 * construction, so one instance repeats the same action on every call.
 */
package app.core

import androidx.compose.runtime.MutableState

import androidx.activity.compose.ManagedActivityResultLauncher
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
import app.core.ProviderHolder as ProviderItem

class ActionHandler2 : () -> Any?, Thunk {
    /**
     * Selects the branch in invoke; this class handles 4, 7, 10, 17, 18, 22, 23 and 27 and throws
     * for any other value.
     */
    @JvmField val kind: Int
    /**
     * Usually the receiver, such as a launcher, a callback, a MediaPlayer or a SettingsStore, but
     * for kind 18 it is the MemoryFileInfo whose name is copied out.
     */
    @JvmField val target: Any?
    @JvmField val payload: Any?

    constructor(target: Any?, kind: Int, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    override fun invoke(): Any? {
        val matches = true
        val none: String? = null
        val unit = Unit
        val receiver = this.target
        val argument = this.payload
        when (kind) {
            4 -> {
                // Kind 4 launches the activity-result launcher with the entry's name as its input.
                val name = (argument as NamedEntry).name
                (receiver as ManagedActivityResultLauncher<Any?, Any?>).launch(name)
                return unit
            }
            7 -> {
                val folderId = (argument as FolderEntity).id
                // Kind 7 wraps the folder's id in ExistingFolder before handing it to the
                // one-argument callback.
                val folder = ExistingFolder(folderId)
                (receiver as UnaryFunction).invoke(folder)
                return unit
            }
            10 -> {
                val state = argument as MutableState<Any?>
                val playing = state.value as Boolean
                val player = receiver as MediaPlayer
                // Kind 10 toggles playback with the state as the source of truth: true pauses the
                // player and stores false, false starts it and stores true. The cast fails if the
                // state holds null.
                if (playing) {
                    player.pause()
                    state.value = false
                } else {
                    player.start()
                    state.value = true
                }
                return unit
            }
            17 -> {
                val info = argument as MemoryFileInfo
                val name = info.name
                val isGlobal = info.isGlobal
                (receiver as (Any?, Any?) -> Any?).invoke(name, isGlobal)
                return unit
            }
            18 -> {
                // Kind 18 swaps the usual roles: the target supplies the name and the payload
                // state receives it.
                val name = (receiver as MemoryFileInfo).name
                (argument as MutableState<Any?>).value = name
                return unit
            }
            22 -> {
                // Adds the hosted provider under the first free default name, then its catalog models.
                val labels = ArrayList<String?>()
                val instances = ((argument as MutableState<Any?>).value as ProviderConfig).instances
                for (existing in instances) {
                    labels.add((existing as ProviderInstance).label)
                }
                // Existing labels collapse into a set, so duplicates count once. A null label
                // never equals a candidate name.
                val used = CollectionUtils.toSet(labels)
                // The random id is created before the name search and is reused below as each
                // model's provider id.
                val id = UUID.randomUUID().toString()
                // The first candidate is the bare name. While it is taken, the next candidate
                // comes from FormatUtils.numbered with the prefix and an index that starts at 2
                // and grows by one per retry.
                var index = 2
                var name = "Nimbus Service"
                while (used.contains(name)) {
                    name = FormatUtils.numbered(index, "Nimbus Service ")
                    index++
                }
                val provider = ProviderInstance(id, name, ProviderKind.privirenCloud, AuthMethod.apiKey, false, null, false, null, false, false, false, null, 32048)
                val store = receiver as SettingsStore
                // The provider is stored before its models, and every model added below carries
                // this provider's id.
                store.addProvider(provider)
                for (model in ProviderCatalog.modelsFor(ProviderFamily.privirenCloud)) {
                    store.addModel(ModelEntry3(provider.id, model, null, false, false, null, null, 124))
                }
                return unit
            }
            23 -> {
                // Kinds 23 and 27 both pass an instance id to the callback; kind 23 first unwraps
                // it from the holder.
                val id = (argument as ProviderItem).instance.id
                (receiver as UnaryFunction).invoke(id)
                return unit
            }
            27 -> {
                val id = (argument as ProviderInstance).id
                (receiver as UnaryFunction).invoke(id)
                return unit
            }
            // The final branch (a ProviderOption's id, a class in no file; no file builds a kind
            // outside 0-28) waits in ActionHandler2Other.kt, as do kinds 2, 6, 9, 20 and 21 and the
            // (Context, MirrorEntry) and (Context, MirrorSelection) constructors.
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
