/*
 * Immutable editor state: a text, a packed selection range and an optional composition range. Both
 * ranges go through constrain with the text's length whenever a value is built. copy uses a bit
 * mask to choose which fields come from the existing value. withText swaps in plain text and keeps
 * the old ranges, which the constructor passes through constrain again. equals and hashCode use
 * all three fields.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.TextRange;

public final class TextFieldValue {
    public static final MultiAdapter Saver;
    public final AnnotatedString text;
    public final long selection;
    public final TextRange composition;

    static {
        MultiFunctionDispatcher dispatcher = new MultiFunctionDispatcher(8);
        SaverFactory factory = new SaverFactory(4);
        Saver = new MultiAdapter(dispatcher, 11, factory);
    }

    public TextFieldValue(AnnotatedString annotatedString, long j, TextRange textRange) {
        this.text = annotatedString;
        // constrain receives the text length together with each packed range, so every stored
        // range is adjusted against the text it belongs to.
        this.selection = SettingsWidgets.constrain(annotatedString.value.length(), j);
        TextRange l1 = null;
        if (textRange != null) {
            long l = SettingsWidgets.constrain(annotatedString.value.length(), textRange.packedValue);
            l1 = new TextRange(l);
        }
        this.composition = l1;
    }

    /**
     * Mask bit 1 keeps the old text, bit 2 keeps the old selection and bit 4 keeps the old
     * composition. With bit 4 clear, the composition becomes null, because no new one is accepted.
     * For example, mask 5 takes the new selection j but keeps the text and the composition.
     */
    public static TextFieldValue copy(TextFieldValue ga, AnnotatedString annotatedString, long j, int mask) {
        AnnotatedString uh2 = (mask & 1) != 0 ? ga.text : annotatedString;
        long l = (mask & 2) != 0 ? ga.selection : j;
        TextRange composition = (mask & 4) != 0 ? ga.composition : null;
        ga.getClass();
        return new TextFieldValue(uh2, l, composition);
    }

    /**
     * Builds plain text with empty span lists. The old selection and composition go through
     * constrain again against the new, possibly shorter, length.
     */
    public static TextFieldValue withText(TextFieldValue ga, String str) {
        long selection = ga.selection;
        TextRange composition = ga.composition;
        ga.getClass();
        return new TextFieldValue(new AnnotatedString(str, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList()), selection, composition);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue ga = (TextFieldValue) obj;
        long b = ga.selection;
        // The selection is compared first as a packed long. Composition and text are compared only
        // when the selections match.
        if (TextRange.equalsImpl0(this.selection, b)) {
            if (!AppUtilsKt2.objectsEqual(this.composition, ga.composition) || !AppUtilsKt2.objectsEqual(this.text, ga.text)) {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int i = this.text.hashCode() * 31;
        int stable = TextRange.stable;
        // mixHash combines the text hash times 31 with the selection. A null composition adds 0,
        // so values that are equal under equals also hash alike.
        int c1 = FormatUtils.mixHash(i, 31, this.selection);
        TextRange composition = this.composition;
        return c1 + (composition != null ? Long.hashCode(composition.packedValue) : 0);
    }

    @Override
    public final String toString() {
        return "TextFieldValue(text='" + this.text + "', selection=" + TextRange.toStringImpl(this.selection) + ", composition=" + this.composition + ")";
    }

    /**
     * Mask bit 1 replaces str with an empty string, and bit 2 replaces j with TextRange.Zero. The
     * composition is always null here. For example, mask 3 gives an empty value whose selection is
     * Zero.
     */
    public TextFieldValue(long j, int mask, String str) {
        this((mask & 1) != 0 ? "" : str, (mask & 2) != 0 ? TextRange.Zero : j, (TextRange) null);
    }

    /**
     * Wraps plain text in an AnnotatedString with empty span lists before delegating to the main
     * constructor.
     */
    public TextFieldValue(String str, long j, TextRange composition) {
        this(new AnnotatedString(str, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList()), j, composition);
    }
}
