package app.core;

/**
 * Image match carrying alt text and URL alongside the raw matched text.
 */
public final class LinkedImage extends IdHolder {
        public final String alt;
        public final String url;

        /**
         * @param raw  Raw matched substring
         * @param alt  Alt text
         * @param url  Image URL
         */
        public LinkedImage(String raw, String alt, String url) {
            super(raw);
            // Null checks run after super, since Java requires the super call first. The
            // superclass receives raw before it is checked.
            AppUtilsKt2.checkParameterNotNull(raw, "raw");
            AppUtilsKt2.checkParameterNotNull(alt, "alt");
            AppUtilsKt2.checkParameterNotNull(url, "url");
            this.alt = alt;
            this.url = url;
        }
    }
