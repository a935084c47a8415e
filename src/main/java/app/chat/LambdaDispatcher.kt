/*
 * Routes a single-argument call to one of many small behaviours chosen by the constructor index.
 * Each branch casts the argument to the type it needs, so a mismatched argument throws
 * ClassCastException. Branches range from string checks and label extraction to hex formatting,
 * restoring saved offset state from a list, converting bounds, and creating fresh counters or
 * maps. Any other index formats a map entry whose value is a counter.
 */
package app.chat

import com.priviren.app.data.model.LLMModel
import com.priviren.app.data.model.ModelEntry
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import java.net.InetAddress
import java.net.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

// Several small single-argument lambdas share this class; [index] selects which one runs.
class LambdaDispatcher(private val index: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (index) {
    0 -> (p1 as String).trim()
    1 -> (p1 as String).length > 0
    2 -> {
      BooleanSink.accept(p1 as Boolean)
      Unit
    }

    3 -> (p1 as InetAddress).hostAddress ?: "?"
    4 -> (p1 as Proxy).toString()
    5 -> (p1 as ModelEntry).name
    6 -> (p1 as LLMModel).id

    7 -> (p1 as LabeledItem).label
    // Formats the byte as two lowercase hex digits; negative bytes come out unsigned, so -1 gives
    // ff.
    8 -> String.format("%02x", p1 as Byte
        )
    9 -> (p1 as LabeledItem).label
    10 -> (p1 as LabeledItem).label

    11 -> (p1 as LabeledItem).label
    12 -> String.format("%02x", p1 as Byte
        )
    13 -> (p1 as LabeledItem).label
    14 -> (p1 as LabeledItem).label

    15 -> (p1 as LabeledItem).label
    // lineNumber can be negative when the frame has no line information.
    16 -> (p1 as StackTraceElement).run { "$className.$methodName:$lineNumber" }
    17 -> (p1 as LocalValueScope).let { scope ->
        val context = LocalValues.read(scope, LocalContext) as Context
        val metrics = LocalValues.read(scope, UiLocals.metrics) as Metrics
        val config = LocalValues.read(scope, EffectLocals.config) as EffectConfig?
        // No effect is created when no configuration is provided.
        if (config != null) ConfiguredEffect(context, metrics, config.tint, config.padding) else null
    }

    18 -> p1 as Float
    19 -> {
        (p1 as List<*>).run {
            // Element 3 picks the offset rule kind and element 4 its value; kinds 2 and 3 reject
            // negative offsets, and any other kind leaves the rule null.
            val rule: OffsetRule? = when (get(index = 3) as Int) {
                1 -> FreeOffset(
                         get(index = 4) as Float
                           )
                2 -> {
                    val offset = get(
                        index = 4) as Float
                    if (offset.compareTo(0f) < 0) throw IllegalArgumentException("Offset must larger than or equal to 0 " +
                            "dp.")
                    BoundedOffset(offset, 2, 1)
                }
                3 -> {
                    val offset = get(
                        index = 4) as Float
                    if (offset.compareTo(0f) < 0) throw IllegalArgumentException(
                               "Offset must larger than or equal to 0 dp."
                               )
                    BoundedOffset(offset, 3, 0)
                }
                else -> null
            }
            // Elements 0 to 2 are restored as is, whatever rule was chosen.
            SavedOffsetState(get(index = 0) as Int, get(index = 1) as Float, get(index = 2) as Int, rule)
        }
    }

    // A zero flag in element 0 or a null element 1 yields the default empty state instead of
    // restoring.
    20 -> (p1 as List<*>).let { e ->
        if (e[0] as Int
          == 0 || e[1] == null
      ) DefaultStates.empty
        else (Savers.saverOf(SaveFunctions(10), RestoreFunctions(29)).restore as (Any?) -> Any?)
            .invoke(e[1]!!) as RestoredState
    }

    21 -> Unit

    22 -> {
      (p1 as MarkerState).marked = true
      Unit
    }
    23 -> (p1 as IntBounds).let {
        FloatBounds(
            it.left.toFloat(),
              it.top.toFloat(),
              it.right.toFloat(),
              it.bottom.toFloat()
              )
    }

    24 -> (p1 as FloatBounds).let{
        // Math.round rounds half up, so 2.5 becomes 3 and -2.5 becomes -2.
        IntBounds(
            Math.round(it.left),
              Math.round(it.top),
              Math.round(it.right),
              Math.round(it.bottom)
              )
    }

    25 -> String.format("%02x", p1 as Byte
        )
    // Ignores its argument and returns a new zeroed counter on each call.
    26 -> AtomicLong(0L)
    27 -> ConcurrentHashMap<Any, Any>()

    28 -> AtomicLong(0L)
    else -> "${(p1 as Map.Entry<*, *>).key}=${((p1 as Map.Entry<*, *>).value as AtomicLong
        ).get(
            )}"
  }
}
