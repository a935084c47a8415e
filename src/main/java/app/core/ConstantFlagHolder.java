/*
 * FlagProvider whose isEnabled always returns false; it only carries the FlagOwner supplied at
 * construction.
 */
package app.core;

public final class ConstantFlagHolder implements FlagProvider {
    public final FlagOwner owner;

    public ConstantFlagHolder(FlagOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final FlagOwner getOwner() {
        return this.owner;
    }
}
