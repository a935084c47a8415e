/*
 * Holds one ActionSpec together with one Policy in final fields set by the constructor.
 */
package app.core;

public final class ActionPair {
  public final ActionSpec action;
  public final Policy policy;

  public ActionPair(ActionSpec action, Policy policy) {
    this.action = action;
    this.policy = policy;
  }
}
