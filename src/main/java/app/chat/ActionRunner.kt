/*
 * Packs many small callbacks into one Function0 class. Each instance stores two untyped operands
 * and an integer kind, and invoke casts the operands to the types that kind expects before running
 * that branch. Most branches perform a side effect and return Unit: writing a MutableState,
 * calling a lambda, copying to the clipboard or launching work. Kinds 6, 7, 8, 9, 10, 20 and 28
 * instead return the value they build or compute. The secondary constructors fix the kind and
 * argument order for kinds 11, 18 and 19. A kind paired with operands of the wrong types fails
 * with a cast exception when invoked, not when constructed.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.navigation.Navigator
import androidx.compose.foundation.text.selection.Selection
import app.core.AppLog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaPlayer
import com.priviren.app.data.db.FolderEntity
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.a
import kotlinx.serialization.json.internal.b
import app.core.RcloneRemote
import app.core.Observation

// Runs one of several small callbacks; [kind] selects which one and how [first] and [second] are used.
@Suppress("UNCHECKED_CAST")
class ActionRunner(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Function0<Any?> {

    /**
     * Stores the navigator as first and the state as second, the reverse of the parameter order,
     * because kind 11 reads them that way.
     */
    constructor(state: MutableState<Any?>, navigator: Navigator) : this(navigator, 11, state)

    /**
     * Fixes kind 18, which opens AppConfig with the request directly.
     */
    constructor(context: Context, request: RemoteRequest) : this(context, 18, request)

    /**
     * Fixes kind 19, which unwraps the request from the reference before opening AppConfig.
     */
    constructor(context: Context, ref: RemoteRef) : this(context, 19, ref)

    /**
     * Any kind outside 0 to 28 falls to the else branch, which handles the date selection.
     */
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Sends the entry's target first, then sets the state held in second to null.
                ActionDispatcher.dispatch((first as ActionEntry).target)
                (second as MutableState<Any?>).value = null
                Unit
            }
            1 -> {
                // Kinds 1 and 2 differ only in where the id comes from; both wrap it in an IdEvent
                // for the callback in first.
                val id = (second as FolderEntity).id
                (first as (Any?) -> Any?).invoke(IdEvent(id))
                Unit
            }
            2 -> {
                val id = (second as SourceItem).id
                (first as (Any?) -> Any?).invoke(IdEvent(id))
                Unit
            }
            3 -> {
                val list = second as List<Observation>
                // The whole list is serialized as one JSON array string with JsonConfig.json, and
                // the bus receives that text rather than the objects; an empty list still yields
                // an array string.
                val encoded = JsonConfig.json.encodeToString(ListSerializer(Observation.serializer()), list)
                (first as EventBus).send(ClipboardText(encoded))
                Unit
            }
            4 -> {
                val state = second as MutableState<Any?>
                // The state must hold a non-null Boolean that mirrors the player, so each
                // invocation flips it: true pauses and stores false, false starts and stores true.
                val playing = state.value as Boolean
                val player = first as MediaPlayer
                if (playing) {
                    player.pause()
                    state.value = false
                } else {
                    player.start()
                    state.value = true
                }
                Unit
            }
            5 -> {
                // The locale is applied before the state is set to false.
                LocaleSettings.setLocale(first as Locale)
                (second as MutableState<Any?>).value = false
                Unit
            }
            // Kinds 6 and 7 return whatever a and b return, unchanged.
            6 -> a(first as SerialDescriptor, second as Json)
            7 -> b(first as SerialDescriptor, second as JsonNamingStrategy)
            8 -> {
                // Kinds 8 and 9 share one shape: read the current input from the holder, read the
                // presenter's current selection and pair them; the resulting state object is
                // returned, not stored.
                val input = (first as FlowHolder).value as PresenterInput
                val presenter = second as Presenter
                val selection = presenter.model.selection.value as Selection
                PresenterState(presenter, input, SelectionPair(selection, input))
            }
            9 -> {
                val input = (first as FlowHolder).value as SecondaryInput
                val presenter = second as SecondaryPresenter
                val selection = (presenter.model.selection as StateSource).value as Selection
                SecondaryState(presenter, input, SelectionPair(selection, input))
            }
            // Returns a new BoundField built with DefaultLayout.Standard.
            10 -> BoundField(first as FieldSource, DefaultLayout.Standard, second as FieldBinding)
            11 -> {
                // The state is cleared before navigating, and runCatching discards any exception
                // from navigate, so the state ends null even when navigation to the license route
                // fails.
                val navigator = first as Navigator
                (second as MutableState<Any?>).value = null
                runCatching {
                    Statics.navigate(navigator, "license", null)
                }
                Unit
            }
            12 -> {
                // The formatted purchase details go to the clipboard sink under a fixed label.
                val text = PurchaseFormatter.format((first as PurchaseInfo).details)
                (second as ClipboardSink).setText("Orbitline license purchase", text)
                Unit
            }
            // Stores the choice from first into the state in second.
            13 -> {
                (second as MutableState<Any?>).value = first as Choice
                Unit
            }
            14 -> {
                // Looks up the clipboard service by its string name and copies the item's code as
                // plain text labelled code.
                val systemService = (first as Context).getSystemService("clipboard")
                (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("code", (second as ItemValue).code))
                Unit
            }
            15 -> {
                // Passes the entry's name and enabled flag as two separate arguments to the
                // callback in first.
                val entry = second as RemoteEntry
                (first as (Any?, Any?) -> Any?).invoke(entry.name, entry.enabled)
                Unit
            }
            // Unlike kind 15, this writes only the entry's name, and into a state rather than a
            // callback.
            16 -> {
                (second as MutableState<Any?>).value = (first as RemoteEntry).name
                Unit
            }
            17 -> {
                (first as (Any?) -> Any?).invoke(second as AppPrefs)
                Unit
            }
            18 -> {
                AppConfig.open(first as Context, second as RemoteRequest)
                Unit
            }
            19 -> {
                AppConfig.open(first as Context, (second as RemoteRef).request)
                Unit
            }
            20 -> ObjectSerializer.b(first as String, second as ObjectSerializer<*>)
            // Kinds 21 and 22 each pass a single string property to the callback in first.
            21 -> {
                (first as (Any?) -> Any?).invoke((second as NameHolder).name)
                Unit
            }
            22 -> {
                (first as (Any?) -> Any?).invoke((second as TitleHolder).title)
                Unit
            }
            23 -> {
                val viewModel = first as ProviderFormViewModel
                val onDone = second as (Any?) -> Any?
                val form = viewModel.current.value as ProviderForm?
                if (form != null) {
                    // Nothing is saved when no form is current; otherwise SaveCallback receives
                    // onDone, the form and the fixed argument 1.
                    viewModel.save(form.path, SaveCallback(onDone, form, 1))
                }
                Unit
            }
            24 -> {
                // The name comes from Strings.lastPart applied to the form path with '/' and an
                // empty default, and is then passed to select.
                val name = Strings.lastPart('/', (second as ProviderForm).path, "")
                (first as ProviderFormViewModel).select(name)
                Unit
            }
            25 -> {
                val name = (second as RcloneRemote).name
                val viewModel = first as ProviderFormViewModel
                val store = viewModel.store
                // Drops every stored remote with this name, so duplicates go too, and writes the
                // shorter list back before removing the preference key of the same name.
                val kept = store.all().filter { it.name != name }
                store.saveAll(kept)
                (store.prefs.value as SharedPreferences).edit().remove(name).apply()
                AppLog.instance.debug("Rclone", "[Rclone] remote removed: $name")
                // refresh runs last, so it sees both the store and the preferences already
                // updated.
                viewModel.refresh()
                Unit
            }
            26 -> {
                // Walks the occupied slots of the hash set and hands each element to the receiver.
                val set = first as HashSlots
                val elements = set.elements
                val metadata = set.metadata
                // Only metadata words 0 through size-2 are walked; with fewer than two words the
                // loop never runs.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A group is skipped only when every byte has its top bit set and its
                        // bottom bit clear; any other group is scanned byte by byte.
                        if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for each group before lastIndex and 7 at lastIndex: with
                            // i equal to lastIndex, (0).inv() is -1, and -1 ushr 31 is 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte below 128 marks an occupied slot, whose element goes
                                // to remove; shifting by 8 moves on to the next slot.
                                if ((slot and 0xffL) < 128L) {
                                    (second as Removable).remove(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 means the lastIndex group was just scanned, so the
                            // walk ends there.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        // Reached only after a group skipped wholesale, so the walk also ends at
                        // lastIndex in that case.
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                Unit
            }
            27 -> {
                val session = (first as PlaybackHolder).session
                // Captures the current track's position before anything is reset; with no track,
                // the position later falls back to 0.
                val track = session.currentTrack()
                val position = if (track != null) PlaybackPosition(track.position()) else null
                // The track is read again for its index; only when an index exists is the pending
                // id copied to restoredId and a RestoreJob launched with the elapsed time.
                val index = session.currentTrack()?.index()
                val pendingId = session.pendingId
                if (index != null) {
                    session.restoredId.value = pendingId.value
                    val elapsed = session.elapsedTime()
                    Launcher.launch(session.scope, null, null, RestoreJob(session, elapsed, null), 3)
                }
                // These resets come after that copy, so clearing pendingId cannot lose the value
                // restoredId needs.
                session.dragOffset.value = PointOffset(0L)
                pendingId.value = null
                session.position.value = PlaybackPosition(position?.value ?: 0L)
                val sync = session.sync
                // A SyncJob is launched on the sync object's own scope on every call, whether or
                // not a track was present.
                Launcher.launch(sync.scope, null, null, SyncJob(sync, null), 3)
                session.status.value = null
                session.message.value = null
                (second as Function0<Any?>).invoke()
                Unit
            }
            // Returns true only when the string equals the session's pending id; a null pending id
            // never matches.
            28 -> (first as String) == (second as PlaybackSession).pendingId.value
            else -> {
                // selectedMillis may be null, in which case nothing is reported.
                val millis = (first as DateSelection).selectedMillis()
                if (millis != null) {
                    // Moves the UTC calendar day to local midnight of the same date.
                    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    utc.timeInMillis = millis.toLong()
                    val local = Calendar.getInstance()
                    // clear zeroes every field, including milliseconds, which set leaves alone, so
                    // the result is exactly local midnight. For example, a UTC-midnight value
                    // whose UTC date is day D yields local 00:00 on D, even in a zone west of UTC
                    // where that instant is still the previous day.
                    local.clear()
                    local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
                    (second as (Any?) -> Any?).invoke(local.timeInMillis)
                }
                Unit
            }
        }
    }
}
