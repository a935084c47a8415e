// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

public final class HashSteps {
    private HashSteps() {}
    public static int hashInt(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
    public static int hashFloat(float v, int acc, int multiplier) { return (acc + Float.hashCode(v)) * multiplier; }
}
