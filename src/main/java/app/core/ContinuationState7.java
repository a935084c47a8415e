/*
 * Keeps the locals of a suspended MigrationStateMachine operation across suspension points; when
 * resumed, it stores the result and hands itself back to the outer machine's resume method.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ContinuationState7 extends ContinuationImpl {
    public MigrationStateMachine stateMachine;
    public SupportSQLiteDatabase database;
    public Object tempData;
    public Object inputValue;
    public int labelBits;
    public final MigrationStateMachine outer;

    public ContinuationState7(MigrationStateMachine migrationStateMachine, Continuation continuationBase) {
        super(continuationBase);
        this.outer = migrationStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.inputValue = obj;
        // ORing in Integer.MIN_VALUE sets only the top bit of labelBits, leaving the lower bits
        // intact, before control re-enters resume with this frame.
        this.labelBits |= -2147483648;
        return this.outer.resume(this);
    }
}
