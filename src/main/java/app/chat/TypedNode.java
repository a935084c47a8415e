package app.chat;

public final class TypedNode extends LayoutNode implements Describable {
    public NodeOwner owner;

    @Override
    public final String describe() {
        return "a.Ld1";
    }
}
