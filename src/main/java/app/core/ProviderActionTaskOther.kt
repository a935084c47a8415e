/*
 * Kinds of ProviderActionTask (app/core/ProviderActionTask.kt, an R8-merged class of zero-argument lambdas behind
 * `stage`) that no file constructs, moved unchanged. Each waits for classes no file defines:
 * - 7: StartupDiscovery; 8: OAuthStore (the provider's OAuth sign-in);
 * - 14: startPlayback (a function no file defines); 15, 16: EntriesViewModel, NamedEntry, EntryCallback, RenameEntryJob;
 * - 17, 18: TasksViewModel; 19: FolderJob;
 * - 23-27: SelectableEntry, TextEntry, EntryRow, KeyedValue (list rows' keys and contents);
 * - the final branch (else): TableBlock (copies a table's text to the clipboard and toasts).
 * They belong to ProviderActionTask.invoke (target, context, callback are its fields; there they fall to its final
 * branch) and move back once what they read exists. This file stays out.
 */
package app.core

import app.core.ModelEntry3 as ModelEntry2
import app.core.ProviderConfig as ModelList
import app.core.Card as ProviderItem
import app.core.SessionListViewModel as FoldersViewModel
import app.core.FileCacheStore as ProviderRepository2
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
 * Runs the action chosen by stage on the three untyped fields target, context and callback,
 * casting each to what that stage expects. Every branch yields Unit, so callers use it only for
 * its effects. A field of the wrong type for its stage throws ClassCastException at the cast.
 */
@Suppress("UNCHECKED_CAST")
internal fun ProviderActionTask.invokeOther(): Any? = when (stage) {
        // Starts StartupDiscovery in the scope held in target, with context and callback as its
        // inputs; the branch returns without waiting for that work.
        7 -> {
            (target as CoroutineScope).launch(
                block = StartupDiscovery(context as MigrationSteps, callback as MutableState<Any?>, null),
            )
            Unit
        }
        8 -> {
            (target as OAuthStore?)?.let {
                // Only the token stored under this instance's key is removed, and apply writes the
                // change in the background. A null target skips the removal but still logs and
                // bumps the counter.
                it.prefs().edit().remove("oauth_manual_bearer_token_${it.instanceKey}").apply()
            }
            Logger3.d("ProviderDetail", "Manual bearer token removed for ${(context as ProviderInstance).id}")
            val refreshState = callback as MutableState<Any?>
            // The increment is the signal: readers of this state see a new value, for example 3
            // becomes 4, and react to the change.
            refreshState.value = (refreshState.value as Number).toInt() + 1
            Unit
        }
        14 -> {
            val playingState = target as MutableState<Any?>
            // Playback is requested only while the state reads false.
            if (!(playingState.value as Boolean)) {
                startPlayback(context as MediaPlayer, callback as File, playingState)
            }
            Unit
        }
        15 -> {
            val entry = context as NamedEntry
            val onResult = callback as (Any?) -> Any?
            (target as EntriesViewModel).open(entry.key, EntryCallback(onResult, entry, 0))
            Unit
        }
        16 -> {
            val nameState = context as MutableState<Any?>
            val name = (nameState.value as String).trim()
            val viewModel = target as EntriesViewModel
            val selected = viewModel.selected.value as NamedEntry?
            if (selected != null) {
                val busy = viewModel.busy
                // The rename job starts only with a selected entry, no rename in progress and a
                // non-blank trimmed name. busy is set before the launch, so a repeat call in the
                // meantime skips.
                if (!(busy.value as Boolean) && !name.isBlank()) {
                    busy.value = true
                    viewModel.viewModelScope.launch(block = RenameEntryJob(null, selected, viewModel, name))
                }
            }
            (callback as MutableState<Any?>).value = false
            // Whether or not a job started, the flag in callback goes false and the typed name is
            // cleared.
            nameState.value = ""
            Unit
        }
        17 -> {
            (target as TasksViewModel).clearSelection()
            (context as (Any?) -> Any?).invoke(callback as String)
            Unit
        }
        18 -> {
            val task = context as TaskItem
            val viewModel = target as TasksViewModel
            val taskId = task.id
            // The task job runs on the IO dispatcher in the view model's scope, and the callback
            // state is cleared at once rather than after the job.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = TaskJob(viewModel, taskId, null))
            (callback as MutableState<Any?>).value = null
            Unit
        }
        19 -> {
            val valueState = target as MutableState<Any?>
            val value = valueState.value as String?
            if (value != null) {
                val viewModel = context as FoldersViewModel
                viewModel.viewModelScope.launch(block = FolderJob(viewModel, value, null))
            }
            (callback as MutableState<Any?>).value = false
            valueState.value = null
            Unit
        }
        23 -> {
            val entry = target as SelectableEntry
            // A selected entry goes to the function in context, an unselected one to callback.
            if (entry.isSelected) {
                (context as (Any?) -> Any?).invoke(entry)
            } else {
                (callback as (Any?) -> Any?).invoke(entry)
            }
            Unit
        }
        24 -> {
            (context as MutableState<Any?>).value = true
            (callback as MutableState<Any?>).value = (target as TextEntry).text
            Unit
        }
        25 -> {
            (context as MutableState<Any?>).value = true
            // A missing description shows as an empty string; the flag is raised before the text
            // is set.
            val description = (target as EntryRow).entry.description
            (callback as MutableState<Any?>).value = description ?: ""
            Unit
        }
        26 -> {
            val entry = target as KeyedValue
            (context as MutableState<Any?>).value = entry.content
            (callback as MutableState<Any?>).value = true
            Unit
        }
        // Passes the entry's key and the text in callback to the two-argument function held in
        // target.
        27 -> {
            (target as (Any?, Any?) -> Any?).invoke((context as KeyedValue).key, callback as String)
            Unit
        }
        else -> {
            val text = (target as TableBlock).text
            // An empty table copies nothing and shows no toast. Otherwise the text goes to the
            // clipboard as plain text labelled "table", and callback supplies the toast's message.
            if (text.length > 0) {
                val appContext = context as Context
                val clipboard = appContext.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("table", text))
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(appContext, callback as String, 0).show()
            }
            Unit
        }
}

/*
 * ProviderActionTask's secondary constructors and stages 2, 13, 20, 21 and 22, moved here unchanged from
 * ProviderActionTask.kt (whose stages 11 and 12, the providers list's switch and pick, are in the build). They wait
 * for MirrorCategory and MirrorCategoryJob (2), AddPreset.template (13), FolderItem and SessionListViewModel.toggle/
 * buildPath (20, 21), LayoutUpdateJob and its LayoutOwner3 (22), none in any file.
 */
private class ProviderActionTaskWaitingStages {
    /**
     * Stage 2: the category is stored as callback and the Android context as context, which is
     * where that branch reads them.
     */
    constructor(scope: CoroutineScope, context: Context, category: MirrorCategory) :
        this(scope, context, category, 2)

    /**
     * Stage 22: count goes into callback and store into context, the reverse of this constructor's
     * parameter order, matching the casts in that branch.
     */
    constructor(scope: CoroutineScope, count: Int?, store: LayoutOwner3) :
        this(scope, store, count, 22)

    fun invoke(): Any? = when (stage) {
        2 -> {
            (target as CoroutineScope).launch(
                block = MirrorCategoryJob(context as Context, callback as MirrorCategory, null),
            )
            Unit
        }
        // The flag is lowered before the chosen template is handed to target.
        13 -> {
            (callback as MutableState<Any?>).value = false
            (target as (Any?) -> Any?).invoke((context as TemplateItem).template)
            Unit
        }
        20 -> {
            val item = target as FolderItem
            // isOpen is read before toggle, so the id is recorded only when the folder was open
            // before the toggle.
            val wasOpen = item.isOpen
            val folder: FolderEntity = item.folder
            (context as FoldersViewModel).toggle(folder.id)
            if (wasOpen) {
                (callback as MutableState<Any?>).value = folder.id
            }
            Unit
        }
        21 -> {
            val item = target as FolderItem
            val viewModel = context as FoldersViewModel
            val folder: FolderEntity = item.folder
            // An open folder is toggled before its path is built, and a null path means the
            // callback is not called.
            if (item.isOpen) {
                viewModel.toggle(folder.id)
            }
            val path = viewModel.buildPath(folderId = folder.id)
            if (path != null) {
                (callback as (Any?) -> Any?).invoke(path)
            }
            Unit
        }
        22 -> {
            (target as CoroutineScope).launch(
                block = LayoutUpdateJob(callback as Int?, context as LayoutOwner3, null),
            )
            Unit
        }
    }
}

