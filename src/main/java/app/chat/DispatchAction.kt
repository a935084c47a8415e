/*
 * Packs many different UI callbacks into one no-argument function object, so a single class can
 * stand in for each click or confirm handler. The constructor stores a flag and four untyped
 * slots. invoke() uses the flag to pick one private run method, and that method casts the slots
 * back to the types it expects. Because of this, a slot holding the wrong type only fails with a
 * ClassCastException when the callback fires, not when it is built. The typed constructors fix the
 * flag and map their arguments onto the slots in a different order. Any flag outside 0 to 28 runs
 * the default branch.
 */
package app.chat
import app.core.ChatViewModel
import com.priviren.app.data.model.ModelEntry
import app.core.ModelGroup
import androidx.compose.runtime.MutableState
import app.core.AppLogger

import android.app.Activity
import android.app.LocaleManager
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.LocaleList
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import android.widget.VideoView
import com.priviren.app.R
import com.priviren.app.security.license.LicenseDiagnostics
import com.priviren.app.security.license.LicenseManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.add
import kotlinx.coroutines.cancel
import app.core.CoroutineLauncher
import app.core.ExportStatus
import app.core.BackupViewModel
import app.core.ModelChoice

/**
 * A no-argument UI callback; [flags] selects which action runs on [invoke],
 * and the four slots hold that action's captured values.
 */
@Suppress("UNCHECKED_CAST")
class DispatchAction(
    @JvmField val flags: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    // Only separates this overload from the other constructors.
    marker: Boolean,
) : Function0<Any?> {

    /**
     * Builds flag 11 (run11). Note the argument order: third is the prompt state that gets hidden,
     * first is the condition checked, second is the state set when that condition holds, and
     * fourth is the fallback callback.
     */
    constructor(
        fourth: Function0<Any?>,
        third: MutableState<*>,
        first: MutableState<*>,
        second: MutableState<*>,
    ) : this(11, first, second, third, fourth, false)

    /**
     * Builds flag 18 (run18): first is the slider position, third holds the VideoView, second
     * receives the seek position, and fourth is the flag that is cleared.
     */
    constructor(
        third: MutableState<*>,
        first: PositionState,
        second: MutableState<*>,
        fourth: MutableState<*>,
    ) : this(18, first, second, third, fourth, false)

    /**
     * Builds flag 25 (run25): third is the group-name field, first is the model state, and fourth
     * is the dialog flag that is closed after a successful add.
     */
    constructor(
        second: ModelRepository,
        third: MutableState<*>,
        first: MutableState<*>,
        fourth: MutableState<*>,
    ) : this(25, first, second, third, fourth, false)

    /**
     * Builds flag 23 (run23): first is the id passed to setPending, and fourth runs after the
     * dialog flag in third is cleared.
     */
    constructor(
        second: ModelRepository,
        first: String,
        fourth: Function0<Any?>,
        third: MutableState<*>,
    ) : this(23, first, second, third, fourth, false)

    /**
     * Builds flag 24 (run24): fourth is the provider to assign, first is the group that is copied,
     * and third mirrors the chosen provider.
     */
    constructor(
        fourth: ModelProvider,
        second: ModelRepository,
        first: ModelGroup,
        third: MutableState<*>,
    ) : this(24, first, second, third, fourth, false)

    /**
     * Builds flag 14 (run14): the camera-permission check uses the context in first, and the
     * result decides between the callback in fourth and the requester in second.
     */
    constructor(
        first: Context,
        fourth: Function0<Any?>,
        second: PermissionRequester,
        third: MutableState<*>,
    ) : this(14, first, second, third, fourth, false)

    /**
     * Generic overloads for the other flags. The two below differ only in where third sits: here
     * it must be a MutableState, while the next overload takes it fourth in the list.
     */
    constructor(
        first: Any?,
        third: MutableState<*>,
        second: Any?,
        fourth: Any?,
        flags: Int,
    ) : this(flags, first, second, third, fourth, false)

    /**
     * Here fourth comes before third in the argument list, so swapping these two at a call site
     * silently swaps the slots and only shows up as a cast failure inside invoke.
     */
    constructor(
        first: Any?,
        second: Any?,
        fourth: Any?,
        third: Any?,
        flags: Int,
    ) : this(flags, first, second, third, fourth, false)

    /**
     * Adds the selected ids to the group's model list, saves the copied group, and then runs the
     * completion callback.
     */
    private fun run0() {
        val group = first as ModelGroup
        val selected = (third as MutableState<Set<String>>).value
        // List plus Set appends every selected id after the existing ones; for example, models [a,
        // b] with selection {b, c} gives [a, b, b, c].
        val updated = group.copy(models = (group.models + selected).toMutableList())
        (second as ModelRepository).saveGroup(updated)
        (fourth as Function0<Any?>).invoke()
    }

    private fun run1() {
        val selection = first as SelectionHolder
        val text = SelectionHolder.selectedText(selection)
        // When the selection is empty, the copy, haptic and toast steps are skipped, but the
        // selection is still cleared below.
        if (text.isNotEmpty()) {
            (second as ClipboardWriter).write(ClipboardText(text))
            (fourth as Haptics).perform(0)
            // A 50-character text becomes its first 37 characters plus an ellipsis, 38 characters
            // in total; a text of exactly 40 characters is shown whole.
            val snippet = if (text.length > 40) text.take(37) + "…" else text
            val context = third as Context
            Toast.makeText(context, context.getString(R.string.selection_copied_toast, snippet), Toast.LENGTH_SHORT).show()
        }
        // Runs on both paths, so the selection always ends up cleared.
        selection.clear()
    }

    /**
     * Adds each selected group id from the given list to the repository's group-id list, then runs
     * the completion callback.
     */
    private fun run2() {
        val groups = first as List<ModelGroup>
        val repository = second as ModelRepository
        val selected = third as MutableState<Set<String>>
        val ids = groups.map { it.id }
        // The ids are added in the order of the groups list, not in the order of the selection
        // set.
        val chosen = ids.filter { selected.value.contains(it) }
        for (groupId in chosen) {
            // The state is re-read on each pass so each setGroupIds call builds on the previous
            // one. For example, with state [g1] and chosen [g1, g2], g1 is skipped and the result
            // is [g1, g2].
            val list = repository.state.value.groupIds.toList()
            if (list.contains(groupId)) continue
            repository.setGroupIds(list + groupId)
        }
        (fourth as Function0<Any?>).invoke()
    }

    /**
     * Works the same way as run2, but for model entries and the repository's entryIds.
     */
    private fun run3() {
        val entries = first as ArrayList<ModelEntry>
        val repository = second as ModelRepository
        val selected = third as MutableState<Set<String>>
        val ids = entries.map { it.id }
        val chosen = ids.filter { selected.value.contains(it) }
        for (entryId in chosen) {
            // The list is re-read on each iteration so earlier additions are kept and ids already
            // present are skipped.
            val list = repository.state.value.entryIds.toList()
            if (list.contains(entryId)) continue
            repository.setEntryIds(list + entryId)
        }
        (fourth as Function0<Any?>).invoke()
    }

    /**
     * Opens the file browser at the mount whose id matches the string in third, looked up in the
     * holder's store state.
     */
    private fun run4() {
        val holder = first as ModelGroupHolder
        val mountId = third as String
        val mount = (holder.store.state.value as Iterable<MountInfo>).firstOrNull { it.id == mountId }
        val path = mount?.path
        // An unknown id and a mount without a path both lead to the toast.
        if (path != null) {
            // mount!! cannot throw here, because a non-null path means a mount was found. The
            // location is assigned before navigation is requested.
            FileBrowserState.current = FileLocation(File(path), label = mount!!.label)
            NavigationUtils.navigate(second as AppNavigator, "file_browser", null)
        } else {
            Toast.makeText(fourth as Context, "Mount path unavailable", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Resets all three font-size states to 0 and writes 0 under the three font preference keys in
     * a single apply().
     */
    private fun run5() {
        (second as FontSizeState).set(0)
        (fourth as FontSizeState).set(0)
        (third as FontSizeState).set(0)
        (first as SharedPreferences).edit().putInt("font_chat_input", 0).putInt("font_message", 0).putInt("font_app_base", 0).apply()
    }

    /**
     * Applies the chosen language. It is stored in the state and in the "app_language" preference
     * before the locale is changed.
     */
    private fun run6() {
        val option = first as LanguageOption
        val prefs = second as SharedPreferences
        val language = third as MutableState<String>
        val context = fourth as Context
        // The language tag is taken from the option's label.
        val code = option.label
        language.value = code
        prefs.edit().putString("app_language", code).apply()
        // On Android 13 and later, the per-app locale is set through LocaleManager, and an empty
        // code sets an empty locale list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val mgr = context.getSystemService(LocaleManager::class.java)
            mgr?.applicationLocales =
                if (code.isEmpty()) LocaleList.getEmptyLocaleList()
                else LocaleList.forLanguageTags(code)
        } else {
            // On older versions the only step here is recreating the activity, and only if the
            // context is an Activity; any other context just keeps the saved preference.
            val activity = context as? Activity
            activity?.recreate()
        }
    }

    /**
     * Toggles a backup. If third reports a run in progress, the stored job is cancelled; otherwise
     * the input is validated and an export is started.
     */
    private fun run7() {
        val viewModel = first as BackupViewModel
        val running = (third as MutableState<Boolean>).value
        if (running) {
            val job = viewModel.job
            if (job != null) {
                AppLogger.d("BackupViewModel", "[Backup] user requested stop")
                job.cancel(null)
            }
        } else {
            // The passphrase in second is used only when the toggle in fourth is on; otherwise
            // null is passed along.
            val passphrase = if ((fourth as MutableState<Boolean>).value) second as String? else null
            val runningState = viewModel.running
            // viewModel.running is checked again, so a second start request is ignored while an
            // export is already marked running.
            if (!runningState.value) {
                val selection = viewModel.selection.value
                val error = viewModel.error
                // Validation runs in order: an empty selection, then no destination, then
                // encryption without a passphrase. Each case sets an error and stops.
                if (selection.isEmpty()) {
                    error.updateState(null, "Choose at least one thing to include.")
                } else {
                    // The logs are cleared before the destination check, so they are gone even
                    // when that check fails.
                    viewModel.clearLogs()
                    if (viewModel.options.value.none { it.flag }) {
                        error.setState(viewModel.context().getString(R.string.backup_needs_destination))
                    } else {
                        val encrypt = viewModel.encrypt.value
                        // Only a null or empty passphrase is rejected; a passphrase of only spaces
                        // passes.
                        if (encrypt && passphrase.isNullOrEmpty()) {
                            error.updateState(null, "Set a passphrase to encrypt this backup.")
                            return
                        }
                        // The running state, progress, status and stage are reset before any
                        // record is saved or the job is launched.
                        runningState.updateState(null, true)
                        viewModel.progress.setState(null)
                        viewModel.status.updateState(null, "Starting…")
                        viewModel.stage.setState(null)
                        // These objects are created here and handed to BackupExportJob, so the job
                        // and this setup share the same record holder and list.
                        val documentCap = ArrayList<Any?>()
                        val configHolder = BackupHolder(0)
                        val createdAtMs = System.currentTimeMillis()
                        val status = ExportStatus.RUNNING
                        // The labels are sorted, so a selection labelled Media then Chats is
                        // stored as [Chats, Media].
                        val targetLabels = selection.map { it.label }.sorted()
                        // The new record gets a random UUID, the creation time and the RUNNING
                        // status, with zeroed counts and empty lists.
                        configHolder.value = BackupConfig(
                            UUID.randomUUID().toString(),
                            "",
                            createdAtMs,
                            null,
                            status,
                            targetLabels,
                            encrypt,
                            0L,
                            0,
                            emptyList(),
                            null,
                            emptyList(),
                            emptyList(),
                            null,
                        )
                        // The record is saved and the history reloaded before the job launches, so
                        // the list already shows the new run.
                        viewModel.repository().save(configHolder.value as BackupConfig)
                        val history = viewModel.repository().list()
                        viewModel.result.updateState(null, history)
                        // The job is kept on the view model so a later call, made while the run is
                        // in progress, can cancel it.
                        viewModel.job = CoroutineLauncher.launch(
                            ScopeProvider.scopeOf(viewModel),
                            null,
                            null,
                            BackupExportJob(viewModel, null, configHolder, passphrase, documentCap, selection, encrypt),
                            3,
                        )
                    }
                }
            }
        }
    }

    /**
     * Copies the text in second to the clipboard, marks it as copied, and launches
     * ObserveChangesJob with the copied state.
     */
    private fun run8() {
        (first as ClipboardWriter).write(ClipboardText(second as String))
        val copied = third as MutableState<Boolean>
        copied.value = true
        CoroutineLauncher.launch(fourth as CoroutineScope, null, null, ObserveChangesJob(copied, null), 3)
    }

    /**
     * Forwards a playback event to the chat view model, then clears the pending event and hides
     * the event menu.
     */
    private fun run9() {
        val event = first as PlaybackEvent
        val viewModel = second as ChatViewModel
        // Event types other than these three call nothing, but the pending event is still cleared
        // and the menu still hidden.
        when (event) {
            is PlaybackStart -> viewModel.onPlaybackStart(event.value)
            is PlaybackSeek -> viewModel.onPlaybackSeek(event.value, event.position)
            is PlaybackStop -> viewModel.onPlaybackStop(event.value)
        }
        (third as MutableState<Any?>).value = null
        VideoPlayerState.setEventMenuShown(fourth as MutableState<Boolean>, false)
    }

    /**
     * Releases the player first, then clears the player state and text, and hides the player.
     */
    private fun run10() {
        (first as PlayerRelease).release()
        (third as MutableState<Any?>).value = null
        (second as MutableState<String>).value = ""
        VideoPlayerState.setPlayerShown(fourth as MutableState<Boolean>, false)
    }

    /**
     * Always hides the prompt; the choice between setting second and calling fourth depends only
     * on first.
     */
    private fun run11() {
        VideoPlayerState.setPromptShown(third as MutableState<Boolean>, false)
        if ((first as MutableState<Boolean>).value) (second as MutableState<Boolean>).value = true
        else (fourth as Function0<Any?>).invoke()
    }

    /**
     * Clears the flag and the held value before launching FabPressSequence in the scope from
     * first.
     */
    private fun run12() {
        (third as MutableState<Boolean>).value = false
        (second as MutableState<Any?>).value = null
        CoroutineLauncher.launch(first as CoroutineScope, null, null, FabPressSequence(fourth as ActionHost, null), 3)
    }

    /**
     * Resumes the stream first, then clears the flag and launches ClearJob with the host from
     * fourth.
     */
    private fun run13() {
        (first as ChatViewModel).resumeStream()
        (third as MutableState<Boolean>).value = false
        CoroutineLauncher.launch(second as CoroutineScope, null, null, ClearJob(fourth as ActionHost, null), 3)
    }

    /**
     * Closes the dialog before checking, so it is hidden whichever branch runs.
     */
    private fun run14() {
        (third as MutableState<Boolean>).value = false
        // A result of 0 is PackageManager.PERMISSION_GRANTED; in that case the callback runs
        // directly instead of asking for permission.
        if (PermissionChecks.checkSelfPermission(first as Context, "android.permission.CAMERA") == 0) {
            (fourth as Function0<Any?>).invoke()
        } else {
            (second as PermissionRequester).request("android.permission.CAMERA")
        }
    }

    /**
     * Zips the listed log files and saves them, either through the supplied saver or, when it is
     * null, straight into Downloads.
     */
    private fun run15() {
        val saver = first as FileSaver?
        val activity = second as Activity
        val files = third as List<*>
        val onDone = fourth as Function0<Any?>
        if (saver != null) {
            try {
                val zip = CrashFreqDetector.zipLogs(activity, files)
                // A null zip is reported as "no files", and the completion step runs at once.
                if (zip == null) {
                    Toast.makeText(activity, activity.getString(R.string.crash_freq_zip_failed, "no files"), Toast.LENGTH_LONG).show()
                    CrashFreqDetector.notifyDone(onDone, null)
                } else {
                    // On success the completion is handed to the saver's callback, so notifyDone
                    // here runs only on the failure paths.
                    saver.invoke(zip, DispatchCallback(onDone, 7))
                }
            } catch (e: Throwable) {
                Log.w("CrashFreqDetector", "save (picker) failed: " + e.message)
                Toast.makeText(activity, activity.getString(R.string.crash_freq_save_failed, e.message ?: ""), Toast.LENGTH_LONG).show()
                CrashFreqDetector.notifyDone(onDone, null)
            }
            // Returns so the picker path never falls through to the direct Downloads save.
            return
        }
        try {
            val zip = CrashFreqDetector.zipLogs(activity, files)
            if (zip == null) {
                Toast.makeText(activity, activity.getString(R.string.crash_freq_zip_failed, "no files"), Toast.LENGTH_LONG).show()
                // This return is inside the try, so the finally block still calls notifyDone.
                return
            }
            val savedPath: String
            // On Android 10 and later the zip is inserted into the MediaStore Downloads collection
            // instead of being written to a path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = activity.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, zip.name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/zip")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val uri =
                    resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                        ?: throw IllegalStateException("MediaStore insert returned null")
                // use closes the stream on every path; a null stream throws and is reported by the
                // catch below.
                resolver.openOutputStream(uri).use { out ->
                    if (out == null) throw IllegalArgumentException("MediaStore openOutputStream returned null")
                    FileInputStream(zip).use { it.copyTo(out, 8192) }
                }
                // This is a display string built from the relative path, not a file-system path.
                savedPath = "Downloads/" + zip.name
            } else {
                // Before Android 10 the file goes straight into the public Downloads folder. The
                // result of mkdirs is ignored, so a failure surfaces when the FileOutputStream is
                // opened.
                val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                downloads.mkdirs()
                val dst = File(downloads, zip.name)
                FileInputStream(zip).use { input -> FileOutputStream(dst).use { input.copyTo(it, 8192) } }
                savedPath = dst.absolutePath
            }
            Toast.makeText(activity, activity.getString(R.string.crash_freq_save_success, savedPath), Toast.LENGTH_LONG).show()
        } catch (e: Throwable) {
            Log.w("CrashFreqDetector", "save failed: " + e.message)
            Toast.makeText(activity, activity.getString(R.string.crash_freq_save_failed, e.message ?: ""), Toast.LENGTH_LONG).show()
        } finally {
            CrashFreqDetector.notifyDone(onDone, null)
        }
    }

    /**
     * Starts the purchase flow only when the busy flag is off, which blocks repeated taps while a
     * flow is running.
     */
    private fun run16() {
        val busy = third as MutableState<Boolean>
        if (!busy.value) {
            // The flag is set before launching, and this method never clears it; PurchaseFlow
            // receives it.
            busy.value = true
            CoroutineLauncher.launch(first as CoroutineScope, null, null, PurchaseFlow(second as Context, fourth as PurchaseHost, busy, null), 3)
        }
    }

    /**
     * Records a new requested size and queues a load, but only when the width or height differs
     * from the last request.
     */
    private fun run17() {
        val width = first as Number
        val zoom = second as ZoomState
        val height = fourth as Number
        // The Numbers are compared with equals, so repeating the same size leaves the current
        // request and loading state untouched.
        if (width != zoom.requestedWidth || height != zoom.requestedHeight) {
            zoom.requestedWidth = width
            zoom.requestedHeight = height
            // The pending job is stored first; then loading is shown, the loaded flag is cleared
            // and the request is marked.
            zoom.pendingRequest = ZoomJob(third as ZoomSource, zoom.host, width, height, null)
            zoom.loadState.loading.value = true
            zoom.loaded = false
            zoom.requested = true
        }
    }

    /**
     * Seeks the video to the slider position and records that position, then clears the flag in
     * fourth.
     */
    private fun run18() {
        val videoView = (third as MutableState<VideoView?>).value
        // The float position is rounded to whole milliseconds; for example, 2499.6 becomes 2500.
        val ms = (first as PositionState).get().roundToInt()
        // Without a VideoView there is no seek and no recorded position, but the flag in fourth is
        // still cleared.
        if (videoView != null) {
            try {
                videoView.seekTo(ms)
            } catch (e: Throwable) {
                // A failed seek is ignored; the position is still recorded.
            }
            (second as MutableState<Int>).value = ms
        }
        (fourth as MutableState<Boolean>).value = false
    }

    /**
     * Seeks the player back to 0 and pauses it, then resets the playing flag, the slider and the
     * time label to match.
     */
    private fun run19() {
        val player = first as MediaPlayer
        player.seekTo(0)
        player.pause()
        (third as MutableState<Boolean>).value = false
        (second as PositionState).set(0f)
        (fourth as MutableState<String>).value = "0:00"
    }

    /**
     * Passes the slots to SpeechInput.toggle in context, third, second, fourth order.
     */
    private fun run20() {
        SpeechInput.toggle(first as Context, third as MutableState<*>, second as MutableState<*>, fourth as MutableState<*>)
    }

    /**
     * Opens a purchase URL, adding the trimmed token as an fp query parameter when one is present.
     */
    private fun run21() {
        var url = first as String
        // A null or blank token becomes empty, so no parameter is added.
        val token = (second as String?)?.trim() ?: ""
        if (token.length != 0) {
            // For example, base/buy with token abc becomes base/buy?fp=abc, while base/buy?a=1
            // becomes base/buy?a=1&fp=abc.
            url = url + (if (url.contains("?")) "&" else "?") + "fp=" + token
        }
        val context = fourth as Context
        // A URL that UrlPolicy rejects is never opened, and its Unavailable result shows no
        // message.
        val result = if (!UrlPolicy.isSafe(url)) {
            PurchaseResult.Unavailable
        } else {
            try {
                // Only ActivityNotFoundException is mapped to Failed; any other exception from
                // startActivity propagates out of invoke.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                PurchaseResult.Ok
            } catch (e: ActivityNotFoundException) {
                PurchaseResult.Failed
            }
        }
        when (result) {
            PurchaseResult.Ok, PurchaseResult.Unavailable -> {}
            // Only a missing handling activity writes the unavailable message into the state in
            // third.
            PurchaseResult.Failed -> (third as MutableState<String>).value = context.getString(R.string.license_purchase_unavailable)
        }
    }

    /**
     * Closes the dialog, builds license diagnostics, exports them to a file, and puts a result
     * message in fourth.
     */
    private fun run22() {
        (third as MutableState<Boolean>).value = false
        val manager = second as LicenseManager?
        val diagnostics =
            runCatching {
                manager?.buildDiagnostics(
                    "1.13.4",
                    Build.VERSION.RELEASE ?: "",
                    Build.MANUFACTURER + " " + Build.MODEL,
                )
            }.getOrNull()
        val context = first as Context
        val message = if (diagnostics == null) {
            context.getString(R.string.license_diagnostics_failed)
        } else {
            // The file lives under the app's private files directory.
            val file = File(context.filesDir, "aether-license/diagnostics.json")
            // export returns a Result, and only its success flag chooses between the two messages.
            val result = LicenseDiagnostics.export(file, diagnostics)
            if (result.isSuccess) {
                context.getString(R.string.license_diagnostics_done)
            } else {
                context.getString(R.string.license_diagnostics_failed)
            }
        }
        (fourth as MutableState<String>).value = message
    }

    /**
     * Stores the pending id in the repository, closes the dialog, then runs the callback.
     */
    private fun run23() {
        (second as ModelRepository).setPending(first as String)
        (third as MutableState<Boolean>).value = false
        (fourth as Function0<Any?>).invoke()
    }

    /**
     * Shows the chosen provider in the state first, then saves a copy of the group with only the
     * provider changed.
     */
    private fun run24() {
        val provider = fourth as ModelProvider
        (third as MutableState<ModelProvider>).value = provider
        val group = (first as ModelGroup).copy(provider = provider)
        (second as ModelRepository).saveGroup(group)
    }

    /**
     * Creates a group from the typed name, selects it in the case checked below, and resets the
     * dialog.
     */
    private fun run25() {
        val name = third as MutableState<String>
        // A blank name does nothing, so the field and the dialog stay as they are.
        if (!name.value.isBlank()) {
            val group = ModelGroup(name = name.value.trim())
            val repository = second as ModelRepository
            repository.add(group)
            val modelState = first as MutableState<ModelState>
            // The group is selected automatically only when the state read from first, after add,
            // holds exactly one group and no selection.
            if (modelState.value.groups.size == 1 && modelState.value.selected == null) {
                repository.setSelectedGroup(group.id)
            }
            // The name is cleared and the dialog closed only after a successful add.
            name.value = ""
            (fourth as MutableState<Boolean>).value = false
        }
    }

    /**
     * Requests storage access. Which path runs depends on the Android version and the current
     * grant state.
     */
    private fun run26() {
        val context = first as Context
        val requester = fourth as PermissionRequester
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later, if either check passes, StorageGrantJob runs in the scope
            // from second; otherwise the permission screen is opened.
            if (AllFilesAccess.isGranted() || StorageAccessState.check(context)) {
                CoroutineLauncher.launch(
                    second as CoroutineScope,
                    null,
                    null,
                    StorageGrantJob(context, third as MutableState<Boolean>, requester, null),
                    3,
                )
            } else {
                StorageChecker.openStoragePermission(requester, context)
            }
        } else {
            // Before Android 11 the permission screen is always opened through the requester.
            StorageChecker.openStoragePermission(requester, context)
        }
    }

    /**
     * Shows the choice, applies it to the model id given as a String, then closes the menu.
     */
    private fun run27() {
        val choice = first as ModelChoice
        (third as MutableState<ModelChoice>).value = choice
        ModelSelector.select(second as String, choice)
        (fourth as MutableState<Boolean>).value = false
    }

    /**
     * Same as run27, except the id comes from a ModelRef.
     */
    private fun run28() {
        val choice = first as ModelChoice
        (third as MutableState<ModelChoice>).value = choice
        ModelSelector.select((second as ModelRef).id, choice)
        (fourth as MutableState<Boolean>).value = false
    }

    /**
     * Runs for every flag not matched in invoke. It adds the default models as a new group and
     * then calls the callback.
     */
    private fun runDefault() {
        val defaults = first as DefaultModelList
        // An empty default list creates no group, but the callback in fourth still runs.
        if (!defaults.isEmpty()) {
            val group = ModelGroup(name = "Default Models")
            group.models.addAll(defaults)
            val repository = second as ModelRepository
            repository.add(group)
            // The new group is selected only when nothing is selected yet.
            if ((third as MutableState<ModelState>).value.selected == null) {
                repository.setSelectedGroup(group.id)
            }
        }
        (fourth as Function0<Any?>).invoke()
    }

    /**
     * Each flag from 0 to 28 maps to its own run method; any other value, including a negative
     * one, goes to runDefault.
     */
    override fun invoke(): Any {
        when (flags) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            3 -> run3()
            4 -> run4()
            5 -> run5()
            6 -> run6()
            7 -> run7()
            8 -> run8()
            9 -> run9()
            10 -> run10()
            11 -> run11()
            12 -> run12()
            13 -> run13()
            14 -> run14()
            15 -> run15()
            16 -> run16()
            17 -> run17()
            18 -> run18()
            19 -> run19()
            20 -> run20()
            21 -> run21()
            22 -> run22()
            23 -> run23()
            24 -> run24()
            25 -> run25()
            26 -> run26()
            27 -> run27()
            28 -> run28()
            else -> runDefault()
        }
        // The value is always Unit, whatever branch ran.
        return Unit
    }
}
