/*
 * Immutable set of tool-loop limits. The only constructor takes no arguments and always sets the
 * same values, so every instance equals every other.
 */
package app.core;

public final class ToolLoopConfig {
    /**
     * Fixed limits: a history of 30, a warning threshold of 10, an unknown-tool threshold of 10, a
     * critical threshold of 20 and a global circuit-breaker threshold of 30.
     */
    public ToolLoopConfig() {
        this.historySize = 30;
        this.warningThreshold = 10;
        this.unknownToolThreshold = 10;
        this.criticalThreshold = 20;
        this.globalCircuitBreakerThreshold = 30;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolLoopConfig)) {
            return false;
        }
        ToolLoopConfig toolLoopConfig = (ToolLoopConfig) other;
        if (this.historySize != toolLoopConfig.historySize) {
            return false;
        }
        if (this.warningThreshold != toolLoopConfig.warningThreshold) {
            return false;
        }
        if (this.unknownToolThreshold != toolLoopConfig.unknownToolThreshold) {
            return false;
        }
        if (this.criticalThreshold != toolLoopConfig.criticalThreshold) {
            return false;
        }
        return this.globalCircuitBreakerThreshold == toolLoopConfig.globalCircuitBreakerThreshold;
    }

    @Override
    public int hashCode() {
        // The fields are folded in declaration order with a factor of 31 at each step, matching
        // the five-field comparison in equals.
        return Integer.hashCode(this.globalCircuitBreakerThreshold) + Strings.combineIntHash(this.criticalThreshold, Strings.combineIntHash(this.unknownToolThreshold, Strings.combineIntHash(this.warningThreshold, Integer.hashCode(this.historySize) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        // The tail helper appends the last field and the closing parenthesis.
        return ComposerUtils.appendTail(new StringBuilder("ToolLoopConfig(historySize=").append(this.historySize).append(", warningThreshold=").append(this.warningThreshold).append(", unknownToolThreshold=").append(this.unknownToolThreshold).append(", criticalThreshold=").append(this.criticalThreshold).append(", globalCircuitBreakerThreshold="), this.globalCircuitBreakerThreshold, ")");
    }

    public final int historySize;
    public final int warningThreshold;
    public final int unknownToolThreshold;
    public final int criticalThreshold;
    public final int globalCircuitBreakerThreshold;
}
