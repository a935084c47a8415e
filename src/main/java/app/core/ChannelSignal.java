package app.core;

import app.core.Bz1;
import app.core.Cv;
import app.core.uG1;

public final class ChannelSignal implements Bz1 {
    public final Cv events = ActionParser.createChannel(0, 7, null);

    @Override
    public final void close() {
        uG1 unit = uG1.a;
        this.events.r(unit);
    }
}
