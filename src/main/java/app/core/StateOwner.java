/*
 * A modifier element that also exposes a ConfigHolder through getScope.
 */
package app.core;

public interface StateOwner extends ModifierElement {
   ConfigHolder getScope();
}
