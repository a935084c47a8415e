/*
 * Mutable holder for three ints, assigned in constructor order to first, second and third.
 */
package app.core;

public final class IndexTriple {
    public int first;
    public int second;
    public int third;

    public IndexTriple(int i, int j, int k) {
        this.first = i;
        this.second = j;
        this.third = k;
    }
}
