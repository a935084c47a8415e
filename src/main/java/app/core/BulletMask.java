/*
 * Masks text for display by replacing every character with the bullet in mask, so the output has
 * the same length as the input. An identity offset mapping is used because each position maps one
 * to one. Equality and hash depend only on mask.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;

public final class BulletMask implements SizeProvider {
    public final char mask;

    public BulletMask() {
        this.mask = '•';
    }

    @Override  // SizeProvider
    public TransformedText measureSize(AnnotatedString modifierSet) {
        // Example: input "abc" (length 3) becomes "•••".
        AnnotatedString text = new ModifierSet(StringUtils2.repeat(modifierSet.getText().length(), String.valueOf(this.mask)));
        CredentialFactory credentialFactory = OffsetMappings.identity;
        return new TransformedText(text, credentialFactory);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletMask)) {
            return false;
        }
        return this.mask == ((BulletMask) obj).mask;
    }

    public int hashCode() {
        return Character.hashCode(this.mask);
    }
}
