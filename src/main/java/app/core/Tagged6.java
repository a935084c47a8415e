/*
 * Declares no members; implementing it marks a type without adding behavior.
 */
package app.core;

public interface Tagged6 {
}
