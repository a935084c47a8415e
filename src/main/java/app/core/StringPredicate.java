/*
 * Single-method check that tells whether a given string is valid.
 */
package app.core;

public interface StringPredicate {
    boolean isValid(String str);
}
