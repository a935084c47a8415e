// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class FloatRanges {
    private FloatRanges() {}
}
