/*
 * Each instance picks one small transformation by its fixed case index and applies it to the
 * single argument, casting that argument to the type the case expects.
 */
package app.core

import com.priviren.app.data.db.MemoryEntryEntity

import kotlinx.serialization.json.JsonBuilder

import org.acra.config.RetryPolicy

class LambdaDispatcher5(val caseIndex: Int) : UnaryFunction {

    /**
     * A wrong argument type throws ClassCastException, and indices without a branch throw
     * IllegalArgumentException.
     */
    operator override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> { val id = p1 as String
            
        }
        1 -> { val id = p1 as String
            
        }
        2 -> { val id = p1 as String
                // Rclone failures are swallowed, and the branch always returns null.
                runCatching { McpBridge.INSTANCE.rcloneRpc("core/obscure", mapOf("clear" to id)) }
                null
        }
        3 -> { val it = p1 as JsonBuilder
            it.ignoreUnknownKeys = true; it.encodeDefaults = true
        }
        5 -> { val e = p1 as Map.Entry<String, Set<String>>
            val key = e.key
            // Example: key "a" with {"x","y"} gives "a<-x, a<-y".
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
            // A null heading leaves an empty field between pipes.
            buildString { append(m.id).append("|").append(m.kind).append("|").append(m.heading ?: "").append("|").append(m.tag).append("|").append(m.text) }
        }
        10 -> { val id = p1 as String
            id.take(12)
        }
        // Gives two lowercase hex digits, so a negative byte such as -1 prints "ff".
        11 -> { val b = p1 as Byte
            "%02x".format(b)
        }
        14 -> { val sender = p1 as RetryPolicy.FailedSender
            sender.sender.javaClass.name
        }
        15 -> { val sender = p1 as RetryPolicy.FailedSender
            sender.exception.stackTraceToString()
        }
        17 -> { val m = p1 as MatchResult
            // Needs the pattern to have a capture group.
            m.groupValues[1]
        }
        18 -> { val b = p1 as Byte
            "%02x".format(b)
        }
        19 -> { val b = p1 as Byte
            "%02x".format(b)
        }
        20 -> { val id = p1 as String
            "'" + id.replace("'", "'\\''") + "'"
        }
        22 -> p1
        else -> throw IllegalArgumentException("LambdaDispatcher5: kind $caseIndex is in LambdaDispatcher5Other.kt")
    }
}
