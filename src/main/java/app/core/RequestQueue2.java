/*
 * Pairs a RequestSource with an initially empty, untyped list that callers fill.
 */
package app.core;

import java.util.ArrayList;

public final class RequestQueue2 {
    public final RequestSource source;
    public final ArrayList items;

    public RequestQueue2(RequestSource date) {
        this.source = date;
        this.items = new ArrayList();
    }
}
