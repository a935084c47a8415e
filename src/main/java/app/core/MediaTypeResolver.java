/*
 * Lazily derives one value from a cached response's headers. Variant 0 returns InternalProvider's
 * cache-control parse of the headers. Any other variant parses the Content-Type header into a
 * MediaTypeFormat, or returns null when the header is missing or cannot be parsed.
 */
package app.core;

import java.util.regex.Pattern;

public final class MediaTypeResolver
    implements Thunk
{

    public final int variant;
    public final CachedResponseHead response;

    public MediaTypeResolver(CachedResponseHead cachedresponsehead, int i)
    {
        variant = i;
        response = cachedresponsehead;
    }

    public Object invoke()
    {
        Object obj;
        // Any non-zero variant takes the Content-Type branch, not only 1.
        if (variant != 0)
        {
            String s = response.headers.get("Content-Type");
            MediaTypeFormat mediatype = null;
            // A missing header leaves mediatype null, the same result as a malformed one.
            if (s != null)
            {
                Pattern pattern = MediaTypeFormat.PATTERN;
                try
                {
                    mediatype = MediaTypeParser.parseMediaType(s);
                }
                // a malformed header is treated as absent
                catch (IllegalArgumentException _ex) { }
            }
            obj = mediatype;
        } else
        {
            HeaderName headername = HeaderName.DEFAULT;
            obj = InternalProvider.parseCacheControl(response.headers);
        }
        return obj;
    }
}
