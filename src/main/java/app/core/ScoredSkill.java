package app.core;

import java.util.Comparator;

/**
 * A skill descriptor with the relevance score SkillMatcher gave it for one query (0 to 2.0).
 */
public final class ScoredSkill {
    /** Highest score first; equal scores keep a stable order by skill id. */
    public static final Comparator<ScoredSkill> RANKING = (first, second) -> {
        int result = Double.compare(second.score, first.score);
        return result != 0 ? result : first.skill.id.compareTo(second.skill.id);
    };

    public final SkillDescriptor skill;
    public final double score;

    public ScoredSkill(SkillDescriptor skill, double score) {
        AppUtilsKt2.checkParameterNotNull(skill, "skill");
        this.skill = skill;
        this.score = score;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScoredSkill)) {
            return false;
        }
        ScoredSkill other = (ScoredSkill) o;
        return skill.equals(other.skill) && Double.compare(score, other.score) == 0;
    }

    @Override
    public int hashCode() {
        return skill.hashCode() * 31 + Double.hashCode(score);
    }

    @Override
    public String toString() {
        return "SkillMatch(skill=" + skill + ", score=" + score + ")";
    }
}
