/*
 * Holds one rule match: line number, rule name, tier, matched text, a behavior note and a fix
 * hint. Only matchedText is null-checked on construction. equals compares all six fields, and
 * toString labels the output "Hit".
 */
package app.core;

public final class SearchHit {
    public final int line;
    public final String ruleName;
    public final Tier tier;
    public final String matchedText;
    public final String behaviorNote;
    public final String fixHint;

    public SearchHit(int line, String ruleName, Tier tier, String matchedText, String behaviorNote, String fixHint) {
        AppUtilsKt2.checkParameterNotNull(matchedText, "matchedText");
        this.line = line;
        this.ruleName = ruleName;
        this.tier = tier;
        this.matchedText = matchedText;
        this.behaviorNote = behaviorNote;
        this.fixHint = fixHint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchHit)) {
            return false;
        }
        SearchHit searchHit = (SearchHit) other;
        // tier is compared with ==, which checks identity, while the string fields go through
        // objectsEqual.
        return this.line == searchHit.line && AppUtilsKt2.objectsEqual(this.ruleName, searchHit.ruleName) && this.tier == searchHit.tier && AppUtilsKt2.objectsEqual(this.matchedText, searchHit.matchedText) && AppUtilsKt2.objectsEqual(this.behaviorNote, searchHit.behaviorNote) && AppUtilsKt2.objectsEqual(this.fixHint, searchHit.fixHint);
    }

    @Override
    public final int hashCode() {
        // Starts from the line's hash times 31, folds in ruleName, adds the tier hash and
        // multiplies by 31. It then folds in matchedText and behaviorNote and adds fixHint's hash
        // last without multiplying, so fixHint must be non-null here.
        int tierHash = (this.tier.hashCode() + BackupUtils.combineStringHash(Integer.hashCode(this.line) * 31, 31, this.ruleName)) * 31;
        return this.fixHint.hashCode() + BackupUtils.combineStringHash(BackupUtils.combineStringHash(tierHash, 31, this.matchedText), 31, this.behaviorNote);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Hit(line=");
        sb.append(this.line);
        sb.append(", ruleName=");
        sb.append(this.ruleName);
        sb.append(", tier=");
        sb.append(this.tier);
        sb.append(", matchedText=");
        sb.append(this.matchedText);
        sb.append(", behaviorNote=");
        sb.append(this.behaviorNote);
        sb.append(", fixHint=");
        return StringBuilders.appendFinal(sb, this.fixHint, ")");
    }
}
