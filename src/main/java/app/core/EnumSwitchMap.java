/*
 * Abstract class with no members; nothing here can be called or instantiated.
 */
package app.core;

public abstract class EnumSwitchMap {
}
