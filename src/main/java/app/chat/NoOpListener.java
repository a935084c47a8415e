package app.chat;

public final class NoOpListener implements Listener {
    @Override
    public final void onFinish() {
    }
}
