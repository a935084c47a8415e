/*
 * Declares a marker annotation with no members. With no @Retention, Java's default CLASS retention
 * applies.
 */
package app.core;

public @interface TestOnlyMarker {
}
