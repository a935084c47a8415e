/*
 * Resolves alignment from node coordinates and hands type resolution to a settable provider.
 */
package app.core

import androidx.compose.ui.node.NodeCoordinator
class NodeCoordinatesResolver : FontProvider {
    var provider: Thunk? = null

    /**
     * Any value that is neither ResolvedCoordinates nor NodeCoordinator fails the cast and throws.
     */
    override fun captureType(value: Alignment2) =
        (value as? ResolvedCoordinates) ?: ((value as NodeCoordinator).layoutDelegate?.alignment ?: value)

    /**
     * The provider must be assigned before this is called, or the non-null assertion throws.
     */
    override fun resolveType(scope: MeasureScope) = provider!!()
}
