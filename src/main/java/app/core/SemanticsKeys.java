/*
 * Defines two accessibility semantics keys, each with a name, a boolean flag and a merge policy:
 * one uses NO_MERGE and the other KEEP_PARENT.
 */
package app.core;

public abstract class SemanticsKeys {
    public static final AccessibilityKey testTagsAsResourceId = new AccessibilityKey("TestTagsAsResourceId", false, SemanticsMergePolicies.NO_MERGE);
    public static final AccessibilityKey accessibilityClassName;

    static {
        SemanticsMergePolicies keepParent = SemanticsMergePolicies.KEEP_PARENT;
        accessibilityClassName = new AccessibilityKey("AccessibilityClassName", true, keepParent);
    }
}
