/*
 * Implemented by anything that exposes a ComposableRenderer3 via getSource.
 */
package app.core;

public interface SourceProvider {
    ComposableRenderer3 getSource();
}
