package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicSlot {

    public final AtomicReference ref = new AtomicReference<>(null);
    public final JsonCompanion scope = ActionParser.create();
}
