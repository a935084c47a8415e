// R8-merged helper class: each member calls the library function it stands for.
// The sources read the composition's key hash (currentCompositeKeyHashCode, inlined by R8) as CompositionKeys.*.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

class CompositionKeys private constructor() {
    companion object {
        /** Composer.compositeKeyHashCode. */
        @JvmStatic @OptIn(InternalComposeApi::class)
        fun compositeKeyHash(composer: Composer): Long = composer.compositeKeyHashCode
    }
}
