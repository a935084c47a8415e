/*
 * Abstract base that stores an identifier string fixed at construction.
 */
package app.core;

public abstract class IdHolder {

    public final String id;

    public IdHolder(String id) {
        this.id = id;
    }
}
