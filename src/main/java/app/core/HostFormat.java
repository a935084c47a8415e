package app.core;

/**
 * How UrlUtils.extractHost words a link: pattern is formatted with the link's host (www. and the
 * port removed), fallback is used when the link has no host. ReadAloudManager builds it from
 * R.string.voice_link_to_host and R.string.voice_bare_link.
 */
public final class HostFormat {
    public final String pattern;
    public final String fallback;

    public HostFormat(String pattern, String fallback) {
        AppUtilsKt2.checkParameterNotNull(pattern, "pattern");
        AppUtilsKt2.checkParameterNotNull(fallback, "fallback");
        this.pattern = pattern;
        this.fallback = fallback;
    }
}
