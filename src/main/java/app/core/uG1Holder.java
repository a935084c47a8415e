package app.core;

import app.core.uG1;

/**
 * unit() returns uG1.a. The private constructor means no instance is ever made.
 */
final class uG1Holder {
    private uG1Holder() {
    }

    static uG1 unit() {
        return uG1.a;
    }
}
