/*
 * Saved coroutine state for TeamWriteGate.gateToolWrite, covering strings, two artifact stores, a
 * lease entity, an iterator and two longs. The saved iterator lets a loop go on after suspension;
 * each resumption stores the result, marks the label and re-enters the gate with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamWriteLeaseEntity;

import java.util.Iterator;

public final class TeamLeaseTransaction extends ContinuationImpl {
    public TeamWriteGate L$0;
    public String L$1;
    public ArtifactStore L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public ArtifactStore L$6;
    public Iterator L$7;
    public String L$8;
    public TeamWriteLeaseEntity L$9;
    public String L$10;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final TeamWriteGate this$0;

    public TeamLeaseTransaction(TeamWriteGate owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.gateToolWrite(null, null, null, null, this);
   }
}
