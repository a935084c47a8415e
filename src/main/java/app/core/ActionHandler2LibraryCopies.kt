/*
 * Branches of ActionHandler2 (app/core/ActionHandler2.kt, an R8-merged class of zero-argument lambdas), moved
 * unchanged: kinds 1, 11, 12 and 24 are kotlinx.serialization's own lambdas (EnumSerializer's and ObjectSerializer's
 * lazy descriptors, JsonNamesMap's cached name maps), which call that library's internal members. No file constructs
 * these kinds, and the real kotlinx-serialization serves what they stand for, so this file stays out of the build
 * under "copy of a library class". Kind 0 is Compose foundation's text context menu item click (the item's onClick
 * called with the menu session, under the names CallbackHolder and CallbackEvent), built only by the menu's item list
 * that LambdaDispatch2Other.java holds (kind 16); the real foundation serves it. Kinds not listed in ActionHandler2.invoke now reach its final branch, as any other
 * kind outside its list does.
 */
package app.core

import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.internal.JsonNamesMapKt

// Branches of ActionHandler2.invoke (`when (kind)`; receiver = target, argument = payload).
            1 -> return EnumSerializer.a(receiver as EnumSerializer<*>, argument as String)
            11 -> return JsonNamesMapKt.a(receiver as SerialDescriptor, argument as Json)
            12 -> return JsonNamesMapKt.b(receiver as SerialDescriptor, argument as JsonNamingStrategy)
            24 -> return ObjectSerializer.b(receiver as String, argument as ObjectSerializer<*>)
            0 -> {
                (receiver as CallbackHolder).callback.invoke(argument as CallbackEvent)
                return unit
            }
