/*
 * Empty abstract subclass of BuilderUtils that adds no members.
 */
package app.core;

public abstract class FontRequestBase extends BuilderUtils {
}
