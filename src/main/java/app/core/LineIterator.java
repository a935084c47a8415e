/*
 * Splits a character sequence lazily into lines and yields each line as a String without its
 * terminator. hasNext scans forward from position for the next \n, \r or \r\n, then caches where
 * the line ends and how long its break is. next returns the cached slice and moves position past
 * the break. The three-value state field stops repeated hasNext calls from scanning again.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    // 0 = not computed, 1 = next line ready, 2 = exhausted
    public int state;
    /**
     * Start index of the next line to return.
     */
    public int position;
    /**
     * Exclusive end of the cached line. It is valid only while state is 1.
     */
    public int lineEnd;
    // Length of the line break after the current line, or -1 after the last line
    public int nextDelimiter;
    public final CharSequence string;

    public LineIterator(CharSequence charSequence) {
        AppUtilsKt2.checkParameterNotNull(charSequence, "string");
        this.string = charSequence;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        // A negative delimiter means the previous line ran to the end of the input. The field
        // starts at 0, so empty input still yields one empty line. Input that ends with a break
        // yields a final empty line: "a\n" gives "a" and then "".
        if (this.nextDelimiter < 0) {
            this.state = 2;
            return false;
        }
        CharSequence string = this.string;
        int end = string.length();
        int delimiterLength = -1;
        for (int index = this.position; index < string.length(); index++) {
            char ch = string.charAt(index);
            if (ch != '\n' && ch != '\r') {
                continue;
            }
            delimiterLength = 2;
            // \r counts as a two-character break only when \n follows it directly. In "a\r\nb" the
            // first line is "a" and position moves from 0 to 3.
            if (ch != '\r' || index + 1 >= string.length() || string.charAt(index + 1) != '\n') {
                delimiterLength = 1;
            }
            end = index;
            break;
        }
        this.state = 1;
        this.nextDelimiter = delimiterLength;
        this.lineEnd = end;
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.state = 0;
            int i = this.lineEnd;
            int i2 = this.position;
            // After the last line, nextDelimiter is -1. hasNext then returns false before position
            // is read again.
            this.position = this.nextDelimiter + i;
            return this.string.subSequence(i2, i).toString();
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
