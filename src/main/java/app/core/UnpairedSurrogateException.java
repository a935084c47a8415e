/*
 * IllegalArgumentException whose message gives the index of an unpaired surrogate and the given
 * size.
 */
package app.core;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int size) {
        super(Strings.concatInts(index, size, "Unpaired surrogate at index ", " of "));
    }
}
