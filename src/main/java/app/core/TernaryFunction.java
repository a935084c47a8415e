package app.core;

/** A three-argument composable body (scope, composer, changed bits) under the name MathBlockContent's callers use: TripleFunction. */
public interface TernaryFunction extends TripleFunction {
}
