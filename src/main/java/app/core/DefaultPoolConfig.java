/*
 * An ApplierOperation whose apply uses only the PagingSource and the Composition. It schedules a
 * MultiActionHandler, built from the session, the number 3 and the source, onto the source's root.
 * DEFAULT is the shared instance constructed with 0, 0 and 3.
 */
package app.core;

public final class DefaultPoolConfig extends ApplierOperation {
    public static final DefaultPoolConfig DEFAULT = new DefaultPoolConfig(0, 0, 3);

    public DefaultPoolConfig(int contentHash, int packageHash, int size) {
        super(contentHash, packageHash, size);
    }

    @Override // app.core.ApplierOperation
    public final void apply(ApplyContext transactionState, SlotSink callback, PagingSource databaseApi, Composition session, ApplyObserver workerThread) {
        databaseApi.schedule(databaseApi.root, new MultiActionHandler(session, 3, databaseApi));
    }
}
