/*
 * Abstract source whose subclasses produce a Resource on demand through provide.
 */
package app.core;

public abstract class ResourceProvider {

    public abstract Resource provide();
}
