/*
 * Implements close by passing Unit to the events object from ActionParser.createChannel, once per
 * close call.
 */
package app.core;

import app.core.Bz1;
import app.core.Cv;
import kotlin.Unit;

public final class ChannelSignal implements Bz1 {
    public final Cv events = ActionParser.createChannel(0, 7, null);

    @Override
    public final void close() {
        Unit unit = Unit.INSTANCE;
        this.events.r(unit);
    }
}
