/*
 * Kind 0 refreshes the owner's modifier. Any other kind casts the owner's element to
 * ModifierLocalConsumer and notifies it with the owner.
 */
package app.core

import androidx.compose.ui.modifier.ModifierLocalConsumer

public class ModifierLocalAttach(private val owner: CompatModifierNode, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> owner.updateModifier()
            else -> (owner.element as ModifierLocalConsumer).onModifierLocalsUpdated(owner)
        }
    }
}
