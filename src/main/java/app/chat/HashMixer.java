// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

public final class HashMixer {
    private HashMixer() {}
    public static int mixInt(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
}
