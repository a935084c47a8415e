/*
 * Wraps a single ChatSession in a final field set at construction.
 */
package app.core;

public final class Holder {
    public final ChatSession holder;

    public Holder(ChatSession chatSession) {
        this.holder = chatSession;
    }
}
