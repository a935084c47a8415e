package app.core

import app.core.ModelEntry3 as ModelEntry2
import app.core.ProviderConfig as ModelList
import app.core.Card as ProviderItem
import app.core.SessionListViewModel as FoldersViewModel
import app.core.FileCacheStore as ProviderRepository2
import app.core.AddPreset as TemplateItem
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.util.Base64
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.priviren.app.data.db.FolderEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs one of several actions chosen by stage. The meaning of target, context and callback depends
 * on stage, so each branch casts them to the types it expects. A mismatch throws
 * ClassCastException when invoked.
 */
@Suppress("UNCHECKED_CAST")
class ProviderActionTask(
    val target: Any?,
    val context: Any?,
    val callback: Any?,
    val stage: Int,
) : Thunk {


    override fun invoke(): Any? = when (stage) {
        1 -> {
            val pathState = target as MutableState<Any?>
            val removePath = pathState.value as String?
            if (removePath != null) {
                val manager = context as ProviderRepository2
                // GLOBAL.md is never deleted. The entry list is still reloaded and the pending
                // path cleared.
                if (removePath != "GLOBAL.md") File(manager.directory, removePath).delete()
                (callback as MutableState<Any?>).value = manager.loadEntries()
            }
            // Cleared whether or not a deletion happened, so the pending request is consumed once.
            pathState.value = null
            Unit
        }

        3 -> {
            (target as SettingsStore).updateModel(
                (context as ModelEntry2).copy(
                    overrides = ModelOverrides(),
                    isHidden = false,
                ),
            )
            (callback as () -> Any?).invoke()
            Unit
        }

        4 -> {
            val providerId = (context as ProviderHolder).instance.id
            val current = target as List<String>
            // Toggles membership. The minus operator removes only the first occurrence of the id.
            val updated = if (providerId in current) {
                current - providerId
            } else {
                current + providerId
            }
            (callback as MutableState<Any?>).value = updated
            Unit
        }

        5 -> {
            // Throws if the state does not hold a String. Surrounding whitespace is dropped before
            // the callback sees it.
            val normalized = ((callback as MutableState<Any?>).value as String).trim()
            (target as (Any?, Any?) -> Any?).invoke(context as String, normalized)
            Unit
        }

        10 -> {
            (context as MutableState<Any?>).value = null
            (callback as MutableState<Any?>).value = target as ModelEntry2
            Unit
        }
        11 -> {
            val instance = (target as List<ProviderInstance>).firstOrNull {
                it.id == (context as ProviderItem).instanceId
            }
            if (instance != null) {
                (callback as SettingsStore).updateInstance(instance.copy(isEnabled = !instance.isEnabled))
            }
            Unit
        }
        12 -> {
            val instance = (target as List<ProviderInstance>).firstOrNull {
                it.id == (context as ProviderItem).instanceId
            }
            (callback as MutableState<Any?>).value = instance
            Unit
        }
        28 -> {
            val absolutePath = File(context as File, callback as String).absolutePath
            (target as (Any?) -> Any?).invoke(absolutePath)
            Unit
        }
        // The final branch (copies a TableBlock's text, a class in no file; no file builds a stage
        // outside those above) waits in ProviderActionTaskOther.kt, with stages 2, 13, 20, 21 and 22
        // (MirrorCategory, AddPreset.template, FolderItem, LayoutUpdateJob: in no file).
        else -> throw IllegalStateException("stage $stage")
    }
}
