/*
 * Dispatches one-argument lambdas by classId. Each branch casts its argument to one expected type,
 * so a mismatched argument fails with ClassCastException. A branch then returns a projection of
 * that argument, performs a side effect and returns Unit, or throws. Side effects reach
 * MasterSwitchPrefs, ListenerRegistry and the passed JsonBuilder. The local index is changed only
 * by the listener loop in branch 21.
 */
package app.chat

import app.core.FileEntry
import kotlin.Unit
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import com.priviren.app.data.db.FolderEntity
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElementSerializer
import org.acra.collector.ConfigurationCollector
import org.acra.config.CoreConfigurationBuilder

class FunctionRouter(val classId: Int) : Invokable1 {

    override fun invoke(o: Any?): Any? {
        // Stays 0 in every branch but 21, which is why branch 25 falls back to false.
        var index = 0
        when (classId) {
            0 -> {
                val attempt = o as VisionAttempt
                Log.i("VisionGroup", "[Vision] attempt " + attempt.attempt + "/" + attempt.total + " via " + attempt.route)
                return Unit
            }
            1 -> return (o as ValueWrapper).content
            2 -> {
                o as IgnoredInput
                return Unit
            }
            3 -> {
                val entry = o as KeyedEntry
                return entry.key
            }
            4 -> {
                o as SettingValue
                // Writes through this branch are always refused. Branches 5 and 12 below change
                // the switch directly.
                throw SettingReadOnlyException("Master switch \u2014 toggle via Settings \u2192 Permissions only")
            }
            5 -> {
                val setting = o as SettingValue
                val boolSetting = if (setting is BoolSetting) setting else null
                // Any setting that is not a BoolSetting is rejected before the preference is
                // touched.
                if (boolSetting == null) {
                    val message = "type_mismatch: expected " + "bool"
                    throw SettingTypeException(message)
                }
                val prefs: SharedPreferences = MasterSwitchPrefs.prefs
                // Only the boolean payload is written; the prefs read on the line above is not
                // used further here.
                MasterSwitchPrefs.setEnabled(boolSetting.value)
                return Unit
            }
            6 -> {
                val option = o as LabeledOption
                return option.label
            }
            7 -> { o as ConfigurationCollector.Prefix; return android.util.SparseArray<String>() }
            8 -> {
                // A null node and any node that is not a BranchNode both give null.
                val node = o as TreeNode?
                return if (node is BranchNode) node else null
            }
            9 -> {
                val list = o as List<*>
                val saver = RestoredEntry.SAVER
                // Expects a list laid out as [Int, Float, ...]. A list shorter than two throws
                // IndexOutOfBoundsException, and the whole list is also handed to the extras.
                val intValue = list[0] as Int
                val floatValue = list[1] as Float
                val extras = RestoredEntryExtras(0, list)
                return RestoredEntry(intValue, floatValue, extras)
            }
            10 -> {
                o as LayoutArgs
                val spacing = LayoutDefaults.spacing
                return Unit
            }
            11 -> {
                o as FilterCandidate
                return true
            }
            12 -> {
                // Sets the switch from a raw Boolean without the type check that branch 5 applies.
                MasterSwitchPrefs.setEnabled(o as Boolean)
                return Unit
            }
            // Gives two lowercase hex digits per byte. For example, 10 gives "0a" and -1 gives
            // "ff".
            13 -> return String.format("%02x", o as Byte)
            14 -> { o as CoreConfigurationBuilder; return Unit }
            15 -> {
                val entry = o as FileEntry
                return entry.file.absolutePath
            }
            16 -> {
                val scope = o as ScopeInfo
                // Joins a fixed directory prefix with the scope's name, with no check on that
                // name.
                return "/var/lumen/" + scope.name
            }
            17 -> {
                o as Float
                val flags: Set<*> = FeatureFlags.enabled
                return 0.0f
            }
            18 -> return 300L
            19 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key
                // Only the value is URL-encoded, not the key. For example, "q" to "a b" gives
                // "q=a%20b". A value that is not a String throws at the cast.
                val encoded = Uri.encode(entry.value as String)
                return "$key=$encoded"
            }
            20 -> {
                val named = o as NamedValue
                return named.value
            }
            21 -> {
                // The size is read once under the lock, and listeners run in list order while the
                // lock is held. A listener that throws ends the loop and passes its exception on.
                synchronized(ListenerRegistry.lock) {
                    val listeners = ListenerRegistry.listeners
                    val size = (listeners as Collection<*>).size
                    while (index < size) {
                        ((listeners as List<*>)[index] as Invokable1).invoke(o)
                        index++
                    }
                }
                return Unit
            }
            22 -> {
                val entity = o as FolderEntity
                return entity.id
            }
            23 -> {
                val builder = o as JsonBuilder
                // Turns on indented output and writing of default-valued properties for this Json
                // configuration.
                builder.prettyPrint = true
                builder.encodeDefaults = true
                return Unit
            }
            24 -> {
                val element = o as StackTraceElement
                val className = element.className
                // Builds "class.method:line" from the stack frame, taking the class part from
                // StringTails.afterLast on the class name.
                return StringTails.afterLast('.', className, className) + "." + element.methodName + ":" + element.lineNumber
            }
            25 -> {
                // Timeouts, rate limits and server errors count as retryable.
                val code = o as Int
                // For example, 429 and 503 give true while 404 gives false. Because index is 0
                // here, every other code returns false.
                return if (code == 408 || code == 429 || 500 <= code && code < 600) true else index != 0
            }
            26 -> return String.format("%02x", o as Byte)
            27 -> {
                o as IgnoredResult
                return Unit
            }
            28 -> {
                o as EffectScope
                return DisposeAction(6)
            }
            else -> return JsonElementSerializer.a(o as ClassSerialDescriptorBuilder)
        }
    }
}
