/*
 * Holds one ResourceSource reference in a final field set by the constructor.
 */
package app.core;

public final class ResourceHolder {
    public final ResourceSource resource;

    public ResourceHolder(ResourceSource resource) {
        this.resource = resource;
    }
}
