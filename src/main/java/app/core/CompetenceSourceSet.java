/*
 * Immutable value holder for four lists about competence sources. Only learnedSkills can be
 * supplied; equals, hashCode and toString cover all four lists.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class CompetenceSourceSet {
    public final List learnedSkills;

    public final List taskOutcomes;

    public final List predictionErrors;

    public final List guiTransitions;

    static {
        new CompetenceSourceSet(null, 15);
    }

    /**
     * Bit 0 of i selects the default. When it is set, the learnedSkills argument is ignored and
     * EmptyList.INSTANCE is used instead: i = 15 gives 15 & 1 = 1, so the list is empty. When the
     * bit is clear, the argument goes through AppUtilsKt2.checkNotNullParameter.
     */
    public CompetenceSourceSet(ArrayList learnedSkills, int i) {
        List list = learnedSkills;
        EmptyList emptyList = EmptyList.INSTANCE;
        if ((i & 1) != 0) {
            list = emptyList;
        }
        AppUtilsKt2.checkNotNullParameter(list, "learnedSkills");
        this.learnedSkills = list;
        // The other three lists always end up as the one EmptyList.INSTANCE reference, through
        // this chain of assignments.
        this.taskOutcomes = emptyList;
        this.predictionErrors = this.taskOutcomes;
        this.guiTransitions = this.predictionErrors;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompetenceSourceSet)) {
            return false;
        }
        CompetenceSourceSet competenceSourceSet = (CompetenceSourceSet) obj;
        if (!AppUtilsKt2.areEqual(this.learnedSkills, competenceSourceSet.learnedSkills)) {
            return false;
        }
        if (!AppUtilsKt2.areEqual(this.taskOutcomes, competenceSourceSet.taskOutcomes)) {
            return false;
        }
        if (!AppUtilsKt2.areEqual(this.predictionErrors, competenceSourceSet.predictionErrors)) {
            return false;
        }
        if (!AppUtilsKt2.areEqual(this.guiTransitions, competenceSourceSet.guiTransitions)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the four list hashes in field order, passing 31 as the factor at each step.
     */
    public final int hashCode() {
        return this.guiTransitions.hashCode() + FormatUtils.addHash(FormatUtils.addHash(this.learnedSkills.hashCode() * 31, 31, this.taskOutcomes), 31, this.predictionErrors);
    }

    public final String toString() {
        return "CompetenceSourceSet(learnedSkills=" + this.learnedSkills + ", taskOutcomes=" + this.taskOutcomes + ", predictionErrors=" + this.predictionErrors + ", guiTransitions=" + this.guiTransitions + ")";
    }
}
