/*
 * Holds a parsed markdown image as its raw source text, handed to IdHolder, plus its alt text and
 * URL, and rejects null for any of the three.
 */
package app.core;

public final class MarkdownImage extends IdHolder {
   public final String alt;
   public final String url;

   public MarkdownImage(String raw, String alt, String url) {
      super(raw);
      AppUtilsKt2.checkParameterNotNull(raw, "raw");
      AppUtilsKt2.checkParameterNotNull(alt, "alt");
      AppUtilsKt2.checkParameterNotNull(url, "url");
      this.alt = alt;
      this.url = url;
   }
}
