package app.core;

public interface Ap0 extends uE0 {
    /**
     * Takes the scope, one measurable and the constraints as a long.
     */
    Vy0 f(Wy0 scope, Py0 measurable, long constraints);
}
