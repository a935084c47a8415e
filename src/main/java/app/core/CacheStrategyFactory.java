/*
 * Decides, for an HTTP request and an optional cached response head, whether to go to the network,
 * answer from the cache, or send a conditional request. The constructor reads the cached headers
 * once into fields (served date, expiry, last modified, ETag, Age), and computeStrategy then
 * combines them with both sides' Cache-Control to compute the response's age and freshness. The
 * result is a PendingRequest2 holding the request to send, the cached response to use, or both
 * when the cached copy needs validating; a null on either side means that path is not taken.
 */
package app.core;

import android.graphics.Bitmap;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class CacheStrategyFactory {
    /**
     * -1 means no usable Age header; otherwise a whole number of seconds clamped to the int range.
     */
    public int ageSeconds;
    public final CachedResponseHead cachedResponse;
    public Date expiresDate;
    public String etag;
    public Date lastModifiedDate;
    public String lastModifiedString;
    /**
     * Copied from the cached head; received minus sent is the round trip added to the response
     * age.
     */
    public long receivedResponseMillis;
    public final HttpRequest request;
    public long sentRequestMillis;
    public Date servedDate;
    public String servedDateString;

    public CacheStrategyFactory(HttpRequest request, CachedResponseHead cachedResponse) {
        this.request = request;
        this.cachedResponse = cachedResponse;
        // Starts at -1 so a missing Age header differs from Age: 0.
        this.ageSeconds = -1;
        if (cachedResponse != null) {
            this.sentRequestMillis = cachedResponse.sentRequestMillis;
            this.receivedResponseMillis = cachedResponse.receivedResponseMillis;
            Headers headers = cachedResponse.headers;
            int size = headers.size();
            // Header names are matched case-insensitively; for ETag and Age the last matching
            // header wins, since each match overwrites the field.
            for (int i = 0; i < size; i++) {
                String fieldName = headers.name(i);
                if (StringUtils2.equalsIgnoreCase(fieldName, "Date", true)) {
                    String dateValue = headers.get("Date");
                    Date date = null;
                    if (dateValue != null) {
                        DateFormatHolder format = HttpDates.threadLocalFormat;
                        // An empty value leaves the date null.
                        if (dateValue.length() != 0) {
                            ParsePosition parsePosition = new ParsePosition(0);
                            Date parsed = ((DateFormat) HttpDates.threadLocalFormat.get()).parse(dateValue, parsePosition);
                            // The thread-local format counts only if it consumes the whole string;
                            // otherwise each pattern in HttpDates.patterns is tried in order and
                            // the first that consumes any characters wins, even with trailing text
                            // left.
                            if (parsePosition.getIndex() != dateValue.length()) {
                                String[] patterns = HttpDates.patterns;
                                // The lock guards the lazily filled HttpDates.cache, whose
                                // SimpleDateFormat objects, which are not thread-safe, are created
                                // on first use in UTC with Locale.US.
                                synchronized (patterns) {
                                    int length = patterns.length;
                                    for (int i2 = 0; i2 < length; i2++) {
                                        DateFormat[] dateFormatArr = HttpDates.cache;
                                        DateFormat dateFormat = dateFormatArr[i2];
                                        if (dateFormat == null) {
                                            DateFormat created = new SimpleDateFormat(HttpDates.patterns[i2], Locale.US);
                                            created.setTimeZone(SocketCloser.UTC);
                                            dateFormat = dateFormatArr[i2] = created;
                                        }
                                        parsePosition.setIndex(0);
                                        Date fallback = dateFormat.parse(dateValue, parsePosition);
                                        if (parsePosition.getIndex() != 0) {
                                            date = fallback;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                date = parsed;
                            }
                        }
                    }
                    // When no format matches, servedDate stays null while servedDateString still
                    // keeps the raw header text.
                    this.servedDate = date;
                    this.servedDateString = headers.value(i);
                } else if (StringUtils2.equalsIgnoreCase(fieldName, "Expires", true)) {
                    // Parsed like Date; an unparseable Expires leaves expiresDate null, which
                    // computeStrategy treats the same as no Expires.
                    String expiresValue = headers.get("Expires");
                    Date date = null;
                    if (expiresValue != null) {
                        DateFormatHolder format = HttpDates.threadLocalFormat;
                        if (expiresValue.length() != 0) {
                            ParsePosition parsePosition = new ParsePosition(0);
                            Date parsed = ((DateFormat) HttpDates.threadLocalFormat.get()).parse(expiresValue, parsePosition);
                            if (parsePosition.getIndex() != expiresValue.length()) {
                                String[] patterns = HttpDates.patterns;
                                synchronized (patterns) {
                                    int length = patterns.length;
                                    for (int i3 = 0; i3 < length; i3++) {
                                        DateFormat[] dateFormatArr = HttpDates.cache;
                                        DateFormat dateFormat = dateFormatArr[i3];
                                        if (dateFormat == null) {
                                            DateFormat created = new SimpleDateFormat(HttpDates.patterns[i3], Locale.US);
                                            created.setTimeZone(SocketCloser.UTC);
                                            dateFormat = dateFormatArr[i3] = created;
                                        }
                                        parsePosition.setIndex(0);
                                        Date fallback = dateFormat.parse(expiresValue, parsePosition);
                                        if (parsePosition.getIndex() != 0) {
                                            date = fallback;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                date = parsed;
                            }
                        }
                    }
                    this.expiresDate = date;
                } else if (StringUtils2.equalsIgnoreCase(fieldName, "Last-Modified", true)) {
                    // Parsed like Date; lastModifiedString is set together with lastModifiedDate,
                    // so it is non-null whenever the date is.
                    String lastModifiedValue = headers.get("Last-Modified");
                    Date date = null;
                    if (lastModifiedValue != null) {
                        DateFormatHolder format = HttpDates.threadLocalFormat;
                        if (lastModifiedValue.length() != 0) {
                            ParsePosition parsePosition = new ParsePosition(0);
                            Date parsed = ((DateFormat) HttpDates.threadLocalFormat.get()).parse(lastModifiedValue, parsePosition);
                            if (parsePosition.getIndex() != lastModifiedValue.length()) {
                                String[] patterns = HttpDates.patterns;
                                synchronized (patterns) {
                                    int length = patterns.length;
                                    for (int i4 = 0; i4 < length; i4++) {
                                        DateFormat[] dateFormatArr = HttpDates.cache;
                                        DateFormat dateFormat = dateFormatArr[i4];
                                        if (dateFormat == null) {
                                            DateFormat created = new SimpleDateFormat(HttpDates.patterns[i4], Locale.US);
                                            created.setTimeZone(SocketCloser.UTC);
                                            dateFormat = dateFormatArr[i4] = created;
                                        }
                                        parsePosition.setIndex(0);
                                        Date fallback = dateFormat.parse(lastModifiedValue, parsePosition);
                                        if (parsePosition.getIndex() != 0) {
                                            date = fallback;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                date = parsed;
                            }
                        }
                    }
                    this.lastModifiedDate = date;
                    this.lastModifiedString = headers.value(i);
                } else if (StringUtils2.equalsIgnoreCase(fieldName, "ETag", true)) {
                    this.etag = headers.value(i);
                } else if (StringUtils2.equalsIgnoreCase(fieldName, "Age", true)) {
                    String value = headers.value(i);
                    Bitmap.Config defaultConfig = config.defaultConfig;
                    Long longOrNull = StringUtils2.toLongOrNull(value);
                    if (longOrNull != null) {
                        long longValue = longOrNull.longValue();
                        // Age: 9999999999 becomes Integer.MAX_VALUE, Age: -5 becomes 0, and a
                        // non-numeric value resets it to -1.
                        this.ageSeconds = longValue > 2147483647L ? Integer.MAX_VALUE : longValue < 0 ? 0 : (int) longValue;
                    } else {
                        this.ageSeconds = -1;
                    }
                }
            }
        }
    }

    /**
     * Returns (request, null) for network only, (null, cached) to answer from cache, and (request
     * with a validator header, cached) for a conditional request.
     */
    public final PendingRequest2 computeStrategy() {
        HttpRequest httpRequest = this.request;
        CachedResponseHead cachedResponseHead = this.cachedResponse;
        if (cachedResponseHead == null) {
            return new PendingRequest2(httpRequest, (CachedResponseHead) null);
        }
        // An HTTPS request is not answered from a cached response that has no handshake.
        if (httpRequest.url.isHttps && !cachedResponseHead.hasHandshake) {
            return new PendingRequest2(httpRequest, (CachedResponseHead) null);
        }
        HeaderName headerName = (HeaderName) ((ValueSource3) cachedResponseHead.cacheControl).getValue();
        // no-store on either side, or Vary: * on the cached response, sends the unchanged request
        // to the network, as does request no-cache; all three reach the final return.
        if (!httpRequest.cacheControl().noStore && !((HeaderName) ((ValueSource3) cachedResponseHead.cacheControl).getValue()).noStore && !AppUtilsKt2.objectsEqual(cachedResponseHead.headers.get("Vary"), "*")) {
            HeaderName cacheControl = httpRequest.cacheControl();
            if (!cacheControl.noCache) {
                Headers headers = httpRequest.headers;
                // A request that already carries its own validator goes out as is, so its
                // condition is not replaced by one built from the cache.
                if (headers.get("If-Modified-Since") != null || headers.get("If-None-Match") != null) {
                    return new PendingRequest2(httpRequest, (CachedResponseHead) null);
                }
                long receivedMillis = this.receivedResponseMillis;
                Date served = this.servedDate;
                // Apparent age is how much later the response arrived than its Date header, never
                // negative; a larger Age header overrides it.
                long apparentAge = served != null ? Math.max(0, receivedMillis - served.getTime()) : 0;
                int age = this.ageSeconds;
                if (age != -1) {
                    apparentAge = Math.max(apparentAge, TimeUnit.SECONDS.toMillis((long) age));
                }
                // Age is round trip plus apparent age plus time since receipt by
                // ClockProvider.clock; sent 1000, received 1200, Date 1100, now 5200 gives 200 +
                // 100 + 4000 = 4300 ms.
                long responseAge = ((receivedMillis - this.sentRequestMillis) * 1) + apparentAge + (((Number) ClockProvider.clock.invoke()).longValue() - receivedMillis);
                int maxAge = headerName.maxAgeSeconds;
                Date lastModified = this.lastModifiedDate;
                long freshMillis;
                // The cached response's max-age wins; else Expires minus served time (or receive
                // time if no Date), floored at 0; else the Last-Modified heuristic; else 0.
                if (maxAge != -1) {
                    freshMillis = TimeUnit.SECONDS.toMillis((long) maxAge);
                } else {
                    Date expires = this.expiresDate;
                    if (expires != null) {
                        long servedMillis = served != null ? served.getTime() : receivedMillis;
                        freshMillis = expires.getTime() - servedMillis;
                        if (freshMillis <= 0) {
                            freshMillis = 0;
                        }
                    } else if (lastModified != null) {
                        // Only URLs without query parameters get the Last-Modified heuristic; a
                        // null queryNamesAndValues means no query.
                        ArrayList query = httpRequest.url.queryNamesAndValues;
                        String queryString;
                        if (query == null) {
                            queryString = null;
                        } else {
                            StringBuilder builder = new StringBuilder();
                            HttpUrlUtils.appendQuery(builder, query);
                            queryString = builder.toString();
                        }
                        if (queryString == null) {
                            long sinceModified = (served != null ? served.getTime() : this.sentRequestMillis) - lastModified.getTime();
                            // One tenth of the time between Last-Modified and the served (or sent)
                            // time, so a page served 10 days after its last change stays fresh for
                            // 1 day.
                            freshMillis = sinceModified > 0 ? sinceModified / 10 : 0;
                        } else {
                            freshMillis = 0;
                        }
                    } else {
                        freshMillis = 0;
                    }
                }
                int requestMaxAge = cacheControl.maxAgeSeconds;
                // The request's max-age can only shorten freshness, never extend it.
                if (requestMaxAge != -1) {
                    freshMillis = Math.min(freshMillis, TimeUnit.SECONDS.toMillis((long) requestMaxAge));
                }
                int minFresh = cacheControl.minFreshSeconds;
                long minFreshMillis = minFresh != -1 ? TimeUnit.SECONDS.toMillis((long) minFresh) : 0;
                int maxStale = cacheControl.maxStaleSeconds;
                // must-revalidate on the response ignores the request's max-stale, and a missing
                // max-stale counts as 0.
                if (headerName.mustRevalidate || maxStale == -1) {
                    maxStale = 0;
                }
                long maxStaleMillis = TimeUnit.SECONDS.toMillis((long) maxStale);
                // Stale when age plus min-fresh reaches freshness plus allowed staleness, or when
                // the response is no-cache; age 4300, min-fresh 1000, freshness 5000, max-stale 0
                // gives 5300 >= 5000, so it is validated.
                if (headerName.noCache || responseAge + minFreshMillis >= freshMillis + maxStaleMillis) {
                    String conditionName;
                    // The ETag is preferred as validator, then the Last-Modified text, then the
                    // Date text; with none of these the cached copy is dropped and a plain request
                    // is sent.
                    String conditionValue = this.etag;
                    if (conditionValue != null) {
                        conditionName = "If-None-Match";
                    } else {
                        if (lastModified != null) {
                            conditionValue = this.lastModifiedString;
                            AppUtilsKt2.checkNotNullValue(conditionValue);
                        } else {
                            if (served == null) {
                                return new PendingRequest2(httpRequest, (CachedResponseHead) null);
                            }
                            conditionValue = this.servedDateString;
                            AppUtilsKt2.checkNotNullValue(conditionValue);
                        }
                        conditionName = "If-Modified-Since";
                    }
                    // A copy of the request gets the validator header after name and value checks,
                    // and is returned together with the cached response.
                    ChatViewModel builder = httpRequest.newBuilder();
                    HeadersBuilder headersBuilder = (HeadersBuilder) builder.listeners;
                    HeaderChecks.checkName(conditionName);
                    HeaderChecks.checkValue(conditionValue, conditionName);
                    headersBuilder.add(conditionName, conditionValue);
                    return new PendingRequest2(builder.buildRequest(), cachedResponseHead);
                }
                // Still fresh: answer from the cache with no network request.
                return new PendingRequest2((HttpRequest) null, cachedResponseHead);
            }
        }
        return new PendingRequest2(httpRequest, (CachedResponseHead) null);
    }
}
