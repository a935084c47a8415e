/*
 * Immutable value of five strings, with equals, hashCode and toString over all five in declaration
 * order. kind and defaultResponse are dereferenced directly in hashCode, so both must be non-null
 * for hashing. defaultText and pageURL may be null and then count as 0. message goes through
 * BackupUtils.combineStringHash.
 */
package app.core;

public final class Event
{
    public final String kind;
    public final String message;
    public final String defaultText;
    public final String pageURL;
    public final String defaultResponse;
    
    public Event(final String kind, final String message, final String defaultText, final String pageURL, final String defaultResponse) {
        this.kind = kind;
        this.message = message;
        this.defaultText = defaultText;
        this.pageURL = pageURL;
        this.defaultResponse = defaultResponse;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Event)) {
            return false;
        }
        final Event event = (Event)o;
        if (!AppUtilsKt2.objectsEqual(this.kind, event.kind)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.message, event.message)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.defaultText, event.defaultText)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.pageURL, event.pageURL)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.defaultResponse, event.defaultResponse)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final int combineStringHash = BackupUtils.combineStringHash(this.kind.hashCode() * 31, 31, this.message);
        final String defaultText = this.defaultText;
        int hashCode = 0;
        int n;
        if (defaultText == null) {
            n = 0;
        }
        else {
            n = defaultText.hashCode();
        }
        final int n2 = combineStringHash + n;
        final String pageURL = this.pageURL;
        int hashCode2;
        if (pageURL == null) {
            hashCode2 = hashCode;
        }
        else {
            hashCode2 = pageURL.hashCode();
        }
        // Result = ((kind·31 combined with message, plus h(defaultText))·31 + h(pageURL))·31 +
        // defaultResponse hash; e.g. with both optional fields null, the middle terms add 0.
        return this.defaultResponse.hashCode() + (n2 * 31 + hashCode2) * 31;
    }
    
    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("Event(kind=").append(this.kind).append(", message=").append(this.message).append(", defaultText=").append(this.defaultText).append(", pageURL=").append(this.pageURL).append(", defaultResponse="), this.defaultResponse, ")");
    }
}
