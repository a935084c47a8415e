/*
 * Abstract class with no members, so subclasses gain only its type.
 */
package app.core;

public abstract class BaseMarker {

}
