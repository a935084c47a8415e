/*
 * Implements a three-argument function whose invoke casts the stored first and second values and
 * its arguments to the types the selected kind needs, runs that case and returns Unit. Kinds 0 to
 * 4 each handle one case: delegating to IJ0.G, emitting composable content through TC1, handling
 * pointer input on a q30 node, writing a field of an hH0 before calling its g, and setting a
 * typeface span on a Spannable. Any other kind runs a composable Function4 behind Compose skip
 * checks. Arguments of the wrong type for the chosen kind make invoke throw at the first cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.core

import app.core.CF1
import app.core.Ej1
import app.core.IJ0
import app.core.Is1
import app.core.Jc0
import app.core.Lc0
import app.core.NS0
import app.core.Q20
import app.core.RK0
import app.core.Rd0
import kotlin.jvm.functions.Function1
import androidx.compose.runtime.Composer
import app.core.TC1
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import app.core.CoroutineEffects
import app.core.WU
import app.core.We
import app.core.ZC1
import app.core.af
import app.core.bf
import app.core.cK1
import app.core.ch
import app.core.dK1
import app.core.eP0
import app.core.gH0
import app.core.hH0
import app.core.FontWeightValues
import app.core.LambdasAndShapes
import app.core.p30
import app.core.q30
import app.core.uV0
import android.graphics.Typeface
import android.text.Spannable

// Several three-argument callbacks share this class; kind selects which one runs.
class SwitchingFunction(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(obj: Any?, obj1: Any?, obj2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val context = obj2 as WU
                // first, second and the third argument go to IJ0.G unchanged; obj and obj1 are not
                // used.
                IJ0.G(first as Function1<Any?, Any?>, second, context)
                return Unit
            }
            1 -> {
                val scope = obj as ch
                val composer = obj1 as Composer
                // The text of second becomes the first argument, and the content lambda wraps
                // We(owner, scope); the composer is passed both to build that lambda and to the
                // call.
                val owner = first as uV0
                (owner.a_4 as TC1).a_4.c().a((second as TC1).b.toString(), LambdasAndShapes.d0(964932639, We(owner, scope), composer), composer, 48)
                return Unit
            }
            2 -> {
                val down = obj as NS0
                val trigger = obj1 as NS0
                val offset = obj2 as RK0
                val node = first as q30
                // D is reset to 0 on every call, even when x rejects the event and nothing else
                // runs.
                node.D = 0L
                if (node.x.invoke(down) as Boolean) {
                    // Once C is set, later calls skip creating A and launching CoroutineEffects.S until C is
                    // false again.
                    if (!node.C) {
                        if (node.A == null) {
                            node.A = LambdasAndShapes.l(Int.MAX_VALUE, 6, null)
                        }
                        node.C = true
                        CoroutineEffects.S(node.K0(), null, null, p30(node, null), 3)
                    }
                    // dK1.e runs on every accepted event, including the first, after the one-time
                    // setup above.
                    dK1.e(second as cK1, down, 0L)
                    // The delta sent to A comes from trigger.c and offset.a_4, not from down.
                    val delta = RK0.h(trigger.c, offset.a_4)
                    node.A?.r(Q20(delta))
                }
                return Unit
            }
            3 -> {
                val updater = hH0.h
                val continuation = second as gH0
                val owner = continuation.b
                val mutex = first as hH0
                // The field is written through hH0.h before g runs, and both use continuation.b.
                updater.set(mutex, owner)
                mutex.g(continuation.b)
                return Unit
            }
            4 -> {
                val spanStyle = obj as Ej1
                val start = obj1 as Int
                val end = obj2 as Int
                val fontFamily = spanStyle.f
                // Missing style fields fall back to FontWeightValues.e for weight, 0 for style and 65535 for
                // synthesis.
                val fontWeight = spanStyle.c ?: FontWeightValues.e
                val fontStyle = spanStyle.d?.a ?: 0
                val fontSynthesis = spanStyle.e?.a ?: 65535
                val intrinsics = (second as af).b as bf
                val result = (intrinsics.e as Jc0).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                // The span covers start up to end with flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                // so text inserted at either edge does not take the typeface.
                val typeface: Typeface
                // A CF1 result holds its typeface directly in a and leaves p unchanged. Any other
                // result is wrapped with the current p, the wrapper is stored back in p, and the
                // typeface is read from its d.
                if (result !is CF1) {
                    // Mutable results are tracked so later changes can be detected.
                    val holder = Is1(result, intrinsics.p)
                    intrinsics.p = holder
                    typeface = holder.d as Typeface
                } else {
                    typeface = result.a as Typeface
                }
                (first as Spannable).setSpan(Lc0(1, typeface), start, end, 33)
                return Unit
            }
            else -> {
                val receiver = obj as eP0
                val composer = obj1 as Composer
                var changed = obj2 as Int
                // Bits 1 and 2 hold the receiver's change state; when both are zero it is unknown,
                // so composer.changed decides: 4 for changed, 2 for same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(receiver)) 4 else 2
                }
                // The body is skipped only when the masked flags equal 18. For example, changed 0
                // becomes 2 for an unchanged receiver, 2 and 0x13 is 2, so the lambda runs. It
                // receives (2 shl 3) and 0x70 = 16, which moves the receiver's bits into the
                // second parameter's slot.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    (first as Function4<Any?, Any?, Any?, Any?, Any?>).h(second as ZC1, receiver, composer, changed shl 3 and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
