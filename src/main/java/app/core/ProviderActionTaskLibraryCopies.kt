/*
 * Branches of ProviderActionTask (app/core/ProviderActionTask.kt, an R8-merged class of zero-argument lambdas),
 * moved unchanged. They are library lambdas under R8's names: kind 0 is Compose foundation's lazy list item
 * provider lambda (rememberLazyListItemProviderLambda: the latest interval content, a NearestRangeKeyIndexMap over
 * the state's nearest range, then LazyListItemProviderImpl), and kind 6 reads only R8-named library classes (GM, Gh1,
 * AndroidIconHolder (R8 merged other members into it), Tb, aN0). No file constructs either kind, and the real libraries serve what they stand for, so this file
 * stays out of the build under "copy of a library class". ProviderActionTask.invoke sends these kinds, like any
 * other kind it does not list, to its final branch.
 */
package app.core

import app.core.GM
import app.core.Gh1
import app.core.L00
import app.core.AndroidIconHolder
import app.core.Tb
import app.core.aN0

// Branches of ProviderActionTask.invoke (`when (stage)`).
        0 -> {
            val config = (target as L00).value as LazyItemsConfig
            val owner = context as LayoutOwner3
            val holder = owner.source.holderState.value as ILayoutHolder
            val entry = MutableStateSaverEntry(holder, config)
            LazyItemsHolder(owner, config, callback as LazyItemBounds, entry)
        }
        6 -> {
            val gateway = context as Gh1
            val anchor = target as Tb?
            if (anchor != null) {
                // Only runs when an anchor is given. gateway.a receives gateway.c(anchor) reduced
                // by gateway.t.
                gateway.a(gateway.c(anchor) - gateway.t)
            }
            val merged: List<Any?> = AndroidIconHolder.k(gateway, null, gateway.t, null)
            val lastId = (merged.lastOrNull() as GM?)?.a_4
            var tail: List<Any?> = (callback as aN0).d(lastId)
            // The first element of tail is replaced, not kept, so the result holds merged.size +
            // tail.size elements.
            if (lastId != null && tail.isNotEmpty()) {
                tail = listOf(GM(null, lastId)) + tail.drop(1)
            }
            merged + tail
        }
