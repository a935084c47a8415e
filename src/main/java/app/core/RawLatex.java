/*
 * Pairs the raw identifier kept by IdHolder with its LaTeX text.
 */
package app.core;

public final class RawLatex extends IdHolder {
    public final String latex;

    public RawLatex(String raw, String latex) {
        super(raw);
        this.latex = latex;
    }
}
