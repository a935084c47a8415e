/*
 * Holds an assessment, a strategy hint and an optional planning fragment. The control outcome is
 * not stored; it is reported as CONTINUE in hashing and in toString, so it never distinguishes two
 * instances.
 */
package app.core;

public final class MetacognitiveControllerOutput {
    public final MetacognitiveAssessment assessment;
    public final StrategyHint strategyHint;
    public final String planningFragment;

    public MetacognitiveControllerOutput(MetacognitiveAssessment metacognitiveAssessment, StrategyHint strategyHint, String str) {
        ControlOutcome controlOutcome = ControlOutcome.CONTINUE;
        this.assessment = metacognitiveAssessment;
        this.strategyHint = strategyHint;
        this.planningFragment = str;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetacognitiveControllerOutput)) {
            return false;
        }
        MetacognitiveControllerOutput metacognitiveControllerOutput = (MetacognitiveControllerOutput) other;
        if (!this.assessment.equals(metacognitiveControllerOutput.assessment)) {
            return false;
        }
        if (this.strategyHint != metacognitiveControllerOutput.strategyHint) {
            return false;
        }
        ControlOutcome controlOutcome = ControlOutcome.CONTINUE;
        // The fragment may be null, as hashCode shows, so it is compared through objectsEqual
        // instead of by calling equals on it.
        return AppUtilsKt2.objectsEqual(this.planningFragment, metacognitiveControllerOutput.planningFragment);
    }

    @Override
    public int hashCode() {
        // The constant CONTINUE hash sits where an outcome field would, giving every instance the
        // same term; a null fragment contributes 0.
        return (this.planningFragment == null ? 0 : this.planningFragment.hashCode()) + ((ControlOutcome.CONTINUE.hashCode() + ((this.strategyHint.hashCode() + (this.assessment.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        // The output shows controlOutcome=CONTINUE between the stored fields, then appends the
        // fragment and the closing parenthesis.
        return StringBuilders.appendWithSuffix(new StringBuilder("MetacognitiveControllerOutput(assessment=").append(this.assessment).append(", strategyHint=").append(this.strategyHint).append(", controlOutcome=").append(ControlOutcome.CONTINUE).append(", planningFragment="), this.planningFragment, ")");
    }
}
