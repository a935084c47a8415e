package app.core;

public abstract class StateRules {
    public static final RuleSet EMPTY = new RuleSet();

    /**
     * Mode ordinal 0 hides, 1 shows, 2 shows only for an unowned session on a local target; any
     * other ordinal throws.
     */
    public static final boolean shouldShow(ServiceConfig config) {
        int iOrdinal = config.mode.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal == 1) {
                return true;
            }
            if (iOrdinal != 2) {
                throw new BranchException(0);
            }
            return config.session.owner == null && (config.target instanceof LocalTarget);
        }
        return false;
    }
}
