/*
 * Interface joining Ak1 and LG0 into one type, declaring no members of its own.
 */
package a;

public interface OG0 extends Ak1, LG0 {}
