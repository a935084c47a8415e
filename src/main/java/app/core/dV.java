// R8-merged helper class whose one member (getColumnIndexOrThrow) is back at its callers as CursorUtil's call;
// kept, empty, because the first commit's DAO files (TeamQueryCallable, TransactionCallable2) import it.
package app.core;

public final class dV {
    private dV() {}
}
