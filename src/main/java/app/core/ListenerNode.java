package app.core;

public final class ListenerNode extends NodeBase implements ResultCallback {
    public ListenerHolder2 listener;

    @Override
    public final void onResult(ChatCallbacks changed) {
        // listener must already be set when a result arrives, because it is not null-checked here.
        listener.handler.invoke(changed);
    }
}
