/*
 * Describes an entry by an optional release day, an output cost, a context window and a display
 * name, and is compared and hashed on all four.
 */
package app.core;

public final class Rank {
    public final double outputCostPerMTok;
    public final int contextWindow;
    public final Integer releaseDay;
    public final String displayName;

    /**
     * releaseDay is a boxed Integer and may be null. Only displayName is checked, and hashCode
     * dereferences it.
     */
    public Rank(Integer releaseDay, double outputCostPerMTok, int contextWindow, String displayName) {
        AppUtilsKt2.checkParameterNotNull(displayName, "displayName");
        this.releaseDay = releaseDay;
        this.outputCostPerMTok = outputCostPerMTok;
        this.contextWindow = contextWindow;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rank)) {
            return false;
        }
        Rank rank = (Rank) obj;
        if (!AppUtilsKt2.objectsEqual(this.releaseDay, rank.releaseDay)) {
            return false;
        }
        // Double.compare keeps the cost comparison consistent with Double.hashCode, so NaN equals
        // NaN and 0.0 differs from -0.0.
        if (Double.compare(this.outputCostPerMTok, rank.outputCostPerMTok) != 0) {
            return false;
        }
        if (this.contextWindow != rank.contextWindow) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.displayName, rank.displayName);
    }

    @Override
    public final int hashCode() {
        Integer releaseDay = this.releaseDay;
        // A null releaseDay counts as 0, giving Double.hashCode(cost) × 31 folded with
        // contextWindow, plus the name's hash. equals, hashCode and toString follow constructor
        // order, not field order.
        return this.displayName.hashCode() + Strings.combineIntHash(this.contextWindow, (Double.hashCode(this.outputCostPerMTok) + (releaseDay == null ? 0 : releaseDay.hashCode()) * 31) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Rank(releaseDay=");
        sb.append(this.releaseDay);
        sb.append(", outputCostPerMTok=");
        sb.append(this.outputCostPerMTok);
        sb.append(", contextWindow=");
        sb.append(this.contextWindow);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(")");
        return sb.toString();
    }
}
