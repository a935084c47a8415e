/*
 * Marker interface that declares no methods; types are tagged simply by implementing it.
 */
package app.core;

public interface Marker5 {
}
