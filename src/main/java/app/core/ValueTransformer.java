/*
 * Single-method contract: transform receives a TransformContext and a value, and returns the
 * result.
 */
package app.core;

public interface ValueTransformer {
    Object transform(TransformContext transformContext, Object obj);
}
