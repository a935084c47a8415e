// Kinds of LambdaDispatcher5 (app/core/LambdaDispatcher5.kt) that no file in the build constructs, moved here
// unchanged (kept out of the build, build/excluded.txt). They wait for:
// 4 TextStats, 12 UiEvent, 13 FilterItem, 16 ExpandState, 21 MapHolder (BundleSavedState), 23-28 and the
// Float kind RestoreRegistry, QuadState, ChineseOverLimit, UniProp, HomeUsersShim, VoiceParamNeg, UniCntFix,
// SandboxIfaceEx, TextAlias. They go back into LambdaDispatcher5's when once these compile.
package app.core

import com.priviren.app.data.db.MemoryEntryEntity

private class LambdaDispatcher5Other(val caseIndex: Int) : UnaryFunction {
    operator override fun invoke(p1: Any?): Any? = when (caseIndex) {
        4 -> { val r = p1 as MemoryEntryEntity
            val topic = r.section ?: "-"
            // Counts code points, so a surrogate pair counts as one char.
            val len = TextStats.codePointsCount(r.text)
            // Newlines become spaces so each entry stays on one line, cut to at most 120 chars.
            val first = r.text.replace("\n", " ").take(120)
            "- id=${r.id} topic=$topic chars=$len revision=${r.revision} text=$first"
        }
        12 -> { val event = p1 as UiEvent
             
        }
        13 -> { val item = p1 as FilterItem
            true
        }
        16 -> { val m = p1 as ExpandState
            m != ExpandState.Hidden
        }
        21 -> { val m = p1 as Map<*, *>
            MapHolder(m)
        }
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
            Pair<Any?, Any?>(d.rawValue, d1.rawValue)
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
