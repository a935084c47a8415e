/*
 * Immutable value holding the background, hero, items and dock phase objects plus three int timing
 * values. The constructor rejects a null phase object but accepts any int for the timings, so it
 * does not check how the budget and the cap relate to each other or to the gap. Equality, hashing
 * and the string form all cover every one of the seven fields.
 */
package app.core;

public final class AetherMotionSpec {
    public final BackgroundPhase background;
    public final HeroSpec hero;
    public final ItemsPhase items;
    public final AetherDockPhase dock;
    public final int heroToItemsGapMs;
    public final int totalBudgetMs;
    public final int hardCapMs;

    public AetherMotionSpec(BackgroundPhase background, HeroSpec hero, ItemsPhase items, AetherDockPhase dock, int heroToItemsGapMs, int totalBudgetMs, int hardCapMs) {
        // The phase objects are checked for null before any field is assigned, which is what lets
        // hashCode call hashCode on all four without guarding against null.
        StringUtils2.checkParameterNotNull(background, "background");
        StringUtils2.checkParameterNotNull(hero, "hero");
        StringUtils2.checkParameterNotNull(items, "items");
        StringUtils2.checkParameterNotNull(dock, "dock");
        this.background = background;
        this.hero = hero;
        this.items = items;
        this.dock = dock;
        this.heroToItemsGapMs = heroToItemsGapMs;
        this.totalBudgetMs = totalBudgetMs;
        this.hardCapMs = hardCapMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AetherMotionSpec)) {
            return false;
        }
        AetherMotionSpec that = (AetherMotionSpec) other;
        // The checks stop at the first field that differs, so an unequal object returns false
        // without comparing the remaining fields.
        if (!StringUtils2.objectsEqual(this.background, that.background)) {
            return false;
        }
        if (!StringUtils2.objectsEqual(this.hero, that.hero)) {
            return false;
        }
        if (!StringUtils2.objectsEqual(this.items, that.items)) {
            return false;
        }
        if (!StringUtils2.objectsEqual(this.dock, that.dock)) {
            return false;
        }
        if (this.heroToItemsGapMs != that.heroToItemsGapMs) {
            return false;
        }
        if (this.totalBudgetMs != that.totalBudgetMs) {
            return false;
        }
        return this.hardCapMs == that.hardCapMs;
    }

    @Override
    public final int hashCode() {
        // The hash is built one field at a time by adding the next field's hash to the running
        // total times 31. For example, if background hashes to 1 and hero to 2, then h is 31 and
        // h1 is (2 + 31) * 31 = 1023. The last field, hardCapMs, is added without a trailing
        // multiply.
        int h = this.background.hashCode() * 31;
        int h1 = (this.hero.hashCode() + h) * 31;
        int h2 = (this.items.hashCode() + h1) * 31;
        int h3 = (this.dock.hashCode() + h2) * 31;
        int h4 = RuntimeHelpers.combineIntHash(this.heroToItemsGapMs, h3, 31);
        int h5 = RuntimeHelpers.combineIntHash(this.totalBudgetMs, h4, 31);
        return Integer.hashCode(this.hardCapMs) + h5;
    }

    @Override
    public final String toString() {
        return StringUtils.appendIntAndClose(new StringBuilder("AetherMotionSpec(background=").append(this.background).append(", hero=").append(this.hero).append(", items=").append(this.items).append(", dock=").append(this.dock).append(", heroToItemsGapMs=").append(this.heroToItemsGapMs).append(", totalBudgetMs=").append(this.totalBudgetMs).append(", hardCapMs="), this.hardCapMs, ")");
    }
}
