package app.core;

import kotlin.Unit;

/**
 * unit() returns uG1.a. The private constructor means no instance is ever made.
 */
final class uG1Holder {
    private uG1Holder() {
    }

    static Unit unit() {
        return Unit.INSTANCE;
    }
}
