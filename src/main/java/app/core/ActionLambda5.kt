/*
 * Builds one Function0 that runs one of several UI callbacks, picked by an integer action code.
 * Its inputs come from four untyped slots, primary through quaternary, captured when it is built.
 * Each branch casts those slots to the types it expects, so the builder must put the right objects
 * in the right slots for the chosen code, or invoke fails with a ClassCastException. Depending on
 * the code, a branch writes Compose state holders or SharedPreferences, navigates, shows Toasts,
 * launches a coroutine or writes files. The secondary constructors reorder their arguments into
 * slot order, and several of them fix the action code.
 */
package app.core

import android.app.Activity
import android.app.LocaleManager
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.Build
import android.os.Environment
import android.os.LocaleList
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import android.widget.VideoView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import com.priviren.app.R
import com.priviren.app.security.license.LicenseDiagnostics
import com.priviren.app.security.license.LicenseManager
import java.io.File
import java.util.ArrayList
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.core.SettingsStore as ChatRepository
import com.priviren.app.data.model.ThinkingLevel as ProviderInstanceType
import app.core.ComposeUpdater as Routes
import androidx.navigation.NavController
import app.core.LanguageOption as LangOption

/** Shared click handler; [action] selects which of the captured-state actions runs. */
class ActionLambda5(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?,
    @JvmField val action: Int,
) : Function0<Unit> {
    /**
     * Runs on the caller's thread and picks a branch by action; any code with no branch throws
     * IllegalStateException naming the code.
     */
    override fun invoke() {
        when (action) {
            // Action 4 looks up the entry whose id equals quaternary in the ToolState and opens
            // the file browser at that entry's path.
            4 -> {
                val state = primary as ToolState
                val instanceId = quaternary as String
                val match = state.entries.value.find { it.id == instanceId }
                val mountPath = match?.path
                if (mountPath != null) {
                    // match cannot be null here because mountPath was read from it; sessionFiles
                    // is assigned before navigate, so it is already set when the route is entered.
                    AnimationFactory.sessionFiles = FileBrowserConfig(File(mountPath), null, match!!.name, null, null, null, null, 122)
                    Routes.navigate(secondary as NavController, "file_browser", null)
                } else {
                    // Reached when no entry has the id or the entry has a null path.
                    Toast.makeText(tertiary as Context, "Mount path unavailable", Toast.LENGTH_SHORT).show()
                }

            }
            5 -> {
                // Action 5 stores the chosen language code in the state holder and under
                // "app_language", then applies it.
                val code = (primary as LangOption).code
                val context = tertiary as Context
                (quaternary as MutableState<String>).value = code
                (secondary as SharedPreferences).edit().putString("app_language", code).apply()
                // On API 33 and above, LocaleManager applies the locale, and an empty code sets
                // the empty list, which resets the app locale to the system default; below that,
                // only an Activity context is recreated, and any other context gets no visible
                // change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.getSystemService(LocaleManager::class.java)?.applicationLocales =
                        if (code.isEmpty()) LocaleList.getEmptyLocaleList() else LocaleList.forLanguageTags(code)
                } else {
                    (context as? Activity)?.recreate()
                }

            }
            // Action 6 resets all three font sizes to -2, both in the state holders and under the
            // three preference keys, so the UI and the stored values agree.
            6 -> {
                (secondary as MutableIntState).intValue = -2
                (tertiary as MutableIntState).intValue = -2
                (quaternary as MutableIntState).intValue = -2
                (primary as SharedPreferences).edit().putInt("font_chat_input", -2).putInt("font_message", -2).putInt("font_app_base", -2).apply()

            }
            // Action 8 copies the command to the clipboard, raises the flag in quaternary, then
            // hands that same flag to ShortDelayResetTask inside the given scope.
            8 -> {
                val command = secondary as String
                (primary as ClipboardManager).setText(AnnotatedString(command))
                (quaternary as MutableState<Boolean>).value = true
                (tertiary as CoroutineScope).launch { ShortDelayResetTask(quaternary as MutableState<Boolean>).run() }
            }
            // Action 10 always clears quaternary first; if primary is true it raises secondary,
            // otherwise it runs the tertiary callback.
            10 -> {
                (quaternary as MutableState<Boolean>).value = false
                if ((primary as MutableState<Boolean>).value) {
                    (secondary as MutableState<Boolean>).value = true
                } else {
                    (tertiary as Function0<Unit>).invoke()
                }

            }
            // Action 17 seeks the video to the slider value rounded to the nearest integer, so
            // 1234.6f gives 1235, which VideoView.seekTo reads as milliseconds.
            17 -> {
                val vv = (quaternary as MutableState<VideoView?>).value
                val targetPos = (primary as MutableFloatState).floatValue.roundToInt()
                if (vv != null) {
                    // runCatching swallows a failing seek, and the position state is still
                    // updated; with no VideoView the position is left alone, but the flag in
                    // tertiary is cleared either way.
                    runCatching { vv.seekTo(targetPos) }
                    (secondary as MutableState<Int>).value = targetPos
                }
                (tertiary as MutableState<Boolean>).value = false

            }
            // Action 18 rewinds and pauses the player, then resets the playing flag, the progress
            // fraction and the time label to match.
            18 -> {
                (primary as MediaPlayer).apply {
                    seekTo(0)
                    pause()
                }
                (quaternary as MutableState<Boolean>).value = false
                (secondary as MutableFloatState).floatValue = 0f
                (tertiary as MutableState<String>).value = "0:00"

            }
            // Action 19 hides the dialog flag, builds license diagnostics and writes a result
            // message into tertiary.
            19 -> {
                (quaternary as MutableState<Boolean>).value = false
                val mgr = secondary as LicenseManager?
                val context = primary as Context
                // Manufacturer "X" and model "Y" give "X Y".
                val model = Build.MANUFACTURER + " " + Build.MODEL
                // A null manager, or an exception from buildDiagnostics, both end as a null json
                // and so the failure message.
                val result = mgr?.let {
                    runCatching { it.buildDiagnostics("1.15.6", Build.VERSION.RELEASE ?: "", model) }
                }
                val json = result?.getOrNull()
                (tertiary as MutableState<String>).value =
                    if (json == null) {
                        context.getString(R.string.license_diagnostics_failed)
                    } else {
                        // The export target sits under the app's private files directory; a failed
                        // export also shows the failure message.
                        val saved = LicenseDiagnostics.export(File(context.filesDir, "aether-license/diagnostics.json"), json)
                        if (saved.isSuccess) context.getString(R.string.license_diagnostics_done) else context.getString(R.string.license_diagnostics_failed)
                    }

            }
            // Action 22 adds a model group named after the trimmed text; a blank name does
            // nothing, and the dialog stays open.
            22 -> {
                val nameState = quaternary as MutableState<String>
                if (!nameState.value.isBlank()) {
                    val named = ModelGroup(name = nameState.value.trim())
                    (secondary as ChatRepository).addModelGroup(named)
                    val prevConfig = primary as MutableState<ProviderConfig>
                    // The new group becomes the default primary group only when the config held in
                    // primary shows exactly one group and no default is set.
                    if (prevConfig.value.modelGroups.size == 1 && prevConfig.value.defaultPrimaryGroupId == null) {
                        (secondary as ChatRepository).setDefaultPrimaryGroupId(named.id)
                    }
                    // The name field is cleared and the dialog closed only after a group was
                    // added.
                    nameState.value = ""
                    (tertiary as MutableState<Boolean>).value = false
                }

            }
            // Action 27 puts every given entry id into one new group named "Default Models"; an
            // empty collection creates nothing.
            27 -> {
                val entryIds = primary as Collection<String>
                if (entryIds.isNotEmpty()) {
                    val newGroup = ModelGroup(name = "Default Models")
                    newGroup.memberEntryIds.addAll(entryIds)
                    val repo = secondary as ChatRepository
                    repo.addModelGroup(newGroup)
                    val configState = quaternary as MutableState<ProviderConfig>
                    // An existing default primary group is kept; the new group becomes the default
                    // only when none is set.
                    if (configState.value.defaultPrimaryGroupId == null) {
                        repo.setDefaultPrimaryGroupId(newGroup.id)
                    }
                }
                (tertiary as Function0<Unit>).invoke()

            }
            // Action 14 zips the crash reports and saves the zip, either through the given saver
            // or straight into Downloads.
            14 -> {
                val saver = primary as CreateDocumentSaver?
                val context: Context = secondary as Activity
                val files = quaternary as List<File>
                val onDone = tertiary as Function0<Unit>
                if (saver != null) {
                    try {
                        val zip = CrashFreqDetector.zipReports(context, files)
                        // With no zip, the user sees a Toast and onDone still runs through finish
                        // before returning.
                        if (zip == null) {
                            Toast.makeText(context, context.getString(R.string.crash_freq_zip_failed, "no files"), Toast.LENGTH_LONG).show()
                            CrashFreqDetector.finish(onDone, null)
                            return
                        }
                        // finish runs from the saver's completion callback, so onDone waits until
                        // the saver reports back.
                        saver.invoke(zip) {
                            CrashFreqDetector.finish(onDone, null)
                        }
                    } catch (t: Throwable) {
                        Log.w("CrashFreqDetector", "save (picker) failed: ${t.message}")
                        // A null exception message is shown as an empty string.
                        Toast.makeText(context, context.getString(R.string.crash_freq_save_failed, t.message ?: ""), Toast.LENGTH_LONG).show()
                        CrashFreqDetector.finish(onDone, null)
                    }
                } else {
                    try {
                        val zip = CrashFreqDetector.zipReports(context, files)
                        if (zip == null) {
                            Toast.makeText(context, context.getString(R.string.crash_freq_zip_failed, "no files"), Toast.LENGTH_LONG).show()
                            // This return still runs the finally block, so finish is called
                            // exactly once on this path too.
                            return
                        }
                        val savedPath: String
                        // API 29 and above insert into MediaStore Downloads with a relative path;
                        // older versions write to the public Downloads directory by file path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val resolver = context.getContentResolver()
                            val values = ContentValues().apply {
                                put("_display_name", zip.name)
                                put("mime_type", "application/zip")
                                put("relative_path", Environment.DIRECTORY_DOWNLOADS)
                            }
                            // A null uri throws IllegalStateException, which the catch below turns
                            // into the failure Toast.
                            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: error("MediaStore insert returned null")
                            // A null stream is rejected inside use, and the same catch reports it.
                            resolver.openOutputStream(uri).use { out ->
                                if (out == null) {
                                    throw IllegalArgumentException("MediaStore openOutputStream returned null")
                                }
                                zip.inputStream().use { input -> input.copyTo(out) }
                            }
                            // The reported path is relative, since MediaStore does not hand back a
                            // file path here.
                            savedPath = "Downloads/${zip.name}"
                        } else {
                            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            downloads.mkdirs()
                            val target = File(downloads, zip.name)
                            zip.inputStream().use { input -> target.outputStream().use { out -> input.copyTo(out) } }
                            savedPath = target.absolutePath
                        }
                        Toast.makeText(context, context.getString(R.string.crash_freq_save_success, savedPath), Toast.LENGTH_LONG).show()
                    } catch (t: Throwable) {
                        Log.w("CrashFreqDetector", "save failed: ${t.message}")
                        Toast.makeText(context, context.getString(R.string.crash_freq_save_failed, t.message ?: ""), Toast.LENGTH_LONG).show()
                    } finally {
                        CrashFreqDetector.finish(onDone, null)
                    }
                }
            }
            // The final branch (a provider check through ProviderCheckJob, in no file; no file builds an
            // action number outside those listed) waits in ActionLambda5Other.kt, as do actions 1, 20, 21,
            // 24 and 25 (built by no file in the build or on the root chain; they wait for classes or
            // members in no file).
            else -> throw IllegalStateException("action $action")
        }
    }

    /**
     * Takes quaternary before tertiary and passes them on in slot order.
     */
    constructor(action: Int, primary: Any?, secondary: Any?, quaternary: Any?, tertiary: Any?, flag: Boolean) : this(primary, secondary, tertiary, quaternary, action)

    /**
     * Fixes the action to 10; the slots feed the flag, flag, flag or callback branch.
     */
    constructor(tertiary: Function0<Unit>, quaternary: MutableState<Boolean>, primary: MutableState<Boolean>, secondary: MutableState<Boolean>) : this(primary, secondary, tertiary, quaternary, 10)

    /**
     * Fixes the action to 17, the video seek branch.
     */
    constructor(quaternary: MutableState<VideoView?>, primary: MutableFloatState, secondary: MutableState<Int>, tertiary: MutableState<Boolean>) : this(primary, secondary, tertiary, quaternary, 17)

    constructor(secondary: ChatRepository, primary: ManagedModel, quaternary: MutableState<ProviderConfig>, tertiary: MutableState<Boolean>) : this(primary, secondary, tertiary, quaternary, 23)

    /**
     * Fixes the action to 22, the add-named-group branch.
     */
    constructor(secondary: ChatRepository, quaternary: MutableState<String>, primary: MutableState<ProviderConfig>, tertiary: MutableState<Boolean>) : this(primary, secondary, tertiary, quaternary, 22)

    constructor(secondary: ChatRepository, primary: String, tertiary: Function0<Unit>, quaternary: MutableState<Boolean>) : this(primary, secondary, tertiary, quaternary, 20)

    constructor(tertiary: ProviderInstanceType?, secondary: ChatRepository, primary: ModelGroup, quaternary: MutableState<ProviderInstanceType?>) : this(primary, secondary, tertiary, quaternary, 21)

    /**
     * The context goes into primary; tertiary and secondary arrive swapped and are put back into
     * slot order.
     */
    constructor(context: Context, tertiary: Any?, secondary: Any?, quaternary: MutableState<*>, action: Int) : this(context as Any?, secondary, tertiary, quaternary as Any?, action)

    /**
     * Takes quaternary second in its parameter list and passes it on in slot order.
     */
    constructor(primary: Any?, quaternary: MutableState<*>, secondary: Any?, tertiary: Any?, action: Int) : this(primary, secondary, tertiary, quaternary, action)
}
