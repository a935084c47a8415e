package app.core;

/**
 * An entry of an assistant message's rendered list: a header, an error, and the other blocks.
 * type names the kind of entry; key identifies it in the list.
 */
public abstract class AssistantResult {
    public AssistantResult() {
    }

    public abstract String getType();

    /** Key of the entry in the message's list; entries without their own key use their type. */
    public String getKey() {
        return getType();
    }

    /** Text of the entry, for the kinds that carry one. */
    public String getMessage() {
        return null;
    }
}
