/*
 * Abstract subclass of AbstractListenerBase adding no members.
 */
package app.core;

public abstract class ListenerBase extends AbstractListenerBase {
}
