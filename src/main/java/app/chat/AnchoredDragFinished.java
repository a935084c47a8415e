/*
 * Defines a fixed named event labelled "Anchored drag finished", passing 0 as the second
 * NamedEvent argument.
 */
package app.chat;

public final class AnchoredDragFinished extends NamedEvent {
    public AnchoredDragFinished() {
        super("Anchored drag finished", 0);
    }
}
