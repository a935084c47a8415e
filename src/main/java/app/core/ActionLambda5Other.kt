/*
 * Kinds of ActionLambda5 (app/core/ActionLambda5.kt, one click handler for several small bodies behind `action`)
 * that no file constructs, moved unchanged. They belong to ActionLambda5.invoke (primary...quaternary are its
 * fields) and move back there once what they read exists:
 * - 0, 3, 26, 28: the model-group and prompt API of another ChatRepository (updateModelGroup, config,
 *   setMarkedEntryIds, clearApiKey), ModelGroup.memberEntryIds as a constructor parameter, PromptOption,
 *   PromptStore, PromptSlot, CredentialFactory;
 * - 2: marking model groups through ChatRepository.config / setMarkedGroupIds and ProviderConfig.markedGroupIds,
 *   which this version's SettingsStore and ProviderConfig lack;
 * - 23: assigning a managed model to the default group through ModelGroupActions, in no file (its constructor
 *   (ChatRepository, ManagedModel, MutableState<ProviderConfig>, MutableState<Boolean>) stays in ActionLambda5.kt, unused);
 * - 7: the backup export of another BackupViewModel (exportJob, selectedCategories, reloadDestinations,
 *   recordStore...) and BackupDestinationSelection;
 * - 9, 11, 12, 13: DismissHandle, ConfirmActionJob, PanelController, DismissActionJob and
 *   CoroutineLauncher.checkPermission, in no file;
 * - 15: GenerateJob and GenerationRequest, in no file;
 * - 16: a copy of Compose's InfiniteTransition.TransitionAnimationState.updateValues under R8's names (Dj0, Cj0,
 *   pp1: the animation state, its spec and TargetBasedAnimation), built only by MountUiOther.java; the real
 *   Compose animation library serves it.
 * - the final branch (else): a provider check launched as ProviderCheckJob, in no file.
 * Moved later (the sessions-route session): kinds that no in-build or root-chain file builds and that wait for
 * names in no file:
 * - 1: ChatSelection and its getSelectedText (SelectionMenu, out, passes its ListController, whose getSelectedText
 *   is static);
 * - 20, 21: SettingsStore.deleteById and updateModelGroup (built by ComposeContent2Other and
 *   SegmentedControlContent, out); kinds 22 (create a group) and 27 (the first-run model choice) are back in
 *   ActionLambda5.kt;
 * - 24: ShellAccess, ElevatedAccessJob and ElevatedAccessPrompt (PaneContentOther builds it);
 * - 25: PromptOption and PromptStore (no file builds it).
 */
package app.core

import androidx.activity.compose.ManagedActivityResultLauncher

import app.core.Cj0
import app.core.Dj0
import app.core.pp1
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

/**
 * Branches on `action` and returns nothing. Each branch casts primary, secondary, tertiary and
 * quaternary to the types that branch expects, so a handler whose fields hold other types fails
 * with ClassCastException when it is clicked, not when it is built. Results leave only through
 * state writes, repository calls and launched coroutines.
 */
internal fun ActionLambda5.invokeOther() {
        when (action) {

            // Kind 0 takes the checked entries out of a group, writes the group back, then runs
            // the tertiary callback.
            0 -> {
                val group = primary as ModelGroup
                val checked = (quaternary as MutableState<Set<String>>).value
                // List minus set keeps the group's order and drops every id found in checked. For
                // example, members [a, b, c] minus {b, x} gives [a, c]; x is ignored because it is
                // not a member.
                val updated = group.copy(memberEntryIds = (group.memberEntryIds - checked).toMutableList())
                (secondary as ChatRepository).updateModelGroup(updated)
                (tertiary as Function0<Unit>).invoke()

            }

            // Kind 3 marks every checked entry of the primary list, then runs the tertiary
            // callback once, even when nothing was marked.
            3 -> {
                val entryIds = (primary as ArrayList<ModelEntry3>).map { it.id }
                // The order follows the primary list, not the set, so the marked ids are appended
                // in list order.
                val checked = entryIds.filter { it in (quaternary as MutableState<Set<String>>).value }
                val repo = secondary as ChatRepository
                for (entryId in checked) {
                    // The marked list is read inside the loop, so each write starts from the
                    // configuration current at that moment, not from one snapshot taken before the
                    // loop.
                    val marked = repo.config.value.markedEntryIds.toList()
                    // Ids that are already marked, and ids that appear twice in the primary list,
                    // cause no second write.
                    if (marked.contains(entryId)) {
                        continue
                    }
                    // Appends at the end. With marked [x] and checked [y, z], the first write is
                    // [x, y]; the second is [x, y, z] if the first write has reached config.
                    repo.setMarkedEntryIds(marked + entryId)
                }
                (tertiary as Function0<Unit>).invoke()

            }

            // Kind 7 is one button with two roles: quaternary says whether an export is running,
            // and the branch either stops it or starts one.
            7 -> {
                val backupViewModel = primary as BackupViewModel
                val isExportRunning = (quaternary as MutableState<Boolean>).value
                if (isExportRunning) {
                    // Stopping only cancels the stored job. With no stored job nothing happens,
                    // and the running flag is not changed here.
                    backupViewModel.exportJob?.let {
                        Logger3.d("BackupViewModel", "[Backup] user requested stop")
                        it.cancel(null)
                    }
                } else {
                    // The passphrase in secondary is used only while the tertiary toggle is on;
                    // otherwise the password is null.
                    val password = if ((tertiary as MutableState<Boolean>).value) secondary as String? else null
                    val exportRunning = backupViewModel.running
                    // Starting is checked against the view model's own running flag, so a second
                    // click cannot start a second export.
                    if (!exportRunning.value) {
                        val selectedCategories = backupViewModel.selectedCategories.value
                        if (selectedCategories.isEmpty()) {
                            // An empty category selection stops here with a message and changes
                            // nothing else.
                            backupViewModel.errorMessage.value = "Choose at least one thing to include."
                        } else {
                            // Destinations are reloaded before the check, so the check sees the
                            // current list.
                            backupViewModel.reloadDestinations()
                            // At least one destination must be enabled.
                            val needsDestination = backupViewModel.destinations.value.any { destination -> destination.enabled }
                            if (!needsDestination) {
                                backupViewModel.errorMessage.value = backupViewModel.context().getString(R.string.backup_needs_destination)
                            } else {
                                val encrypt = backupViewModel.encryptEnabled.value
                                // Proceeds when encryption is off, or when a non-empty password
                                // exists; a null password counts as empty. Encrypt on with "" goes
                                // to the message at 456; encrypt off with null proceeds.
                                if (!encrypt || !(password?.isEmpty() ?: true)) {
                                // The running flag is set before the job is launched, which is
                                // what blocks the check at 427 on a second click.
                                exportRunning.value = true
                                backupViewModel.lastExportResult.value = null
                                backupViewModel.progressText.value = "Starting…"
                                backupViewModel.lastExportError.value = null
                                val selectedDestinations = ArrayList<BackupDestinationSelection>()
                                // Holds the record that the export job keeps updating.
                                val currentRecord = ValueHolder2(0)
                                val timestamp = System.currentTimeMillis()
                                // Category names are sorted, so the record does not depend on
                                // selection order: {MEDIA, CHATS} is stored as [CHATS, MEDIA].
                                val categoryIds = selectedCategories.map { it.name }.sorted()
                                // The first record has a fresh random id and RUNNING status and is
                                // created before any export work starts.
                                val initialRecord = BackupRecord(UUID.randomUUID().toString(), "", timestamp, null, ExportStatus.RUNNING, categoryIds, encrypt, 0L, 0, emptyList(), null, emptyList(), emptyList(), null)
                                currentRecord.value = initialRecord
                                backupViewModel.recordStore().add(initialRecord)
                                // The UI list is reloaded from the store right after the add, so
                                // the new record shows while the job is still starting.
                                backupViewModel.records.value = backupViewModel.recordStore().all()
                                // The job gets the same holder the record was placed in, so its
                                // later updates go into that shared holder.
                                val exportJob = CoroutineLauncher.launch(backupViewModel.viewModelScope, null, null, BackupExportJob(backupViewModel, null, currentRecord, password, selectedDestinations, selectedCategories, encrypt), 3)
                                // Kept so that the stop path at 420 can cancel this job.
                                backupViewModel.exportJob = exportJob

                                } else {
                                    backupViewModel.errorMessage.value = "Set a passphrase to encrypt this backup."
                                }
                            }
                        }
                    }
                }

            }

            // Kind 9 dismisses the handle first, then resets three pieces of state: one to null,
            // one to an empty string, one to false.
            9 -> {
                (primary as DismissHandle).dismiss()
                (quaternary as MutableState<String?>).value = null
                (secondary as MutableState<String>).value = ""
                (tertiary as MutableState<Boolean>).value = false

            }

            11 -> {
                (quaternary as MutableState<Boolean>).value = false
                (secondary as MutableState<String?>).value = null
                // Kind 11 hides and clears its state before the launch, so the UI changes even if
                // the job has not run yet.
                CoroutineLauncher.launch(primary as CoroutineScope, null, null, ConfirmActionJob(tertiary as Function4<*, *, *, *, Unit>, null), 3)
            }

            12 -> {
                (primary as PanelController).close()
                (quaternary as MutableState<Boolean>).value = false
                // Kind 12 closes the panel and lowers the flag before the job with tertiary's
                // function is launched.
                CoroutineLauncher.launch(secondary as CoroutineScope, null, null, DismissActionJob(tertiary as Function4<*, *, *, *, Unit>, null), 3)
            }

            13 -> {
                (quaternary as MutableState<Boolean>).value = false
                // The flag is cleared in both paths. A result of 0 runs tertiary at once; any
                // other result asks through the launcher with the camera permission string.
                if (CoroutineLauncher.checkPermission(primary as Context, "android.permission.CAMERA") == 0) {
                    (tertiary as Function0<Unit>).invoke()
                } else {
                    (secondary as ManagedActivityResultLauncher<Any?, Any?>).launch("android.permission.CAMERA")
                }
            }


            15 -> {
                val isGenerating = quaternary as MutableState<Boolean>
                // Kind 15 starts only when the flag is false and sets it before the launch; the
                // job receives the same flag state.
                if (!isGenerating.value) {
                    isGenerating.value = true
                    CoroutineLauncher.launch(primary as CoroutineScope, null, null, GenerateJob(secondary as Context, tertiary as GenerationRequest, isGenerating, null), 3)
                }
            }

            16 -> {
                // Restarts the animation when the initial or target value changes.
                val store = secondary as Dj0
                val width = primary as Number
                val height = tertiary as Number
                // `!=` on Number uses equals, so a boxed Int 1 and a Float 1.0 count as different
                // and cause a rebuild.
                if (width != store.a_4 || height != store.b) {
                    store.a_4 = width
                    store.b = height
                    // The store's fields are written only when one of the two values changed;
                    // otherwise the click changes nothing.
                    store.e = pp1(quaternary as Cj0, store.c, width, height, null)
                    store.o.b.value = true
                    store.f = false
                    store.g = true
                }

            }

            26 -> {
                val newPrompt = primary as PromptOption
                (quaternary as MutableState<PromptOption>).value = newPrompt
                // Kind 26 updates the visible selection, saves it under the slot's key, then sets
                // tertiary to false.
                PromptStore.select((secondary as PromptSlot).key, newPrompt)
                (tertiary as MutableState<Boolean>).value = false

            }

            28 -> {
                val providerInstance = tertiary as ProviderInstance
                val context = primary as Context
                val store = CredentialFactory.forProvider(context, providerInstance)
                // With no credential store for the provider, the clearing is skipped, but the API
                // key and the entered text are still cleared.
                store?.clear()
                (secondary as ChatRepository).clearApiKey(providerInstance.id)
                (quaternary as MutableState<String>).value = ""
                Logger3.d("ProviderDetail", "OAuth signed out for ${providerInstance.id} (tokens + apiKey cleared)")

            }

            // Kind 2 follows the pattern of kind 3, with group ids and the marked-group list in
            // place of entries.
            2 -> {
                val groupIds = (primary as List<ModelGroup>).map { it.id }
                val checked = groupIds.filter { it in (quaternary as MutableState<Set<String>>).value }
                val repo = secondary as ChatRepository
                for (groupId in checked) {
                    val marked = repo.config.value.markedGroupIds.toList()
                    if (marked.contains(groupId)) {
                        continue
                    }
                    repo.setMarkedGroupIds(marked + groupId)
                }
                (tertiary as Function0<Unit>).invoke()

            }

            23 -> {
                val item = primary as ManagedModel
                val repo = secondary as ChatRepository
                // Both reads take the state's current value, so groups and the default group id
                // come from the same configuration at this point.
                val groups = (quaternary as MutableState<ProviderConfig>).value.modelGroups
                val strategy = (quaternary as MutableState<ProviderConfig>).value.defaultPrimaryGroupId
                ModelGroupActions.assignEntry(repo, groups, strategy, item.entry)
                (tertiary as MutableState<Boolean>).value = false

            }
            1 -> {
                val selection = primary as ChatSelection
                val selectedText = selection.getSelectedText()
                // An empty selection copies nothing and shows no toast, but the selection is still
                // cleared at 571.
                if (selectedText.isNotEmpty()) {
                    (secondary as ClipboardManager).setText(AnnotatedString(selectedText))
                    (tertiary as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                    // Text longer than 40 characters is cut to 37 plus an ellipsis: 50 characters
                    // show as 38. Exactly 40 are shown whole.
                    val display = if (selectedText.length > 40) selectedText.take(37) + "…" else selectedText
                    Toast.makeText(quaternary as Context, (quaternary as Context).getString(R.string.selection_copied_toast, display), Toast.LENGTH_SHORT).show()
                }
                selection.clear()
            }
            // Kind 20 deletes by id, lowers the flag, then runs the callback, in that order.
            20 -> {
                val id = primary as String
                (secondary as ChatRepository).deleteById(id)
                (quaternary as MutableState<Boolean>).value = false
                (tertiary as Function0<Unit>).invoke()

            }
            21 -> {
                // The value may be null; the state and the group get the same value, so null
                // clears the group's thinking level.
                val selectedStrategy = tertiary as ProviderInstanceType?
                (quaternary as MutableState<ProviderInstanceType?>).value = selectedStrategy
                (secondary as ChatRepository).updateModelGroup((primary as ModelGroup).copy(defaultThinkingLevel = selectedStrategy))

            }
            24 -> {
                val context = primary as Context
                val onMessage = tertiary as ManagedActivityResultLauncher<Any?, Any?>
                // Below API level R the prompt is always shown. From R on, the job runs only when
                // shell access is available or the device is rooted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (ShellAccess.isAvailable() || RootDetector.isRooted(context)) {
                        CoroutineLauncher.launch(secondary as CoroutineScope, null, null, ElevatedAccessJob(context, quaternary as MutableState<Boolean>, onMessage, null), 3)
                    } else {
                        ElevatedAccessPrompt.show(onMessage, context)
                    }
                } else {
                    ElevatedAccessPrompt.show(onMessage, context)
                }

            }
            25 -> {
                val newPrompt = primary as PromptOption
                (quaternary as MutableState<PromptOption>).value = newPrompt
                // Kind 25 works like kind 26, except that secondary is the key string itself, not
                // a slot.
                PromptStore.select(secondary as String, newPrompt)
                (tertiary as MutableState<Boolean>).value = false

            }
            else -> {
                (quaternary as MutableState<Boolean>).value = true
                // Every action value not listed above lands here. The flag is set true before the
                // provider check job is launched with it.
                CoroutineLauncher.launch(primary as CoroutineScope, null, null, ProviderCheckJob(secondary as ChatRepository, tertiary as ProviderInstance, quaternary as MutableState<Boolean>, null), 3)
            }
        }
}
