/*
 * Interface that extends BaseProvider without adding any members.
 */
package app.core;

public interface ExtraProvider extends BaseProvider {
}
