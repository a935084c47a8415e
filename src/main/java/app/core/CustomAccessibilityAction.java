/*
 * Value pairing an accessibility label with its action; equality compares the label by value but
 * the action by reference.
 */
package app.core;

/**
 * A custom accessibility action: a label and the action to run.
 */
public final class CustomAccessibilityAction {
    public final String label;
    public final ArityLambda action;

    public CustomAccessibilityAction(String label, Thunk action) {
        this.label = label;
        // Takes a Thunk but keeps it as an ArityLambda, so a Thunk that is not an ArityLambda
        // fails here with ClassCastException.
        this.action = (ArityLambda) action;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomAccessibilityAction)) {
            return false;
        }
        CustomAccessibilityAction other = (CustomAccessibilityAction) o;
        if (!AppUtilsKt2.objectsEqual(label, other.label)) {
            return false;
        }
        // Two instances with equal labels but different action objects are unequal, even if the
        // actions behave the same.
        return action == other.action;
    }

    @Override
    public final int hashCode() {
        // hashCode needs a non-null label and action; a null in either throws NullPointerException
        // here.
        int i = label.hashCode() * 31;
        return action.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "CustomAccessibilityAction(label=" + label + ", action=" + action + ")";
    }
}
