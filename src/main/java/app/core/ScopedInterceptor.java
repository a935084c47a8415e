/*
 * Combines Interceptor and LayoutMeasurer2 into one type without adding members.
 */
package app.core;

public interface ScopedInterceptor extends Interceptor, LayoutMeasurer2 {
}
