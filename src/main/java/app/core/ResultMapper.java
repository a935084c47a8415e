package app.core;

public final class ResultMapper extends NodeBase implements StateTransform {
    public HorizontalAlignment alignment;

    @Override
    public final Object mapState(Cancellable3 cancellable3, Object obj) {
        // Reuses an incoming holder when one is given, otherwise creates one.
        ModifierHolder holder = obj instanceof ModifierHolder ? (ModifierHolder) obj : null;
        if (holder == null) {
            holder = new ModifierHolder();
        }
        // The alignment binding is replaced on every call.
        holder.alignment = new AlignmentBinding(this.alignment);
        return holder;
    }
}
