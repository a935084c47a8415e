/*
 * Declares four int-to-int lookups, a measure call taking a long, and a value accessor.
 */
package app.core;

public interface ValueSource2 {
    int lookupStart(int i);

    SizedLayoutNode measure(long j);

    int lookupEnd(int i);

    int lookupCount(int i);

    Object value();

    int lookupOffset(int i);
}
