/*
 * A single UnaryFunction whose body is chosen by caseId when invoke runs. Each listed case casts
 * its argument to the type that case expects, then formats, configures or passes it through. Any
 * caseId without a branch falls through to a numeric status test. If the argument has the wrong
 * type for the chosen case, the cast throws ClassCastException.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import android.net.Uri
import com.priviren.app.data.db.FolderEntity
import java.net.URLEncoder
import kotlinx.serialization.json.JsonBuilder
import org.acra.config.CoreConfigurationBuilder
import kotlin.Pair
import kotlinx.coroutines.CoroutineDispatcher

/** One function object for several small bodies; caseId selects the body. */
internal class MultiLambda(@JvmField val `caseId`: Int) : UnaryFunction {
  override fun invoke(p1: Any?): Any? {
        when (`caseId`) {
          1 -> {
            val p = p1 as Pair<*, *>
            // URLEncoder encodes spaces as "+" and a literal "+" as "%2B", so the replace only
            // affects spaces. For example, Pair("q", "a b") gives "q=a%20b".
            return "${p.first as String}=${URLEncoder.encode(p.second as String, "UTF-8").replace("+", "%20")}"
          }
          2 -> {
            val c = p1 as ConnectedConnectorBrief
            val cap = c.capability
            val cnt = c.toolCount
            return if (cap.isBlank()) "${c.displayName}（$cnt 个工具）"
                   else "${c.displayName}（$cap，$cnt 个工具）"
          }
          3 -> { val it = p1 as String; return it }
          4 -> { val it = p1 as JsonBuilder; it.ignoreUnknownKeys = true; return Unit }
          5 -> { val mr = p1 as ConnectorToolDefinition; return "${mr.name}:${mr.schemaHash}" }
          // Gives two lowercase hex digits per byte, so 10 becomes "0a".
          6 -> return "%02x".format(p1 as Byte)
          7 -> return p1 as? CoroutineDispatcher
          9 -> return "%02x".format(p1 as Byte)
          10 -> { val k = p1 as String; return k !in CommandClassifier.titleKeys }
          11 -> return "%02x".format(p1 as Byte)
          12 -> { p1 as McpServer; return Unit }
          13 -> { p1 as Offset; return Unit }
          14 -> return true
          15 -> { val e = p1 as String; return "\"" + e + "\"" }
          16 -> { val b = p1 as Boolean; PrivacyPrefs.setPrivacyMode(b); return Unit }
          17 -> return "%02x".format(p1 as Byte)
          18 -> { val acraConfiguration = p1 as CoreConfigurationBuilder; return Unit }
          19 -> { val d = p1 as FileItem; return d.file.absolutePath }
          21 -> { p1 as Float; return 0.0f }
          22 -> return 300L
          23 -> { val e = p1 as Map.Entry<*, *>; return "" + e.key + "=" + Uri.encode(e.value as String) }
          24 -> { val gt = p1 as GeneratedTool; return gt.name }
          26 -> { val c = p1 as FolderEntity; return c.id }
          27 -> { val acraConfiguration = p1 as JsonBuilder; acraConfiguration.prettyPrint = true; acraConfiguration.encodeDefaults = true; return Unit }
          28 -> { val st = p1 as StackTraceElement; return st.className.substringAfterLast('.') + "." + st.methodName + ":" + st.lineNumber }
        }
        // This is the fallback for every caseId not listed above. It returns true for 408, 429 or
        // any value from 500 to 599, so 503 gives true and 404 gives false.
        val r = p1 as Int
        return r == 408 || r == 429 || r in 500..599
    }
}
