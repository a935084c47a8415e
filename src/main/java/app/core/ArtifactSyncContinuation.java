/*
 * Carries the state of a suspended AppUtilsKt.loadRoomSnapshot call between suspension points. The
 * team id, file collections, iterators, pending MutableState holders and the current version file
 * are kept in fields, so the call can continue where it stopped instead of restarting.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.MutableState;

import com.priviren.app.AetherApp;
import com.priviren.app.data.db.TeamArtifactVersionFileEntity;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;

public final class ArtifactSyncContinuation extends ContinuationImpl {
    public String teamId;
    public Collection fileItems;
    public Object stateValue;
    public Object nextValue;
	public Object previousValue;
	public Object currentValue;
	public Object cursor;
    public AetherApp app;
	public MutableState pendingA;
	public MutableState pendingB;
	public MutableState pendingC;
    public Collection remaining;
    public Iterator remainingIterator;
    public Iterator iterator;
    public Collection items;
	public TeamArtifactVersionFileEntity versionFile;
	public Object lastValue;
	public Object element;
	public MutableState fileRef;
    public boolean hasMore;
    public Object result;
    public int labelBits;

    public ArtifactSyncContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The value or failure from the last suspension is stored first, so the resumed call can
        // read it from result.
        this.result = result;
        // Setting the sign bit marks this object as a resumption, so loadRoomSnapshot continues
        // from its saved label and these fields rather than starting a fresh call.
        this.labelBits |= Integer.MIN_VALUE;
        return AppUtilsKt.loadRoomSnapshot(null, null, null, null, null, null,
		                               null, null, null, null, false, this);
    }
}
