package app.core;

/**
 * Has one abstract method, so a lambda can implement it.
 */
public interface SizeProvider {
    SizeResult measureSize(ModifierSet constraints);
}
