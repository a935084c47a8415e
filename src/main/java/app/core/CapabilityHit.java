/*
 * Immutable search-hit record whose equals, hashCode and toString all cover the same three fields,
 * so two hits with equal tag, word and snippet behave as one key in a map or set.
 */
package app.core;

// Value holder for a capability search hit.
public final class CapabilityHit {
    public final String tag;
    public final String word;
    public final String snippet;

    public CapabilityHit(String tag, String word, String snippet) {
        // Only tag and snippet are checked for null here; word is not, so it may be null and
        // equals compares it with objectsEqual.
        AppUtilsKt2.checkParameterNotNull(tag, "tag");
        AppUtilsKt2.checkParameterNotNull(snippet, "snippet");
        this.tag = tag;
        this.word = word;
        this.snippet = snippet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CapabilityHit)) {
            return false;
        }
        CapabilityHit other = (CapabilityHit) obj;
        if (!AppUtilsKt2.objectsEqual(this.tag, other.tag)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.word, other.word)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.snippet, other.snippet)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds tag, then word, then snippet with the 31 multiplier, in the same field order that
        // equals uses.
        int combineStringHash = HashUtils.combineStringHash(this.tag.hashCode() * 31, 31, this.word);
        return this.snippet.hashCode() + combineStringHash;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("CapabilityHit(tag=").append(this.tag).append(", word=").append(this.word).append(", snippet="), this.snippet, ")");
    }
}
