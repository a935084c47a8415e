/*
 * Pairs an AnnotatedString with a replacement text, a flag saying which of the two is shown, and
 * an optional TextLayoutCache. original is fixed, while substitution, the flag and the cache are
 * mutable public fields. equals and hashCode change whenever any of them is reassigned, so an
 * instance must not be mutated while it serves as a hash key.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutCache;

import androidx.compose.ui.text.AnnotatedString;

public final class TextSubstitutionValue {
    public final AnnotatedString original;
    public AnnotatedString substitution;
    public boolean isShowingSubstitution;
    public TextLayoutCache layoutCache;

    public TextSubstitutionValue(AnnotatedString original, AnnotatedString substitution) {
        this.original = original;
        this.substitution = substitution;
        // A new value starts by showing the original, with no cached layout.
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextSubstitutionValue)) {
            return false;
        }
        TextSubstitutionValue that = (TextSubstitutionValue) other;
        if (!Checks.areEqual(this.original, that.original)) {
            return false;
        }
        if (!Checks.areEqual(this.substitution, that.substitution)) {
            return false;
        }
        if (this.isShowingSubstitution != that.isShowingSubstitution) {
            return false;
        }
        if (!Checks.areEqual(this.layoutCache, that.layoutCache)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int originalHash = this.original.hashCode() * 31;
        // The original and substitution hashes are combined with factor 31, then the flag is
        // folded in through SharedHelpers.hashBoolean, and finally the cache hash is added, or 0
        // when there is no cache.
        int partial = SharedHelpers.hashBoolean((this.substitution.hashCode() + originalHash) * 31, 31, this.isShowingSubstitution);
        TextLayoutCache cache = this.layoutCache;
        return partial + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original=" + this.original + ", substitution=" + this.substitution + ", isShowingSubstitution=" + this.isShowingSubstitution + ", layoutCache=" + this.layoutCache + ")";
    }
}
