package app.core

import com.priviren.app.data.db.MemoryEntryEntity

import kotlinx.serialization.json.JsonBuilder

import org.acra.config.RetryPolicy

class LambdaDispatcher5(val caseIndex: Int) : UnaryFunction {

    /**
     * caseIndex picks the branch; each branch casts p1 to its own type and throws
     * ClassCastException on a mismatch.
     */
    operator override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> { val id = p1 as String
            
        }
        1 -> { val id = p1 as String
            
        }
        2 -> { val id = p1 as String
                // Any failure is discarded; this branch always yields null.
                runCatching { McpBridge.instance.initRclone("core/obscure", mapOf("clear" to id)) }
                null
        }
        3 -> { val it = p1 as JsonBuilder
            it.ignoreUnknownKeys = true; it.encodeDefaults = true
        }
        4 -> { val r = p1 as MemoryEntryEntity
            val topic = r.section ?: "-"
            // Counts code points, so a surrogate pair counts as one char.
            val len = TextStats.codePointsCount(r.text)
            // Newlines become spaces so each entry stays on one line, cut to at most 120 chars.
            val first = r.text.replace("\n", " ").take(120)
            "- id=${r.id} topic=$topic chars=$len revision=${r.revision} text=$first"
        }
        5 -> { val e = p1 as Map.Entry<String, Set<String>>
            val key = e.key
            // Key a with aliases {b, c} gives "a<-b, a<-c"; an empty set gives an empty string.
            e.value.joinToString(", ") { alias -> key + "<-" + alias }
        }
        6 -> { val s = p1 as SliceMessage
            "[" + s.role + "] " + s.text
        }
        7 -> { val m = p1 as MemorySnapshot
            m.text
        }
        8 -> { val m = p1 as MemorySnapshot
            m.id
        }
        9 -> { val m = p1 as MemorySnapshot
            buildString { append(m.id).append("|").append(m.kind).append("|").append(m.label ?: "").append("|").append(m.count).append("|").append(m.text) }
        }
        10 -> { val id = p1 as String
            id.take(12)
        }
        // Negative bytes still print as two hex digits: -1 gives ff.
        11 -> { val b = p1 as Byte
            "%02x".format(b)
        }
        12 -> { val event = p1 as UiEvent
             
        }
        13 -> { val item = p1 as FilterItem
            true
        }
        14 -> { val sender = p1 as RetryPolicy.FailedSender
            sender.sender.javaClass.name
        }
        15 -> { val sender = p1 as RetryPolicy.FailedSender
            sender.exception.stackTraceToString()
        }
        16 -> { val m = p1 as ExpandState
            m != ExpandState.Hidden
        }
        17 -> { val m = p1 as MatchResult
            m.groupValues[1]
        }
        18 -> { val b = p1 as Byte
            "%02x".format(b)
        }
        19 -> { val b = p1 as Byte
            "%02x".format(b)
        }
        // Shell-style single quoting: it's becomes 'it'\''s'.
        20 -> { val id = p1 as String
            "'" + id.replace("'", "'\\''") + "'"
        }
        21 -> { val m = p1 as Map<*, *>
            MapHolder(m)
        }
        22 -> p1
        23 -> { val m = p1 as List<*>
            // a stored false marks a missing value
            val restore = RestoreRegistry.overLimitRestorer.restore as UnaryFunction
            QuadState(m[0]?.takeIf { it != false }?.let { restore(it) as ChineseOverLimit }, m[1]?.takeIf { it != false }?.let { restore(it) as ChineseOverLimit }, m[2]?.takeIf { it != false }?.let { restore(it) as ChineseOverLimit }, m[3]?.takeIf { it != false }?.let { restore(it) as ChineseOverLimit })
        }
        24 -> { val m = p1 as List<*>
            val restore = RestoreRegistry.listRestorer.restore as UnaryFunction
            // The String sits first in the list but is passed second to the constructor.
            UniProp(m[1]?.takeIf { it != false }?.let { restore(it) as List<*> }, m[0] as String)
        }
        25 -> { val id = p1 as Int
            HomeUsersShim(id)
        }
        26 -> { val m = p1 as List<Float>
            VoiceParamNeg(m[0], m[1])
        }
        27 -> { val m = p1 as List<*>
            val restore = RestoreRegistry.uniCntRestorer.restore
            // Both slots are required; a null element throws NullPointerException.
            val d = m[0]?.let { restore(it) as UniCntFix }!!
            val d1 = m[1]?.let { restore(it) as UniCntFix }!!
            ValuePair(d.rawValue, d1.rawValue)
        }
        28 -> { val id = p1 as Int
            SandboxIfaceEx(id)
        }
        else -> { val s = p1 as Float
            // Every caseIndex outside 0..28 lands here and expects a Float.
            TextAlias(s)
        }
    }
}
